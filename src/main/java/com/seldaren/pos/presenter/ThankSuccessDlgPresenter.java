/*
 * Runs two requests for the after-sale dialog and reports each result to the view. syncPromo asks
 * for the promos of the stored outlet. sent builds the sale's post body with SalesMonitor.post,
 * adds the email, and marks the local sale as synced once the server reports success. Neither
 * callback does anything in onFinish.
 */
package com.seldaren.pos.presenter;

import com.seldaren.pos.base.BasePresenter;
import com.seldaren.pos.broadcast.SalesMonitor;
import com.seldaren.pos.db.Sales;
import com.seldaren.pos.listener.ThankSuccessDlgListener;
import com.seldaren.pos.model.DefaultModel;
import com.seldaren.pos.model.SalesPostModel;
import com.seldaren.pos.model.SyncPromoModel;
import com.seldaren.pos.network.RequestCallback;
import com.seldaren.pos.utils.SettingSession;

import io.realm.Realm;

/** The after-sale dialog: fresh promos (their quota use) and the sale sent with a receipt email. */
public class ThankSuccessDlgPresenter extends BasePresenter<ThankSuccessDlgListener> {

    public ThankSuccessDlgPresenter(ThankSuccessDlgListener view) {
        super.attachView(view);
    }

    public void syncPromo() {
        // The outlet id comes from SettingSession, so an outlet must already be stored or
        // getOutlet().getId() fails.
        onSubscribe(service.syncPromo(String.valueOf(SettingSession.getOutlet().getId())), new RequestCallback<SyncPromoModel>() {
            @Override
            public void onFailure(String message) {
                view.onFailResponse(message);
            }

            @Override
            public void onSuccess(SyncPromoModel model) {
                view.onSyncPromoSuccess(model);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /** POST sales/savesent: the server stores the sale and mails its receipt, so it counts as synced. */
    public void sent(final Sales sales, String email) {
        // Every path that ends the request calls hideLoading, both failure and success, so the
        // spinner shown here is always closed.
        view.showLoading();
        SalesPostModel model = SalesMonitor.post(sales, sales.getShift());
        model.setEmail(email);
        onSubscribe(service.postSalesAndSent(model), new RequestCallback<DefaultModel>() {
            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onFailResponse(message);
            }

            @Override
            public void onSuccess(DefaultModel model) {
                view.hideLoading();
                // Only a true status marks the sale as synced, inside a Realm transaction as Realm
                // requires for writes to a managed object. onSuccessResponse is called for either
                // status, so the view has to read isStatus itself.
                if (model.isStatus()) {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            sales.setSync(true);
                        }
                    });
                }
                view.onSuccessResponse(model);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
