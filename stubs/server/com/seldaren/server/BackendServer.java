// Stand-in for the app's backend API: a small working server (JDK HttpServer + Gson) on 127.0.0.1.
package com.seldaren.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers from the seed (seed.json: users, stores with their outlets and master data) plus what the
 * app posts, kept in memory in {@link #state}. Requests are served one at a time (the HttpServer's
 * default executor), so the store needs no locking. Every route is one {@link Handler}.
 */
public class BackendServer {
    interface Handler { JsonElement handle(Req r) throws Exception; }

    /** A refused call: HTTP {@code code} with {status:false, msg}. Business errors use 200. */
    static class Fail extends Exception {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    final JsonObject seed;
    /**
     * What the app posted. shifts: {id, outlet, closing, ending, details:{"<payment id>":{jml, total}},
     * plus the read-back names of sync/sales}; sales: the posted SalesPostModel plus id (see
     * SALE_KEYS); cashflows: {id, shift, payment, biaya, total}. ShiftApi.recompute fills the
     * aggregates; the other lists are described where their routes are (SalesApi, PiutangApi, OtherApi).
     */
    final JsonObject state = new JsonObject();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Long> ids = new HashMap<>();
    private HttpServer http;

    BackendServer() {
        InputStream in = BackendServer.class.getResourceAsStream("/com/seldaren/server/seed.json");
        if (in == null) throw new IllegalStateException("seed.json tidak ditemukan di classpath");
        seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (String k : new String[]{"shifts", "sales", "cashflows", "returs", "bayar", "absensi"}) state.add(k, new JsonArray());

        route("POST login", this::login);
        route("GET outlet", r -> ok(pickAll(r.rows("outlets"), "status")));
        route("POST sync2/master", r -> ok(master(r, false)));
        route("POST sync/master", r -> ok(master(r, true)));
        route("POST sync2/category", r -> ok(r.list("categories")));
        route("POST sync2/merk", r -> ok(r.list("merk")));
        route("POST sync2/typeproduct", r -> ok(r.list("typeproduct")));
        route("POST sync2/typemerk", r -> ok(page(r.list("typemerk"), r)));
        route("POST sync2/product", r -> ok(page(products(r, false), r)));
        route("POST sync/product", r -> {
            JsonArray all = products(r, true);
            return ok(r.i("with_last", 0) == 1 ? page(all, r) : all);
        });
        route("POST sync/promo", this::promos);
        route("POST sync/loyalty", r -> {
            r.outlet();
            return ok(r.store.has("loyalty") ? r.store.get("loyalty").deepCopy() : JsonNull.INSTANCE);
        });
        route("POST sync/customer", this::customers);
        route("POST sync/customer2", this::customers);
        route("POST sync/sales", this::openShift);
        route("GET sync/setting", r -> ok(r.store.get("setting").deepCopy()));
        route("GET presensi/karyawan", r -> {
            JsonArray out = r.rows("karyawan");
            for (JsonElement e : out) e.getAsJsonObject().addProperty("id", e.getAsJsonObject().get("id").getAsString());
            return ok(out);
        });
        new ShiftApi(this);
        new SalesApi(this);
        new PiutangApi(this);
        new OtherApi(this);
    }

