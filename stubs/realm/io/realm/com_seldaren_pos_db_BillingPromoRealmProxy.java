// Stand-in for the proxy Realm's annotation processor generates: a managed BillingPromo (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.BillingPromo;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_BillingPromoRealmProxy extends BillingPromo implements RealmObjectProxy {
    static final class BillingPromoColumnInfo extends ColumnInfo {
        BillingPromoColumnInfo() {
            super(BillingPromo.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BillingPromoColumnInfo();
    }
}
