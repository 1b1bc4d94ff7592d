// Backend API stand-in: customers (register, QR code), stock list (inventory) and attendance (absensi, presensi).
package com.seldaren.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.seldaren.server.BackendServer.Req;

import java.time.LocalDate;

import static com.seldaren.server.BackendServer.*;
import static com.seldaren.server.ShiftApi.msg;

/** state.absensi holds {id, karyawan, tgl, checkin, checkout, fotoin, fotoout}; photos are saved under the temp folder. */
class OtherApi {
    private final BackendServer s;

    OtherApi(BackendServer s) {
        this.s = s;
        s.route("POST customer", this::newCustomer);
        s.route("GET customer/sendqrcode", r -> {
            JsonObject c = SalesApi.customer(r.store, r.s("kode"));
            if (c == null) throw new Fail(200, "Pelanggan tidak ditemukan");
            String email = str(c, "email");
            if (email == null || email.isEmpty()) throw new Fail(200, "Pelanggan belum memiliki email");
            System.out.println("[email] QR code pelanggan " + str(c, "phone") + " dikirim ke " + email);
            return msg(ok(null), "QR code terkirim ke " + email);
        });
        s.route("GET inventory", this::inventory);
        s.route("GET absensi/karyawan", r -> {
            JsonArray out = r.rows("karyawan");
            for (JsonElement e : out) e.getAsJsonObject().addProperty("id", e.getAsJsonObject().get("id").getAsString());
            return ok(out);
        });
        s.route("POST absensi/check", r -> {
            JsonObject rec = today(karyawan(r));
            return msg(ok(rec), rec == null ? "Belum absen hari ini" : rec.has("checkout") ? "Sudah absen pulang" : "Sudah absen masuk");
        });
        s.route("POST absensi/absen", this::absen);
        s.route("GET absensi/show", r -> {
            JsonArray out = new JsonArray(), all = s.state.getAsJsonArray("absensi");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject k = byId(r.store.getAsJsonArray("karyawan"), l(all.get(i), "karyawan"));
                if (k == null) continue;
                JsonObject o = all.get(i).getAsJsonObject().deepCopy();
                o.add("nama", k.get("nama"));
                out.add(o);
            }
            return ok(out);
        });
        s.route("POST presensi/absen", r -> {
            long k = karyawan(r);
            String tgl = r.s("tgl").trim();
            if (tgl.isEmpty() || r.s("checkin").isEmpty()) throw new Fail(200, "Tanggal dan jam masuk wajib diisi");
            JsonObject rec = null;
            for (JsonElement e : s.state.getAsJsonArray("absensi")) {
                if (l(e, "karyawan") == k && key(str(e.getAsJsonObject(), "tgl")).equals(key(tgl))) rec = e.getAsJsonObject();
            }
            if (rec == null) rec = record(k, tgl);
            rec.addProperty("checkin", r.s("checkin"));
            if (r.files.containsKey("fotoin")) rec.addProperty("fotoin", r.saveFile("fotoin"));
            if (r.p.containsKey("checkout")) {
                rec.addProperty("checkout", r.s("checkout"));
                if (r.files.containsKey("fotoout")) rec.addProperty("fotoout", r.saveFile("fotoout"));
            }
            return msg(ok(null), "Presensi tersimpan");
        });
    }

    /** Form phone, email, nama: a new customer of the store, phone and email unique within it. */
    private JsonElement newCustomer(Req r) throws Fail {
        String phone = r.s("phone").trim(), email = r.s("email").trim(), nama = r.s("nama").trim();
        if (phone.isEmpty() || nama.isEmpty()) throw new Fail(200, "Nama dan nomor HP wajib diisi");
        JsonArray all = r.store.getAsJsonArray("customers");
        long id = 0;
        for (JsonElement e : all) {
            JsonObject c = e.getAsJsonObject();
            if (phone.equals(str(c, "phone"))) throw new Fail(200, "Nomor HP sudah terdaftar");
            if (!email.isEmpty() && email.equalsIgnoreCase(str(c, "email"))) throw new Fail(200, "Email sudah terdaftar");
            id = Math.max(id, l(c, "id"));
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", id + 1);
        c.addProperty("phone", phone);
        c.addProperty("nama", nama);
        c.addProperty("email", email);
        c.addProperty("status", true);
        c.addProperty("date", now());
        c.addProperty("jml_trx", 0);
        c.addProperty("last_visit", "");
        c.addProperty("point", 0);
        c.addProperty("redeem", 0);
        c.addProperty("tglAktivasi", LocalDate.now().toString());
        c.addProperty("tglExpired", LocalDate.now().plusYears(1).toString());
        all.add(c);
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "phone", "nama", "email", "status"}) d.add(k, c.get(k));
        return msg(ok(d), "Pelanggan berhasil didaftarkan");
    }

    /**
     * The outlet's products by id, searched on nama or kode, OFFSET start LIMIT length: {result:[{id, kode,
     * nama, satuan, stock, masuk, keluar}], total}; masuk/keluar = items returned/sold from startdate to enddate.
     */
    private JsonElement inventory(Req r) throws Fail {
        long outlet = r.outlet().get("id").getAsLong();
        String q = r.s("search").trim().toLowerCase(), from = day(r.s("startdate")), to = day(r.s("enddate"));
        JsonArray hits = new JsonArray();
        for (JsonElement e : sorted(r.store.getAsJsonArray("products"))) {
            JsonObject p = e.getAsJsonObject();
            if (!q.isEmpty() && !str(p, "nama").toLowerCase().contains(q) && !str(p, "kode").toLowerCase().contains(q)) continue;
            for (JsonElement o : p.getAsJsonArray("outlets")) {
                if (l(o, "outlet_id") != outlet) continue;
                JsonObject row = new JsonObject();
                for (String k : new String[]{"id", "kode", "nama"}) row.add(k, p.get(k));
                JsonObject sat = byId(r.store.getAsJsonArray("satuans"), l(p, "satuan_id"));
                row.addProperty("satuan", sat == null ? "" : str(sat, "nama"));
                row.add("stock", o.getAsJsonObject().get("stock"));
                long out = 0, in = 0;
                for (JsonElement sale : s.state.getAsJsonArray("sales")) {
                    if (l(sale, "outlet") != outlet || !within(str(sale.getAsJsonObject(), "tgl"), from, to)) continue;
                    for (JsonElement it : arr(sale.getAsJsonObject(), "itemModelList")) if (l(it, "product_id") == l(p, "id")) out += l(it, "qty");
                }
                for (JsonElement ret : s.state.getAsJsonArray("returs")) {
                    if (l(ret, "outlet") != outlet || !within(str(ret.getAsJsonObject(), "tgl"), from, to)) continue;
                    for (JsonElement d : ret.getAsJsonObject().getAsJsonArray("detail")) if (l(d, "product_id") == l(p, "id")) in += l(d, "qty");
                }
                row.addProperty("masuk", in);
                row.addProperty("keluar", out);
                hits.add(row);
            }
        }
        int start = Math.max(0, r.i("start", 0)), length = r.i("length", 0) > 0 ? r.i("length", 0) : Integer.MAX_VALUE;
        JsonArray page = new JsonArray();
        for (int i = start; i < hits.size() && page.size() < length; i++) page.add(hits.get(i));
        JsonObject d = new JsonObject();
        d.add("result", page);
        d.addProperty("total", hits.size());
        return ok(d);
    }

    private static boolean within(String tgl, String from, String to) {
        String d = day(tgl);
        return (from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0);
    }

    /** Multipart karyawan, id and a photo: no id checks in today, an id checks that record out. */
    private JsonElement absen(Req r) throws Exception {
        long k = karyawan(r);
        String foto = r.files.isEmpty() ? null : r.saveFile(r.files.keySet().iterator().next());
        String time = now().substring(11);
        if (r.i("id", 0) == 0) {
            if (today(k) != null) throw new Fail(200, "Karyawan sudah absen masuk hari ini");
            JsonObject rec = record(k, LocalDate.now().toString());
            rec.addProperty("checkin", time);
            rec.addProperty("fotoin", foto);
            return msg(ok(rec.deepCopy()), "Absen masuk tersimpan");
        }
        for (JsonElement e : s.state.getAsJsonArray("absensi")) {
            JsonObject rec = e.getAsJsonObject();
            if (l(rec, "id") != r.i("id", 0) || l(rec, "karyawan") != k) continue;
            if (rec.has("checkout")) throw new Fail(200, "Karyawan sudah absen pulang");
            rec.addProperty("checkout", time);
            rec.addProperty("fotoout", foto);
            return msg(ok(rec.deepCopy()), "Absen pulang tersimpan");
        }
        throw new Fail(200, "Data absensi tidak ditemukan");
    }

    /** The id of the store's employee named by the "karyawan" field. */
    private static long karyawan(Req r) throws Fail {
        JsonObject k = byId(r.store.getAsJsonArray("karyawan"), r.i("karyawan", -1));
        if (k == null) throw new Fail(200, "Karyawan tidak ditemukan");
        return l(k, "id");
    }

    private JsonObject today(long karyawan) {
        for (JsonElement e : s.state.getAsJsonArray("absensi")) {
            if (l(e, "karyawan") == karyawan && day(str(e.getAsJsonObject(), "tgl")).equals(LocalDate.now().toString())) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject record(long karyawan, String tgl) {
        JsonObject rec = new JsonObject();
        rec.addProperty("id", s.nextId("absensi"));
        rec.addProperty("karyawan", karyawan);
        rec.addProperty("tgl", tgl);
        s.state.getAsJsonArray("absensi").add(rec);
        return rec;
    }

    private static String key(String tgl) { return day(tgl).isEmpty() ? String.valueOf(tgl).trim() : day(tgl); }
}
