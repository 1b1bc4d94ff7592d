// Stand-in for the proxy Realm's annotation processor generates: a managed PaymentMethod (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.PaymentMethod;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_PaymentMethodRealmProxy extends PaymentMethod implements RealmObjectProxy {
    static final class PaymentMethodColumnInfo extends ColumnInfo {
        PaymentMethodColumnInfo() {
            super(PaymentMethod.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PaymentMethodColumnInfo();
    }
}
