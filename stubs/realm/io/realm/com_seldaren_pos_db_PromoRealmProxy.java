// Stand-in for the proxy Realm's annotation processor generates: a managed Promo (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.Promo;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_PromoRealmProxy extends Promo implements RealmObjectProxy {
    static final class PromoColumnInfo extends ColumnInfo {
        PromoColumnInfo() {
            super(Promo.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PromoColumnInfo();
    }
}
