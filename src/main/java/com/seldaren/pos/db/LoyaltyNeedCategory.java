/*
 * Links a Loyalty to a Category for Realm; both links can be set, and there are no getters here.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;

public class LoyaltyNeedCategory extends RealmObject {
    private Loyalty loyalty;
    private Category category;

    public void setLoyalty(Loyalty loyalty) {
        this.loyalty = loyalty;
    }

    public void setCategory(Category category) {
        this.category = category;
    }
}
