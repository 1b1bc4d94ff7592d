// Backend API stand-in: shift routes (open, close, cash flows, history, download, validation) and the shift aggregates.
package com.seldaren.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.seldaren.server.BackendServer.Req;

import static com.seldaren.server.BackendServer.*;

/** Shifts live in state.shifts, cash flows in state.cashflows ({id, shift, payment, biaya, total, desc, masuk, local, foto}). */
class ShiftApi {
    private final BackendServer s;

    ShiftApi(BackendServer s) {
        this.s = s;
        s.route("POST shift/open", this::open);
        s.route("POST shift/close", this::close);
        s.route("POST shift/cashflow/{}", r -> {
            JsonObject sh = r.shift(r.id);
            JsonArray in = r.json().getAsJsonArray();
            for (JsonElement d : in) flow(r, sh, d.getAsJsonObject());
            recompute(s, sh);
            return msg(ok(null), in.size() + " data kas tersimpan");
        });
        s.route("GET shift/history", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.state.getAsJsonArray("shifts")) {
                if (bool(e, "closing") && r.owns(l(e, "outlet")) && l(e, "user_id") == l(r.user, "id")) out.add(summary(r, e.getAsJsonObject()));
            }
            JsonArray newest = new JsonArray();
            for (int i = out.size() - 1; i >= 0; i--) newest.add(out.get(i));
            return ok(newest);
        });
        s.route("GET shift/show/{}", r -> ok(summary(r, r.shift(r.id))));
        s.route("GET shift/download/{}", this::download);
        s.route("POST cashflow", this::storeFlow);
        s.route("DELETE cashflow/{}", r -> {
            JsonArray flows = s.state.getAsJsonArray("cashflows");
            for (int i = 0; i < flows.size(); i++) {
                if (!flows.get(i).getAsJsonObject().get("id").getAsString().equals(r.id)) continue;
                JsonObject sh = r.shift(flows.get(i).getAsJsonObject().get("shift").getAsString());
                if (bool(sh, "closing")) throw new Fail(200, "Shift sudah ditutup");
                flows.remove(i);
                recompute(s, sh);
                return msg(ok(null), "Data kas dihapus");
            }
            return msg(ok(null), "Data kas sudah terhapus");
        });
        s.route("GET validasi", r -> {
            long id = l(r.shift(r.s("shift")), "id");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.state.getAsJsonArray("sales")) {
                if (l(e, "shift_id") != id) continue;
                JsonObject b = s.saleBean(e.getAsJsonObject());
                b.addProperty("deleted", bool(e, "deleted"));
                out.add(b);
            }
            return ok(out);
        });
    }

    static JsonObject msg(JsonObject o, String msg) {
        o.addProperty("msg", msg);
        return o;
    }

    /** The outlet's open shift, or a new one (user from the token, seq = the outlet's last + 1). */
    private JsonElement open(Req r) throws Fail {
        long outlet = r.outlet().get("id").getAsLong();
        JsonObject sh = null;
        int seq = 0;
        for (JsonElement e : s.state.getAsJsonArray("shifts")) {
            if (l(e, "outlet") != outlet) continue;
            seq = Math.max(seq, (int) l(e, "seq"));
            if (!bool(e, "closing")) sh = e.getAsJsonObject();
        }
        String msg = "Shift sudah terbuka";
        if (sh == null) {
            float cash;
            try { cash = Float.parseFloat(r.s("cash").trim()); } catch (NumberFormatException e) { throw new Fail(200, "Kas awal tidak valid"); }
            sh = new JsonObject();
            sh.addProperty("id", s.nextId("shift"));
            sh.addProperty("outlet", outlet);
            sh.addProperty("user_id", l(r.user, "id"));
            sh.addProperty("kasAwal", cash);
            sh.addProperty("starting", now());
            sh.addProperty("seq", seq + 1);
            sh.addProperty("closing", false);
            s.state.getAsJsonArray("shifts").add(sh);
            recompute(s, sh);
            msg = "Shift berhasil dibuka";
        }
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "starting", "seq"}) d.add(k, sh.get(k));
        d.add("cash", sh.get("kasAwal"));
        d.addProperty("user_id", sh.get("user_id").getAsString());
        return msg(ok(d), msg);
    }

    /** Closes the shift named in the body (id, shift or shift_id), else the user's open one. */
    private JsonElement close(Req r) throws Fail {
        JsonObject b = r.body.length > 0 && r.json().isJsonObject() ? r.json().getAsJsonObject() : new JsonObject();
        JsonElement id = any(b, "id", "shift", "shift_id");
        JsonObject sh = null;
        if (id != null && id.getAsLong() != 0) {
            sh = r.shift(id.getAsString());
        } else {
            for (JsonElement e : s.state.getAsJsonArray("shifts")) {
                if (!bool(e, "closing") && r.owns(l(e, "outlet")) && l(e, "user_id") == l(r.user, "id")) sh = e.getAsJsonObject();
            }
            if (sh == null) throw new Fail(200, "Tidak ada shift yang sedang dibuka");
        }
        if (bool(sh, "closing")) return msg(ok(null), "Shift sudah ditutup sebelumnya");
        JsonElement details = any(b, "detail", "details");
        if (details != null) for (JsonElement d : details.getAsJsonArray()) flow(r, sh, d.getAsJsonObject());
        JsonElement actual = any(b, "actual", "aktual", "kas_akhir", "cash");
        if (actual != null) sh.addProperty("actual", actual.getAsFloat());
        sh.addProperty("closing", true);
        sh.addProperty("ending", now());
        recompute(s, sh);
        return msg(ok(summary(r, sh)), "Shift berhasil ditutup");
    }

    /** Upserts a posted TutupShiftModel.Detail {id (local), payment, jumlah, desc, masuk} by (shift, local id). */
    private void flow(Req r, JsonObject sh, JsonObject d) throws Fail {
        String pay = str(d, "payment");
        if (pay == null || byId(r.store.getAsJsonArray("payments"), (long) f(d, "payment")) == null) throw new Fail(200, "Metode pembayaran tidak dikenal");
        JsonObject cf = null;
        for (JsonElement e : s.state.getAsJsonArray("cashflows")) {
            if (l(e, "shift") == l(sh, "id") && e.getAsJsonObject().has("local") && l(e, "local") == l(d, "id")) cf = e.getAsJsonObject();
        }
        // A flow stored by POST cashflow does not know its local id yet: match it by its values.
        for (JsonElement e : s.state.getAsJsonArray("cashflows")) {
            JsonObject c = e.getAsJsonObject();
            if (cf == null && l(c, "shift") == l(sh, "id") && !c.has("local") && pay.equals(str(c, "payment"))
                    && f(c, "total") == f(d, "jumlah") && String.valueOf(str(d, "desc")).equals(String.valueOf(str(c, "desc")))) cf = c;
        }
        if (cf == null) {
            cf = new JsonObject();
            cf.addProperty("id", s.nextId("cashflow"));
            cf.add("shift", sh.get("id"));
            s.state.getAsJsonArray("cashflows").add(cf);
        }
        cf.add("local", d.get("id"));
        cf.addProperty("payment", (long) f(d, "payment"));
        cf.addProperty("total", f(d, "jumlah"));
        cf.add("desc", d.get("desc"));
        cf.addProperty("masuk", bool(d, "masuk"));
    }

    /** Multipart outlet, shift, payment, biaya, total, desc and an optional photo "foto". */
    private JsonElement storeFlow(Req r) throws Exception {
        long outlet = r.outlet().get("id").getAsLong();
        JsonObject sh = r.shift(r.s("shift"));
        if (l(sh, "outlet") != outlet || bool(sh, "closing")) throw new Fail(200, "Shift tidak sedang dibuka di outlet ini");
        JsonObject pm = byId(r.store.getAsJsonArray("payments"), r.i("payment", -1));
        if (pm == null) throw new Fail(200, "Metode pembayaran tidak dikenal");
        if (byId(r.store.getAsJsonArray("biaya"), r.i("biaya", -1)) == null) throw new Fail(200, "Kategori biaya tidak dikenal");
        float total;
        try { total = Float.parseFloat(r.s("total").trim()); } catch (NumberFormatException e) { total = 0; }
        if (total <= 0) throw new Fail(200, "Jumlah harus lebih dari 0");
        JsonObject cf = new JsonObject();
        cf.addProperty("id", s.nextId("cashflow"));
        cf.add("shift", sh.get("id"));
        cf.add("payment", pm.get("id"));
        cf.addProperty("biaya", r.i("biaya", 0));
        cf.addProperty("total", total);
        cf.addProperty("desc", r.s("desc"));
        cf.add("masuk", pm.get("isplus"));
        cf.addProperty("tgl", now());
        cf.addProperty("foto", r.saveFile("foto"));
        s.state.getAsJsonArray("cashflows").add(cf);
        recompute(s, sh);
        JsonObject d = new JsonObject();
        d.add("id", cf.get("id"));
        return msg(ok(d), "Data kas tersimpan");
    }

    private JsonElement download(Req r) throws Fail {
        JsonObject sh = r.shift(r.id);
        recompute(s, sh);
        JsonObject d = new JsonObject();
        String[][] keys = {{"id", "id"}, {"soldItem", "sold_item"}, {"jmlTrx", "jml_trx"}, {"refundedItem", "refunded_item"},
                {"cashSales", "cashSales"}, {"promo", "promo"}, {"diskon", "diskon"}, {"total", "total"}};
        for (String[] k : keys) d.add(k[0], sh.get(k[1]));
        JsonArray details = new JsonArray();
        for (JsonElement pm : r.store.getAsJsonArray("payments")) {
            JsonObject t = detail(sh, pm.getAsJsonObject().get("id").getAsString()), o = new JsonObject();
            o.add("payment_method_id", pm.getAsJsonObject().get("id"));
            o.add("jumlah", t.get("jml"));
            o.add("total", t.get("total"));
            details.add(o);
        }
        d.add("shiftDetails", details);
        JsonArray sales = new JsonArray();
        for (JsonElement e : s.state.getAsJsonArray("sales")) {
            if (l(e, "shift_id") != l(sh, "id")) continue;
            JsonObject o = new JsonObject();
            o.add("kode", e.getAsJsonObject().get("kode"));
            o.addProperty("deleted", bool(e, "deleted"));
            sales.add(o);
        }
        d.add("sales", sales);
        return ok(d);
    }

    /** A shift as HistoryShiftModel.DataBean: diharapkan = kas awal + Σ(isplus ? +total : −total) of the Cash-type details, as the close dialog counts. */
    private JsonObject summary(Req r, JsonObject sh) {
        JsonObject d = new JsonObject();
        String[][] keys = {{"id", "id"}, {"starting", "starting"}, {"closing", "ending"}, {"soldItem", "sold_item"},
                {"refundItem", "refunded_item"}, {"jml_trx", "jml_trx"}, {"kasAwal", "kasAwal"}, {"actual", "actual"}};
        for (String[] k : keys) d.add(k[0], sh.get(k[1]));
        float expected = f(sh, "kasAwal");
        JsonArray details = new JsonArray();
        for (JsonElement e : r.store.getAsJsonArray("payments")) {
            JsonObject pm = e.getAsJsonObject(), t = detail(sh, pm.get("id").getAsString()), o = new JsonObject();
            o.add("nama", pm.get("nama"));
            o.add("jml", t.get("jml"));
            o.add("total", t.get("total"));
            o.addProperty("simbol", bool(pm, "istrx") ? 1 : -1);
            o.add("isplus", pm.get("isplus"));
            if ("Cash".equals(str(pm, "tipe"))) expected += (bool(pm, "isplus") ? 1 : -1) * f(t, "total");
            details.add(o);
        }
        d.addProperty("diharapkan", expected);
        d.add("details", details);
        return d;
    }

    private static JsonObject detail(JsonObject sh, String pm) {
        JsonObject det = sh.getAsJsonObject("details");
        if (!det.has(pm)) {
            JsonObject t = new JsonObject();
            t.addProperty("jml", 0);
            t.addProperty("total", 0f);
            det.add(pm, t);
        }
        return det.getAsJsonObject(pm);
    }

    private static void add(JsonObject sh, JsonElement pm, int jml, float total) {
        if (pm == null || pm.isJsonNull() || pm.getAsLong() == 0) return;
        JsonObject t = detail(sh, pm.getAsString());
        t.addProperty("jml", t.get("jml").getAsInt() + jml);
        t.addProperty("total", t.get("total").getAsFloat() + total);
    }

    /**
     * The shift's aggregates from what is stored, as the app counts them: per sale sold_item += Σ qty,
     * jml_trx += 1, promo += Σ item promo + promoAmount, diskon += Σ item diskon, cashSales += (credit ?
     * cash : finalTotal) and its method's detail jml += 1, total += the same; per credit sale piutang_trx
     * += 1, piutang_amount += the debt; per line refunded in the app and per return refunded_item += 1, cashSales and the method's total −=
     * refund; per receivable payment bayar and the method's total += paid; per cash flow its method's jml
     * += 1, total += amount. total = cashSales − promo − diskon + bayar.
     */
    static void recompute(BackendServer s, JsonObject sh) {
        long id = l(sh, "id");
        int sold = 0, trx = 0, creditTrx = 0, refunded = 0;
        float cash = 0, promo = 0, diskon = 0, debt = 0, paid = 0;
        sh.add("details", new JsonObject());
        for (JsonElement e : s.state.getAsJsonArray("sales")) {
            if (l(e, "shift_id") != id || bool(e, "deleted")) continue;
            JsonObject sale = e.getAsJsonObject();
            trx++;
            promo += f(sale, "promoAmount");
            for (JsonElement it : arr(sale, "itemModelList")) {
                sold += l(it, "qty");
                promo += f(it, "promo_amount");
                diskon += f(it, "diskon_amount");
                if (bool(it, "refunded")) refunded++;
            }
            // finalTotal is lowered by returns; the return itself is taken off below.
            float part = bool(sale, "kredit") ? f(sale, "cash") : f(sale, "finalTotal") + f(sale, "retur");
            cash += part;
            if (bool(sale, "kredit")) {
                creditTrx++;
                debt += f(sale, "hutang");
            }
            add(sh, sale.get("payment_method_id"), 1, part);
        }
        for (JsonElement e : s.state.getAsJsonArray("returs")) {
            if (l(e, "shift") != id) continue;
            refunded++;
            cash -= f(e, "total");
            add(sh, e.getAsJsonObject().get("payment"), 0, -f(e, "total"));
        }
        for (JsonElement e : s.state.getAsJsonArray("bayar")) {
            if (l(e, "shift") != id) continue;
            paid += f(e, "total");
            add(sh, e.getAsJsonObject().get("payment"), 0, f(e, "total"));
        }
        for (JsonElement e : s.state.getAsJsonArray("cashflows")) {
            if (l(e, "shift") == id) add(sh, e.getAsJsonObject().get("payment"), 1, f(e, "total"));
        }
        sh.addProperty("sold_item", sold);
        sh.addProperty("jml_trx", trx);
        sh.addProperty("refunded_item", refunded);
        sh.addProperty("cashSales", cash);
        sh.addProperty("promo", promo);
        sh.addProperty("diskon", diskon);
        sh.addProperty("piutang_trx", creditTrx);
        sh.addProperty("piutang_amount", debt);
        sh.addProperty("bayar", paid);
        sh.addProperty("total", cash - promo - diskon + paid);
    }
}
