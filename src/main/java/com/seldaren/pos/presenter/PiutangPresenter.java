/*
 * Loads receivables for the current outlet, either by customer or by sales id, and reports the
 * results to the PiutangListener. Both methods read the outlet id from SettingSession at call
 * time, so an outlet has to be set in the session before either one runs. The two lookups drive
 * separate loading indicators, so each can show progress on its own.
 */
package com.seldaren.pos.presenter;

import com.seldaren.pos.base.BasePresenter;
import com.seldaren.pos.listener.PiutangListener;
import com.seldaren.pos.model.PiutangCustomerModel;
import com.seldaren.pos.model.PiutangSalesModel;
import com.seldaren.pos.network.RequestCallback;
import com.seldaren.pos.utils.SettingSession;

public class PiutangPresenter extends BasePresenter<PiutangListener> {

    public PiutangPresenter(PiutangListener view) {
        super.attachView(view);
    }


    /**
     * Uses the general showLoading/hideLoading pair, and clears it before onByCustomerFailed or
     * onByCustomerSuccess is called.
     */
    public void loadByCustomer(String customer_id){

        view.showLoading();

        String outlet_id = String.valueOf(SettingSession.getOutlet().getId());

        onSubscribe(service.piutangByCustomer(outlet_id, customer_id), new RequestCallback<PiutangCustomerModel>() {
            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onByCustomerFailed(message);
            }

            @Override
            public void onSuccess(PiutangCustomerModel object) {
                view.hideLoading();
                view.onByCustomerSuccess(object);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * The int sales_id is passed as it is, while the outlet id is sent as text. This lookup
     * toggles the sales-specific indicator instead of showLoading, and hides it before either
     * result handler runs.
     */
    public void loadBySales(int sales_id){

        view.onSalesLoadingShow();

        String outlet_id = String.valueOf(SettingSession.getOutlet().getId());

        onSubscribe(service.piutangBySales(outlet_id, sales_id), new RequestCallback<PiutangSalesModel>() {
            @Override
            public void onFailure(String message) {
                view.onSalesLoadingHide();
                view.onBySalesFailed(message);
            }

            @Override
            public void onSuccess(PiutangSalesModel object) {
                view.onSalesLoadingHide();
                view.onBySalesSuccess(object);
            }

            @Override
            public void onFinish() {

            }
        });

    }




}
