/*
 * Accessor pairs for a record that ties one Promo to one Product with an int qty; either link
 * reads as null when unset.
 */
package io.realm;

import com.seldaren.pos.db.Product;
import com.seldaren.pos.db.Promo;

public interface com_seldaren_pos_db_PromoByProductRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public Promo realmGet$promo();
    public void realmSet$promo(Promo value);
    public Product realmGet$product();
    public void realmSet$product(Product value);
    public int realmGet$qty();
    public void realmSet$qty(int value);
}
