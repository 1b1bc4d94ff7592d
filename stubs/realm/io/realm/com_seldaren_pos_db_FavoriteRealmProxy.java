// Stand-in for the proxy Realm's annotation processor generates: a managed Favorite (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.Favorite;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_FavoriteRealmProxy extends Favorite implements RealmObjectProxy {
    static final class FavoriteColumnInfo extends ColumnInfo {
        FavoriteColumnInfo() {
            super(Favorite.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FavoriteColumnInfo();
    }
}
