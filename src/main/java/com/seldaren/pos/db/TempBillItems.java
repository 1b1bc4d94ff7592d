package com.seldaren.pos.db;

import io.realm.RealmObject;

public class TempBillItems extends RealmObject {
    private TempBill tempBill;
    private Product product;
    private float harga;
    private int custom;

    public Product getProduct() {
        return product;
    }

    public float getHarga() {
        return harga;
    }

    public int getCustom() {
        return custom;
    }
}
