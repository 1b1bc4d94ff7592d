/*
 * DefaultModel response whose `data` describes one customer: long id, phone, nama, email and a
 * status flag. Nothing here sets the fields, so getData() stays null unless something outside the
 * class fills `data`.
 */
package com.seldaren.pos.model;

public class CustomerNewModel extends DefaultModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private long id;
        private String phone;
        private String nama;
        private String email;
        private boolean status;

        public long getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getNama() {
            return nama;
        }

        public String getEmail() {
            return email;
        }

        public boolean isStatus() {
            return status;
        }
    }
}
