// Stand-in for the proxy Realm's annotation processor generates: a managed Sales (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.Sales;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_SalesRealmProxy extends Sales implements RealmObjectProxy {
    static final class SalesColumnInfo extends ColumnInfo {
        SalesColumnInfo() {
            super(Sales.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SalesColumnInfo();
    }
}
