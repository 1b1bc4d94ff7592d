/*
 * One sale line with its refund state. id, kode, nama, kategori, qty, harga and subtotal are fixed
 * at construction, while refund, refundQty and refundAmount have setters and can change later.
 * kategori is stored but has no getter.
 */
package com.seldaren.pos.model;

public class ReturDetailModel {

    private int id;
    private String kode;
    private String nama;
    private String kategori;
    private int qty;
    private float harga;
    private float subtotal;
    private boolean refund;
    private int refundQty;
    private float refundAmount;

    /**
     * Arguments are positional, and several share a type (int id/qty/refundQty, float
     * harga/subtotal/refundAmount), so swapping two of them still compiles.
     */
    public ReturDetailModel(int id, String kode, String nama, String kategori, int qty, float harga, float subtotal, boolean refund, int refundQty, float refundAmount) {
        this.id = id;
        this.kode = kode;
        this.nama = nama;
        this.kategori = kategori;
        this.qty = qty;
        this.harga = harga;
        this.subtotal = subtotal;
        this.refund = refund;
        this.refundQty = refundQty;
        this.refundAmount = refundAmount;
    }

    public int getId() {
        return id;
    }

    public String getKode() {
        return kode;
    }

    public String getNama() {
        return nama;
    }

    public int getQty() {
        return qty;
    }

    public float getHarga() {
        return harga;
    }

    public float getSubtotal() {
        return subtotal;
    }

    public boolean isRefund() {
        return refund;
    }

    /**
     * Each setter changes only its own field; setting refund leaves refundQty and refundAmount as
     * they were.
     */
    public void setRefund(boolean refund) {
        this.refund = refund;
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
