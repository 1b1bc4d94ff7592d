// Stand-in for the proxy Realm's annotation processor generates: a managed PromoRewardProduct (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.PromoRewardProduct;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_PromoRewardProductRealmProxy extends PromoRewardProduct implements RealmObjectProxy {
    static final class PromoRewardProductColumnInfo extends ColumnInfo {
        PromoRewardProductColumnInfo() {
            super(PromoRewardProduct.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PromoRewardProductColumnInfo();
    }
}
