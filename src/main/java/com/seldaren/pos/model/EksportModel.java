/*
 * Holds one sale with its line items in flat form: int id and seq, id-like values and a date as
 * Strings, a chain of float amounts, two boolean flags, point values and a list of nested Detail
 * rows. The single constructor takes all 25 values positionally and copies them into fields, and
 * every field also has a plain getter and setter. Nothing is computed or checked here; any
 * relation between the amounts, such as how total, grandTotal and finalTotal follow from one
 * another, lives in the code that builds the object.
 */
package com.seldaren.pos.model;

import java.util.List;

public class EksportModel {

    /**
     * Plain ints, unlike the id-like String fields below; they are stored exactly as passed, with
     * no uniqueness or range check.
     */
    private int id;
    private int seq;
    private String kode;
    /**
     * Kept as a String; no format is imposed or parsed, so callers must agree on the layout
     * themselves.
     */
    private String date;
    /**
     * These ids are held as Strings, so null or any text is accepted and no conversion to a number
     * happens here.
     */
    private String salesTypeId;
    private String customerId;
    private String paymentMethodId;
    private String shiftId;

    /**
     * All money amounts are float, which holds whole numbers exactly only up to 16,777,216; for
     * example 16,777,217 is stored as 16,777,216, and fractions such as 0.1 are approximations.
     */
    private float subtotal;
    /**
     * Held beside subtotal as its own value; subtotal is not reduced by it here.
     */
    private float refundAmount;
    private float potPromo;
    private float potDiskon;
    private float total;

    private String promoId;
    private float promoAmount;
    private float grandTotal;

    /**
     * Stored independently of potonganRedeem; the class never derives one from the other.
     */
    private float redeemPoint;
    private float potonganRedeem;
    private float finalTotal;

    private float cash;
    /**
     * Stored as passed rather than computed from cash and finalTotal, so with cash 50,000 and
     * finalTotal 42,500 it holds 7,500 only if the caller passed 7,500.
     */
    private float change;

    /**
     * Two independent flags; the class sets neither on its own, so their values change only
     * through the constructor or the setters.
     */
    private boolean sync;
    private float point;
    private boolean updated;

    /**
     * The constructor and setDetails keep the caller's list itself, not a copy, and getDetails
     * returns that same list, so adding or removing rows through either side changes this model.
     */
    private List<Detail> details;

