/*
 * Value holder filled once by its constructor; `harga` is stored but has no getter, so only id and
 * nama can be read.
 */
package com.seldaren.pos.model;

public class FormMultiPriceItem {

    private long id;
    private String nama;
    private float harga;

    public FormMultiPriceItem(long id, String nama, float harga) {
        this.id = id;
        this.nama = nama;
        this.harga = harga;
    }

    public long getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }
}
