// Stand-in for the proxy Realm's annotation processor generates: a managed Diskon (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.Diskon;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_DiskonRealmProxy extends Diskon implements RealmObjectProxy {
    static final class DiskonColumnInfo extends ColumnInfo {
        DiskonColumnInfo() {
            super(Diskon.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DiskonColumnInfo();
    }
}
