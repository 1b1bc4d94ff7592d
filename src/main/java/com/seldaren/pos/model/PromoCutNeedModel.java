/*
 * Holds id, nama and qty from the constructor; id has no getter, and qty is a String rather than a
 * number.
 */
package com.seldaren.pos.model;

public class PromoCutNeedModel {

    private long id;
    private String nama;
    private String qty;

    public PromoCutNeedModel(long id, String nama, String qty) {
        this.id = id;
        this.nama = nama;
        this.qty = qty;
    }

    public String getNama() {
        return nama;
    }

    public String getQty() {
        return qty;
    }
}
