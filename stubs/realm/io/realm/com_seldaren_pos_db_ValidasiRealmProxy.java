// Stand-in for the proxy Realm's annotation processor generates: a managed Validasi (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.Validasi;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_ValidasiRealmProxy extends Validasi implements RealmObjectProxy {
    static final class ValidasiColumnInfo extends ColumnInfo {
        ValidasiColumnInfo() {
            super(Validasi.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ValidasiColumnInfo();
    }
}
