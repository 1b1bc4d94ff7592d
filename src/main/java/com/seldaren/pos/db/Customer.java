/*
 * Stores a Customer for Realm: id, nama, phone, email, a status flag, jml_trx, point_actual and
 * point_redeem, plus date, last_visit, tglAktivasi, tglExpired and sync. The last five have
 * setters only, so this class lets them be written but not read back through a getter.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;

public class Customer extends RealmObject {
    private long id;
    private String nama;
    private String phone;
    private String email;
    private boolean status;
    /**
     * date, last_visit, tglAktivasi and tglExpired are plain strings, so no format is checked when
     * they are set.
     */
    private String date;
    /**
     * jml_trx is an int stored as given; this class has no increment, so callers pass the full new
     * value to setJml_trx.
     */
    private int jml_trx;
    private String last_visit;
    /**
     * point_actual and point_redeem are independent floats; neither setter updates the other.
     */
    private float point_actual;
    private float point_redeem;
    private String tglAktivasi;
    private String tglExpired;
    private boolean sync;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getJml_trx() {
        return jml_trx;
    }

    public void setJml_trx(int jml_trx) {
        this.jml_trx = jml_trx;
    }

    public void setLast_visit(String last_visit) {
        this.last_visit = last_visit;
    }

    public float getPoint_actual() {
        return point_actual;
    }

    public void setPoint_actual(float point_actual) {
        this.point_actual = point_actual;
    }

    public float getPoint_redeem() {
        return point_redeem;
    }

    public void setPoint_redeem(float point_redeem) {
        this.point_redeem = point_redeem;
    }

    public void setTglAktivasi(String tglAktivasi) {
        this.tglAktivasi = tglAktivasi;
    }

    public void setTglExpired(String tglExpired) {
        this.tglExpired = tglExpired;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }
}
