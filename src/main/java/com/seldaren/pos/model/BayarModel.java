/*
 * Holds string `id`, `nama` and `tipe`, set once in the constructor and only read afterwards; it
 * does not extend DefaultModel.
 */
package com.seldaren.pos.model;

public class BayarModel {

    private String id;
    private String nama;
    private String tipe;

    public BayarModel(String id, String nama, String tipe) {
        this.id = id;
        this.nama = nama;
        this.tipe = tipe;
    }

    public String getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }

    public String getTipe() {
        return tipe;
    }
}
