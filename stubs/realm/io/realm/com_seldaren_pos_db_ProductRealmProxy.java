// Stand-in for the proxy Realm's annotation processor generates: a managed Product (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.Product;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_ProductRealmProxy extends Product implements RealmObjectProxy {
    static final class ProductColumnInfo extends ColumnInfo {
        ProductColumnInfo() {
            super(Product.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductColumnInfo();
    }
}
