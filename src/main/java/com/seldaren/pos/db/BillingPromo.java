/*
 * Links two Billing objects for Realm, billing and syarat, each settable through its getter/setter
 * pair or the matching realmGet$/realmSet$ pair, which share the same fields. Billing's
 * getBillingPromos and getBillingSyarat find these objects by those two field names.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;
import io.realm.com_seldaren_pos_db_BillingPromoRealmProxyInterface;

public class BillingPromo extends RealmObject implements com_seldaren_pos_db_BillingPromoRealmProxyInterface {
    private Billing billing;
    private Billing syarat;

    public Billing getBilling() {
        return billing;
    }

    public void setBilling(Billing billing) {
        this.billing = billing;
    }

    public Billing getSyarat() {
        return syarat;
    }

    public void setSyarat(Billing syarat) {
        this.syarat = syarat;
    }

    // Realm's accessors (com_seldaren_pos_db_BillingPromoRealmProxyInterface)
    @Override public Billing realmGet$billing() { return billing; }
    @Override public void realmSet$billing(Billing value) { billing = value; }
    @Override public Billing realmGet$syarat() { return syarat; }
    @Override public void realmSet$syarat(Billing value) { syarat = value; }
}
