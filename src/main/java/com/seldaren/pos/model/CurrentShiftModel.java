/*
 * Holds one display row: an int type, a title and a display value, plus an optional ShiftDetail
 * and the custom and plus flags. The three-argument constructor leaves shiftDetail null, custom
 * false and plus true, while the six-argument one sets every field; all fields stay mutable
 * through setters.
 */
package com.seldaren.pos.model;

import com.seldaren.pos.db.ShiftDetail;

public class CurrentShiftModel {
    /**
     * Codes meant for the type field; type is a plain int, so no check limits it to these two
     * values.
     */
    public static final int TYPE_TITLE = 70;
    public static final int TYPE_SUB = 71;
    private ShiftDetail shiftDetail = null;
    private boolean custom = false;
    /**
     * True by default, so rows built with the short constructor answer isPlus() with true.
     */
    private boolean plus=true;
    private int type;
    private String title;
    private String value;

    public CurrentShiftModel(int type, String title, String value) {
        this.type = type;
        this.title = title;
        this.value = value;
    }

    public CurrentShiftModel(int type, ShiftDetail shiftDetail, String title,
                             String value, boolean custom, boolean plus) {
        this.type = type;
        this.shiftDetail = shiftDetail;
        this.title = title;
        this.value = value;
        this.custom = custom;
        this.plus = plus;
    }

    public ShiftDetail getShiftDetail() {
        return shiftDetail;
    }

    public void setShiftDetail(ShiftDetail shiftDetail) {
        this.shiftDetail = shiftDetail;
    }

    public boolean isPlus() {
        return plus;
    }

    public void setPlus(boolean plus) {
        this.plus = plus;
    }

    public boolean isCustom() {
        return custom;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
