// Backend API stand-in: sales routes (store one, save and send, batch, check a shift's sales) and returns (retur).
package com.seldaren.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.seldaren.server.BackendServer.Req;

import static com.seldaren.server.BackendServer.*;
import static com.seldaren.server.ShiftApi.msg;

/**
 * state.sales holds each posted SalesPostModel plus id, kredit, hutang (debt), piutang_id, retur (sum
 * refunded) and item ids / refundQty / refundAmount; state.returs {id, sales, shift, outlet, payment,
 * total, tgl, detail:[{id, product_id, qty, amount}]}.
 */
class SalesApi {
    private final BackendServer s;

    SalesApi(BackendServer s) {
        this.s = s;
        s.route("POST sales", r -> msg(ok(null), "Penjualan " + store(r, r.json().getAsJsonObject()) + " tersimpan"));
        s.route("POST sales/savesent", r -> {
            JsonObject b = r.json().getAsJsonObject();
            String kode = store(r, b), email = str(b, "email");
            JsonObject c = customer(r.store, str(b, "customer_id"));
            if ((email == null || email.isEmpty()) && c != null) email = str(c, "email");
            if (email == null || email.isEmpty()) return msg(ok(null), "Penjualan " + kode + " tersimpan, tidak ada email tujuan struk");
            System.out.println("[email] Struk penjualan " + kode + " dikirim ke " + email);
            return msg(ok(null), "Penjualan " + kode + " tersimpan, struk dikirim ke " + email);
        });
        s.route("POST sales/batch", r -> {
            JsonArray done = new JsonArray();
            StringBuilder refused = new StringBuilder();
            for (JsonElement e : r.json().getAsJsonArray()) {
                try {
                    done.add(store(r, e.getAsJsonObject()));
                } catch (Fail f) {
                    refused.append(refused.length() > 0 ? "; " : "").append(f.getMessage());
                }
            }
            // A refused sale would be sent again at once, so the client is stopped with an HTTP error.
            if (refused.length() > 0) throw new Fail(422, "Penjualan ditolak: " + refused);
            return msg(ok(done), done.size() + " penjualan tersimpan");
        });
        s.route("GET sales", r -> {
            long outlet = r.outlet().get("id").getAsLong();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.state.getAsJsonArray("sales")) {
                if (l(e, "outlet") != outlet || !e.getAsJsonObject().get("shift_id").getAsString().equals(r.s("shift").trim())) continue;
                JsonObject o = new JsonObject();
                o.add("kode", e.getAsJsonObject().get("kode"));
                o.addProperty("deleted", bool(e, "deleted"));
                out.add(o);
            }
            return ok(out);
        });
        s.route("GET retur", r -> {
            long outlet = r.outlet().get("id").getAsLong();
            for (JsonElement e : s.state.getAsJsonArray("sales")) {
                JsonObject sale = e.getAsJsonObject();
                if (l(sale, "outlet") == outlet && r.s("kode").trim().equals(str(sale, "kode"))
                        && day(str(sale, "tgl")).equals(day(r.s("tgl"))) && !bool(sale, "deleted")) return ok(returBean(r, sale, f(sale, "retur")));
            }
            throw new Fail(200, "Penjualan " + r.s("kode") + " tanggal " + r.s("tgl") + " tidak ditemukan");
        });
        s.route("POST retur/{}", this::retur);
    }

    /** Upserts one SalesPostModel by (outlet, kode); the first store also takes stock and updates the customer. */
    private String store(Req r, JsonObject b) throws Fail {
        String kode = str(b, "kode");
        if (kode == null || kode.trim().isEmpty()) throw new Fail(400, "Kode penjualan kosong");
        long outlet = l(b, "outlet");
        if (!r.owns(outlet)) throw new Fail(400, kode + ": outlet tidak dikenal");
        if (byId(r.store.getAsJsonArray("salesTypes"), l(b, "sales_type_id")) == null) throw new Fail(400, kode + ": jenis penjualan tidak dikenal");
        if (l(b, "payment_method_id") != 0 && byId(r.store.getAsJsonArray("payments"), l(b, "payment_method_id")) == null) {
            throw new Fail(400, kode + ": metode pembayaran tidak dikenal");
        }
        JsonArray all = s.state.getAsJsonArray("sales");
        int at = -1;
        for (int i = 0; i < all.size(); i++) if (l(all.get(i), "outlet") == outlet && kode.equals(str(all.get(i).getAsJsonObject(), "kode"))) at = i;
        JsonObject sale = b.deepCopy();
        JsonArray items = arr(sale, "itemModelList");
        sale.add("itemModelList", items);
        if (at < 0) {
            sale.addProperty("id", s.nextId("sales"));
            // A credit (tempo) sale: not posted as lunas and paid less than its final total.
            float debt = f(b, "finalTotal") - f(b, "cash");
            sale.addProperty("kredit", !bool(b, "lunas") && debt > 0.005f);
            if (bool(sale, "kredit")) {
                sale.addProperty("hutang", debt);
                sale.addProperty("piutang_id", s.nextId("piutang"));
            }
            for (JsonElement it : items) {
                it.getAsJsonObject().addProperty("id", s.nextId("item"));
                stock(r, outlet, it, -l(it, "qty"));
            }
            JsonObject c = customer(r.store, str(b, "customer_id"));
            if (c != null) {
                c.addProperty("jml_trx", l(c, "jml_trx") + 1);
                c.addProperty("last_visit", str(b, "tgl") != null ? str(b, "tgl") : now());
                if (f(b, "potonganRedeem") > 0) {
                    c.addProperty("redeem", f(c, "redeem") + f(b, "redeemPoint"));
                    c.addProperty("point", f(c, "point") - f(b, "redeemPoint"));
                } else {
                    c.addProperty("point", f(c, "point") + f(b, "point"));
                }
            }
            all.add(sale);
        } else {
            JsonObject old = all.get(at).getAsJsonObject();
            for (String k : new String[]{"id", "kredit", "hutang", "piutang_id", "retur", "deleted", "tglLunas"}) if (old.has(k)) sale.add(k, old.get(k));
            // A refund made in the app lowers the final total, and so the debt.
            if (bool(sale, "kredit")) sale.addProperty("hutang", f(b, "finalTotal") - f(b, "cash"));
            if (f(old, "retur") > 0) sale.add("refundAmount", old.get("retur"));
            JsonArray was = arr(old, "itemModelList");
            for (int i = 0; i < items.size(); i++) {
                JsonObject it = items.get(i).getAsJsonObject();
                if (i >= was.size()) it.addProperty("id", s.nextId("item"));
                else for (String k : new String[]{"id", "refundQty", "refundAmount"}) if (was.get(i).getAsJsonObject().has(k)) it.add(k, was.get(i).getAsJsonObject().get(k));
            }
            all.set(at, sale);
            recompute(r, old);
        }
        PiutangApi.settle(s, sale);
        recompute(r, sale);
        return kode;
    }

    private void recompute(Req r, JsonObject sale) {
        try {
            ShiftApi.recompute(s, r.shift(sale.get("shift_id").getAsString()));
        } catch (Fail | RuntimeException noShift) {
            // a sale of a shift the server does not know counts in no shift
        }
    }

    /** Moves the outlet's stock of the line's product by delta. */
    private static void stock(Req r, long outlet, JsonElement item, long delta) {
        JsonObject p = item.getAsJsonObject().has("product_id") ? byId(r.store.getAsJsonArray("products"), l(item, "product_id")) : null;
        if (p == null) return;
        for (JsonElement o : p.getAsJsonArray("outlets")) {
            if (l(o, "outlet_id") == outlet) o.getAsJsonObject().addProperty("stock", l(o, "stock") + delta);
        }
    }

    /** The store's customer with that phone, or null. */
    static JsonObject customer(JsonObject store, String phone) {
        if (phone == null || phone.trim().isEmpty()) return null;
        for (JsonElement e : store.getAsJsonArray("customers")) if (phone.trim().equals(str(e.getAsJsonObject(), "phone"))) return e.getAsJsonObject();
        return null;
    }

    /** Body ReturBody {total, detail:[{id (sales item id), refundQty, refundAmount}]}; path id = sales id. */
    private JsonElement retur(Req r) throws Fail {
        JsonObject sale = null;
        for (JsonElement e : s.state.getAsJsonArray("sales")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(r.id) && r.owns(l(e, "outlet"))) sale = e.getAsJsonObject();
        }
        if (sale == null || bool(sale, "deleted")) throw new Fail(200, "Penjualan tidak ditemukan");
        JsonObject b = r.json().getAsJsonObject();
        JsonElement lines = any(b, "detail", "details");
        if (lines == null || lines.getAsJsonArray().size() == 0) throw new Fail(200, "Tidak ada item yang diretur");
        JsonArray detail = new JsonArray();
        for (JsonElement d : lines.getAsJsonArray()) {
            JsonObject item = null;
            for (JsonElement it : arr(sale, "itemModelList")) if (l(it, "id") == l(d, "id")) item = it.getAsJsonObject();
            JsonElement qty = any(d.getAsJsonObject(), "refundQty", "refund_qty");
            long q = qty == null ? 0 : qty.getAsLong();
            if (item == null) throw new Fail(200, "Item " + d.getAsJsonObject().get("id") + " bukan bagian penjualan ini");
            if (q <= 0 || q > l(item, "qty") - l(item, "refundQty")) throw new Fail(200, "Jumlah retur melebihi sisa item");
            JsonObject o = new JsonObject();
            o.add("id", item.get("id"));
            o.add("product_id", item.get("product_id"));
            o.addProperty("qty", q);
            o.addProperty("amount", f(item, "harga") * q);
            detail.add(o);
        }
        float total = 0;
        for (JsonElement d : detail) {
            JsonObject item = null;
            for (JsonElement it : arr(sale, "itemModelList")) if (l(it, "id") == l(d, "id")) item = it.getAsJsonObject();
            item.addProperty("refundQty", l(item, "refundQty") + l(d, "qty"));
            item.addProperty("refundAmount", f(item, "refundAmount") + f(d, "amount"));
            stock(r, l(sale, "outlet"), item, l(d, "qty"));
            total += f(d, "amount");
        }
        // As the app does to its own copy: the sale's totals drop by the refund.
        sale.addProperty("retur", f(sale, "retur") + total);
        sale.addProperty("refundAmount", f(sale, "retur"));
        for (String k : new String[]{"total", "grandTotal", "finalTotal"}) sale.addProperty(k, f(sale, k) - total);
        if (!bool(sale, "kredit")) sale.addProperty("kembalian", f(sale, "cash") - f(sale, "finalTotal"));
        JsonObject ret = new JsonObject();
        ret.addProperty("id", s.nextId("retur"));
        ret.add("sales", sale.get("id"));
        ret.add("shift", sale.get("shift_id"));
        ret.add("outlet", sale.get("outlet"));
        ret.add("payment", sale.get("payment_method_id"));
        ret.addProperty("total", total);
        ret.addProperty("tgl", now());
        ret.add("detail", detail);
        s.state.getAsJsonArray("returs").add(ret);
        recompute(r, sale);
        return msg(ok(returBean(r, sale, total)), "Retur berhasil disimpan");
    }

    /** A sale as ReturSalesModel.DataBean, its totals as sold; refundAmount as given. */
    private JsonObject returBean(Req r, JsonObject sale, float refund) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "kode", "tgl", "subtotal", "potDiskon"}) d.add(k, sale.get(k));
        d.add("shiftId", sale.get("shift_id"));
        d.addProperty("grandTotal", f(sale, "grandTotal") + f(sale, "retur"));
        d.addProperty("total", f(sale, "total") + f(sale, "retur"));
        d.addProperty("refundAmount", refund);
        JsonObject pm = byId(r.store.getAsJsonArray("payments"), l(sale, "payment_method_id")), pay = new JsonObject();
        pay.addProperty("id", l(sale, "payment_method_id"));
        pay.addProperty("nama", pm == null ? "" : str(pm, "nama"));
        d.add("payment", pay);
        d.add("salestype", named(str(byId(r.store.getAsJsonArray("salesTypes"), l(sale, "sales_type_id")), "nama")));
        JsonArray items = new JsonArray();
        for (JsonElement e : arr(sale, "itemModelList")) {
            JsonObject it = e.getAsJsonObject(), o = new JsonObject(), prod = new JsonObject();
            o.add("id", it.get("id"));
            o.addProperty("productId", l(it, "product_id"));
            o.addProperty("qty", l(it, "qty"));
            o.addProperty("refundQty", l(it, "refundQty"));
            o.addProperty("harga", f(it, "harga"));
            o.addProperty("subTotal", f(it, "subtotal"));
            o.addProperty("refundAmount", f(it, "refundAmount"));
            JsonObject p = it.has("product_id") ? byId(r.store.getAsJsonArray("products"), l(it, "product_id")) : null;
            JsonObject cat = p == null ? null : byId(r.store.getAsJsonArray("categories"), l(p, "category_id"));
            prod.addProperty("kode", p == null ? "" : str(p, "kode"));
            prod.addProperty("nama", p != null ? str(p, "nama") : str(it, "note") != null ? str(it, "note") : "Item");
            prod.add("category", named(cat == null ? "" : str(cat, "nama")));
            o.add("product", prod);
            items.add(o);
        }
        d.add("detailItems", items);
        return d;
    }

    static JsonObject named(String nama) {
        JsonObject o = new JsonObject();
        o.addProperty("nama", nama);
        return o;
    }
}
