/*
 * Accessor pairs for a record that links one Promo to one Product with an int qty. It has the same
 * shape as PromoByProduct but is a separate Realm class.
 */
package io.realm;

import com.seldaren.pos.db.Product;
import com.seldaren.pos.db.Promo;

public interface com_seldaren_pos_db_PromoRewardProductRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public Promo realmGet$promo();
    public void realmSet$promo(Promo value);
    public Product realmGet$product();
    public void realmSet$product(Product value);
    public int realmGet$qty();
    public void realmSet$qty(int value);
}
