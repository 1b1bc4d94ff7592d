// Stand-in for Realm Java's io.realm.DynamicRealm: the stored data, by class name, while a migration runs.
package io.realm;

import com.google.gson.JsonObject;

public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(JsonObject stored) {
        schema = new RealmSchema(stored);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
