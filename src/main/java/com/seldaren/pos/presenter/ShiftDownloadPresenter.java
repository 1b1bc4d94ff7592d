/*
 * Downloads one shift's figures from the server and writes them into the local realm, with a
 * loading state around the request. On a true status, editShift runs one transaction before the
 * listener is told. It replaces the local shift's counters and totals, overwrites every matching
 * payment-method detail including CASH_IN and CASH_OUT, and removes the sales the server marks as
 * deleted. checkIfOpened is a separate query for the first shift still open.
 */
package com.seldaren.pos.presenter;

import com.seldaren.pos.base.BasePresenter;
import com.seldaren.pos.db.Sales;
import com.seldaren.pos.db.Shift;
import com.seldaren.pos.db.ShiftDetail;
import com.seldaren.pos.listener.ShiftDownloadListener;
import com.seldaren.pos.model.ShiftDownloadModel;
import com.seldaren.pos.network.RequestCallback;

import io.realm.Realm;

public class ShiftDownloadPresenter extends BasePresenter<ShiftDownloadListener> {

    public ShiftDownloadPresenter(ShiftDownloadListener view) {
        super.attachView(view);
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
     * hideLoading runs before either listener call. A response whose status is false skips the
     * local update but still goes to onSuccessDownload.
     */
    public void show(String shift_id){

        view.showLoading();

        onSubscribe(service.downloadShift(shift_id), new RequestCallback<ShiftDownloadModel>() {
            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onFailDownload(message);
            }

            @Override
            public void onSuccess(ShiftDownloadModel object) {

                if(object.isStatus()){
                    editShift(object);
                }

                view.hideLoading();
                view.onSuccessDownload(object);
            }

            @Override
            public void onFinish() {

            }
        });

    }


    /**
     * Returns without change when the response has no data. Otherwise the local shift is looked up
     * by the downloaded id, and its seven fields are set to the server's values, not combined with
     * the local ones.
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

                    // Each server detail is matched to a local one by shift id and payment method
                    // id; one with no local row is skipped.
                    for (ShiftDownloadModel.ShiftDetail sd : model.getData().getShiftDetails()) {
                        ShiftDetail oldSd = realm.where(ShiftDetail.class)
                                .equalTo("shift.id", model.getData().getId())
                                .equalTo("paymentMethod.id", sd.getPayment_method_id())
                                .findFirst();

                        // Unlike the sync in SalesMonitorPresenter, no payment method is exempt
                        // here, so CASH_IN and CASH_OUT rows also take the server's jumlah and
                        // total.
                        if (oldSd == null) continue;
                        oldSd.setJml(sd.getJumlah());
                        oldSd.setTotal(sd.getTotal());
                    }

                    for (ShiftDownloadModel.Sales sales : model.getData().getSales()) {

                        Sales oldSales = realm.where(Sales.class)
                                .equalTo("kode", sales.getKode())
                                .findFirst();

                        // Sales flagged as deleted are removed locally by kode, with their items.
                        // Sales missing locally are not created.
                        if (sales.isDeleted() && oldSales != null){
                            // The items go first because the sale object can no longer be used to
                            // reach them once it has been removed.
                            oldSales.getSalesItems().deleteAllFromRealm();
                            oldSales.deleteFromRealm();
                        }

                    }

                }
            });

        }
    }



}
