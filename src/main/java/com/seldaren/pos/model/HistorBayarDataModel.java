/*
 * Wraps a single HistoryBayarModel.DataBean, where HistoryBayarModel wraps a list of them.
 */
package com.seldaren.pos.model;

public class HistorBayarDataModel extends DefaultModel {

    private HistoryBayarModel.DataBean data;

    public HistoryBayarModel.DataBean getData() {
        return data;
    }
}
