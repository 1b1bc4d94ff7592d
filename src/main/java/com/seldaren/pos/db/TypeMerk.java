/*
 * Realm-persisted record under a Merk, holding `id`, `nama` and `ket`; it has setters only, so
 * this class writes values and never reads them.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;

public class TypeMerk extends RealmObject {
    private long id;
    private Merk merk;
    private String nama;
    private String ket;

    public void setId(long id) {
        this.id = id;
    }

    public void setMerk(Merk merk) {
        this.merk = merk;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setKet(String ket) {
        this.ket = ket;
    }
}
