/*
 * Posts a sale to the server and pulls the server's figures for a shift back into the local realm,
 * without any loading indicator. When the downloaded response has a true status, syncShift passes
 * it to editShift, which runs one transaction before the listener is told. That transaction
 * overwrites the local shift counters and refreshes each payment-method detail other than CASH_IN
 * and CASH_OUT. It also deletes the local sales the server marks as deleted. checkIfOpened is a
 * separate query for the first shift not yet closed.
 */
package com.seldaren.pos.presenter;

import android.util.Log;

import com.seldaren.pos.base.BasePresenter;
import com.seldaren.pos.db.Sales;
import com.seldaren.pos.db.Shift;
import com.seldaren.pos.db.ShiftDetail;
import com.seldaren.pos.listener.SalesMonitorListener;
import com.seldaren.pos.model.DefaultModel;
import com.seldaren.pos.model.SalesPostModel;
import com.seldaren.pos.model.ShiftDownloadModel;
import com.seldaren.pos.network.RequestCallback;

import io.realm.Realm;

public class SalesMonitorPresenter extends BasePresenter<SalesMonitorListener> {


    public SalesMonitorPresenter(SalesMonitorListener view) {
        super.attachView(view);
    }


    /**
     * No loading state is toggled here. The failure message is logged through String.valueOf, so a
     * null message prints as "null" without throwing, and is then passed to onFailResponse.
     */
    public void store(SalesPostModel model){

        onSubscribe(service.postSales(model), new RequestCallback<DefaultModel>() {
            @Override
            public void onFailure(String message) {
                Log.d("SalesMonitorPresenter", String.valueOf(message));
                view.onFailResponse(message);
            }

            @Override
            public void onSuccess(DefaultModel object) {
                view.onSuccessResponse(object);
            }

            @Override
            public void onFinish() {

            }
        });

    }


    /**
     * Returns the first stored shift whose closing flag is false, or null when none is open.
     */
    public Shift checkIfOpened(){
        Shift shift = realm.where(Shift.class).equalTo("closing", false).findFirst();
        if(shift==null){
            return null;
        }else{
            return shift;
        }
    }


    /**
     * The local update finishes before onSuccessDownload runs. A false status skips the update but
     * still reaches onSuccessDownload, not onFailDownload.
     */
    public void syncShift(String id){

        onSubscribe(service.downloadShift(id), new RequestCallback<ShiftDownloadModel>() {
            @Override
            public void onFailure(String message) {
                view.onFailDownload(message);
            }

            @Override
            public void onSuccess(ShiftDownloadModel object) {

                if(object.isStatus()){
                    editShift(object);
                }

                view.onSuccessDownload(object);
            }

            @Override
            public void onFinish() {

            }
        });

    }


    /**
     * Does nothing when the response has no data. Inside the transaction the shift is found by the
     * downloaded id, and its sold items, transaction count, refunded items, cash sales, promo,
     * discount and total are replaced by the server's values rather than added to them.
     */
    private void editShift(ShiftDownloadModel model) {
        if (model.getData() != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Shift shift = realm.where(Shift.class)
                            .equalTo("id", model.getData().getId())
                            .findFirst();

                    shift.setSold_item(model.getData().getSoldItem());
                    shift.setJml_trx(model.getData().getJmlTrx());
                    shift.setRefounded_item(model.getData().getRefundedItem());
                    shift.setCash_sales(model.getData().getCashSales());
                    shift.setPromo(model.getData().getPromo());
                    shift.setDiskon(model.getData().getDiskon());
                    shift.setTotal(model.getData().getTotal());

                    for (ShiftDownloadModel.ShiftDetail sd : model.getData().getShiftDetails()) {
                        ShiftDetail oldSd = realm.where(ShiftDetail.class)
                                .equalTo("shift.id", model.getData().getId())
                                .equalTo("paymentMethod.id", sd.getPayment_method_id())
                                .findFirst();

                        // A payment method this shift has no local row for is skipped. CASH_IN and
                        // CASH_OUT details keep their local values. Every other payment method
                        // takes the server's count and total.
                        if (oldSd == null) continue;
                        if (!oldSd.getPaymentMethod().getKode().equals("CASH_IN") && !oldSd.getPaymentMethod().getKode().equals("CASH_OUT")) {
                            Log.d("SALES MONITOR", "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=");


                            Log.d("SALES MONITOR", oldSd.getPaymentMethod().getKode());
                            Log.d("SALES MONITOR", oldSd.getPaymentMethod().getNama());
                            Log.d("SALES MONITOR", String.valueOf(sd.getTotal()));

                            oldSd.setJml(sd.getJumlah());
                            oldSd.setTotal(sd.getTotal());
                        } else {
                            Log.d("SALES MONITOR", "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=");
                            Log.d("SALES MONITOR", oldSd.getPaymentMethod().getKode());
                            Log.d("SALES MONITOR", "Skip Dong");
                        }

                    }

                    // Sales are matched by kode across all stored sales, not only this shift's.
                    // Server sales with no local copy are ignored, and a non-deleted sale is left
                    // as it is.
                    for (ShiftDownloadModel.Sales sales : model.getData().getSales()) {

                        Sales oldSales = realm.where(Sales.class)
                                .equalTo("kode", sales.getKode())
                                .findFirst();

                        if (sales.isDeleted() && oldSales != null){
                            // The items go first because once deleteFromRealm has removed the
                            // sale, that object can no longer be used to reach them.
                            oldSales.getSalesItems().deleteAllFromRealm();
                            oldSales.deleteFromRealm();
                        }

                    }

                }
            });

        }
    }


}
