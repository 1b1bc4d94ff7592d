/*
 * DefaultModel response listing categories as DataBean rows of long id, nama and ket, with getters
 * only. getData() stays null if `data` is never set.
 */
package com.seldaren.pos.model;

import java.util.List;

public class Sync2CategoryModel extends DefaultModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private long id;
        private String nama;
        private String ket;

        public long getId() {
            return id;
        }

        public String getNama() {
            return nama;
        }

        public String getKet() {
            return ket;
        }
    }
}
