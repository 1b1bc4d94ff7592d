/*
 * Maps a JSON payload through Gson: each @SerializedName gives the JSON key a field reads from and
 * writes to, so renaming a Java field keeps the wire format while changing the annotation changes
 * it. DataBean holds the header values and a detail array of Detail rows, each with an id, a
 * refund quantity and a refund amount. ReturSaveModel itself has no fields and only encloses the
 * two classes.
 */
package com.seldaren.pos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReturSaveModel {

    /**
     * A non-static inner class, so every instance is bound to an enclosing ReturSaveModel; code
     * outside it builds one with outer.new DataBean().
     */
    public class DataBean {

        @SerializedName("id")
        private int id;
        /**
         * Mapped as an int, while tgl and kode below are Strings kept exactly as the JSON gives
         * them.
         */
        @SerializedName("payment_method_id")
        private int paymentMethodId;
        @SerializedName("tgl")
        private String tgl;
        @SerializedName("kode")
        private String kode;
        /**
         * Amounts are float; a JSON value such as 1250.5 fits exactly, but most decimals, like
         * 0.1, are stored as the nearest float.
         */
        @SerializedName("subtotal")
        private float subtotal;
        @SerializedName("refund_amount")
        private float refundAmount;
        @SerializedName("pot_promo")
        private float potPromo;
        @SerializedName("pot_diskon")
        private float potDiskon;
        @SerializedName("total")
        private float total;
        @SerializedName("promo_amount")
        private float promoAmount;
        @SerializedName("grand_total")
        private float grandTotal;
        @SerializedName("potongan_redeem")
        private float potonganRedeem;
        @SerializedName("final_total")
        private float finalTotal;
        @SerializedName("cash")
        private float cash;
        @SerializedName("change")
        private float change;
        /**
         * The JSON key is the singular detail while the Java field is details; a payload without
         * that key leaves the list null.
         */
        @SerializedName("detail")
        private List<Detail> details;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPaymentMethodId() {
            return paymentMethodId;
        }

        public void setPaymentMethodId(int paymentMethodId) {
            this.paymentMethodId = paymentMethodId;
        }

        public String getTgl() {
            return tgl;
        }

        public void setTgl(String tgl) {
            this.tgl = tgl;
        }

        public String getKode() {
            return kode;
        }

        public void setKode(String kode) {
            this.kode = kode;
        }

        public float getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(float subtotal) {
            this.subtotal = subtotal;
        }

        public float getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(float refundAmount) {
            this.refundAmount = refundAmount;
        }

        public float getPotPromo() {
            return potPromo;
        }

        public void setPotPromo(float potPromo) {
            this.potPromo = potPromo;
        }

        public float getPotDiskon() {
            return potDiskon;
        }

        public void setPotDiskon(float potDiskon) {
            this.potDiskon = potDiskon;
        }

        public float getTotal() {
            return total;
        }

        public void setTotal(float total) {
            this.total = total;
        }

        public float getPromoAmount() {
            return promoAmount;
        }

        public void setPromoAmount(float promoAmount) {
            this.promoAmount = promoAmount;
        }

        public float getGrandTotal() {
            return grandTotal;
        }

        public void setGrandTotal(float grandTotal) {
            this.grandTotal = grandTotal;
        }

        public float getPotonganRedeem() {
            return potonganRedeem;
        }

        public void setPotonganRedeem(float potonganRedeem) {
            this.potonganRedeem = potonganRedeem;
        }

        public float getFinalTotal() {
            return finalTotal;
        }

        public void setFinalTotal(float finalTotal) {
            this.finalTotal = finalTotal;
        }

        public float getCash() {
            return cash;
        }

        public void setCash(float cash) {
            this.cash = cash;
        }

        public float getChange() {
            return change;
        }

        public void setChange(float change) {
            this.change = change;
        }

        public List<Detail> getDetails() {
            return details;
        }

        public void setDetails(List<Detail> details) {
            this.details = details;
        }

    }

    /**
     * Declared beside DataBean inside ReturSaveModel, not inside DataBean.
     */
    public class Detail {

        @SerializedName("id")
        private int id;
        /**
         * refund_qty maps to an int; a payload without that key leaves it at 0.
         */
        @SerializedName("refund_qty")
        private int refundQty;
        /**
         * Uses the same refund_amount key as DataBean, but each row carries its own value; nothing
         * here sums the rows into the header.
         */
        @SerializedName("refund_amount")
        private float refundAmount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRefundQty() {
            return refundQty;
        }

        public void setRefundQty(int refundQty) {
            this.refundQty = refundQty;
        }

        public float getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(float refundAmount) {
            this.refundAmount = refundAmount;
        }
    }
}
