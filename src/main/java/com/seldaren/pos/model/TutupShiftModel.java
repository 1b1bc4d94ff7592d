package com.seldaren.pos.model;

public class TutupShiftModel {

    public static class Detail {

        private int id;
        private String payment;
        private float jumlah;
        private String desc;
        private boolean masuk;

        public Detail(int id, String payment, float jumlah, String desc, boolean masuk) {
            this.id = id;
            this.payment = payment;
            this.jumlah = jumlah;
            this.desc = desc;
            this.masuk = masuk;
        }
    }
}
