// Stand-in for the proxy Realm's annotation processor generates: a managed LoyaltyRedeem (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.LoyaltyRedeem;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_LoyaltyRedeemRealmProxy extends LoyaltyRedeem implements RealmObjectProxy {
    static final class LoyaltyRedeemColumnInfo extends ColumnInfo {
        LoyaltyRedeemColumnInfo() {
            super(LoyaltyRedeem.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LoyaltyRedeemColumnInfo();
    }
}
