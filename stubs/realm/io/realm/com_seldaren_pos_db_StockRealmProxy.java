// Stand-in for the proxy Realm's annotation processor generates: a managed Stock (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.Stock;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_StockRealmProxy extends Stock implements RealmObjectProxy {
    static final class StockColumnInfo extends ColumnInfo {
        StockColumnInfo() {
            super(Stock.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StockColumnInfo();
    }
}
