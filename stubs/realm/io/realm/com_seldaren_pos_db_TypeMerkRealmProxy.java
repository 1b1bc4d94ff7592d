// Stand-in for the proxy Realm's annotation processor generates: a managed TypeMerk (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.TypeMerk;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_TypeMerkRealmProxy extends TypeMerk implements RealmObjectProxy {
    static final class TypeMerkColumnInfo extends ColumnInfo {
        TypeMerkColumnInfo() {
            super(TypeMerk.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TypeMerkColumnInfo();
    }
}
