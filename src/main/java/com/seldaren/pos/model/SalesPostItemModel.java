/*
 * Request line built through setters alone, with no getters: price, quantities, discount and promo
 * amounts, a note and refund state.
 */
package com.seldaren.pos.model;

/** One posted sale line. The Long ids stay null, and out of the JSON, when the line has none. */
public class SalesPostItemModel {

    /**
     * isCustom is an int, not a boolean like refunded.
     */
    private int isCustom;
    private float diskon_amount;
    /**
     * Boxed Long so that an id never set stays null; diskon_id, product_id, promo_id and
     * syarat_promo_id all follow this.
     */
    private Long diskon_id;
    private float harga;
    private String note;
    private Long product_id;
    private Long promo_id;
    private float promo_amount;
    private int qty;
    private float subtotal;
    private float total;
    private boolean refunded;
    /**
     * refund_date is a free String with no format check here.
     */
    private String refund_date;
    private Long syarat_promo_id;

    public void setIsCustom(int isCustom) {
        this.isCustom = isCustom;
    }

    public void setDiskon_amount(float diskon_amount) {
        this.diskon_amount = diskon_amount;
    }

    /**
     * Takes a primitive long and autoboxes it, so any call, even setDiskon_id(0), stores a
     * non-null value; the field stays null only if this is never called. The other id setters
     * behave the same way.
     */
    public void setDiskon_id(long diskon_id) {
        this.diskon_id = diskon_id;
    }

    public void setHarga(float harga) {
        this.harga = harga;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public void setPromo_id(long promo_id) {
        this.promo_id = promo_id;
    }

    public void setPromo_amount(float promo_amount) {
        this.promo_amount = promo_amount;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setSubtotal(float subtotal) {
        this.subtotal = subtotal;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public void setRefunded(boolean refunded) {
        this.refunded = refunded;
    }

    public void setRefund_date(String refund_date) {
        this.refund_date = refund_date;
    }

    public void setSyarat_promo_id(long syarat_promo_id) {
        this.syarat_promo_id = syarat_promo_id;
    }
}