    /**
     * Several neighbouring parameters share a type, such as the float run from subtotal to total,
     * so the compiler cannot catch two swapped arguments; callers must follow this exact order.
     */
    public EksportModel(int id, int seq, String kode, String date,
                        String salesTypeId, String customerId,
                        String paymentMethodId, String shiftId,
                        float subtotal, float refundAmount, float potPromo,
                        float potDiskon, float total, String promoId,
                        float promoAmount, float grandTotal,
                        float redeemPoint, float potonganRedeem,
                        float finalTotal, float cash, float change,
                        boolean sync, float point, boolean updated, List<Detail> details) {
        this.id = id;
        this.seq = seq;
        this.kode = kode;
        this.date = date;
        this.salesTypeId = salesTypeId;
        this.customerId = customerId;
        this.paymentMethodId = paymentMethodId;
        this.shiftId = shiftId;
        this.subtotal = subtotal;
        this.refundAmount = refundAmount;
        this.potPromo = potPromo;
        this.potDiskon = potDiskon;
        this.total = total;
        this.promoId = promoId;
        this.promoAmount = promoAmount;
        this.grandTotal = grandTotal;
        this.redeemPoint = redeemPoint;
        this.potonganRedeem = potonganRedeem;
        this.finalTotal = finalTotal;
        this.cash = cash;
        this.change = change;
        this.sync = sync;
        this.point = point;
        this.updated = updated;
        // A null details list is accepted and later returned by getDetails as null.
        this.details = details;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSalesTypeId() {
        return salesTypeId;
    }

    public void setSalesTypeId(String salesTypeId) {
        this.salesTypeId = salesTypeId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public String getShiftId() {
        return shiftId;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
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

    public String getPromoId() {
        return promoId;
    }

    public void setPromoId(String promoId) {
        this.promoId = promoId;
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

    public float getRedeemPoint() {
        return redeemPoint;
    }

    public void setRedeemPoint(float redeemPoint) {
        this.redeemPoint = redeemPoint;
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

    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public float getPoint() {
        return point;
    }

    public void setPoint(float point) {
        this.point = point;
    }

    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    public List<Detail> getDetails() {
        return details;
    }

    public void setDetails(List<Detail> details) {
        this.details = details;
    }

    /**
     * Static nested, so a Detail can be built without an EksportModel instance; each holds one
     * line with its own id, product, qty, amounts and refund fields.
     */
    public static class Detail {

        private int id;
        /**
         * An int, not a boolean, so any value is kept as given.
         */
        private int custom;
        private String productId;
        private int qty;
        /**
         * harga, diskonAmount, promoAmount, sub and total are separate floats; none is computed
         * from qty or from the others inside this class.
         */
        private float harga;
        private String diskonId;
        private String promoSyaratId;
        private String promoId;
        private float diskonAmount;
        private float promoAmount;
        private float sub;
        private float total;
        private String notes;
        /**
         * syaratPromo and refunded are independent flags holding only what the constructor or
         * setters receive.
         */
        private boolean syaratPromo;
        private boolean refunded;
        /**
         * Held as a String and may be null; nothing ties it to the refunded flag.
         */
        private String refund_date;

        /**
         * Takes all 16 fields in declaration order; diskonId, promoSyaratId and promoId are
         * adjacent Strings, so swapping two of them still compiles.
         */
        public Detail(int id, int custom, String productId, int qty, float harga, String diskonId, String promoSyaratId, String promoId, float diskonAmount, float promoAmount, float sub, float total, String notes, boolean syaratPromo, boolean refunded, String refund_date) {
            this.id = id;
            this.custom = custom;
            this.productId = productId;
            this.qty = qty;
            this.harga = harga;
            this.diskonId = diskonId;
            this.promoSyaratId = promoSyaratId;
            this.promoId = promoId;
            this.diskonAmount = diskonAmount;
            this.promoAmount = promoAmount;
            this.sub = sub;
            this.total = total;
            this.notes = notes;
            this.syaratPromo = syaratPromo;
            this.refunded = refunded;
            this.refund_date = refund_date;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCustom() {
            return custom;
        }

        public void setCustom(int custom) {
            this.custom = custom;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public float getHarga() {
            return harga;
        }

        public void setHarga(float harga) {
            this.harga = harga;
        }

        public String getDiskonId() {
            return diskonId;
        }

        public void setDiskonId(String diskonId) {
            this.diskonId = diskonId;
        }

        public String getPromoSyaratId() {
            return promoSyaratId;
        }

        public void setPromoSyaratId(String promoSyaratId) {
            this.promoSyaratId = promoSyaratId;
        }

        public String getPromoId() {
            return promoId;
        }

        public void setPromoId(String promoId) {
            this.promoId = promoId;
        }

        public float getDiskonAmount() {
            return diskonAmount;
        }

        public void setDiskonAmount(float diskonAmount) {
            this.diskonAmount = diskonAmount;
        }

        public float getPromoAmount() {
            return promoAmount;
        }

        public void setPromoAmount(float promoAmount) {
            this.promoAmount = promoAmount;
        }

        public float getSub() {
            return sub;
        }

        public void setSub(float sub) {
            this.sub = sub;
        }

        public float getTotal() {
            return total;
        }

        public void setTotal(float total) {
            this.total = total;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public boolean isSyaratPromo() {
            return syaratPromo;
        }

        public void setSyaratPromo(boolean syaratPromo) {
            this.syaratPromo = syaratPromo;
        }

        public boolean isRefunded() {
            return refunded;
        }

        public void setRefunded(boolean refunded) {
            this.refunded = refunded;
        }

        public String getRefund_date() {
            return refund_date;
        }

        /**
         * Sets the date without touching refunded, so the two can disagree unless the caller
         * updates both.
         */
        public void setRefund_date(String refund_date) {
            this.refund_date = refund_date;
        }
    }

}
