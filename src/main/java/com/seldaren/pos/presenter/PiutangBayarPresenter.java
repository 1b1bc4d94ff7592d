/*
 * Posts a PiutangBayarModel to the service's piutangBayar call and hands either the returned
 * HistorBayarDataModel or the failure message to the PiutangBayarListener.
 */
package com.seldaren.pos.presenter;

import com.seldaren.pos.base.BasePresenter;
import com.seldaren.pos.listener.PiutangBayarListener;
import com.seldaren.pos.model.HistorBayarDataModel;
import com.seldaren.pos.model.PiutangBayarModel;
import com.seldaren.pos.network.RequestCallback;

public class PiutangBayarPresenter extends BasePresenter<PiutangBayarListener> {

    public PiutangBayarPresenter(PiutangBayarListener view) {
        super.attachView(view);
    }

    /**
     * showLoading comes before the request and hideLoading runs before either onBayarFail or
     * onBayarSuccess, so both handlers find the loading state already cleared; onFinish does
     * nothing.
     */
    public void bayar(PiutangBayarModel model){

        view.showLoading();

        onSubscribe(service.piutangBayar(model), new RequestCallback<HistorBayarDataModel>() {
            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onBayarFail(message);
            }

            @Override
            public void onSuccess(HistorBayarDataModel object) {
                view.hideLoading();
                view.onBayarSuccess(object);
            }

            @Override
            public void onFinish() {

            }
        });

    }


}
