// Stand-in for the proxy Realm's annotation processor generates: a managed SalesType (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.SalesType;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_SalesTypeRealmProxy extends SalesType implements RealmObjectProxy {
    static final class SalesTypeColumnInfo extends ColumnInfo {
        SalesTypeColumnInfo() {
            super(SalesType.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SalesTypeColumnInfo();
    }
}
