// Stand-in for the proxy Realm's annotation processor generates: a managed Store (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.Store;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_StoreRealmProxy extends Store implements RealmObjectProxy {
    static final class StoreColumnInfo extends ColumnInfo {
        StoreColumnInfo() {
            super(Store.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StoreColumnInfo();
    }
}
