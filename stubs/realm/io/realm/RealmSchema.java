// Stand-in for Realm Java's io.realm.RealmSchema: column infos of the model classes, or, in a migration, the stored classes.
package io.realm;

import com.google.gson.JsonObject;

import io.realm.internal.ColumnInfo;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private static final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<>();
    private final JsonObject stored;

    RealmSchema(JsonObject stored) {
        this.stored = stored;
    }

    /** The stored class of that name, or null; only in a migration. */
    public RealmObjectSchema get(String className) {
        return stored.getAsJsonObject("schema").has(className) ? new RealmObjectSchema(stored, className) : null;
    }

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return columnInfo(clazz);
    }

    static ColumnInfo columnInfo(Class<? extends RealmModel> clazz) {
        synchronized (columnInfos) {
            ColumnInfo info = columnInfos.get(clazz);
            if (info == null) {
                info = Realm.mediator.createColumnInfo(clazz, null);
                columnInfos.put(clazz, info);
            }
            return info;
        }
    }
}
