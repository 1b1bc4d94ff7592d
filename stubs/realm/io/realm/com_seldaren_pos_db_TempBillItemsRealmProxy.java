// Stand-in for the proxy Realm's annotation processor generates: a managed TempBillItems (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.TempBillItems;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_TempBillItemsRealmProxy extends TempBillItems implements RealmObjectProxy {
    static final class TempBillItemsColumnInfo extends ColumnInfo {
        TempBillItemsColumnInfo() {
            super(TempBillItems.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TempBillItemsColumnInfo();
    }
}
