// Stand-in for the proxy Realm's annotation processor generates: a managed ValidasiDetail (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.ValidasiDetail;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_ValidasiDetailRealmProxy extends ValidasiDetail implements RealmObjectProxy {
    static final class ValidasiDetailColumnInfo extends ColumnInfo {
        ValidasiDetailColumnInfo() {
            super(ValidasiDetail.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ValidasiDetailColumnInfo();
    }
}
