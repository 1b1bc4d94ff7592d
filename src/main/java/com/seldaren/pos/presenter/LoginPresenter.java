/*
 * Sends an email and password to the service's login call and reports the outcome to the attached
 * LogiinListener, with a loading state shown while the request runs.
 */
package com.seldaren.pos.presenter;

import com.seldaren.pos.base.BasePresenter;
import com.seldaren.pos.listener.LogiinListener;
import com.seldaren.pos.model.LoginModel;
import com.seldaren.pos.network.RequestCallback;

public class LoginPresenter extends BasePresenter<LogiinListener> {

    public LoginPresenter(LogiinListener view) {
        super.attachView(view);
    }


    /**
     * Loading is hidden on both the failure and the success path before the matching listener
     * method runs, so the view's handlers see it already cleared; onFinish adds nothing.
     */
    public void login(String email, String password){

        view.showLoading();

        onSubscribe(service.login(email, password), new RequestCallback<LoginModel>() {
            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onFailLogin(message);
            }

            @Override
            public void onSuccess(LoginModel object) {

                view.hideLoading();
                view.onSuccessLogin(object);

            }

            @Override
            public void onFinish() {
            }
        });

    }

}
