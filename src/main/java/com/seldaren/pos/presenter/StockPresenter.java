/*
 * Fetches one page of the outlet's stock and hands it to the attached StockListener. show marks
 * the view as loading, reads the outlet id from SettingSession and subscribes to the inventories
 * request. The callback hides loading on either outcome, then passes on the model or the message.
 * The constructor attaches the view, which show then uses.
 */
package com.seldaren.pos.presenter;

import com.seldaren.pos.base.BasePresenter;
import com.seldaren.pos.listener.StockListener;
import com.seldaren.pos.model.InventoryStockModel;
import com.seldaren.pos.network.RequestCallback;
import com.seldaren.pos.utils.SettingSession;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StockPresenter extends BasePresenter<StockListener> {

    public StockPresenter(StockListener view) {
        // Attaches the view before any call to show, since show uses view at once.
        super.attachView(view);
    }

    /**
     * One page of the session outlet's stock as of today (startdate and enddate are both today,
     * yyyy-MM-dd): `length` rows from offset `start`, filtered by keyword.
     */
    public void show(int length, int start, String keyword) {

        view.showLoading();

        // Read on every call, so a change of outlet in the session applies to the next page
        // request.
        long outlet_id = SettingSession.getOutlet().getId();
        // Locale.US keeps the formatted digits ASCII whatever the device locale is.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

        onSubscribe(service.inventories(outlet_id, today, today, length, start, keyword), new RequestCallback<InventoryStockModel>() {
            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onFailReponse(message);
            }

            @Override
            public void onSuccess(InventoryStockModel object) {
                view.hideLoading();
                view.onSuccessResponse(object);
            }

            // Nothing is done here, because onFailure and onSuccess each hide loading already.
            @Override
            public void onFinish() {

            }
        });
    }
}
