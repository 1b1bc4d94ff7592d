/*
 * Stores a Diskon for Realm with an id, a key, nama, a potongan value and two flags, amount and
 * sync; key and sync can be set but not read back through this class.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;

public class Diskon extends RealmObject {
    private long id;
    private int key;
    private String nama;
    private float potongan;
    /**
     * amount is a flag read by isAmount and kept apart from potongan; nothing in this class
     * combines the two.
     */
    private boolean amount;
    private boolean sync;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public float getPotongan() {
        return potongan;
    }

    public void setPotongan(float potongan) {
        this.potongan = potongan;
    }

    public boolean isAmount() {
        return amount;
    }

    public void setAmount(boolean amount) {
        this.amount = amount;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }
}
