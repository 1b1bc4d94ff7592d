// Stand-in for the proxy Realm's annotation processor generates: a managed Billing (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.Billing;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_BillingRealmProxy extends Billing implements RealmObjectProxy {
    static final class BillingColumnInfo extends ColumnInfo {
        BillingColumnInfo() {
            super(Billing.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BillingColumnInfo();
    }
}
