/*
 * Response holding one shift record, not a list. DataBean stores amount totals (cashSales, diskon,
 * kasAwal, promo, total, piutang_amount), int counters and the starting String, plus two lists.
 * Each ShiftDetail groups a payment_method with a total, a count and its CashFlow entries. Each
 * Sales row carries its own SalesDetail line items. The nesting runs from shift to sales to line
 * items, and from shift to payment groups to cash flows. Amounts are floats and dates are Strings
 * throughout.
 */
package com.seldaren.pos.model;

import java.util.List;

public class SyncSalesShiftModel extends DefaultModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The id is a long, while user_id, seq and the counters below are ints.
         */
        private long id;
        /**
         * A float keeps about seven significant digits: a total of 16777217 is stored as 16777216,
         * so sums in the tens of millions lose units.
         */
        private float cashSales;
        private float diskon;
        private float kasAwal;
        private float promo;
        /**
         * total is stored as sent; nothing here derives it from or checks it against cashSales,
         * diskon, promo or kasAwal.
         */
        private float total;
        private float piutang_amount;
        private int jml_trx;
        private int refunded_item;
        private int sold_item;
        private int user_id;
        private int seq;
        private int piutang_trx;
        /**
         * starting is a String, so getting a time from it needs parsing.
         */
        private String starting;
        /**
         * Holds one ShiftDetail per entry sent; nothing here keeps payment_method unique across
         * entries.
         */
        private List<ShiftDetail> shiftDetails;
        private List<Sales> sales;

        public long getId() {
            return id;
        }

        public float getCashSales() {
            return cashSales;
        }

        public float getDiskon() {
            return diskon;
        }

        public float getKasAwal() {
            return kasAwal;
        }

        public float getPromo() {
            return promo;
        }

        public float getTotal() {
            return total;
        }

        public float getPiutang_amount() {
            return piutang_amount;
        }

        public int getJml_trx() {
            return jml_trx;
        }

        public int getRefunded_item() {
            return refunded_item;
        }

        public int getSold_item() {
            return sold_item;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getSeq() {
            return seq;
        }

        public int getPiutang_trx() {
            return piutang_trx;
        }

        public String getStarting() {
            return starting;
        }

        public List<ShiftDetail> getShiftDetails() {
            return shiftDetails;
        }

        public List<Sales> getSales() {
            return sales;
        }
    }

    /**
     * Groups by payment_method, a long id, with a float total and an int jml. simbol is an int, as
     * in Sync2ProductModel.Product.
     */
    public static class ShiftDetail {

        private long payment_method;
        private float total;
        private int jml;
        private String ket;
        private int simbol;
        /**
         * Cash flows nest under a payment group, not directly under the shift, so collecting every
         * flow means looping over shiftDetails first.
         */
        private List<CashFlow> cashFlows;

        public long getPayment_method() {
            return payment_method;
        }

        public float getTotal() {
            return total;
        }

        public int getJml() {
            return jml;
        }

        public String getKet() {
            return ket;
        }

        public int getSimbol() {
            return simbol;
        }

        public List<CashFlow> getCashFlows() {
            return cashFlows;
        }
    }

    public static class CashFlow {

        /**
         * The id is an int while biaya is a long. masuk is a boolean kept beside total, and total
         * itself follows no sign rule here.
         */
        private int id;
        private long biaya;
        private boolean masuk;
        private float total;

        public int getId() {
            return id;
        }

        public long getBiaya() {
            return biaya;
        }

        public boolean isMasuk() {
            return masuk;
        }

        public float getTotal() {
            return total;
        }
    }

    /**
     * The customer is held as a String, while paymentMethod and salestype are long ids. tgl,
     * tgl_lunas and tgl_tempo are Strings and tempo is an int.
     */
    public static class Sales {

        private long id;
        private String kode;
        private String tgl;
        private String customer;
        private long paymentMethod;
        private long salestype;
        /**
         * finalTotal, grandTotal, subtotal and total are each stored separately; nothing here
         * computes one from the others.
         */
        private float finalTotal;
        private float potonganRedeem;
        private float grandTotal;
        private float promoAmount;
        private float subtotal;
        private float refundAmount;
        /**
         * cash and change are kept exactly as received, with no derivation in this class.
         */
        private float cash;
        private float change;
        private float point;
        private float total;
        /**
         * lunas is a boolean beside tgl_lunas and tgl_tempo; this class does not cross-check them.
         */
        private boolean lunas;
        private String tgl_lunas;
        private String tgl_tempo;
        private int tempo;
        private List<SalesDetail> details;

        public long getId() {
            return id;
        }

        public String getKode() {
            return kode;
        }

        public String getTgl() {
            return tgl;
        }

        public String getCustomer() {
            return customer;
        }

        public long getPaymentMethod() {
            return paymentMethod;
        }

        public long getSalestype() {
            return salestype;
        }

        public float getFinalTotal() {
            return finalTotal;
        }

        public float getPotonganRedeem() {
            return potonganRedeem;
        }

        public float getGrandTotal() {
            return grandTotal;
        }

        public float getPromoAmount() {
            return promoAmount;
        }

        public float getSubtotal() {
            return subtotal;
        }

        public float getRefundAmount() {
            return refundAmount;
        }

        public float getCash() {
            return cash;
        }

        public float getChange() {
            return change;
        }

        public float getPoint() {
            return point;
        }

        public float getTotal() {
            return total;
        }

        public boolean isLunas() {
            return lunas;
        }

        public String getTgl_lunas() {
            return tgl_lunas;
        }

        public String getTgl_tempo() {
            return tgl_tempo;
        }

        public int getTempo() {
            return tempo;
        }

        public List<SalesDetail> getDetails() {
            return details;
        }
    }

    /**
     * A line item: product is a long id, qty and refundQty are ints, and the money fields are
     * floats.
     */
    public static class SalesDetail {

        /**
         * syaratPromo and promoSyaratId sit beside promoId and promoAmount, so one line can hold
         * both a condition link and a promo link.
         */
        private boolean syaratPromo;
        private long promoSyaratId;
        /**
         * custom is an int, not a boolean, so it can hold more than two values.
         */
        private int custom;
        private long diskonId;
        private float diskonAmount;
        private long promoId;
        private float promoAmount;
        private float harga;
        private float sub;
        private float total;
        /**
         * Refunds are stored per line here and again as refundAmount on the parent Sales; this
         * class keeps no sum between them.
         */
        private float refundAmount;
        private String notes;
        private long product;
        private int qty;
        private int refundQty;

        public boolean isSyaratPromo() {
            return syaratPromo;
        }

        public long getPromoSyaratId() {
            return promoSyaratId;
        }

        public int getCustom() {
            return custom;
        }

        public long getDiskonId() {
            return diskonId;
        }

        public float getDiskonAmount() {
            return diskonAmount;
        }

        public long getPromoId() {
            return promoId;
        }

        public float getPromoAmount() {
            return promoAmount;
        }

        public float getHarga() {
            return harga;
        }

        public float getSub() {
            return sub;
        }

        public float getTotal() {
            return total;
        }

        public float getRefundAmount() {
            return refundAmount;
        }

        public String getNotes() {
            return notes;
        }

        public long getProduct() {
            return product;
        }

        public int getQty() {
            return qty;
        }

        public int getRefundQty() {
            return refundQty;
        }
    }
}
