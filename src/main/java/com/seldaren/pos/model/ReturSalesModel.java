/*
 * DefaultModel response describing one sale: header amounts, a payment, a sales type name, and
 * detailItems that each link a product with its category name. The nested types are used only
 * within this class. Nama carries a single name and serves as both salestype and product category.
 * Everything has getters only, so nothing here changes the object after it is filled.
 */
package com.seldaren.pos.model;

import java.util.List;

public class ReturSalesModel extends DefaultModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        /**
         * shiftId is a long while id is an int, so the two ids have different ranges; an id above
         * 2,147,483,647 fits only the former.
         */
        private long shiftId;
        private String kode;
        private String tgl;
        /**
         * subtotal, potDiskon, grandTotal, refundAmount and total are all read as delivered; none
         * is computed from the others here.
         */
        private float subtotal;
        private float potDiskon;
        private float grandTotal;
        private float refundAmount;
        private float total;
        private Payment payment;
        private Nama salestype;
        private List<DetailItem> detailItems;

        public int getId() {
            return id;
        }

        public long getShiftId() {
            return shiftId;
        }

        public String getKode() {
            return kode;
        }

        public String getTgl() {
            return tgl;
        }

        public float getSubtotal() {
            return subtotal;
        }

        public float getPotDiskon() {
            return potDiskon;
        }

        public float getGrandTotal() {
            return grandTotal;
        }

        public float getRefundAmount() {
            return refundAmount;
        }

        public float getTotal() {
            return total;
        }

        public Payment getPayment() {
            return payment;
        }

        public Nama getSalestype() {
            return salestype;
        }

        public List<DetailItem> getDetailItems() {
            return detailItems;
        }
    }

    public static class Payment {

        private int id;
        private String nama;

        public int getId() {
            return id;
        }

        public String getNama() {
            return nama;
        }
    }

    /**
     * Shared by salestype and Product.category, so renaming its field changes both.
     */
    public static class Nama {

        private String nama;

        public String getNama() {
            return nama;
        }
    }

    /**
     * qty and refundQty, and subTotal and refundAmount, arrive as separate values; none is derived
     * from another here.
     */
    public static class DetailItem {

        private int id;
        private long productId;
        private int qty;
        private int refundQty;
        private float harga;
        private float subTotal;
        private float refundAmount;
        private Product product;

        public int getId() {
            return id;
        }

        public long getProductId() {
            return productId;
        }

        public int getQty() {
            return qty;
        }

        public int getRefundQty() {
            return refundQty;
        }

        public float getHarga() {
            return harga;
        }

        public float getSubTotal() {
            return subTotal;
        }

        public float getRefundAmount() {
            return refundAmount;
        }

        public Product getProduct() {
            return product;
        }
    }

    /**
     * Inside ReturSalesModel this nested Product shadows any other type named Product, so
     * DetailItem.product resolves to it.
     */
    public static class Product {

        private String kode;
        private String nama;
        private Nama category;

        public String getKode() {
            return kode;
        }

        public String getNama() {
            return nama;
        }

        public Nama getCategory() {
            return category;
        }
    }
}
