/*
 * Realm-persisted row tying a Product and a Satuan to an int `jml`; only `jml` can be read back,
 * and the two links can only be set here.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;

public class Stock extends RealmObject {
    private Product product;
    private Satuan satuan;
    private int jml;

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setSatuan(Satuan satuan) {
        this.satuan = satuan;
    }

    public int getJml() {
        return jml;
    }

    public void setJml(int jml) {
        this.jml = jml;
    }
}
