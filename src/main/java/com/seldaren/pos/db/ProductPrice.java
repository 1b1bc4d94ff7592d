/*
 * Stores one ProductPrice for Realm: a harga tied to a Product and a SalesType. Product's
 * getProductPrices finds these objects through the product field; id and product can be set but
 * not read back here.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;

public class ProductPrice extends RealmObject {
    private long id;
    private Product product;
    private SalesType salesType;
    private float harga;

    public void setId(long id) {
        this.id = id;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public SalesType getSalesType() {
        return salesType;
    }

    public void setSalesType(SalesType salesType) {
        this.salesType = salesType;
    }

    public float getHarga() {
        return harga;
    }

    public void setHarga(float harga) {
        this.harga = harga;
    }
}
