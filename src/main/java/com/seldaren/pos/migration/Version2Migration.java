/*
 * Realm migration that adds an int refundQty field and a float refundAmount field to the SalesItem
 * schema when upgrading from version 1.
 */
package com.seldaren.pos.migration;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class Version2Migration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // DynamicRealm exposes an editable schema
        RealmSchema schema = realm.getSchema();
        // Any other oldVersion leaves the schema unchanged.
        if (oldVersion == 1) {
            RealmObjectSchema salesItemSchema = schema.get("SalesItem");
            salesItemSchema.addField("refundQty", int.class);
            salesItemSchema.addField("refundAmount", float.class);
        }
    }
}
