// Stand-in for the proxy Realm's annotation processor generates: a managed ShiftDetail (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.ShiftDetail;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_ShiftDetailRealmProxy extends ShiftDetail implements RealmObjectProxy {
    static final class ShiftDetailColumnInfo extends ColumnInfo {
        ShiftDetailColumnInfo() {
            super(ShiftDetail.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ShiftDetailColumnInfo();
    }
}
