/*
 * Declares getter and setter pairs for a billing line's stored values: prices and totals as
 * floats, quantity, links to a product, promo and discount, notes, and flags. Two collection
 * getters return RealmResults of BillingPromo and have no setters.
 */
package io.realm;

import com.seldaren.pos.db.BillingPromo;
import com.seldaren.pos.db.Diskon;
import com.seldaren.pos.db.Product;
import com.seldaren.pos.db.Promo;

public interface com_seldaren_pos_db_BillingRealmProxyInterface {
    public int realmGet$id();
    public float realmGet$harga();
    public Product realmGet$product();
    public float realmGet$total();
    public float realmGet$sub();
    public int realmGet$qty();
    /**
     * Neither RealmResults collection has a realmSet$ counterpart in this interface, so callers
     * can read them here but cannot assign them.
     */
    public RealmResults<BillingPromo> realmGet$billingPromos();
    public RealmResults<BillingPromo> realmGet$billingSyarat();
    public Promo realmGet$promo();
    public Diskon realmGet$diskon();
    public String realmGet$notes();
    public int realmGet$custom();
    public boolean realmGet$syaratPromo();
    public float realmGet$promoAmount();
    public float realmGet$diskonAmount();
    /**
     * The setters below match every getter above except the two RealmResults collections, each
     * taking the same value type its getter returns.
     */
    public void realmSet$id(int value);
    public void realmSet$harga(float value);
    public void realmSet$product(Product value);
    public void realmSet$total(float value);
    public void realmSet$sub(float value);
    public void realmSet$qty(int value);
    public void realmSet$promo(Promo value);
    public void realmSet$diskon(Diskon value);
    public void realmSet$notes(String value);
    public void realmSet$custom(int value);
    public void realmSet$syaratPromo(boolean value);
    public void realmSet$promoAmount(float value);
    public void realmSet$diskonAmount(float value);
}
