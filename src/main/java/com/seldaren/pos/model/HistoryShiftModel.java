/*
 * DefaultModel response listing shifts in `data`. Each DataBean has a long id, starting and
 * closing values, counters and amounts carried as strings, and a list of Detail rows of nama, jml
 * and total. Both nested types implement Serializable, so a shift can be passed whole with its
 * details through Java serialization.
 */
package com.seldaren.pos.model;

import java.io.Serializable;
import java.util.List;

public class HistoryShiftModel extends DefaultModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private long id;
        private String starting;
        private String closing;
        /**
         * These counters and amounts are Strings, so any arithmetic needs parsing first, and a
         * non-numeric value fails at that step.
         */
        private String soldItem;
        private String refundItem;
        private String jml_trx;
        private String kasAwal;
        private String diharapkan;
        private List<Detail> details;

        public long getId() {
            return id;
        }

        public String getStarting() {
            return starting;
        }

        public String getClosing() {
            return closing;
        }

        public String getSoldItem() {
            return soldItem;
        }

        public String getRefundItem() {
            return refundItem;
        }

        public String getJml_trx() {
            return jml_trx;
        }

        public String getKasAwal() {
            return kasAwal;
        }

        public String getDiharapkan() {
            return diharapkan;
        }

        public List<Detail> getDetails() {
            return details;
        }
    }

    /**
     * Must stay Serializable: a DataBean whose details list holds a non-serializable element fails
     * to serialize.
     */
    public static class Detail implements Serializable {

        private String nama;
        private int jml;
        private float total;

        public String getNama() {
            return nama;
        }

        public int getJml() {
            return jml;
        }

        public float getTotal() {
            return total;
        }
    }
}
