/*
 * Request body set up entirely by its constructor. It has no getters or setters, and Detail rows
 * are built the same way.
 */
package com.seldaren.pos.model;

import java.util.List;

/** Body of shift/close: the shift's server id, the counted cash and the shift's cash flows. */
public class TutupShiftModel {

    private long id;
    private float actual;
    private List<Detail> detail;

    public TutupShiftModel(long id, float actual, List<Detail> detail) {
        this.id = id;
        this.actual = actual;
        // Keeps the caller's list itself, not a copy, so later changes the caller makes to it show
        // here.
        this.detail = detail;
    }

    public static class Detail {

        /**
         * Detail's id is an int and payment is a String, unlike the long payment_method in
         * SyncSalesShiftModel.ShiftDetail.
         */
        private int id;
        private String payment;
        private float jumlah;
        private String desc;
        private boolean masuk;

        public Detail(int id, String payment, float jumlah, String desc, boolean masuk) {
            this.id = id;
            this.payment = payment;
            this.jumlah = jumlah;
            this.desc = desc;
            this.masuk = masuk;
        }
    }
}
