/*
 * DefaultModel response whose `data` wraps a `result` list of items with kode, nama and int stock,
 * so reaching a row takes getData().getResult(). Either level stays null if nothing sets it.
 */
package com.seldaren.pos.model;

import java.util.List;

public class InventoryStockModel extends DefaultModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<Result> result;

        public List<Result> getResult() {
            return result;
        }
    }

    public static class Result {

        private String kode;
        private String nama;
        private int stock;

        public String getKode() {
            return kode;
        }

        public String getNama() {
            return nama;
        }

        public int getStock() {
            return stock;
        }
    }
}
