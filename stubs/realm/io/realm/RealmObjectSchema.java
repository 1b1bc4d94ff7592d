// Stand-in for Realm Java's io.realm.RealmObjectSchema: one stored class while a migration runs.
package io.realm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class RealmObjectSchema {
    private final JsonObject stored;
    private final String className;

    RealmObjectSchema(JsonObject stored, String className) {
        this.stored = stored;
        this.className = className;
    }

    /** Adds the field to the class and to every stored row: 0 or false for a primitive type, else null. */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        JsonArray fields = stored.getAsJsonObject("schema").getAsJsonArray(className);
        if (fields.contains(new JsonPrimitive(fieldName))) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        fields.add(fieldName);
        JsonElement value = fieldType == boolean.class ? new JsonPrimitive(false)
                : fieldType.isPrimitive() ? new JsonPrimitive(0) : JsonNull.INSTANCE;
        for (JsonElement row : stored.getAsJsonObject("rows").getAsJsonArray(className)) {
            row.getAsJsonObject().add(fieldName, value);
        }
        return this;
    }
}
