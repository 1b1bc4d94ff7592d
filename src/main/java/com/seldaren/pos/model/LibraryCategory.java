package com.seldaren.pos.model;

/** A library tile: a fixed entry (type 1 all items, 2 discount) with a drawable, or a category (type 3). */
public class LibraryCategory {

    private long id;
    private int type;
    private String nama;
    private int drawable;
    private String icon;

    public LibraryCategory(int type, String nama, int drawable) {
        this.type = type;
        this.nama = nama;
        this.drawable = drawable;
    }

    public LibraryCategory(long id, int type, String nama, String icon) {
        this.id = id;
        this.type = type;
        this.nama = nama;
        this.icon = icon;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getNama() {
        return nama;
    }

    public int getDrawable() {
        return drawable;
    }
}
