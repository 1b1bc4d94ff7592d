/*
 * Asks the service to send a customer QR code to an email address and reports the result to the
 * RedeemVerifyDlgListener: success with the returned DefaultModel, or failure with its message.
 */
package com.seldaren.pos.presenter;

import com.seldaren.pos.base.BasePresenter;
import com.seldaren.pos.listener.RedeemVerifyDlgListener;
import com.seldaren.pos.model.DefaultModel;
import com.seldaren.pos.network.RequestCallback;

public class RedeemVerifyDlgPresenter extends BasePresenter<RedeemVerifyDlgListener> {

    public RedeemVerifyDlgPresenter(RedeemVerifyDlgListener view) {
        super.attachView(view);
    }


    /**
     * Loading is shown before the request and hidden before either result handler is called. The
     * email is sent as given, with no check here.
     */
    public void sentEmail(String email){

        view.showLoading();

        onSubscribe(service.sendQrCodeCustomer(email), new RequestCallback<DefaultModel>() {
            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onFailSentEmail(message);
            }

            @Override
            public void onSuccess(DefaultModel object) {
                view.hideLoading();
                view.onSuccessSentEmail(object);
            }

            @Override
            public void onFinish() {

            }
        });


    }

}
