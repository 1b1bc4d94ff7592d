/*
 * DefaultModel response listing sale codes, each with a deleted flag; ShiftDownloadModel.Sales
 * extends DataBean, so changes here alter that shape too.
 */
package com.seldaren.pos.model;

import java.util.List;

public class SalesCheckingModel extends DefaultModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String kode;
        private boolean deleted;

        public String getKode() {
            return kode;
        }

        public boolean isDeleted() {
            return deleted;
        }
    }
}
