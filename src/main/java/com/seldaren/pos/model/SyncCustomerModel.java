/*
 * Response holding a list of customer rows: contact fields, a status flag, a transaction count,
 * float point and redeem values, and date fields. Every date is a String, so its format is
 * whatever the response carried, and callers must parse it.
 */
package com.seldaren.pos.model;

import java.util.List;

public class SyncCustomerModel extends DefaultModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The id is a long, so it holds ids beyond the int range.
         */
        private long id;
        private String phone;
        private String nama;
        private String email;
        private boolean status;
        /**
         * date, last_visit, tglAktivasi and tglExpired are all Strings; comparing them as times
         * needs parsing first.
         */
        private String date;
        private int jml_trx;
        private String last_visit;
        /**
         * A float keeps about seven significant digits, so large point totals lose their low
         * digits.
         */
        private float point;
        private float redeem;
        private String tglAktivasi;
        private String tglExpired;

        public long getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getNama() {
            return nama;
        }

        public String getEmail() {
            return email;
        }

        public boolean isStatus() {
            return status;
        }

        public String getDate() {
            return date;
        }

        public int getJml_trx() {
            return jml_trx;
        }

        public String getLast_visit() {
            return last_visit;
        }

        public float getPoint() {
            return point;
        }

        public float getRedeem() {
            return redeem;
        }

        public String getTglAktivasi() {
            return tglAktivasi;
        }

        public String getTglExpired() {
            return tglExpired;
        }
    }
}
