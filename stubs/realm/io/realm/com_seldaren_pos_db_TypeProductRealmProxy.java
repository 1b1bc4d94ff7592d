// Stand-in for the proxy Realm's annotation processor generates: a managed TypeProduct (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.TypeProduct;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_TypeProductRealmProxy extends TypeProduct implements RealmObjectProxy {
    static final class TypeProductColumnInfo extends ColumnInfo {
        TypeProductColumnInfo() {
            super(TypeProduct.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TypeProductColumnInfo();
    }
}
