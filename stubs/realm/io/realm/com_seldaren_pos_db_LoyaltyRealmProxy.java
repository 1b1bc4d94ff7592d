// Stand-in for the proxy Realm's annotation processor generates: a managed Loyalty (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.Loyalty;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_LoyaltyRealmProxy extends Loyalty implements RealmObjectProxy {
    static final class LoyaltyColumnInfo extends ColumnInfo {
        LoyaltyColumnInfo() {
            super(Loyalty.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LoyaltyColumnInfo();
    }
}
