/*
 * Loads the shift history through service.shiftHistory and reports to the attached
 * TabletShiftHistoryListener. Loading is shown before the call and hidden in both outcomes. The
 * view then gets the HistoryShiftModel or the failure message.
 */
package com.seldaren.pos.presenter;

import com.seldaren.pos.base.BasePresenter;
import com.seldaren.pos.listener.TabletShiftHistoryListener;
import com.seldaren.pos.model.HistoryShiftModel;
import com.seldaren.pos.network.RequestCallback;

public class TabletShiftHistoryPresenter extends BasePresenter<TabletShiftHistoryListener> {

    public TabletShiftHistoryPresenter(TabletShiftHistoryListener view) {
        // The view is attached here, because show calls it directly.
        super.attachView(view);
    }

    /**
     * Loads the closed shifts; the server picks them by the login token.
     */
    public void show() {

        view.showLoading();

        onSubscribe(service.shiftHistory(), new RequestCallback<HistoryShiftModel>() {
            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onFailResponse(message);
            }

            @Override
            public void onSuccess(HistoryShiftModel object) {
                view.hideLoading();
                view.onSuccessResponse(object);
            }

            // Left empty, because onFailure and onSuccess each hide loading themselves.
            @Override
            public void onFinish() {

            }
        });
    }
}
