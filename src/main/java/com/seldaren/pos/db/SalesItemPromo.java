/*
 * Pairs two SalesItem rows, ref and bonus. The fields are reached only through the
 * realmGet$/realmSet$ methods, since the class has no public getters or setters, and either link
 * may be left null.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;
import io.realm.com_seldaren_pos_db_SalesItemPromoRealmProxyInterface;

public class SalesItemPromo extends RealmObject implements com_seldaren_pos_db_SalesItemPromoRealmProxyInterface {
    private SalesItem ref;
    private SalesItem bonus;

    // Realm's accessors (com_seldaren_pos_db_SalesItemPromoRealmProxyInterface)
    @Override public SalesItem realmGet$ref() { return ref; }
    @Override public void realmSet$ref(SalesItem value) { ref = value; }
    @Override public SalesItem realmGet$bonus() { return bonus; }
    @Override public void realmSet$bonus(SalesItem value) { bonus = value; }
}
