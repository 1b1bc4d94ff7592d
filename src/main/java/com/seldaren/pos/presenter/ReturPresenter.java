/*
 * Handles returns. show looks up sales on the server by outlet, keyword and jenis, and retur
 * submits a ReturBody and then mirrors the refund in the local realm. After a successful retur,
 * one transaction finds the shift named in the response and lowers the shift's cash sales and
 * total, the total of the matching payment-method shift detail and the sale's totals. The same
 * transaction also stamps per-product refund amounts and quantities on the sale's items. Both
 * operations report to the ReturListener and share onFailResponse for failures.
 */
package com.seldaren.pos.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.seldaren.pos.base.BasePresenter;
import com.seldaren.pos.db.Sales;
import com.seldaren.pos.db.SalesItem;
import com.seldaren.pos.db.Shift;
import com.seldaren.pos.db.ShiftDetail;
import com.seldaren.pos.listener.ReturListener;
import com.seldaren.pos.model.ReturBody;
import com.seldaren.pos.model.ReturSalesModel;
import com.seldaren.pos.network.RequestCallback;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class ReturPresenter extends BasePresenter<ReturListener> {

    public ReturPresenter(ReturListener view) {
        super.attachView(view);
    }


    /**
     * Loading is cleared before onFailResponse or onSuccessSalesResponse is called.
     */
    public void show(String outlet_id, String keyword, String jenis){

        view.showLoading();

        onSubscribe(service.getSales(outlet_id, keyword, jenis), new RequestCallback<ReturSalesModel>() {
            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onFailResponse(message);
            }

            @Override
            public void onSuccess(ReturSalesModel object) {
                view.hideLoading();
                view.onSuccessSalesResponse(object);
            }

            @Override
            public void onFinish() {

            }
        });

    }


    public void retur(ReturBody returBody, String pembuat){

        view.showLoading();

        onSubscribe(service.saveretur(returBody, pembuat), new RequestCallback<ReturSalesModel>() {
            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onFailResponse(message);
            }

            @Override
            public void onSuccess(ReturSalesModel object) {

                // The local update runs only when the response status is true and the shift is
                // stored locally. A false status, or a shift with no local row, still reaches
                // onReturSuccessResponse with nothing changed.
                if(object.isStatus()){

                    Shift shift=realm.where(Shift.class)
                            .equalTo("id", object.getData().getShiftId()).findFirst();

                    String TAG = "Response";
                    Log.d(TAG, new Gson().toJson(object));

                    //Get Variable From Response For More Easy Access Not Null
                    int paymentId = object.getData().getPayment().getId();
                    // The kode, the refund amount and a copy of the detail items are taken into
                    // locals before the transaction, because the anonymous Transaction can only
                    // capture effectively-final local variables.
                    String salesKode = object.getData().getKode();
                    float refundAmount = object.getData().getRefundAmount();

                    List<ReturSalesModel.DetailItem> detailItemRetur = new ArrayList<>();
                    detailItemRetur.addAll(object.getData().getDetailItems());

                    if(shift!=null){

                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                // The shift is fetched again through the transaction's realm and
                                // written through s. Example: refunded items 2, cash sales 500 and
                                // total 800 with a refund of 100 become 3, 400 and 700. Cash sales
                                // drop by the full refund whatever the payment method is.
                                Shift s=realm.where(Shift.class)
                                        .equalTo("id", shift.getId()).findFirst();

                                s.setRefounded_item(shift.getRefounded_item()+1);
                                s.setCash_sales(shift.getCash_sales() - refundAmount);
                                s.setTotal(shift.getTotal() - refundAmount);

                                //UPDATE VALUE PADA SHIFT DETAIL
                                ShiftDetail oldSd = realm.where(ShiftDetail.class)
                                        .equalTo("shift.id", shift.getId())
                                        .equalTo("paymentMethod.id", paymentId)
                                        .findFirst();

                                // Only the detail for this shift and the refund's payment method
                                // is lowered. With no such detail row, the shift figures above
                                // still change.
                                if (oldSd != null) {
                                    oldSd.setTotal(oldSd.getTotal() - refundAmount);
                                }

                                //Sekarang kita akan merubah status sales
                                Sales sales = realm.where(Sales.class)
                                        .equalTo("kode", salesKode)
                                        .findFirst();

                                // Total, grand total and final total each drop by the refund, and
                                // change is then recomputed as cash minus the new final total. For
                                // example, cash 1000 and final total 900 refunded 100 gives final
                                // 800 and change 200. The refund amount is set, not added, so a
                                // later return on the same sale replaces it.
                                if (sales != null){
                                    sales.setRefundAmount(refundAmount);
                                    sales.setTotal(sales.getTotal() - refundAmount);
                                    sales.setGrandTotal(sales.getGrandTotal() - refundAmount);
                                    sales.setFinalTotal(sales.getFinalTotal() - refundAmount);
                                    sales.setChange(sales.getCash() - sales.getFinalTotal());
                                    for (ReturSalesModel.DetailItem item : detailItemRetur) {
                                        // Each returned item is matched to the sale's item by
                                        // product id. Items with no local match are skipped, and
                                        // when two items share a product only the first one found
                                        // is updated.
                                        SalesItem si = realm.where(SalesItem.class)
                                                .equalTo("sales.id", sales.getId())
                                                .equalTo("product.id", item.getProductId())
                                                .findFirst();

                                        if (si != null){
                                            si.setRefundAmount(item.getRefundAmount());
                                            si.setRefundQty(item.getRefundQty());
                                        }

                                    }


                                }

                            }
                        });

                    }

                }


                // The view is told of success only after any local changes, so its handler reads
                // the updated realm.
                view.hideLoading();
                view.onReturSuccessResponse(object);
            }

            @Override
            public void onFinish() {

            }
        });

    }

}
