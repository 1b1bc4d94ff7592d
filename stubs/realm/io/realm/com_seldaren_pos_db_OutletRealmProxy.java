// Stand-in for the proxy Realm's annotation processor generates: a managed Outlet (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.Outlet;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_OutletRealmProxy extends Outlet implements RealmObjectProxy {
    static final class OutletColumnInfo extends ColumnInfo {
        OutletColumnInfo() {
            super(Outlet.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OutletColumnInfo();
    }
}
