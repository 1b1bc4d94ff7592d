/*
 * Links a Loyalty to a Product for Realm; both links are set through setters and have no getters
 * here.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;

public class LoyaltyNeedProduct extends RealmObject {
    private Loyalty loyalty;
    private Product product;

    public void setLoyalty(Loyalty loyalty) {
        this.loyalty = loyalty;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
