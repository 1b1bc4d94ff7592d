/*
 * DefaultModel response listing DataBean rows of id, nama and kode, all Strings; id is a String
 * here, unlike the long ids in other models.
 */
package com.seldaren.pos.model;

import java.util.List;

public class KaryawanModel extends DefaultModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String nama;
        private String kode;

        public String getId() {
            return id;
        }

        public String getNama() {
            return nama;
        }

        public String getKode() {
            return kode;
        }
    }
}
