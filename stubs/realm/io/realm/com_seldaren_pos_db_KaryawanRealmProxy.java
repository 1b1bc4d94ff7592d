// Stand-in for the proxy Realm's annotation processor generates: a managed Karyawan (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.Karyawan;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_KaryawanRealmProxy extends Karyawan implements RealmObjectProxy {
    static final class KaryawanColumnInfo extends ColumnInfo {
        KaryawanColumnInfo() {
            super(Karyawan.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new KaryawanColumnInfo();
    }
}
