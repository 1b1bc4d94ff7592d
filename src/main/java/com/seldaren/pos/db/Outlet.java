/*
 * Stores an Outlet for Realm: id, nama, alamat, email, phone and the ho and status flags. Every
 * field has a setter and none has a getter here, so this class lets outlet data be written but not
 * read back through it.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;

public class Outlet extends RealmObject {
    private long id;
    private String nama;
    private String alamat;
    private String email;
    private String phone;
    private boolean ho;
    private boolean status;

    public void setId(long id) {
        this.id = id;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setHo(boolean ho) {
        this.ho = ho;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
