/*
 * Persists one line of a sale. It links back to its Sales, which finds its lines through this same
 * sales field, and it records the Product, an optional Promo and Diskon, qty, price and amount
 * fields, refund details and notes. Each public accessor and each realmGet$/realmSet$ method reads
 * or writes one private field directly, so the two routes see the same value. Nothing here
 * computes total or sub from qty and harga; every stored number is whatever a caller last set.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;
import io.realm.com_seldaren_pos_db_SalesItemRealmProxyInterface;

public class SalesItem extends RealmObject implements com_seldaren_pos_db_SalesItemRealmProxyInterface {
    private int id;
    /**
     * sales is the field that Sales.getSalesItems names as a string in its backlink call, so this
     * name and that string must change together.
     */
    private Sales sales;
    private Product product;
    private Promo promo;
    /**
     * qty is an int with no bounds check, so zero or negative values are stored as given;
     * refundQty is a separate count and is not subtracted from it.
     */
    private int qty;
    /**
     * harga, total, diskonAmount, promoAmount and sub are independent floats. For example, setting
     * qty to 3 and harga to 5000 leaves total at whatever it was, not 15000, until setTotal is
     * called.
     */
    private float harga;
    private float total;
    /**
     * diskon links the Diskon object while diskonAmount holds a separate number; setting one
     * leaves the other as it was.
     */
    private Diskon diskon;
    private float diskonAmount;
    private float promoAmount;
    private float sub;
    /**
     * refunded, refund_date, refundAmount and refundQty are set one by one; marking refunded true
     * fills none of the others.
     */
    private boolean refunded;
    private String refund_date;
    /**
     * notes may be null, as may every reference and string field, since nothing here requires a
     * value.
     */
    private String notes;
    /**
     * syaratPromo is a boolean and promoSyarat a Promo link, and both are separate from promo;
     * each is set on its own and none limits the others.
     */
    private boolean syaratPromo;
    private Promo promoSyarat;
    private float refundAmount;
    private int refundQty;
    /**
     * custom is an int stored and returned as given; this class applies no range to it.
     */
    private int custom;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Sales getSales() {
        return sales;
    }

    public void setSales(Sales sales) {
        this.sales = sales;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public Promo getPromo() {
        return promo;
    }

    public void setPromo(Promo promo) {
        this.promo = promo;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public float getHarga() {
        return harga;
    }

    public void setHarga(float harga) {
        this.harga = harga;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public Diskon getDiskon() {
        return diskon;
    }

    public void setDiskon(Diskon diskon) {
        this.diskon = diskon;
    }

    public float getDiskonAmount() {
        return diskonAmount;
    }

    public void setDiskonAmount(float diskonAmount) {
        this.diskonAmount = diskonAmount;
    }

    public float getPromoAmount() {
        return promoAmount;
    }

    public void setPromoAmount(float promoAmount) {
        this.promoAmount = promoAmount;
    }

    public float getSub() {
        return sub;
    }

    public void setSub(float sub) {
        this.sub = sub;
    }

    public boolean isRefunded() {
        return refunded;
    }

    public void setRefunded(boolean refunded) {
        this.refunded = refunded;
    }

    public String getRefund_date() {
        return refund_date;
    }

    public void setRefund_date(String refund_date) {
        this.refund_date = refund_date;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public boolean isSyaratPromo() {
        return syaratPromo;
    }

    public void setSyaratPromo(boolean syaratPromo) {
        this.syaratPromo = syaratPromo;
    }

    public Promo getPromoSyarat() {
        return promoSyarat;
    }

    public void setPromoSyarat(Promo promoSyarat) {
        this.promoSyarat = promoSyarat;
    }

    public float getRefundAmount() {
        return refundAmount;
    }

    public int getRefundQty() {
        return refundQty;
    }

    public void setRefundAmount(float refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundQty(int refundQty) {
        this.refundQty = refundQty;
    }

    public int getCustom() {
        return custom;
    }

    public void setCustom(int custom) {
        this.custom = custom;
    }

    // Realm's accessors (com_seldaren_pos_db_SalesItemRealmProxyInterface)
    @Override public int realmGet$id() { return id; }
    /**
     * These pairs cover the same fields as the public methods with no extra logic, so code using
     * either set reads identical values.
     */
    @Override public void realmSet$id(int value) { id = value; }
    @Override public Sales realmGet$sales() { return sales; }
    @Override public void realmSet$sales(Sales value) { sales = value; }
    @Override public Product realmGet$product() { return product; }
    @Override public void realmSet$product(Product value) { product = value; }
    @Override public Promo realmGet$promo() { return promo; }
    @Override public void realmSet$promo(Promo value) { promo = value; }
    @Override public int realmGet$qty() { return qty; }
    @Override public void realmSet$qty(int value) { qty = value; }
    @Override public float realmGet$harga() { return harga; }
    @Override public void realmSet$harga(float value) { harga = value; }
    @Override public float realmGet$total() { return total; }
    @Override public void realmSet$total(float value) { total = value; }
    @Override public Diskon realmGet$diskon() { return diskon; }
    @Override public void realmSet$diskon(Diskon value) { diskon = value; }
    @Override public float realmGet$diskonAmount() { return diskonAmount; }
    @Override public void realmSet$diskonAmount(float value) { diskonAmount = value; }
    @Override public float realmGet$promoAmount() { return promoAmount; }
    @Override public void realmSet$promoAmount(float value) { promoAmount = value; }
    @Override public float realmGet$sub() { return sub; }
    @Override public void realmSet$sub(float value) { sub = value; }
    @Override public boolean realmGet$refunded() { return refunded; }
    @Override public void realmSet$refunded(boolean value) { refunded = value; }
    @Override public String realmGet$refund_date() { return refund_date; }
    @Override public void realmSet$refund_date(String value) { refund_date = value; }
    @Override public String realmGet$notes() { return notes; }
    @Override public void realmSet$notes(String value) { notes = value; }
    @Override public boolean realmGet$syaratPromo() { return syaratPromo; }
    @Override public void realmSet$syaratPromo(boolean value) { syaratPromo = value; }
    @Override public Promo realmGet$promoSyarat() { return promoSyarat; }
    @Override public void realmSet$promoSyarat(Promo value) { promoSyarat = value; }
    @Override public float realmGet$refundAmount() { return refundAmount; }
    @Override public void realmSet$refundAmount(float value) { refundAmount = value; }
    @Override public int realmGet$refundQty() { return refundQty; }
    @Override public void realmSet$refundQty(int value) { refundQty = value; }
    @Override public int realmGet$custom() { return custom; }
    @Override public void realmSet$custom(int value) { custom = value; }
}
