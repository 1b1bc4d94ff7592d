/*
 * Holds one Absensi row for Realm: an int id, a tgl string, a linked Karyawan, checkIn and
 * checkOut strings, fotoIn and fotoOut strings and a sync flag, each read and written through its
 * plain getter and setter with no checks.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;

public class Absensi extends RealmObject {
    private int id;
    private String tgl;
    /**
     * karyawan holds a reference to a Karyawan object and stays null until setKaryawan is called.
     */
    private Karyawan karyawan;
    private String checkIn;
    private String checkOut;
    private String fotoIn;
    private String fotoOut;
    /**
     * sync starts false on a new object, as Java gives boolean fields, until setSync(true) is
     * called.
     */
    private boolean sync;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTgl() {
        return tgl;
    }

    public void setTgl(String tgl) {
        this.tgl = tgl;
    }

    public Karyawan getKaryawan() {
        return karyawan;
    }

    public void setKaryawan(Karyawan karyawan) {
        this.karyawan = karyawan;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public String getFotoIn() {
        return fotoIn;
    }

    public void setFotoIn(String fotoIn) {
        this.fotoIn = fotoIn;
    }

    public String getFotoOut() {
        return fotoOut;
    }

    public void setFotoOut(String fotoOut) {
        this.fotoOut = fotoOut;
    }

    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }
}
