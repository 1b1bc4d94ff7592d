/*
 * DefaultModel response with one shift's summary: long id, int soldItem, jmlTrx and refundedItem,
 * float cashSales, promo, diskon and total, a list of ShiftDetail rows keyed by payment_method_id,
 * and a list of Sales. Sales adds nothing to SalesCheckingModel.DataBean, so each entry is a kode
 * with a deleted flag.
 */
package com.seldaren.pos.model;

import java.util.List;

public class ShiftDownloadModel extends DefaultModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private long id;
        private int soldItem;
        private int jmlTrx;
        private int refundedItem;
        private float cashSales;
        private float promo;
        private float diskon;
        private float total;
        private List<ShiftDetail> shiftDetails;
        private List<Sales> sales;

        public long getId() {
            return id;
        }

        public int getSoldItem() {
            return soldItem;
        }

        public int getJmlTrx() {
            return jmlTrx;
        }

        public int getRefundedItem() {
            return refundedItem;
        }

        public float getCashSales() {
            return cashSales;
        }

        public float getPromo() {
            return promo;
        }

        public float getDiskon() {
            return diskon;
        }

        public float getTotal() {
            return total;
        }

        public List<ShiftDetail> getShiftDetails() {
            return shiftDetails;
        }

        public List<Sales> getSales() {
            return sales;
        }
    }

    /**
     * Nested type, distinct from the db ShiftDetail; it refers to a payment method only by its
     * long id, not by a link.
     */
    public static class ShiftDetail {

        private long payment_method_id;
        private int jumlah;
        private float total;

        public long getPayment_method_id() {
            return payment_method_id;
        }

        public int getJumlah() {
            return jumlah;
        }

        public float getTotal() {
            return total;
        }
    }

    public static class Sales extends SalesCheckingModel.DataBean {
    }
}
