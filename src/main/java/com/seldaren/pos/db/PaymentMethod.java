/*
 * Stores a PaymentMethod for Realm: id, kode, nama, desc, a tipe string and three flags, istrx,
 * isplus and custom. Every field but desc has a getter; desc can be set but not read back here.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;

public class PaymentMethod extends RealmObject {
    private long id;
    private String kode;
    private String nama;
    private String desc;
    private String tipe;
    /**
     * istrx, isplus and custom are independent flags, each false on a new object; no setter
     * changes another.
     */
    private boolean istrx;
    private boolean isplus;
    private boolean custom;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getKode() {
        return kode;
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

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTipe() {
        return tipe;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }

    public boolean isIstrx() {
        return istrx;
    }

    public void setIstrx(boolean istrx) {
        this.istrx = istrx;
    }

    public boolean isIsplus() {
        return isplus;
    }

    public void setIsplus(boolean isplus) {
        this.isplus = isplus;
    }

    public boolean isCustom() {
        return custom;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }
}
