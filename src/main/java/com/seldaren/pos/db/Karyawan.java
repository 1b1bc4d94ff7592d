/*
 * Stores a Karyawan with an int id, kode and nama; kode can be set but not read back here. Absensi
 * links to this type through its karyawan field.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;

public class Karyawan extends RealmObject {
    private int id;
    private String kode;
    private String nama;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }
}
