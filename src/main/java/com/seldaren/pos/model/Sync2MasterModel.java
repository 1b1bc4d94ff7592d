/*
 * DefaultModel response carrying master data in one `data` object: a Store, an Outlet, and lists
 * of Payment, SalesType, Satuan, Biaya, Diskon and SalesPayment entries. SalesPayment pairs a
 * salesTypeId with a payment method id, so it refers to SalesType and Payment entries by id rather
 * than by object. Every nested type has getters only, and any list or object nothing sets stays
 * null, so callers check before iterating.
 */
package com.seldaren.pos.model;

import java.util.List;

public class Sync2MasterModel extends DefaultModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private Store store;
        private Outlet outlet;
        private List<Payment> payments;
        private List<SalesType> salesTypes;
        private List<Satuan> satuans;
        /**
         * The field is `biaya` while the getter is getBiaya; its elements are Biaya, a Satuan
         * subtype.
         */
        private List<Biaya> biaya;
        private List<Diskon> diskons;
        private List<SalesPayment> salespayment;

        public Store getStore() {
            return store;
        }

        public Outlet getOutlet() {
            return outlet;
        }

        public List<Payment> getPayments() {
            return payments;
        }

        public List<SalesType> getSalesTypes() {
            return salesTypes;
        }

        public List<Satuan> getSatuans() {
            return satuans;
        }

        public List<Biaya> getBiaya() {
            return biaya;
        }

        public List<Diskon> getDiskons() {
            return diskons;
        }

        public List<SalesPayment> getSalespayment() {
            return salespayment;
        }
    }

    /**
     * Mirrors the fields that com.seldaren.pos.db.Store sets through its setters: id, nama,
     * alamat, email, phone, logo and status.
     */
    public static class Store {

        private long id;
        private String nama;
        private String alamat;
        private String email;
        private String logo;
        private String phone;
        private boolean status;

        public long getId() {
            return id;
        }

        public String getNama() {
            return nama;
        }

        public String getAlamat() {
            return alamat;
        }

        public String getEmail() {
            return email;
        }

        public String getLogo() {
            return logo;
        }

        public String getPhone() {
            return phone;
        }

        public boolean isStatus() {
            return status;
        }
    }

    public static class Outlet {

        private long id;
        private String nama;
        private String alamat;
        private String email;
        private String phone;
        /**
         * ho and status are two separate flags; Store has status but no ho.
         */
        private boolean ho;
        private boolean status;

        public long getId() {
            return id;
        }

        public String getNama() {
            return nama;
        }

        public String getAlamat() {
            return alamat;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public boolean isHo() {
            return ho;
        }

        public boolean isStatus() {
            return status;
        }
    }

    /**
     * istrx, isplus and custom are three independent booleans; with the is-prefix, their getters
     * are isIstrx, isIsplus and isCustom.
     */
    public static class Payment {

        private long id;
        private String kode;
        private String nama;
        private String desc;
        /**
         * tipe is a free String, not an enum, so any value passes through unchecked.
         */
        private String tipe;
        private boolean istrx;
        private boolean isplus;
        private boolean custom;

        public long getId() {
            return id;
        }

        public String getKode() {
            return kode;
        }

        public String getNama() {
            return nama;
        }

        public String getDesc() {
            return desc;
        }

        public String getTipe() {
            return tipe;
        }

        public boolean isIstrx() {
            return istrx;
        }

        public boolean isIsplus() {
            return isplus;
        }

        public boolean isCustom() {
            return custom;
        }
    }

    public static class SalesType {

        private long id;
        private String nama;
        private String ket;
        /**
         * def is stored per entry, so the list may hold zero, one or several entries with it set.
         */
        private boolean def;

        public long getId() {
            return id;
        }

        public String getNama() {
            return nama;
        }

        public String getKet() {
            return ket;
        }

        public boolean isDef() {
            return def;
        }
    }

    /**
     * Biaya extends this class, so adding a field here adds it to Biaya too.
     */
    public static class Satuan {

        private long id;
        private String kode;
        private String nama;
        private String ket;

        public long getId() {
            return id;
        }

        public String getKode() {
            return kode;
        }

        public String getNama() {
            return nama;
        }

        public String getKet() {
            return ket;
        }
    }

    /** A cost category: the same fields as a unit. */
    public static class Biaya extends Satuan {
    }

    public static class Diskon {

        private long id;
        private String nama;
        /**
         * amount is a boolean flag stored next to the float potongan; this class does not combine
         * the two.
         */
        private boolean amount;
        /**
         * A float; for example 0.1f is stored as about 0.100000001, so exact equality comparisons
         * can miss.
         */
        private float potongan;

        public long getId() {
            return id;
        }

        public String getNama() {
            return nama;
        }

        public boolean isAmount() {
            return amount;
        }

        public float getPotongan() {
            return potongan;
        }
    }

    public static class SalesPayment {

        private long salesTypeId;
        /**
         * Both ids are longs, matching the long ids of SalesType and Payment.
         */
        private long paymentMehodId;

        public long getSalesTypeId() {
            return salesTypeId;
        }

        public long getPaymentMehodId() {
            return paymentMehodId;
        }
    }
}
