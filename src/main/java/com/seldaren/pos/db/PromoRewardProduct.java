/*
 * Holds a Promo, a Product, an int qty and a long id in the same shape as PromoByProduct, but as a
 * separate RealmObject class, so these rows are stored apart from PromoByProduct rows even though
 * their fields match.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;
import io.realm.com_seldaren_pos_db_PromoRewardProductRealmProxyInterface;

public class PromoRewardProduct extends RealmObject implements com_seldaren_pos_db_PromoRewardProductRealmProxyInterface {
    private long id;
    private Promo promo;
    private Product product;
    private int qty;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPromo(Promo promo) {
        this.promo = promo;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    // Realm's accessors (com_seldaren_pos_db_PromoRewardProductRealmProxyInterface)
    @Override public long realmGet$id() { return id; }
    /**
     * These accessors read and write the same fields as the public methods above; the promo link
     * is set through setPromo and read back only through realmGet$promo.
     */
    @Override public void realmSet$id(long value) { id = value; }
    @Override public Promo realmGet$promo() { return promo; }
    @Override public void realmSet$promo(Promo value) { promo = value; }
    @Override public Product realmGet$product() { return product; }
    @Override public void realmSet$product(Product value) { product = value; }
    @Override public int realmGet$qty() { return qty; }
    @Override public void realmSet$qty(int value) { qty = value; }
}
