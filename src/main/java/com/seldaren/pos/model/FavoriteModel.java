/*
 * Carries one favorite entry: a tipe string plus, depending on the constructor used, a nama, a
 * ref_id with a nama, a Product or a Category. Each constructor fills only its own fields, so
 * ref_id stays 0 from the two-argument form and product and category stay null unless set.
 */
package com.seldaren.pos.model;

import com.seldaren.pos.db.Category;
import com.seldaren.pos.db.Product;

public class FavoriteModel {
    private String tipe;
    private long ref_id;
    private Product product;
    private Category category;
    private String nama;

    public FavoriteModel(String tipe, String nama) {
        this.tipe = tipe;
        this.nama = nama;
    }

    public FavoriteModel(String tipe, long ref_id, String nama) {
        this.tipe = tipe;
        this.ref_id = ref_id;
        this.nama = nama;
    }

    /**
     * Leaves nama null; the Category constructor below does the same, so getNama() returns null
     * for both kinds until setNama is called.
     */
    public FavoriteModel(String tipe, long ref_id, Product product) {
        this.tipe = tipe;
        this.ref_id = ref_id;
        this.product = product;
    }

    public FavoriteModel(String tipe, long ref_id, Category category) {
        this.tipe = tipe;
        this.ref_id = ref_id;
        this.category = category;
    }

    public String getTipe() {
        return tipe;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }

    public long getRef_id() {
        return ref_id;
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

    public Product getProduct() {
        return product;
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
