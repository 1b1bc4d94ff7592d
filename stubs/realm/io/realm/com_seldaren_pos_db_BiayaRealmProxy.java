// Stand-in for the proxy Realm's annotation processor generates: a managed Biaya (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.Biaya;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_BiayaRealmProxy extends Biaya implements RealmObjectProxy {
    static final class BiayaColumnInfo extends ColumnInfo {
        BiayaColumnInfo() {
            super(Biaya.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BiayaColumnInfo();
    }
}
