/*
 * Models one Billing line for Realm: a Product with harga, qty, sub and total, plus an optional
 * Promo and Diskon with promoAmount and diskonAmount, notes, a custom int and a syaratPromo flag.
 * The plain getters and setters and the realmGet$/realmSet$ pairs read and write the same private
 * fields, so a value set through either path is seen by the other. Two backlink queries return
 * BillingPromo objects, one by their billing field and one by their syarat field.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.com_seldaren_pos_db_BillingRealmProxyInterface;

public class Billing extends RealmObject implements com_seldaren_pos_db_BillingRealmProxyInterface {
    private int id;
    /**
     * Amounts here are plain floats stored as given; no setter checks sign or range, so a zero or
     * negative harga is kept as is.
     */
    private float harga;
    private Product product;
    private float total;
    private float sub;
    /**
     * qty is an int with no lower bound enforced here; zero or negative quantities are stored
     * unchanged.
     */
    private int qty;
    /**
     * promo and diskon are references that stay null when no Promo or Diskon is set, and their
     * getters then return null.
     */
    private Promo promo;
    private Diskon diskon;
    private String notes;
    private int custom;
    /**
     * syaratPromo is a plain flag, false on a new object, changed through setSyaratPromo or
     * realmSet$syaratPromo.
     */
    private boolean syaratPromo;
    private float promoAmount;
    private float diskonAmount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getHarga() {
        return harga;
    }

    public void setHarga(float harga) {
        this.harga = harga;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public float getSub() {
        return sub;
    }

    public void setSub(float sub) {
        this.sub = sub;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public Promo getPromo() {
        return promo;
    }

    public void setPromo(Promo promo) {
        this.promo = promo;
    }

    public Diskon getDiskon() {
        return diskon;
    }

    public void setDiskon(Diskon diskon) {
        this.diskon = diskon;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getCustom() {
        return custom;
    }

    public void setCustom(int custom) {
        this.custom = custom;
    }

    public boolean isSyaratPromo() {
        return syaratPromo;
    }

    public void setSyaratPromo(boolean syaratPromo) {
        this.syaratPromo = syaratPromo;
    }

    public float getPromoAmount() {
        return promoAmount;
    }

    public void setPromoAmount(float promoAmount) {
        this.promoAmount = promoAmount;
    }

    public float getDiskonAmount() {
        return diskonAmount;
    }

    public void setDiskonAmount(float diskonAmount) {
        this.diskonAmount = diskonAmount;
    }

    /**
     * Passes BillingPromo.class and the field name "billing" to backlink; BillingPromo declares a
     * billing field of type Billing, and this string has to stay in step with that field's name.
     */
    public RealmResults<BillingPromo> getBillingPromos() {
        return backlink(BillingPromo.class, "billing");
    }

    /**
     * Same call as getBillingPromos but with BillingPromo's syarat field, so one Billing can
     * appear in two roles: as the billing of some BillingPromo objects and as the syarat of
     * others.
     */
    public RealmResults<BillingPromo> getBillingSyarat() {
        return backlink(BillingPromo.class, "syarat");
    }

    // Realm's accessors (com_seldaren_pos_db_BillingRealmProxyInterface)
    @Override public int realmGet$id() { return id; }
    /**
     * Each realmGet$/realmSet$ pair reads or writes the same field as the plain accessor of that
     * name, with no extra checks, so realmSet$qty(0) and setQty(0) leave the same state.
     */
    @Override public void realmSet$id(int value) { id = value; }
    @Override public float realmGet$harga() { return harga; }
    @Override public void realmSet$harga(float value) { harga = value; }
    @Override public Product realmGet$product() { return product; }
    @Override public void realmSet$product(Product value) { product = value; }
    @Override public float realmGet$total() { return total; }
    @Override public void realmSet$total(float value) { total = value; }
    @Override public float realmGet$sub() { return sub; }
    @Override public void realmSet$sub(float value) { sub = value; }
    @Override public int realmGet$qty() { return qty; }
    @Override public void realmSet$qty(int value) { qty = value; }
    @Override public Promo realmGet$promo() { return promo; }
    @Override public void realmSet$promo(Promo value) { promo = value; }
    @Override public Diskon realmGet$diskon() { return diskon; }
    @Override public void realmSet$diskon(Diskon value) { diskon = value; }
    @Override public String realmGet$notes() { return notes; }
    @Override public void realmSet$notes(String value) { notes = value; }
    @Override public int realmGet$custom() { return custom; }
    @Override public void realmSet$custom(int value) { custom = value; }
    @Override public boolean realmGet$syaratPromo() { return syaratPromo; }
    @Override public void realmSet$syaratPromo(boolean value) { syaratPromo = value; }
    @Override public float realmGet$promoAmount() { return promoAmount; }
    @Override public void realmSet$promoAmount(float value) { promoAmount = value; }
    @Override public float realmGet$diskonAmount() { return diskonAmount; }
    @Override public void realmSet$diskonAmount(float value) { diskonAmount = value; }
    /**
     * realmGet$billingPromos and realmGet$billingSyarat have no backing field; they return
     * whatever the backlink getters give at the time of the call.
     */
    @Override public RealmResults<BillingPromo> realmGet$billingPromos() { return getBillingPromos(); }
    @Override public RealmResults<BillingPromo> realmGet$billingSyarat() { return getBillingSyarat(); }
}
