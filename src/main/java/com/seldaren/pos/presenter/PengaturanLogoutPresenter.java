/*
 * Gathers every locally stored cash flow, packs each as a shift-close detail and uploads them
 * against the open shift ahead of logout. syncCash reads the open shift through checkIfOpened and
 * the cash flows through getCashFlow, both from the inherited realm. When there is nothing to send
 * it reports success at once; otherwise it posts the list and relays the server's reply to the
 * PengaturanListener. showLoading runs first and hideLoading runs on every exit path.
 */
package com.seldaren.pos.presenter;

import android.content.Context;
import android.util.Log;

import com.seldaren.pos.base.BasePresenter;
import com.seldaren.pos.db.CashFlow;
import com.seldaren.pos.db.Shift;
import com.seldaren.pos.listener.PengaturanListener;
import com.seldaren.pos.model.DefaultModel;
import com.seldaren.pos.model.TutupShiftModel;
import com.seldaren.pos.network.RequestCallback;

import java.util.ArrayList;
import java.util.List;

public class PengaturanLogoutPresenter extends BasePresenter<PengaturanListener> {

    private Context context;

    public PengaturanLogoutPresenter(PengaturanListener view, Context context) {
        super.attachView(view);
        this.context = context;
    }


    public void syncCash() {

        view.showLoading();

        Shift shift = checkIfOpened();

        List<TutupShiftModel.Detail> detailList = new ArrayList<>();

        // Each CashFlow becomes one Detail holding its id, its shift detail's payment method id as
        // text, its amount, its description and its in/out flag. getCashFlow applies no filter, so
        // flows of any shift are included.
        for (CashFlow cf : getCashFlow()){
            detailList.add(new TutupShiftModel.Detail(cf.getId(),
                    String.valueOf(cf.getShiftDetail().getPaymentMethod().getId()), cf.getJumlah(), cf.getDesc(), cf.isMasuk()));
        }

        // With no open shift (after closing it) there are no cash flows either: log out all the same.
        Log.d("LOGOUT", "Shifr" + (shift == null ? "-" : String.valueOf(shift.getId())));

        // An empty list short-circuits. No request is made and the view gets
        // onSyncDataShiftSuccess with a null model, which its handler has to accept.
        if (detailList.size() == 0) {

            Log.d("LOGOUT", "CASH FLOW KOSONG!!!");

            view.hideLoading();
            view.onSyncDataShiftSuccess(null);
            return;

        }

        onSubscribe(service.syncCashflow(String.valueOf(shift.getId()), detailList), new RequestCallback<DefaultModel>() {
            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onSyncDataShiftFail(message);
            }

            @Override
            public void onSuccess(DefaultModel model) {
                view.hideLoading();
                view.onSyncDataShiftSuccess(model);
            }

            @Override
            public void onFinish() {

            }
        });


    }



    /**
     * Returns the first stored shift whose closing flag is false, or null when every stored shift
     * is closed or none exists.
     */
    public Shift checkIfOpened(){
        Shift shift = realm.where(Shift.class).equalTo("closing", false).findFirst();
        if(shift==null){
            return null;
        }else{
            return shift;
        }
    }

    public List<CashFlow> getCashFlow(){
        return realm.where(CashFlow.class).findAll();
    }


}
