package com.seldaren.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** What the back office does to the stand-in's store, for tests: the stored sale of a kode, deleting it, another till's sale, closing the shifts, more products. */
public class BackOffice {

    public static JsonObject sale(BackendServer s, String kode) {
        for (JsonElement e : s.state.getAsJsonArray("sales")) {
            if (kode.equals(BackendServer.str(e.getAsJsonObject(), "kode"))) return e.getAsJsonObject();
        }
        return null;
    }

    public static void deleteSale(BackendServer s, String kode) {
        sale(s, kode).addProperty("deleted", true);
    }

    /** The shifts closed from the back office. */
    public static void closeShifts(BackendServer s) {
        for (JsonElement e : s.state.getAsJsonArray("shifts")) e.getAsJsonObject().addProperty("closing", true);
    }

    /** The store takes n more products, copies of its first one named "Produk <id>". */
    public static void moreProducts(BackendServer s, int n) {
        JsonArray products = s.seed.getAsJsonArray("stores").get(0).getAsJsonObject().getAsJsonArray("products");
        for (int i = 0; i < n; i++) {
            JsonObject p = products.get(0).getAsJsonObject().deepCopy();
            p.addProperty("id", products.size() + 1);
            p.addProperty("kode", "PRD" + p.get("id"));
            p.addProperty("nama", "Produk " + p.get("id"));
            products.add(p);
        }
    }

    /** Another till's cash sale takes the next sales id (its lines are left out). */
    public static void otherTillSale(BackendServer s) {
        s.nextId("sales");
    }
}
