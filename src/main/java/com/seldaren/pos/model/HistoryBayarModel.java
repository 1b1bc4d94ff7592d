/*
 * DefaultModel response listing records in `data`, each with kode, tgl, total, a customer, a
 * payment method name and a Detail. Customer reuses PiutangCustomerModel.Customer and Detail
 * reuses PiutangSalesModel.Sales, so changing those classes changes the shape this one reads. All
 * types expose getters only.
 */
package com.seldaren.pos.model;

import java.util.List;

public class HistoryBayarModel extends DefaultModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String kode;
        private String tgl;
        private float total;
        private PiutangCustomerModel.Customer customer;
        /**
         * Resolves to the nested PaymentMethod below, not a db type, and carries only `nama`.
         */
        private PaymentMethod paymentMethod;
        private Detail detail;

        public String getKode() {
            return kode;
        }

        public String getTgl() {
            return tgl;
        }

        public float getTotal() {
            return total;
        }

        public PiutangCustomerModel.Customer getCustomer() {
            return customer;
        }

        public PaymentMethod getPaymentMethod() {
            return paymentMethod;
        }

        public Detail getDetail() {
            return detail;
        }
    }

    public static class PaymentMethod {

        private String nama;

        public String getNama() {
            return nama;
        }
    }

    /**
     * total, bayar and sisa arrive as three separate floats; none is computed from the others
     * here.
     */
    public static class Detail {

        private float total;
        private float bayar;
        private float sisa;
        /**
         * Shares the Sales type with PiutangSalesModel, giving kode, tgl and tglTempo.
         */
        private PiutangSalesModel.Sales sales;

        public float getTotal() {
            return total;
        }

        public float getBayar() {
            return bayar;
        }

        public float getSisa() {
            return sisa;
        }

        public PiutangSalesModel.Sales getSales() {
            return sales;
        }
    }
}
