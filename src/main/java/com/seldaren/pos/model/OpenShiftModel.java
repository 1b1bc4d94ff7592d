/*
 * DefaultModel response describing an opened shift: long id, float cash, String user_id, String
 * starting and int seq. It has getters only, and getData() stays null unless something outside the
 * class fills `data`.
 */
package com.seldaren.pos.model;

public class OpenShiftModel extends DefaultModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private long id;
        private float cash;
        private String user_id;
        private String starting;
        private int seq;

        public long getId() {
            return id;
        }

        public float getCash() {
            return cash;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getStarting() {
            return starting;
        }

        public int getSeq() {
            return seq;
        }
    }
}
