/*
 * Fetches the payment history for one outlet, sales id and kode from the service and forwards
 * either the HistoryBayarModel or the failure message to the PiutangHistoryListener, with loading
 * shown around the request.
 */
package com.seldaren.pos.presenter;

import com.seldaren.pos.base.BasePresenter;
import com.seldaren.pos.listener.PiutangHistoryListener;
import com.seldaren.pos.model.HistoryBayarModel;
import com.seldaren.pos.network.RequestCallback;

public class PiutangHistoryPresenter extends BasePresenter<PiutangHistoryListener> {


    public PiutangHistoryPresenter(PiutangHistoryListener view) {
        super.attachView(view);
    }


    /**
     * The service call takes kode before sales_id, the reverse of this method's parameter order,
     * so callers pass outlet, sales, kode here and the method reorders them.
     */
    public void show(String outlet_id, String sales_id, String kode){

        view.showLoading();

        onSubscribe(service.piutangHistory(outlet_id, kode, sales_id), new RequestCallback<HistoryBayarModel>() {
            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onFailHistory(message);
            }

            @Override
            public void onSuccess(HistoryBayarModel object) {
                view.hideLoading();
                view.onSuccessHistory(object);
            }

            @Override
            public void onFinish() {

            }
        });

    }


}
