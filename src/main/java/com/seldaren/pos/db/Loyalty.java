/*
 * Holds the settings of one Loyalty scheme for Realm: a type, cust_need, for_redeem_item,
 * gaint_point, max_discount, min_purchase, point_new_member, redeem_tipe, spend and three flags.
 * Only id, type, cust_need, gaint_point, min_purchase, spend and with_min_purchase can be read
 * back here; the rest have setters only. LoyaltyNeedCategory, LoyaltyNeedProduct and LoyaltyRedeem
 * each hold a Loyalty link.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;

public class Loyalty extends RealmObject {
    private long id;
    private int type;
    private int cust_need;
    private int for_redeem_item;
    private float gaint_point;
    private float max_discount;
    /**
     * min_purchase and with_min_purchase are set by separate setters and nothing here keeps them
     * in step, so a nonzero min_purchase may sit beside a false flag.
     */
    private float min_purchase;
    private float point_new_member;
    private int redeem_tipe;
    private float spend;
    /**
     * with_max_discount and max_discount, like persen, can be written but not read back through
     * this class.
     */
    private boolean with_max_discount;
    private boolean with_min_purchase;
    private boolean persen;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCust_need() {
        return cust_need;
    }

    public void setCust_need(int cust_need) {
        this.cust_need = cust_need;
    }

    public void setFor_redeem_item(int for_redeem_item) {
        this.for_redeem_item = for_redeem_item;
    }

    public float getGaint_point() {
        return gaint_point;
    }

    public float getMin_purchase() {
        return min_purchase;
    }

    public float getSpend() {
        return spend;
    }

    public boolean isWith_min_purchase() {
        return with_min_purchase;
    }

    public void setGaint_point(float gaint_point) {
        this.gaint_point = gaint_point;
    }

    public void setMax_discount(float max_discount) {
        this.max_discount = max_discount;
    }

    public void setMin_purchase(float min_purchase) {
        this.min_purchase = min_purchase;
    }

    public void setPoint_new_member(float point_new_member) {
        this.point_new_member = point_new_member;
    }

    public void setRedeem_tipe(int redeem_tipe) {
        this.redeem_tipe = redeem_tipe;
    }

    public void setSpend(float spend) {
        this.spend = spend;
    }

    public void setWith_max_discount(boolean with_max_discount) {
        this.with_max_discount = with_max_discount;
    }

    public void setWith_min_purchase(boolean with_min_purchase) {
        this.with_min_purchase = with_min_purchase;
    }

    public void setPersen(boolean persen) {
        this.persen = persen;
    }
}
