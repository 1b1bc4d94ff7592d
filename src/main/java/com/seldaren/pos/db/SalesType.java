/*
 * Persists a sales type row of long id, nama, ket and the def flag, with getters only for id and
 * nama.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;

public class SalesType extends RealmObject {
    private long id;
    private String nama;
    private String ket;
    private boolean def;

    public long getId() {
        return id;
    }

    /**
     * setId accepts any long, so duplicate ids are not caught here.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setKet(String ket) {
        this.ket = ket;
    }

    public void setDef(boolean def) {
        this.def = def;
    }
}
