// Stand-in for the proxy Realm's annotation processor generates: a managed PromoByProduct (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.PromoByProduct;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_PromoByProductRealmProxy extends PromoByProduct implements RealmObjectProxy {
    static final class PromoByProductColumnInfo extends ColumnInfo {
        PromoByProductColumnInfo() {
            super(PromoByProduct.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PromoByProductColumnInfo();
    }
}
