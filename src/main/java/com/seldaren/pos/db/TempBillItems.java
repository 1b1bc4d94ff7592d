/*
 * Realm-persisted line of a held bill: links to its TempBill and a Product and stores `harga`,
 * `custom` and `qty`. The TempBill link has a setter but no getter, so a line's owning bill cannot
 * be read through this class.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;

public class TempBillItems extends RealmObject {
    private TempBill tempBill;
    private Product product;
    private float harga;
    private int custom;
    private int qty;

    public void setTempBill(TempBill tempBill) {
        this.tempBill = tempBill;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public float getHarga() {
        return harga;
    }

    public void setHarga(float harga) {
        this.harga = harga;
    }

    public int getCustom() {
        return custom;
    }

    public void setCustom(int custom) {
        this.custom = custom;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
