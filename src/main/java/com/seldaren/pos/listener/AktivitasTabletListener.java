/*
 * Callback contract with three success methods, taking a Sales list or a result model, and a
 * single failure method, onFailSync, taking a String description.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.base.BaseListener;
import com.seldaren.pos.db.Sales;
import com.seldaren.pos.model.BatchSyncModel;
import com.seldaren.pos.model.SalesCheckingModel;

import java.util.List;

public interface AktivitasTabletListener extends BaseListener {

    void onResultSales(List<Sales> salesList);

    void onFailSync(String desc);

    void onCheckingSuccess(SalesCheckingModel checkingModel);

    void onSuccessSync(BatchSyncModel model);
}
