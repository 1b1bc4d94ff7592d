/*
 * Collects the values of one sale: outlet, shift, sales type, customer and payment method ids, the
 * code and date, a float chain of amounts, the item list and the settlement fields lunas,
 * tglLunas, tglTempo and tempo. There is no explicit constructor, so the class is built with the
 * implicit no-argument one and filled through setters, and any field never set keeps its default
 * of 0, false or null, except email.
 */
package com.seldaren.pos.model;

import java.util.List;

public class SalesPostModel {

    /**
     * Initialised so getEmail() returns a non-null String even when setEmail is never called,
     * unlike the other String fields.
     */
    private String email = "";

    /**
     * outlet and customer_id are Strings while shift_id, sales_type_id and payment_method_id are
     * longs, so callers convert ids to whichever type each field takes.
     */
    private String outlet;
    private long shift_id;
    private String kode;
    /**
     * tgl, tglLunas and tglTempo are plain Strings; no date format is parsed or enforced here.
     */
    private String tgl;

    private long sales_type_id;
    private String customer_id;
    private long payment_method_id;

    /**
     * Amounts are floats: whole values are exact only up to 16,777,216, so a total of 20,000,001
     * is stored as 20,000,000.
     */
    private float total;
    private float cash;
    /**
     * Stored as given; it is not computed from cash and total inside this class.
     */
    private float kembalian;
    private float point;
    private float redeemPoint;

    /**
     * setItemModelList keeps the caller's list itself, so items added to it afterwards also appear
     * here; left unset, the getter returns null.
     */
    private List<SalesPostItemModel> itemModelList;
    private float subtotal;
    private float potPromo;
    private float potDiskon;

    private String promo_id;
    private float promoAmount;
    private float grandTotal;

    private float potonganRedeem;
    private float finalTotal;
    private float refundAmount;
    /**
     * Explicitly false, matching the boolean default; new objects report isUpdated() false until
     * setUpdated(true).
     */
    private boolean updated = false;

    /**
     * lunas, tglLunas, tglTempo and tempo are independent: setting lunas does not fill tglLunas,
     * and tempo is not used to derive tglTempo.
     */
    private boolean lunas;
    private String tglLunas;
    private String tglTempo;
    private int tempo;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOutlet() {
        return outlet;
    }

    public void setOutlet(String outlet) {
        this.outlet = outlet;
    }

    public long getShift_id() {
        return shift_id;
    }

    public void setShift_id(long shift_id) {
        this.shift_id = shift_id;
    }

    public String getKode() {
        return kode;
    }

    /**
     * Sits between getKode and setKode but concerns redeemPoint only; the order of accessors has
     * no effect.
     */
    public float getRedeemPoint() {
        return redeemPoint;
    }

    public void setRedeemPoint(float redeemPoint) {
        this.redeemPoint = redeemPoint;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public String getTgl() {
        return tgl;
    }

    public void setTgl(String tgl) {
        this.tgl = tgl;
    }

    public long getSales_type_id() {
        return sales_type_id;
    }

    public void setSales_type_id(long sales_type_id) {
        this.sales_type_id = sales_type_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public long getPayment_method_id() {
        return payment_method_id;
    }

    public void setPayment_method_id(long payment_method_id) {
        this.payment_method_id = payment_method_id;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public float getCash() {
        return cash;
    }

    public void setCash(float cash) {
        this.cash = cash;
    }

    public float getKembalian() {
        return kembalian;
    }

    public void setKembalian(float kembalian) {
        this.kembalian = kembalian;
    }

    public float getPoint() {
        return point;
    }

    public void setPoint(float point) {
        this.point = point;
    }

    public List<SalesPostItemModel> getItemModelList() {
        return itemModelList;
    }

    public void setItemModelList(List<SalesPostItemModel> itemModelList) {
        this.itemModelList = itemModelList;
    }

    public float getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(float subtotal) {
        this.subtotal = subtotal;
    }

    public float getPotPromo() {
        return potPromo;
    }

    public void setPotPromo(float potPromo) {
        this.potPromo = potPromo;
    }

    public float getPotDiskon() {
        return potDiskon;
    }

    public void setPotDiskon(float potDiskon) {
        this.potDiskon = potDiskon;
    }

    public String getPromo_id() {
        return promo_id;
    }

    public void setPromo_id(String promo_id) {
        this.promo_id = promo_id;
    }

    public float getPromoAmount() {
        return promoAmount;
    }

    public void setPromoAmount(float promoAmount) {
        this.promoAmount = promoAmount;
    }

    public float getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(float grandTotal) {
        this.grandTotal = grandTotal;
    }

    public float getPotonganRedeem() {
        return potonganRedeem;
    }

    public void setPotonganRedeem(float potonganRedeem) {
        this.potonganRedeem = potonganRedeem;
    }

    public float getFinalTotal() {
        return finalTotal;
    }

    public void setFinalTotal(float finalTotal) {
        this.finalTotal = finalTotal;
    }

    public float getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(float refundAmount) {
        this.refundAmount = refundAmount;
    }

    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    public boolean isLunas() {
        return lunas;
    }

    public void setLunas(boolean lunas) {
        this.lunas = lunas;
    }

    public String getTglLunas() {
        return tglLunas;
    }

    public void setTglLunas(String tglLunas) {
        this.tglLunas = tglLunas;
    }

    public String getTglTempo() {
        return tglTempo;
    }

    public void setTglTempo(String tglTempo) {
        this.tglTempo = tglTempo;
    }

    public int getTempo() {
        return tempo;
    }

    /**
     * Accepts any int, including zero or negative values; no check is made.
     */
    public void setTempo(int tempo) {
        this.tempo = tempo;
    }
}
