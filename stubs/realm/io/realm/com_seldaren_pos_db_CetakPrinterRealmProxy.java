// Stand-in for the proxy Realm's annotation processor generates: a managed CetakPrinter (shared logic in RealmObject).
package io.realm;

import com.seldaren.pos.db.CetakPrinter;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

class com_seldaren_pos_db_CetakPrinterRealmProxy extends CetakPrinter implements RealmObjectProxy {
    static final class CetakPrinterColumnInfo extends ColumnInfo {
        CetakPrinterColumnInfo() {
            super(CetakPrinter.class);
        }
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CetakPrinterColumnInfo();
    }
}
