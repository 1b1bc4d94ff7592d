/*
 * Realm model keyed to its shift by a numeric id, with kode, tgl, total and a deleted flag, whose
 * item lines are reached through getDetails rather than a stored list.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;
import io.realm.RealmResults;

/** One sale the server holds for a closed shift (GET validasi). */
public class Validasi extends RealmObject {
    /**
     * A raw long, not a link to a Shift object, so the shift row itself is not reachable from here
     * and the id is not checked against one.
     */
    private long shift;
    private String kode;
    private String tgl;
    private float total;
    private boolean deleted;

    public void setShift(long shift) {
        this.shift = shift;
    }

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public String getTgl() {
        return tgl;
    }

    public void setTgl(String tgl) {
        this.tgl = tgl;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * The lines are found by the field name passed as a string, so it has to stay equal to the
     * `validasi` field declared in ValidasiDetail; renaming either side alone breaks the match.
     */
    public RealmResults<ValidasiDetail> getDetails() {
        return backlink(ValidasiDetail.class, "validasi");
    }
}
