/*
 * DefaultModel response listing DataBean rows of int id and salesId, float total, bayar and sisa,
 * and a nested Sales with kode, tgl and tglTempo. HistoryBayarModel.Detail reuses Sales, so it has
 * to keep fitting both responses.
 */
package com.seldaren.pos.model;

import java.util.List;

public class PiutangSalesModel extends DefaultModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int salesId;
        /**
         * All three amounts are floats, which hold whole numbers exactly only up to 16,777,216;
         * 16,777,217 reads back as 16,777,216.
         */
        private float total;
        private float bayar;
        private float sisa;
        private Sales sales;

        public int getId() {
            return id;
        }

        public int getSalesId() {
            return salesId;
        }

        public float getTotal() {
            return total;
        }

        public float getBayar() {
            return bayar;
        }

        public float getSisa() {
            return sisa;
        }

        public Sales getSales() {
            return sales;
        }
    }

    public static class Sales {

        private String kode;
        /**
         * Dates are kept as Strings; no parsing or format check happens here.
         */
        private String tgl;
        private String tglTempo;

        public String getKode() {
            return kode;
        }

        public String getTgl() {
            return tgl;
        }

        public String getTglTempo() {
            return tglTempo;
        }
    }
}
