/*
 * Stores one LoyaltyRedeem entry for Realm: a link to its Loyalty plus a type, a diskon and a
 * point value. The Loyalty link has a setter only, while type, diskon and point can be read back.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;

public class LoyaltyRedeem extends RealmObject {
    private Loyalty loyalty;
    private int type;
    private float diskon;
    private float point;

    public void setLoyalty(Loyalty loyalty) {
        this.loyalty = loyalty;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getDiskon() {
        return diskon;
    }

    public void setDiskon(float diskon) {
        this.diskon = diskon;
    }

    public float getPoint() {
        return point;
    }

    public void setPoint(float point) {
        this.point = point;
    }
}
