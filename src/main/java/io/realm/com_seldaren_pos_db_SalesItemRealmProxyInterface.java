/*
 * Declares the Realm accessor pairs for one SalesItem. These cover its int id, links to its Sales,
 * Product, Promo and Diskon, float amounts such as harga, total and sub, and refund state. Each
 * setter on a managed item needs an open Realm write transaction.
 */
package io.realm;

import com.seldaren.pos.db.Diskon;
import com.seldaren.pos.db.Product;
import com.seldaren.pos.db.Promo;
import com.seldaren.pos.db.Sales;

public interface com_seldaren_pos_db_SalesItemRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public Sales realmGet$sales();
    public void realmSet$sales(Sales value);
    public Product realmGet$product();
    public void realmSet$product(Product value);
    /**
     * This promo link and promoSyarat below are separate fields of the same Promo type, so an item
     * can point to two different Promo objects at once.
     */
    public Promo realmGet$promo();
    public void realmSet$promo(Promo value);
    public int realmGet$qty();
    public void realmSet$qty(int value);
    public float realmGet$harga();
    public void realmSet$harga(float value);
    public float realmGet$total();
    public void realmSet$total(float value);
    public Diskon realmGet$diskon();
    public void realmSet$diskon(Diskon value);
    public float realmGet$diskonAmount();
    public void realmSet$diskonAmount(float value);
    public float realmGet$promoAmount();
    public void realmSet$promoAmount(float value);
    public float realmGet$sub();
    public void realmSet$sub(float value);
    public boolean realmGet$refunded();
    public void realmSet$refunded(boolean value);
    /**
     * Stored as a String, so no date format is enforced at this level.
     */
    public String realmGet$refund_date();
    public void realmSet$refund_date(String value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    public boolean realmGet$syaratPromo();
    public void realmSet$syaratPromo(boolean value);
    public Promo realmGet$promoSyarat();
    public void realmSet$promoSyarat(Promo value);
    public float realmGet$refundAmount();
    public void realmSet$refundAmount(float value);
    public int realmGet$refundQty();
    public void realmSet$refundQty(int value);
    public int realmGet$custom();
    public void realmSet$custom(int value);
}
