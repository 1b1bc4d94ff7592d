// Stand-in for the proxy Realm's annotation processor generates: a managed Satuan (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.Satuan;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_SatuanRealmProxy extends Satuan implements RealmObjectProxy {
    static final class SatuanColumnInfo extends ColumnInfo {
        SatuanColumnInfo() {
            super(Satuan.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SatuanColumnInfo();
    }
}
