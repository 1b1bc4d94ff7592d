package com.seldaren.pos.db;

import io.realm.RealmObject;

/** A bill put on hold from the POS cart; its lines are TempBillItems. */
public class TempBill extends RealmObject {
    private long id;
    private String nama;
    private String tgl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getTgl() {
        return tgl;
    }

    public void setTgl(String tgl) {
        this.tgl = tgl;
    }
}
