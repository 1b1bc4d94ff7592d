/*
 * Accumulator for one nama: qty and total start at 0, and each call to add grows them.
 */
package com.seldaren.pos.model;

/** One sold-item row of the shift (TerjualTabletListener). */
public class TerjualModel {

    private String nama;
    private int qty;
    private float total;

    public TerjualModel(String nama) {
        this.nama = nama;
    }

    public String getNama() {
        return nama;
    }

    public int getQty() {
        return qty;
    }

    public float getTotal() {
        return total;
    }

    /**
     * Adds, not sets: add(2, 10) then add(1, 5) leaves qty 3 and total 15, and negative arguments
     * lower both.
     */
    public void add(int qty, float total) {
        this.qty += qty;
        this.total += total;
    }
}
