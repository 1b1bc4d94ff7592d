// Stand-in for the proxy Realm's annotation processor generates: a managed LoyaltyNeedProduct (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.LoyaltyNeedProduct;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_LoyaltyNeedProductRealmProxy extends LoyaltyNeedProduct implements RealmObjectProxy {
    static final class LoyaltyNeedProductColumnInfo extends ColumnInfo {
        LoyaltyNeedProductColumnInfo() {
            super(LoyaltyNeedProduct.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LoyaltyNeedProductColumnInfo();
    }
}
