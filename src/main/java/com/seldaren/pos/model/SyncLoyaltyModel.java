/*
 * Response holding one DataBean, not a list. It mixes float thresholds (spend, min_purchase,
 * max_discount, point_new_member), int codes (cust_need, for_redeem_item, redeem_tipe, tipe) and
 * boolean flags. It also has three lists: product ids, category ids and Redeem entries.
 * with_max_discount and with_min_purchase each sit beside the float of the same name, and nothing
 * in this class links a flag to its value.
 */
package com.seldaren.pos.model;

import java.util.List;

public class SyncLoyaltyModel extends DefaultModel {

    /**
     * A single object, unlike the lists most sibling sync models hold.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private long id;
        private int cust_need;
        private int for_redeem_item;
        private float gaint_point;
        private float max_discount;
        private float min_purchase;
        private float point_new_member;
        /**
         * redeem_tipe and tipe are plain ints, and this class defines no set of values for them.
         */
        private int redeem_tipe;
        private float spend;
        private int tipe;
        private boolean with_max_discount;
        private boolean with_min_purchase;
        private boolean persen;
        /**
         * by_product and by_category hold bare ids, with no qty, unlike the need classes in
         * SyncPromoModel.
         */
        private List<NeedProduct> by_product;
        private List<NeedCategory> by_category;
        /**
         * Each Redeem carries its own diskon, point and tipe, so several entries sit side by side.
         */
        private List<Redeem> redeem;

        public long getId() {
            return id;
        }

        public int getCust_need() {
            return cust_need;
        }

        public int getFor_redeem_item() {
            return for_redeem_item;
        }

        public float getGaint_point() {
            return gaint_point;
        }

        public float getMax_discount() {
            return max_discount;
        }

        public float getMin_purchase() {
            return min_purchase;
        }

        public float getPoint_new_member() {
            return point_new_member;
        }

        public int getRedeem_tipe() {
            return redeem_tipe;
        }

        public float getSpend() {
            return spend;
        }

        public int getTipe() {
            return tipe;
        }

        public boolean isWith_max_discount() {
            return with_max_discount;
        }

        public boolean isWith_min_purchase() {
            return with_min_purchase;
        }

        public boolean isPersen() {
            return persen;
        }

        public List<NeedProduct> getBy_product() {
            return by_product;
        }

        public List<NeedCategory> getBy_category() {
            return by_category;
        }

        public List<Redeem> getRedeem() {
            return redeem;
        }
    }

    public static class NeedProduct {

        private long product_id;

        public long getProduct_id() {
            return product_id;
        }
    }

    public static class NeedCategory {

        private long category_id;

        public long getCategory_id() {
            return category_id;
        }
    }

    /**
     * diskon and point are floats and tipe is an int; nothing here sorts the entries or ties them
     * together.
     */
    public static class Redeem {

        private float diskon;
        private float point;
        private int tipe;

        public float getDiskon() {
            return diskon;
        }

        public float getPoint() {
            return point;
        }

        public int getTipe() {
            return tipe;
        }
    }
}
