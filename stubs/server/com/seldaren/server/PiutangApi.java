// Backend API stand-in: receivables (piutang) from stored credit sales, their payments and payment history.
package com.seldaren.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.seldaren.server.BackendServer.Req;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.seldaren.server.BackendServer.*;
import static com.seldaren.server.ShiftApi.msg;

/**
 * A receivable is a credit sale (SalesApi: kredit, hutang = finalTotal − cash, piutang_id). state.bayar
 * holds the payments {id, kode, tgl, outlet, customer, shift, payment, total, detail:[{sales, piutang,
 * total, bayar, sisa}]}.
 */
class PiutangApi {
    private final BackendServer s;

    PiutangApi(BackendServer s) {
        this.s = s;
        s.route("GET piutang/customer", r -> {
            Map<Long, Float> open = new LinkedHashMap<>();
            for (JsonObject sale : credits(r)) {
                long c = customerId(r, sale);
                if (!r.s("customer").trim().isEmpty() && !String.valueOf(c).equals(r.s("customer").trim())) continue;
                open.merge(c, sisa(s, sale), Float::sum);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<Long, Float> e : open.entrySet()) {
                if (e.getValue() <= 0.005f) continue;
                JsonObject o = new JsonObject();
                o.addProperty("customerId", e.getKey());
                o.add("customer", customer(r, e.getKey()));
                o.addProperty("sisa", e.getValue());
                out.add(o);
            }
            return ok(out);
        });
        s.route("GET piutang/sales", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject sale : credits(r)) {
                if (!String.valueOf(customerId(r, sale)).equals(r.s("customer").trim()) || sisa(s, sale) <= 0.005f) continue;
                JsonObject o = new JsonObject();
                o.add("id", sale.get("piutang_id"));
                o.add("salesId", sale.get("id"));
                o.add("total", sale.get("hutang"));
                o.addProperty("bayar", paid(s, sale));
                o.addProperty("sisa", sisa(s, sale));
                o.add("sales", salesBean(sale));
                out.add(o);
            }
            return ok(out);
        });
        s.route("POST piutang/bayar", this::pay);
        s.route("GET piutang/bayar", r -> {
            JsonArray out = new JsonArray(), all = s.state.getAsJsonArray("bayar");
            String outlet = r.s("outlet").trim(), piutang = r.s("piutang").trim(), customer = r.s("customer").trim();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject p = all.get(i).getAsJsonObject();
                boolean hit = piutang.isEmpty();
                for (JsonElement d : p.getAsJsonArray("detail")) hit |= piutang.equals(str(d.getAsJsonObject(), "piutang"));
                if (hit && r.owns(l(p, "outlet")) && (outlet.isEmpty() || outlet.equals(str(p, "outlet")))
                        && (customer.isEmpty() || customer.equals(str(p, "customer")))) out.add(historyBean(r, p));
            }
            return ok(out);
        });
        s.route("GET piutang/bayar/{}", r -> {
            for (JsonElement e : s.state.getAsJsonArray("bayar")) {
                JsonObject p = e.getAsJsonObject();
                if ((r.id.equals(str(p, "id")) || r.id.equals(str(p, "kode"))) && r.owns(l(p, "outlet"))) return ok(historyBean(r, p));
            }
            throw new Fail(200, "Pembayaran piutang tidak ditemukan");
        });
    }

    /** Body PiutangBayarModel {outlet, customer, total, shift, payment, detail:[{sales, total, bayar, sisa, piutang}]}. */
    private JsonElement pay(Req r) throws Fail {
        JsonObject b = r.json().getAsJsonObject();
        r.p.put("outlet", String.valueOf(l(b, "outlet")));
        long outlet = r.outlet().get("id").getAsLong();
        if (byId(r.store.getAsJsonArray("payments"), (long) f(b, "payment")) == null) throw new Fail(200, "Metode pembayaran tidak dikenal");
        JsonArray lines = b.has("detail") && b.get("detail").isJsonArray() ? b.getAsJsonArray("detail") : new JsonArray();
        if (lines.size() == 0) throw new Fail(200, "Tidak ada piutang yang dibayar");
        JsonArray detail = new JsonArray();
        float total = 0;
        for (JsonElement d : lines) {
            JsonObject sale = null;
            for (JsonObject c : credits(r)) {
                if (l(c, "outlet") == outlet && l(c, "piutang_id") == l(d, "piutang") && customerId(r, c) == l(b, "customer")) sale = c;
            }
            if (sale == null) throw new Fail(200, "Piutang tidak ditemukan untuk pelanggan ini");
            float bayar = f(d, "bayar"), sisa = sisa(s, sale);
            if (bayar <= 0 || bayar > sisa + 0.005f) throw new Fail(200, "Jumlah bayar melebihi sisa piutang (" + sisa + ")");
            JsonObject o = new JsonObject();
            o.add("sales", sale.get("id"));
            o.add("piutang", sale.get("piutang_id"));
            o.addProperty("total", sisa);
            o.addProperty("bayar", bayar);
            o.addProperty("sisa", Math.max(0, sisa - bayar));
            detail.add(o);
            total += bayar;
        }
        JsonObject p = new JsonObject();
        long id = s.nextId("bayar");
        p.addProperty("id", id);
        p.addProperty("kode", "PB" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id));
        p.addProperty("tgl", now());
        p.addProperty("outlet", outlet);
        p.addProperty("customer", l(b, "customer"));
        p.addProperty("shift", l(b, "shift"));
        p.addProperty("payment", (long) f(b, "payment"));
        p.addProperty("total", total);
        p.add("detail", detail);
        s.state.getAsJsonArray("bayar").add(p);
        for (JsonObject sale : credits(r)) settle(s, sale);
        try {
            ShiftApi.recompute(s, r.shift(String.valueOf(l(b, "shift"))));
        } catch (Fail noShift) {
            // paid outside a shift the server knows
        }
        return msg(ok(historyBean(r, p)), "Pembayaran piutang berhasil disimpan");
    }

    /** The outlet's credit sales (outlet from the query, or all of the store's when it is empty). */
    private List<JsonObject> credits(Req r) throws Fail {
        Long outlet = r.s("outlet").trim().isEmpty() ? null : r.outlet().get("id").getAsLong();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.state.getAsJsonArray("sales")) {
            if (bool(e, "kredit") && !bool(e, "deleted") && r.owns(l(e, "outlet")) && (outlet == null || l(e, "outlet") == outlet)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static long customerId(Req r, JsonObject sale) {
        JsonObject c = SalesApi.customer(r.store, str(sale, "customer_id"));
        return c == null ? 0 : l(c, "id");
    }

    private static JsonObject customer(Req r, long id) {
        JsonObject c = byId(r.store.getAsJsonArray("customers"), id), o = new JsonObject();
        o.addProperty("nama", c == null ? "Tanpa pelanggan" : str(c, "nama"));
        o.addProperty("phone", c == null ? "" : str(c, "phone"));
        return o;
    }

    static float paid(BackendServer s, JsonObject sale) {
        float sum = 0;
        for (JsonElement p : s.state.getAsJsonArray("bayar")) {
            for (JsonElement d : p.getAsJsonObject().getAsJsonArray("detail")) if (l(d, "piutang") == l(sale, "piutang_id")) sum += f(d, "bayar");
        }
        return sum;
    }

    static float sisa(BackendServer s, JsonObject sale) { return Math.max(0, f(sale, "hutang") - paid(s, sale)); }

    /** lunas (and tglLunas when paid off) and the due date tglTempo (posted, or tgl + tempo days) of a stored sale. */
    static void settle(BackendServer s, JsonObject sale) {
        boolean lunas = !bool(sale, "kredit") || sisa(s, sale) <= 0.005f;
        if (lunas && bool(sale, "kredit") && !sale.has("tglLunas")) sale.addProperty("tglLunas", now());
        sale.addProperty("lunas", lunas);
        if (bool(sale, "kredit") && str(sale, "tglTempo") == null && l(sale, "tempo") > 0) {
            String day = day(str(sale, "tgl"));
            LocalDate from = day.isEmpty() ? LocalDate.now() : LocalDate.parse(day);
            sale.addProperty("tglTempo", from.plusDays(l(sale, "tempo")).toString());
        }
    }

    private static JsonObject salesBean(JsonObject sale) {
        JsonObject o = new JsonObject();
        o.add("kode", sale.get("kode"));
        o.add("tgl", sale.get("tgl"));
        o.addProperty("tglTempo", str(sale, "tglTempo") == null ? "" : str(sale, "tglTempo"));
        return o;
    }

    /** A payment as HistoryBayarModel.DataBean; detail is its first line (the app pays one sale at a time). */
    private JsonObject historyBean(Req r, JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "kode", "tgl", "total"}) o.add(k, p.get(k));
        o.add("customer", customer(r, l(p, "customer")));
        JsonObject pm = byId(r.store.getAsJsonArray("payments"), l(p, "payment"));
        o.add("paymentMethod", SalesApi.named(pm == null ? "" : str(pm, "nama")));
        JsonObject line = p.getAsJsonArray("detail").get(0).getAsJsonObject(), d = new JsonObject();
        for (String k : new String[]{"total", "bayar", "sisa"}) d.add(k, line.get(k));
        for (JsonElement e : s.state.getAsJsonArray("sales")) if (l(e, "id") == l(line, "sales")) d.add("sales", salesBean(e.getAsJsonObject()));
        o.add("detail", d);
        return o;
    }
}
