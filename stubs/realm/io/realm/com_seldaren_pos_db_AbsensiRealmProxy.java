// Stand-in for the proxy Realm's annotation processor generates: a managed Absensi (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.Absensi;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_AbsensiRealmProxy extends Absensi implements RealmObjectProxy {
    static final class AbsensiColumnInfo extends ColumnInfo {
        AbsensiColumnInfo() {
            super(Absensi.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AbsensiColumnInfo();
    }
}
