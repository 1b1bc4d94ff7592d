// Stand-in for the proxy Realm's annotation processor generates: a managed TempBillItemPromo (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.TempBillItemPromo;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_TempBillItemPromoRealmProxy extends TempBillItemPromo implements RealmObjectProxy {
    static final class TempBillItemPromoColumnInfo extends ColumnInfo {
        TempBillItemPromoColumnInfo() {
            super(TempBillItemPromo.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TempBillItemPromoColumnInfo();
    }
}
