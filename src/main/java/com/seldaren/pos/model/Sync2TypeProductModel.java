/*
 * Response holding a list of rows that take every field from Sync2CategoryModel.DataBean and add
 * none.
 */
package com.seldaren.pos.model;

import java.util.List;

public class Sync2TypeProductModel extends DefaultModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends Sync2CategoryModel.DataBean {
    }
}
