// Stand-in for the proxy Realm's annotation processor generates: a managed SalesPayment (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.SalesPayment;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_SalesPaymentRealmProxy extends SalesPayment implements RealmObjectProxy {
    static final class SalesPaymentColumnInfo extends ColumnInfo {
        SalesPaymentColumnInfo() {
            super(SalesPayment.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SalesPaymentColumnInfo();
    }
}
