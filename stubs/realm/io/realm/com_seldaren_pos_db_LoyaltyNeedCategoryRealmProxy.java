// Stand-in for the proxy Realm's annotation processor generates: a managed LoyaltyNeedCategory (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.LoyaltyNeedCategory;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_LoyaltyNeedCategoryRealmProxy extends LoyaltyNeedCategory implements RealmObjectProxy {
    static final class LoyaltyNeedCategoryColumnInfo extends ColumnInfo {
        LoyaltyNeedCategoryColumnInfo() {
            super(LoyaltyNeedCategory.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LoyaltyNeedCategoryColumnInfo();
    }
}
