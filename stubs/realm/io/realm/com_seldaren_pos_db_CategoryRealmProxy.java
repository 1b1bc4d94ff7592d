// Stand-in for the proxy Realm's annotation processor generates: a managed Category (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.Category;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_CategoryRealmProxy extends Category implements RealmObjectProxy {
    static final class CategoryColumnInfo extends ColumnInfo {
        CategoryColumnInfo() {
            super(Category.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CategoryColumnInfo();
    }
}
