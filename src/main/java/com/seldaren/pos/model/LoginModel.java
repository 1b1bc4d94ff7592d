/*
 * DefaultModel response whose `data` carries String id, nama and client. The nested OutLet is the
 * element type that OutletModel lists, with long id, nama, alamat and phone.
 */
package com.seldaren.pos.model;

public class LoginModel extends DefaultModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id is a String here, while OutLet.id below is a long.
         */
        private String id;
        private String nama;
        private String client;

        public String getId() {
            return id;
        }

        public String getNama() {
            return nama;
        }

        public String getClient() {
            return client;
        }
    }

    public static class OutLet {

        private long id;
        private String nama;
        private String alamat;
        private String phone;

        public long getId() {
            return id;
        }

        public String getNama() {
            return nama;
        }

        public String getAlamat() {
            return alamat;
        }

        public String getPhone() {
            return phone;
        }
    }
}
