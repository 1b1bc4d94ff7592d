/*
 * Accessor pairs for a record that pairs one Promo with one SalesType under a long id; both links
 * read as null when unset.
 */
package io.realm;

import com.seldaren.pos.db.Promo;
import com.seldaren.pos.db.SalesType;

public interface com_seldaren_pos_db_PromoSalesTypeRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public Promo realmGet$promo();
    public void realmSet$promo(Promo value);
    public SalesType realmGet$salesType();
    public void realmSet$salesType(SalesType value);
}
