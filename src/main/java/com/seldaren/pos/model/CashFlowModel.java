/*
 * DefaultModel response whose `data` holds only an int id, read through getData().getId().
 */
package com.seldaren.pos.model;

public class CashFlowModel extends DefaultModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;

        public int getId() {
            return id;
        }
    }
}
