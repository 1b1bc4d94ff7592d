/*
 * Value holder for a library item, filled once by the seven-argument constructor. `type`, `desc`
 * and `image` are stored but have no getters, so only id, nama, harga and stock can be read.
 */
package com.seldaren.pos.model;

public class LibraryAllItems {

    private long id;
    private int type;
    private String nama;
    private float harga;
    private int stock;
    private String desc;
    private String image;

    public LibraryAllItems(long id, int type, String nama, float harga, int stock, String desc, String image) {
        this.id = id;
        this.type = type;
        this.nama = nama;
        this.harga = harga;
        this.stock = stock;
        this.desc = desc;
        this.image = image;
    }

    public long getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }

    public float getHarga() {
        return harga;
    }

    public int getStock() {
        return stock;
    }
}
