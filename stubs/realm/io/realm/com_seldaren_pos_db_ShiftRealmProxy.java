// Stand-in for the proxy Realm's annotation processor generates: a managed Shift (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.Shift;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_ShiftRealmProxy extends Shift implements RealmObjectProxy {
    static final class ShiftColumnInfo extends ColumnInfo {
        ShiftColumnInfo() {
            super(Shift.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ShiftColumnInfo();
    }
}
