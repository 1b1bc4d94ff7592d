/*
 * Realm row holding `nama` and `qty` for a line, plus the link back to its Validasi.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;

/** One item line of a Validasi sale. */
public class ValidasiDetail extends RealmObject {
    /**
     * Validasi.getDetails looks lines up by this field's name, "validasi", so renaming it means
     * changing that string as well.
     */
    private Validasi validasi;
    private String nama;
    private int qty;

    public void setValidasi(Validasi validasi) {
        this.validasi = validasi;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
