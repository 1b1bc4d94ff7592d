/*
 * Declares getter and setter pairs for a promo record that holds two Billing references, billing
 * and syarat.
 */
package io.realm;

import com.seldaren.pos.db.Billing;

public interface com_seldaren_pos_db_BillingPromoRealmProxyInterface {
    public Billing realmGet$billing();
    public Billing realmGet$syarat();
    public void realmSet$billing(Billing value);
    public void realmSet$syarat(Billing value);
}
