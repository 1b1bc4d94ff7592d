/*
 * Reports one request's outcome: an InventoryStockModel on success, a String description on
 * failure.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.base.BaseListener;
import com.seldaren.pos.model.InventoryStockModel;

public interface StockListener extends BaseListener {
    void onSuccessResponse(InventoryStockModel inventoryStockModel);

    void onFailReponse(String desc);
}
