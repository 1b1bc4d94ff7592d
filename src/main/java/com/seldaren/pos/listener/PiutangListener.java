/*
 * Two success/failure pairs, returning PiutangSalesModel and PiutangCustomerModel, plus
 * onSalesLoadingShow and onSalesLoadingHide, which are argument-free signals marking the
 * sales-side loading state.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.base.BaseListener;
import com.seldaren.pos.model.PiutangCustomerModel;
import com.seldaren.pos.model.PiutangSalesModel;

public interface PiutangListener extends BaseListener {
    void onBySalesSuccess(PiutangSalesModel piutangSalesModel);

    void onBySalesFailed(String desc);

    void onSalesLoadingShow();

    void onSalesLoadingHide();

    void onByCustomerSuccess(PiutangCustomerModel customerModel);

    void onByCustomerFailed(String desc);
}
