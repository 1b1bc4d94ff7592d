/*
 * Persists a link from a Promo to a SalesType under a long id. Among the public methods, id and
 * promo have only setters, while the realmGet$/realmSet$ pairs below expose all three fields.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;
import io.realm.com_seldaren_pos_db_PromoSalesTypeRealmProxyInterface;

public class PromoSalesType extends RealmObject implements com_seldaren_pos_db_PromoSalesTypeRealmProxyInterface {
    private long id;
    private Promo promo;
    private SalesType salesType;

    public void setId(long id) {
        this.id = id;
    }

    public void setPromo(Promo promo) {
        this.promo = promo;
    }

    public SalesType getSalesType() {
        return salesType;
    }

    public void setSalesType(SalesType salesType) {
        this.salesType = salesType;
    }

    // Realm's accessors (com_seldaren_pos_db_PromoSalesTypeRealmProxyInterface)
    @Override public long realmGet$id() { return id; }
    /**
     * setId, setPromo and setSalesType store their argument as given, so null links and repeated
     * ids are not rejected here.
     */
    @Override public void realmSet$id(long value) { id = value; }
    @Override public Promo realmGet$promo() { return promo; }
    @Override public void realmSet$promo(Promo value) { promo = value; }
    @Override public SalesType realmGet$salesType() { return salesType; }
    @Override public void realmSet$salesType(SalesType value) { salesType = value; }
}
