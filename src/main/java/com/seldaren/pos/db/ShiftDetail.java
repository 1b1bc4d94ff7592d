/*
 * Realm-persisted row linking a Shift to a PaymentMethod and holding `jml`, `total`, `ket` and
 * `simbol` for that pair. `ket` and `simbol` have setters only, so this class cannot read them
 * back.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;

public class ShiftDetail extends RealmObject {
    private Shift shift;
    private PaymentMethod paymentMethod;
    private int jml;
    /**
     * A float holds whole numbers exactly only up to 16,777,216, so a sum of 16,777,217 reads back
     * as 16,777,216.
     */
    private float total;
    private String ket;
    private int simbol;

    public Shift getShift() {
        return shift;
    }

    public void setShift(Shift shift) {
        this.shift = shift;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public int getJml() {
        return jml;
    }

    public void setJml(int jml) {
        this.jml = jml;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public void setKet(String ket) {
        this.ket = ket;
    }

    public void setSimbol(int simbol) {
        this.simbol = simbol;
    }
}
