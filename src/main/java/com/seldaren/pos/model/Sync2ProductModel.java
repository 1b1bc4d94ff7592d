/*
 * Response carrying a list of product rows. Product holds the fields shared by both product syncs,
 * and its type parameter fixes what getPrices returns. Here DataBean binds it to MultiplePrice and
 * adds a nested Stock object. SyncProductModel.DataBean also extends Product but holds stock as an
 * int, so code written against Product<?> works on rows from either response.
 */
package com.seldaren.pos.model;

import java.util.List;

public class Sync2ProductModel extends DefaultModel {

    /**
     * Returned as the same list object, not a copy, so a caller's changes show in this model.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** The product fields both product syncs send; P is the type of its prices. */
    public static class Product<P> {

        private long id;
        private String kode;
        private String nama;
        private String image;
        private String desc;
        private long category_id;
        private long satuan_id;
        private long merk_id;
        private long type_merk_id;
        private long type_product_id;
        private int jenis_product;
        /**
         * The single harga is a float; each entry in prices carries its own harga as well.
         */
        private float harga;
        private boolean multiple_price;
        private boolean with_recipe;
        private boolean track_alert;
        private boolean track_stock;
        private int stock_alert;
        private int simbol;
        /**
         * The element type is P, so Product<MultiplePrice> yields a List<MultiplePrice>.
         */
        private List<P> prices;

        public long getId() {
            return id;
        }

        public String getKode() {
            return kode;
        }

        public String getNama() {
            return nama;
        }

        public String getImage() {
            return image;
        }

        public String getDesc() {
            return desc;
        }

        public long getCategory_id() {
            return category_id;
        }

        public long getSatuan_id() {
            return satuan_id;
        }

        public long getMerk_id() {
            return merk_id;
        }

        public long getType_merk_id() {
            return type_merk_id;
        }

        public long getType_product_id() {
            return type_product_id;
        }

        public int getJenis_product() {
            return jenis_product;
        }

        public float getHarga() {
            return harga;
        }

        public boolean isMultiple_price() {
            return multiple_price;
        }

        public boolean isWith_recipe() {
            return with_recipe;
        }

        public boolean isTrack_alert() {
            return track_alert;
        }

        public boolean isTrack_stock() {
            return track_stock;
        }

        public int getStock_alert() {
            return stock_alert;
        }

        public int getSimbol() {
            return simbol;
        }

        public List<P> getPrices() {
            return prices;
        }
    }

    /**
     * Binds P to MultiplePrice and adds stock as a nested object, where SyncProductModel.DataBean
     * uses an int.
     */
    public static class DataBean extends Product<MultiplePrice> {

        private Stock stock;

        public Stock getStock() {
            return stock;
        }
    }

    /**
     * Pairs a sales_type_id with a float harga under its own id; SyncProductModel.MultiplePrice
     * extends it without new fields.
     */
    public static class MultiplePrice {

        private long id;
        private long sales_type_id;
        private float harga;

        public long getId() {
            return id;
        }

        public long getSales_type_id() {
            return sales_type_id;
        }

        public float getHarga() {
            return harga;
        }
    }

    /**
     * Holds stock as a String, so it must be parsed before any arithmetic.
     */
    public static class Stock {

        private String stock;

        public String getStock() {
            return stock;
        }
    }
}
