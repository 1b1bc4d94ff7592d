/*
 * Response holding one DataBean that bundles a store, an outlet and ten lists of master records.
 * Every nested type is an empty subclass of a type from Sync2MasterModel, Sync2CategoryModel or
 * Sync2TypeMerkModel. All their fields come from there, and a change in those classes changes this
 * response's shape too. Category, Merk and TypeProduct all extend Sync2CategoryModel.DataBean, so
 * they share one field set and differ only by type.
 */
package com.seldaren.pos.model;

import java.util.List;

public class SyncMasterModel extends DefaultModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Nothing in this class assigns these fields, so each stays null unless filled from outside
     * the class.
     */
    public static class DataBean {

        private Store store;
        private Outlet outlet;
        private List<Payment> payments;
        private List<SalesType> salesTypes;
        private List<Satuan> satuans;
        private List<Biaya> biaya;
        private List<Diskon> diskons;
        private List<SalesPayment> salespayment;
        private List<Category> categories;
        private List<Merk> merk;
        private List<TypeMerk> typemerk;
        private List<TypeProduct> typeproduct;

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

        public List<Category> getCategories() {
            return categories;
        }

        public List<Merk> getMerk() {
            return merk;
        }

        public List<TypeMerk> getTypemerk() {
            return typemerk;
        }

        public List<TypeProduct> getTypeproduct() {
            return typeproduct;
        }
    }

    /**
     * Each subclass keeps a distinct type name while inheriting every field. It can be passed
     * wherever its Sync2MasterModel parent type is expected.
     */
    public static class Store extends Sync2MasterModel.Store {
    }

    public static class Outlet extends Sync2MasterModel.Outlet {
    }

    public static class Payment extends Sync2MasterModel.Payment {
    }

    public static class SalesType extends Sync2MasterModel.SalesType {
    }

    public static class Satuan extends Sync2MasterModel.Satuan {
    }

    public static class Biaya extends Sync2MasterModel.Biaya {
    }

    public static class Diskon extends Sync2MasterModel.Diskon {
    }

    public static class SalesPayment extends Sync2MasterModel.SalesPayment {
    }

    /**
     * Category, Merk and TypeProduct share Sync2CategoryModel.DataBean's fields; only the Java
     * type tells them apart.
     */
    public static class Category extends Sync2CategoryModel.DataBean {
    }

    public static class Merk extends Sync2CategoryModel.DataBean {
    }

    /**
     * TypeMerk takes its id, merkId, nama and ket from Sync2TypeMerkModel.DataBean.
     */
    public static class TypeMerk extends Sync2TypeMerkModel.DataBean {
    }

    public static class TypeProduct extends Sync2CategoryModel.DataBean {
    }
}
