// Stand-in for the proxy Realm's annotation processor generates: a managed Customer (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.Customer;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_CustomerRealmProxy extends Customer implements RealmObjectProxy {
    static final class CustomerColumnInfo extends ColumnInfo {
        CustomerColumnInfo() {
            super(Customer.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CustomerColumnInfo();
    }
}