    /** Registers "METHOD path"; a last segment "{}" matches any id (then in {@link Req#id}). */
    void route(String key, Handler h) { routes.put(key, h); }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", ex -> s.serve(ex));
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8000);
        System.out.println("Backend API stand-in: http://127.0.0.1:" + s.port() + "/");
    }

    // ---- dispatch ------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        JsonElement out;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String m = ex.getRequestMethod();
            Req r = new Req(ex);
            Handler h = routes.get(m + " " + path);
            int slash = path.lastIndexOf('/');
            if (h == null && slash > 0) {
                h = routes.get(m + " " + path.substring(0, slash) + "/{}");
                r.id = path.substring(slash + 1);
            }
            if (h == null) throw new Fail(404, "Alamat tidak dikenal: " + m + " " + path);
            if (!path.equals("login")) auth(r);
            out = h.handle(r);
        } catch (Fail f) {
            code = f.code;
            out = fail(f.getMessage());
        } catch (Exception e) {
            code = 500;
            out = fail("Kesalahan server: " + e);
        }
        byte[] b = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private void auth(Req r) throws Fail {
        String h = r.ex.getRequestHeaders().getFirst("Authorization");
        String token = h == null ? null : h.replaceFirst("(?i)^Bearer\\s+", "").trim();
        r.user = token == null ? null : tokens.get(token);
        if (r.user == null) throw new Fail(401, "Sesi tidak valid, silakan login kembali");
        r.store = byId(seed.getAsJsonArray("stores"), r.user.get("store_id").getAsLong());
    }

    /** One request: its form/query fields, the token's user and store, a path id. */
    class Req {
        final HttpExchange ex;
        final byte[] body;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject user, store;
        String id;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            InputStream in = ex.getRequestBody();
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            body = buf.toByteArray();
            form(ex.getRequestURI().getRawQuery());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
                form(new String(body, StandardCharsets.UTF_8));
            } else if (ct != null && ct.startsWith("multipart/form-data")) {
                multipart(ct.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            }
        }

        /** Splits a multipart body on its boundary: text parts go to p, parts with a filename to files. */
        private void multipart(String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
                if (!name.find() || !part.endsWith("\r\n")) continue;
                byte[] b = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, head).contains("filename=")) files.put(name.group(1), b);
                else p.put(name.group(1), new String(b, StandardCharsets.UTF_8));
            }
        }

        /** Writes the uploaded file part {@code k} under the temp folder; its path, or null when not sent. */
        String saveFile(String k) throws IOException {
            if (!files.containsKey(k)) return null;
            File dir = new File(System.getProperty("java.io.tmpdir"), "seldaren-server-uploads");
            dir.mkdirs();
            File f = new File(dir, k + "-" + nextId("file") + ".jpg");
            Files.write(f.toPath(), files.get(k));
            return f.getPath();
        }

        private void form(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int eq = kv.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
                p.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
        }

        String s(String k) { return p.getOrDefault(k, ""); }

        boolean owns(long outlet) { return byId(store.getAsJsonArray("outlets"), outlet) != null; }

        /** A shift of one of the store's outlets, by id. */
        JsonObject shift(String id) throws Fail {
            for (JsonElement e : state.getAsJsonArray("shifts")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("id").getAsString().equals(id.trim()) && owns(l(s, "outlet"))) return s;
            }
            throw new Fail(200, "Shift tidak ditemukan");
        }

        int i(String k, int def) {
            try { return (int) Double.parseDouble(s(k)); } catch (NumberFormatException e) { return def; }
        }

        JsonElement json() { return new JsonParser().parse(new String(body, StandardCharsets.UTF_8)); }

        /** The active outlet named by the "outlet" field, if it belongs to the user's store. */
        JsonObject outlet() throws Fail {
            JsonObject o = null;
            try { o = byId(store.getAsJsonArray("outlets"), Long.parseLong(s("outlet").trim())); } catch (NumberFormatException ignored) { }
            if (o == null || !o.get("status").getAsBoolean()) throw new Fail(200, "Outlet tidak ditemukan atau bukan milik akun ini");
            return o;
        }

        /** A copy of the store's list {@code k}, after checking the outlet. */
        JsonArray list(String k) throws Fail {
            outlet();
            return rows(k);
        }

        /** A copy of the store's list {@code k}. */
        JsonArray rows(String k) {
            return store.has(k) ? store.getAsJsonArray(k).deepCopy() : new JsonArray();
        }
    }

    // ---- handlers ------------------------------------------------------------------------------

    private JsonElement login(Req r) throws Exception {
        JsonObject u = null;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(r.s("email").trim())) u = e.getAsJsonObject();
        }
        if (u == null || !u.get("password_sha256").getAsString().equals(sha256(r.s("password")))) {
            throw new Fail(200, "Email atau password salah");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        JsonObject d = new JsonObject();
        d.addProperty("id", u.get("id").getAsString());
        d.addProperty("nama", u.get("nama").getAsString());
        d.addProperty("email", u.get("email").getAsString());
        d.addProperty("client", token);
        JsonObject res = ok(d);
        res.addProperty("msg", "Login berhasil, selamat datang " + u.get("nama").getAsString());
        return res;
    }

    private JsonObject master(Req r, boolean withProductMasters) throws Fail {
        JsonObject d = new JsonObject();
        JsonObject store = new JsonObject();
        for (String k : new String[]{"id", "nama", "alamat", "email", "logo", "phone", "status"}) store.add(k, r.store.get(k));
        d.add("store", store);
        d.add("outlet", r.outlet().deepCopy());
        List<String> keys = new ArrayList<>(List.of("payments", "salesTypes", "satuans", "biaya", "diskons", "salespayment"));
        if (withProductMasters) keys.addAll(List.of("categories", "merk", "typemerk", "typeproduct"));
        for (String k : keys) d.add(k, r.list(k));
        return d;
    }

    /** The outlet's products by id: outlet price as harga, its stock as {stock:"n"} or as an int. */
    private JsonArray products(Req r, boolean intStock) throws Fail {
        long outlet = r.outlet().get("id").getAsLong();
        JsonArray out = new JsonArray();
        for (JsonElement e : sorted(r.store.getAsJsonArray("products"))) {
            JsonObject at = null;
            for (JsonElement o : e.getAsJsonObject().getAsJsonArray("outlets")) {
                if (o.getAsJsonObject().get("outlet_id").getAsLong() == outlet) at = o.getAsJsonObject();
            }
            if (at == null) continue;
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.remove("outlets");
            p.add("harga", at.get("harga"));
            int stock = at.get("stock").getAsInt();
            if (intStock) {
                p.addProperty("stock", stock);
            } else {
                JsonObject s = new JsonObject();
                s.addProperty("stock", String.valueOf(stock));
                p.add("stock", s);
            }
            out.add(p);
        }
        return out;
    }

    /** The outlet's promos running today; terpakai counts the stored sales that used each one. */
    private JsonElement promos(Req r) throws Fail {
        long outlet = r.outlet().get("id").getAsLong();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonArray out = new JsonArray();
        for (JsonElement e : r.store.getAsJsonArray("promos")) {
            JsonObject p = e.getAsJsonObject();
            boolean here = false;
            for (JsonElement o : p.getAsJsonArray("outlets")) here |= o.getAsLong() == outlet;
            if (!here || today.compareTo(p.get("start_date").getAsString()) < 0
                    || today.compareTo(p.get("end_date").getAsString()) > 0) continue;
            JsonObject d = p.deepCopy();
            d.remove("outlets");
            String id = p.get("id").getAsString();
            int used = 0;
            for (JsonElement s : state.getAsJsonArray("sales")) {
                boolean hit = id.equals(str(s.getAsJsonObject(), "promo_id"));
                for (JsonElement it : arr(s.getAsJsonObject(), "itemModelList")) hit |= id.equals(str(it.getAsJsonObject(), "promo_id"));
                if (hit) used++;
            }
            d.addProperty("terpakai", used);
            out.add(d);
        }
        return ok(out);
    }

    /** The store's customers by id from offset "limit", 100 a page. */
    private JsonElement customers(Req r) throws Fail {
        JsonArray all = sorted(r.list("customers"));
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, r.i("limit", 0)); i < all.size() && out.size() < 100; i++) out.add(all.get(i));
        return ok(out);
    }

    /** The outlet's open shift with a detail per payment method (its cash flows) and its sales. */
    private JsonElement openShift(Req r) throws Fail {
        long outlet = r.outlet().get("id").getAsLong();
        JsonObject shift = null;
        for (JsonElement e : state.getAsJsonArray("shifts")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("outlet").getAsLong() == outlet && !s.get("closing").getAsBoolean()) shift = s;
        }
        if (shift == null) return ok(JsonNull.INSTANCE);
        JsonObject d = shift.deepCopy();
        for (String k : new String[]{"outlet", "closing", "ending", "details"}) d.remove(k);
        long id = shift.get("id").getAsLong();
        JsonObject totals = shift.has("details") ? shift.getAsJsonObject("details") : new JsonObject();
        JsonArray details = new JsonArray();
        for (JsonElement e : r.store.getAsJsonArray("payments")) {
            JsonObject pm = e.getAsJsonObject();
            String pid = pm.get("id").getAsString();
            JsonObject t = totals.has(pid) ? totals.getAsJsonObject(pid) : new JsonObject();
            JsonObject sd = new JsonObject();
            sd.addProperty("payment_method", pm.get("id").getAsLong());
            sd.addProperty("jml", t.has("jml") ? t.get("jml").getAsInt() : 0);
            sd.addProperty("total", t.has("total") ? t.get("total").getAsFloat() : 0f);
            sd.addProperty("ket", pm.get("nama").getAsString());
            sd.addProperty("simbol", pm.get("istrx").getAsBoolean() ? 1 : -1);
            JsonArray flows = new JsonArray();
            for (JsonElement c : state.getAsJsonArray("cashflows")) {
                JsonObject cf = c.getAsJsonObject();
                if (cf.get("shift").getAsLong() != id || !pid.equals(str(cf, "payment"))) continue;
                JsonObject f = new JsonObject();
                f.add("id", cf.get("id"));
                f.add("biaya", cf.get("biaya"));
                f.addProperty("masuk", pm.get("isplus").getAsBoolean());
                f.add("total", cf.get("total"));
                flows.add(f);
            }
            sd.add("cashFlows", flows);
            details.add(sd);
        }
        d.add("shiftDetails", details);
        JsonArray sales = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("sales")) {
            JsonObject s = e.getAsJsonObject();
            if (s.has("shift_id") && s.get("shift_id").getAsLong() == id) sales.add(saleBean(s));
        }
        d.add("sales", sales);
        return ok(d);
    }

    /** Read-back names (SyncSalesShiftModel) of a stored sale, from the posted SalesPostModel names. */
    private static final String[][] SALE_KEYS = {{"id", "id"}, {"kode", "kode"}, {"tgl", "tgl"},
            {"customer", "customer_id"}, {"paymentMethod", "payment_method_id"}, {"salestype", "sales_type_id"},
            {"finalTotal", "finalTotal"}, {"potonganRedeem", "potonganRedeem"}, {"grandTotal", "grandTotal"},
            {"promoAmount", "promoAmount"}, {"subtotal", "subtotal"}, {"refundAmount", "refundAmount"},
            {"cash", "cash"}, {"change", "kembalian"}, {"point", "point"}, {"total", "total"}, {"lunas", "lunas"},
            {"tgl_lunas", "tglLunas"}, {"tgl_tempo", "tglTempo"}, {"tempo", "tempo"}};
    private static final String[][] ITEM_KEYS = {{"promoSyaratId", "syarat_promo_id"}, {"custom", "isCustom"},
            {"diskonId", "diskon_id"}, {"diskonAmount", "diskon_amount"}, {"promoId", "promo_id"},
            {"promoAmount", "promo_amount"}, {"harga", "harga"}, {"sub", "subtotal"}, {"total", "total"},
            {"refundAmount", "refundAmount"}, {"notes", "note"}, {"product", "product_id"}, {"qty", "qty"},
            {"refundQty", "refundQty"}};

    JsonObject saleBean(JsonObject s) {
        JsonObject d = rename(s, SALE_KEYS);
        JsonArray items = new JsonArray();
        for (JsonElement e : arr(s, "itemModelList")) {
            JsonObject it = rename(e.getAsJsonObject(), ITEM_KEYS);
            it.addProperty("syaratPromo", it.has("promoSyaratId") && it.get("promoSyaratId").getAsLong() > 0);
            items.add(it);
        }
        d.add("details", items);
        return d;
    }

    // ---- helpers -------------------------------------------------------------------------------

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("msg", "Berhasil");
        o.add("data", data);
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("msg", msg);
        return o;
    }

    /** Offset paging of a list ordered by id: with_last=1 gives OFFSET last LIMIT pagesize. */
    static JsonArray page(JsonArray all, Req r) {
        all = sorted(all);
        if (r.i("with_last", 0) != 1) return all;
        int size = r.i("pagesize", 0) > 0 ? r.i("pagesize", 0) : Integer.MAX_VALUE;
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, r.i("last", 0)); i < all.size() && out.size() < size; i++) out.add(all.get(i));
        return out;
    }

    static JsonArray sorted(JsonArray a) {
        List<JsonElement> l = new ArrayList<>();
        a.forEach(l::add);
        l.sort((x, y) -> Long.compare(x.getAsJsonObject().get("id").getAsLong(), y.getAsJsonObject().get("id").getAsLong()));
        JsonArray out = new JsonArray();
        l.forEach(out::add);
        return out;
    }

    /** The rows whose boolean {@code flag} is true. */
    static JsonArray pickAll(JsonArray a, String flag) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) if (e.getAsJsonObject().get(flag).getAsBoolean()) out.add(e);
        return out;
    }

    static JsonObject byId(JsonArray a, long id) {
        for (JsonElement e : a) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    static JsonObject rename(JsonObject src, String[][] keys) {
        JsonObject d = new JsonObject();
        for (String[] k : keys) if (src.has(k[1])) d.add(k[0], src.get(k[1]).deepCopy());
        return d;
    }

    static JsonArray arr(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    long nextId(String kind) {
        ids.merge(kind, 1L, Long::sum);
        return ids.get(kind);
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** A date text (yyyy-MM-dd[ HH:mm[:ss]], d-M-yyyy, d/M/yyyy) as yyyy-MM-dd, or "" when not a date. */
    static String day(String s) {
        if (s == null) return "";
        Matcher m = Pattern.compile("^(\\d{4})-(\\d{1,2})-(\\d{1,2})").matcher(s.trim());
        if (m.find()) return String.format("%s-%02d-%02d", m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        m = Pattern.compile("^(\\d{1,2})[-/](\\d{1,2})[-/](\\d{4})").matcher(s.trim());
        return m.find() ? String.format("%s-%02d-%02d", m.group(3), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(1))) : "";
    }

    static float f(JsonElement o, String k) {
        JsonElement v = o.getAsJsonObject().get(k);
        try { return v == null || v.isJsonNull() ? 0 : v.getAsFloat(); } catch (NumberFormatException e) { return 0; }
    }

    static long l(JsonElement o, String k) { return (long) f(o, k); }

    static boolean bool(JsonElement o, String k) {
        JsonElement v = o.getAsJsonObject().get(k);
        return v != null && v.isJsonPrimitive() && v.getAsBoolean();
    }

    /** The first of keys {@code ks} the object has (not null), or null. */
    static JsonElement any(JsonObject o, String... ks) {
        for (String k : ks) if (o.has(k) && !o.get(k).isJsonNull()) return o.get(k);
        return null;
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    static String sha256(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
