/*
 * Realm-persisted store record written field by field through setters; with no getters, nothing in
 * this class reads the stored values back.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;

public class Store extends RealmObject {
    /**
     * Plain long without a primary-key annotation, so this class itself does not reject two rows
     * with the same id.
     */
    private long id;
    private String nama;
    private String alamat;
    private String email;
    private String phone;
    private String logo;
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

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
