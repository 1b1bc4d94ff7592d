// Stand-in for the proxy Realm's annotation processor generates: a managed PromoSalesType (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.PromoSalesType;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_PromoSalesTypeRealmProxy extends PromoSalesType implements RealmObjectProxy {
    static final class PromoSalesTypeColumnInfo extends ColumnInfo {
        PromoSalesTypeColumnInfo() {
            super(PromoSalesType.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PromoSalesTypeColumnInfo();
    }
}
