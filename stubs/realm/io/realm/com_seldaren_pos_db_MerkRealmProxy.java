// Stand-in for the proxy Realm's annotation processor generates: a managed Merk (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.Merk;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_MerkRealmProxy extends Merk implements RealmObjectProxy {
    static final class MerkColumnInfo extends ColumnInfo {
        MerkColumnInfo() {
            super(Merk.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MerkColumnInfo();
    }
}
