/*
 * Persists one shift as a RealmObject. It holds starting and ending as strings, kas_awal, float
 * figures such as cash_sales, diskon, promo, total and bayar, int counts, and the closing, sync
 * and key fields. Each setter stores its value as given and nothing is computed here, so figures
 * like cash_sales, total and jml_trx change only when callers write them. Its details are found
 * through a backlink from ShiftDetail rather than a stored list.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;
import io.realm.RealmResults;

public class Shift extends RealmObject {
    /**
     * id is a long while Sales.id is an int; seq is a separate int, and neither is generated here.
     */
    private long id;
    private int seq;
    private int user_id;
    private String starting;
    private String ending;
    /**
     * The float figures and the int counts start at 0 on a new object, and Sales rows that point
     * at this shift do not update them.
     */
    private float kas_awal;
    private float cash_sales;
    private float diskon;
    private float promo;
    private float total;
    private float bayar;
    private int jml_trx;
    private int sold_item;
    private int refounded_item;
    private float piutangAmount;
    private int piutangTrx;
    /**
     * closing, sync and key have setters only; setting closing does not fill ending, so ending may
     * stay null while closing is true.
     */
    private boolean closing;
    private boolean sync;
    private int key;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getStarting() {
        return starting;
    }

    public void setStarting(String starting) {
        this.starting = starting;
    }

    public String getEnding() {
        return ending;
    }

    public void setEnding(String ending) {
        this.ending = ending;
    }

    public float getKas_awal() {
        return kas_awal;
    }

    public void setKas_awal(float kas_awal) {
        this.kas_awal = kas_awal;
    }

    public float getCash_sales() {
        return cash_sales;
    }

    public void setCash_sales(float cash_sales) {
        this.cash_sales = cash_sales;
    }

    public float getDiskon() {
        return diskon;
    }

    public void setDiskon(float diskon) {
        this.diskon = diskon;
    }

    public float getPromo() {
        return promo;
    }

    public void setPromo(float promo) {
        this.promo = promo;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public float getBayar() {
        return bayar;
    }

    public void setBayar(float bayar) {
        this.bayar = bayar;
    }

    public int getJml_trx() {
        return jml_trx;
    }

    public void setJml_trx(int jml_trx) {
        this.jml_trx = jml_trx;
    }

    public int getSold_item() {
        return sold_item;
    }

    public void setSold_item(int sold_item) {
        this.sold_item = sold_item;
    }

    public int getRefounded_item() {
        return refounded_item;
    }

    public void setRefounded_item(int refounded_item) {
        this.refounded_item = refounded_item;
    }

    public float getPiutangAmount() {
        return piutangAmount;
    }

    public void setPiutangAmount(float piutangAmount) {
        this.piutangAmount = piutangAmount;
    }

    public int getPiutangTrx() {
        return piutangTrx;
    }

    public void setPiutangTrx(int piutangTrx) {
        this.piutangTrx = piutangTrx;
    }

    public void setClosing(boolean closing) {
        this.closing = closing;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public void setKey(int key) {
        this.key = key;
    }

    /**
     * The field name "shift" is passed to backlink as a plain string, so the compiler does not
     * check it against ShiftDetail and a rename there must be mirrored here by hand.
     */
    public RealmResults<ShiftDetail> getShiftDetails() {
        return backlink(ShiftDetail.class, "shift");
    }
}
