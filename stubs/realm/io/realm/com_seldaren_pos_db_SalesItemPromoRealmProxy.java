// Stand-in for the proxy Realm's annotation processor generates: a managed SalesItemPromo (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.SalesItemPromo;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_SalesItemPromoRealmProxy extends SalesItemPromo implements RealmObjectProxy {
    static final class SalesItemPromoColumnInfo extends ColumnInfo {
        SalesItemPromoColumnInfo() {
            super(SalesItemPromo.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SalesItemPromoColumnInfo();
    }
}
