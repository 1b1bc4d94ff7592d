/*
 * Two success methods both receive a ReturSalesModel, while a single onFailResponse with a String
 * description is the only failure method.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.base.BaseListener;
import com.seldaren.pos.model.ReturSalesModel;

public interface ReturListener extends BaseListener {
    void onReturSuccessResponse(ReturSalesModel returModel);

    void onFailResponse(String desc);

    void onSuccessSalesResponse(ReturSalesModel model);
}
