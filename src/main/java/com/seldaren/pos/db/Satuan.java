/*
 * Persists a unit row of long id, kode, nama and ket; the class exposes only setters, each storing
 * its argument as given.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;

public class Satuan extends RealmObject {
    private long id;
    private String kode;
    private String nama;
    private String ket;

    public void setId(long id) {
        this.id = id;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setKet(String ket) {
        this.ket = ket;
    }
}
