/*
 * Holds one payment entry: int outlet, customer and shift ids, a payment string, a float total and
 * a list of Detail rows, each tied to an int sales id. total is stored as given and is never
 * recomputed from the rows, and all fields stay mutable through setters.
 */
package com.seldaren.pos.model;

import java.util.List;

public class PiutangBayarModel {
    private int outlet;
    private int customer;
    /**
     * A float, so whole amounts above 16,777,216 lose exactness.
     */
    private float total;
    private int shift;
    private String payment;
    /**
     * The constructor and setDetail keep the caller's list itself, so later changes to that list
     * show up here.
     */
    private List<Detail> detail;

    public PiutangBayarModel(int outlet, int customer, float total, int shift, String payment, List<Detail> detail) {
        this.outlet = outlet;
        this.customer = customer;
        this.total = total;
        this.shift = shift;
        this.payment = payment;
        this.detail = detail;
    }

    public int getOutlet() {
        return outlet;
    }

    public void setOutlet(int outlet) {
        this.outlet = outlet;
    }

    public int getCustomer() {
        return customer;
    }

    public void setCustomer(int customer) {
        this.customer = customer;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public List<Detail> getDetail() {
        return detail;
    }

    public void setDetail(List<Detail> detail) {
        this.detail = detail;
    }

    public int getShift() {
        return shift;
    }

    public void setShift(int shift) {
        this.shift = shift;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    /**
     * Static nested, so rows can be created without a PiutangBayarModel instance.
     */
    public static class Detail{
        private int sales;
        private float total;
        private float bayar;
        /**
         * Stored as passed, not derived: with total 100 and bayar 40, sisa holds whatever the
         * caller supplied, 60 or otherwise.
         */
        private float sisa;
        /**
         * An int value kept apart from sales; no link between the two is checked here.
         */
        private int piutang;

        public Detail(int sales, float total, float bayar, float sisa, int piutang) {
            this.sales = sales;
            this.total = total;
            this.bayar = bayar;
            this.sisa = sisa;
            this.piutang = piutang;
        }

        public int getSales() {
            return sales;
        }

        public void setSales(int sales) {
            this.sales = sales;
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

        public float getSisa() {
            return sisa;
        }

        public void setSisa(float sisa) {
            this.sisa = sisa;
        }

        public int getPiutang() {
            return piutang;
        }

        public void setPiutang(int piutang) {
            this.piutang = piutang;
        }
    }


}
