/*
 * DefaultModel response listing DataBean rows of int customerId, a nested Customer with nama and
 * phone, and a float sisa. HistoryBayarModel.DataBean reuses Customer, so fields added here show
 * up there too.
 */
package com.seldaren.pos.model;

import java.util.List;

public class PiutangCustomerModel extends DefaultModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An int, so values above 2,147,483,647 do not fit.
         */
        private int customerId;
        private Customer customer;
        private float sisa;

        public int getCustomerId() {
            return customerId;
        }

        public Customer getCustomer() {
            return customer;
        }

        public float getSisa() {
            return sisa;
        }
    }

    public static class Customer {

        private String nama;
        private String phone;

        public String getNama() {
            return nama;
        }

        public String getPhone() {
            return phone;
        }
    }
}
