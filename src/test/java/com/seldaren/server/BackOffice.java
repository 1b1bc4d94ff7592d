package com.seldaren.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** What the back office does to the stand-in's store, for tests: the stored sale of a kode, deleting it, another till's sale, closing the shifts. */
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

    /** Another till's cash sale takes the next sales id (its lines are left out). */
    public static void otherTillSale(BackendServer s) {
        s.nextId("sales");
    }
}
