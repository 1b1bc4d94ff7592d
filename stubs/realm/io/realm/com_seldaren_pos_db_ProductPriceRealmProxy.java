// Stand-in for the proxy Realm's annotation processor generates: a managed ProductPrice (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.ProductPrice;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_ProductPriceRealmProxy extends ProductPrice implements RealmObjectProxy {
    static final class ProductPriceColumnInfo extends ColumnInfo {
        ProductPriceColumnInfo() {
            super(ProductPrice.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductPriceColumnInfo();
    }
}
