/*
 * Response whose list rows each carry a sale's kode, tgl, finalTotal and deleted flag, with Detail
 * items that hold only a product id and a qty.
 */
package com.seldaren.pos.model;

import java.util.List;

/** GET validasi?shift=: the sales the server holds for that shift (deleted ones flagged), with their items. */
public class ValidasiModel extends DefaultModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String kode;
        private String tgl;
        private float finalTotal;
        /**
         * A row flagged here is still in the list, so a caller that counts or sums sales has to
         * test this flag itself.
         */
        private boolean deleted;
        private List<Detail> details;

        public String getKode() {
            return kode;
        }

        public String getTgl() {
            return tgl;
        }

        public float getFinalTotal() {
            return finalTotal;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public List<Detail> getDetails() {
            return details;
        }
    }

    /**
     * Holds only a product id and qty, with no prices, so the money figure per sale is finalTotal
     * on the parent row.
     */
    public static class Detail {
        private long product;
        private int qty;

        public long getProduct() {
            return product;
        }

        public int getQty() {
            return qty;
        }
    }
}
