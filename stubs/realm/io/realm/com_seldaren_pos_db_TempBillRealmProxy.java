// Stand-in for the proxy Realm's annotation processor generates: a managed TempBill (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.TempBill;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_TempBillRealmProxy extends TempBill implements RealmObjectProxy {
    static final class TempBillColumnInfo extends ColumnInfo {
        TempBillColumnInfo() {
            super(TempBill.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TempBillColumnInfo();
    }
}
