/*
 * Response holding a list of promo rows. Each DataBean carries its period as four Strings and
 * quota fields (withKuota, maxKuota, terpakai). It also has a customer limit (restrictCust,
 * maxCust) and its conditions and rewards as nested objects: one PromoNeedCategory, lists of
 * PromoNeedProduct and PromoRewardItem, and a list of sales types. PromoRewardItem extends
 * PromoNeedProduct, so reward items and needed products share id, product_id and qty.
 */
package com.seldaren.pos.model;

import java.util.List;

public class SyncPromoModel extends DefaultModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private long id;
        private String nama;
        private boolean amount;
        private boolean apply_multiple;
        private int cust_needs;
        private int reward;
        /**
         * Start and end are split into separate date and time Strings, so testing whether a moment
         * falls in the range means combining and parsing them first.
         */
        private String start_date;
        private String end_date;
        private String start_time;
        private String end_time;
        /**
         * operator_gets and operator_needs are free Strings; this class checks none of their
         * values.
         */
        private String operator_gets;
        private String operator_needs;
        private float potongan;
        private int tipe;
        private boolean isqty;
        private float min_buy;
        /**
         * Nothing here relates terpakai to maxKuota; any comparison is left to callers.
         */
        private boolean withKuota;
        private int maxKuota;
        private int terpakai;
        private boolean restrictCust;
        private int maxCust;
        /**
         * A single object, not a list, so a promo holds at most one category condition, while
         * product conditions come as a list.
         */
        private PromoNeedCategory promoNeedCategory;
        private List<PromoNeedProduct> promoNeedProducts;
        /**
         * Named promoSalesTypes, though its element type is PromoRewardSalestype.
         */
        private List<PromoRewardSalestype> promoSalesTypes;
        private List<PromoRewardItem> promoRewardItems;

        public long getId() {
            return id;
        }

        public String getNama() {
            return nama;
        }

        public boolean isAmount() {
            return amount;
        }

        public boolean isApply_multiple() {
            return apply_multiple;
        }

        public int getCust_needs() {
            return cust_needs;
        }

        public int getReward() {
            return reward;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getOperator_gets() {
            return operator_gets;
        }

        public String getOperator_needs() {
            return operator_needs;
        }

        public float getPotongan() {
            return potongan;
        }

        public int getTipe() {
            return tipe;
        }

        public boolean isIsqty() {
            return isqty;
        }

        public float getMin_buy() {
            return min_buy;
        }

        public boolean isWithKuota() {
            return withKuota;
        }

        public int getMaxKuota() {
            return maxKuota;
        }

        public int getTerpakai() {
            return terpakai;
        }

        public boolean isRestrictCust() {
            return restrictCust;
        }

        public int getMaxCust() {
            return maxCust;
        }

        public PromoNeedCategory getPromoNeedCategory() {
            return promoNeedCategory;
        }

        public List<PromoNeedProduct> getPromoNeedProducts() {
            return promoNeedProducts;
        }

        public List<PromoRewardSalestype> getPromoSalesTypes() {
            return promoSalesTypes;
        }

        public List<PromoRewardItem> getPromoRewardItems() {
            return promoRewardItems;
        }
    }

    /**
     * Pairs one category_id with an int qty.
     */
    public static class PromoNeedCategory {

        private long category_id;
        private int qty;

        public long getCategory_id() {
            return category_id;
        }

        public int getQty() {
            return qty;
        }
    }

    /**
     * Each entry has its own id apart from product_id, so entries stay distinct even when two
     * share a product_id.
     */
    public static class PromoNeedProduct {

        private long id;
        private long product_id;
        private int qty;

        public long getId() {
            return id;
        }

        public long getProduct_id() {
            return product_id;
        }

        public int getQty() {
            return qty;
        }
    }

    public static class PromoRewardSalestype {

        private long id;
        private long sales_type_id;

        public long getId() {
            return id;
        }

        public long getSales_type_id() {
            return sales_type_id;
        }
    }

    /**
     * Adds no fields, so a reward item carries exactly id, product_id and qty. The separate type
     * keeps the reward and need lists from mixing at compile time.
     */
    public static class PromoRewardItem extends PromoNeedProduct {
    }
}
