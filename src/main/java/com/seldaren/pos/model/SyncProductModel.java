/*
 * Response holding product rows built on Sync2ProductModel.Product, with prices typed as
 * MultiplePrice and stock held as an int instead of a Stock object.
 */
package com.seldaren.pos.model;

import java.util.List;

public class SyncProductModel extends DefaultModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends Sync2ProductModel.Product<MultiplePrice> {

        private int stock;

        public int getStock() {
            return stock;
        }
    }

    public static class MultiplePrice extends Sync2ProductModel.MultiplePrice {
    }
}
