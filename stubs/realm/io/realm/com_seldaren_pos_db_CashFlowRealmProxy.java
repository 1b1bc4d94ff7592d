// Stand-in for the proxy Realm's annotation processor generates: a managed CashFlow (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.CashFlow;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_CashFlowRealmProxy extends CashFlow implements RealmObjectProxy {
    static final class CashFlowColumnInfo extends ColumnInfo {
        CashFlowColumnInfo() {
            super(CashFlow.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CashFlowColumnInfo();
    }
}
