/*
 * Stores a Favorite entry for Realm: an int id, a tipe string, a ref_id, nama, and optional
 * Product and Category links. Nothing here ties tipe to which link is set, so product, category or
 * both may be null.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;

public class Favorite extends RealmObject {
    private int id;
    private String tipe;
    /**
     * ref_id can be set but has no getter in this class.
     */
    private long ref_id;
    private String nama;
    private Product product;
    private Category category;

    public int getId() {
        return id;
    }

    public Product getProduct() {
        return product;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTipe() {
        return tipe;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }

    public void setRef_id(long ref_id) {
        this.ref_id = ref_id;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }
}
