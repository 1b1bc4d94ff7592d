// Stand-in for the proxy Realm's annotation processor generates: a managed SalesItem (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.SalesItem;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_SalesItemRealmProxy extends SalesItem implements RealmObjectProxy {
    static final class SalesItemColumnInfo extends ColumnInfo {
        SalesItemColumnInfo() {
            super(SalesItem.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SalesItemColumnInfo();
    }
}
