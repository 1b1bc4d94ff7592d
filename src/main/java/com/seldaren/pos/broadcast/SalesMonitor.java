/*
 * Receiver that uploads local sales one at a time through SalesMonitorPresenter. kirim picks the
 * first sale that is unsynced or flagged updated and posts it. On success the sale is marked in a
 * Realm transaction and kirim runs again, so the loop goes on until the query finds nothing; then
 * it calls syncShift for the open shift. The sending field doubles as a busy flag: onReceive
 * ignores broadcasts while it is set, and each path that ends a pass clears it. post builds the
 * request body and is shared with SalesJob.
 */
package com.seldaren.pos.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.seldaren.pos.ArahApp;
import com.seldaren.pos.db.Sales;
import com.seldaren.pos.db.SalesItem;
import com.seldaren.pos.db.Shift;
import com.seldaren.pos.listener.SalesMonitorListener;
import com.seldaren.pos.model.DefaultModel;
import com.seldaren.pos.model.SalesPostItemModel;
import com.seldaren.pos.model.SalesPostModel;
import com.seldaren.pos.model.ShiftDetailModel;
import com.seldaren.pos.model.ShiftDownloadModel;
import com.seldaren.pos.presenter.SalesMonitorPresenter;
import com.seldaren.pos.utils.ConnectivityDetector;
import com.seldaren.pos.utils.SettingSession;

import java.util.ArrayList;
import java.util.List;

/**
 * When the network comes back, posts the unsynced (or refunded) sales one by one, then takes the
 * open shift's figures from the server.
 */
public class SalesMonitor extends BroadcastReceiver implements SalesMonitorListener {
    private SalesMonitorPresenter presenter;
    /** The sale being posted; not null while a pass runs. */
    private Sales sending;

    @Override
    public void onReceive(Context context, Intent intent) {
        // While a sale is in flight the broadcast is dropped, because the success callback
        // continues the loop on its own.
        if (sending != null || !ConnectivityDetector.isConnected(context)) return;
        if (presenter == null) presenter = new SalesMonitorPresenter(this);
        kirim();
    }

    private void kirim() {
        // Cleared first so that returning early for lack of an open shift leaves the receiver
        // idle.
        sending = null;
        Shift shift = presenter.checkIfOpened();
        if (shift == null) return;
        // Either flag selects a sale, and findFirst takes one sale per pass.
        sending = ArahApp.getInstance().getRealm().where(Sales.class)
                .equalTo("sync", false).or()
                .equalTo("updated", true)
                .findFirst();
        if (sending != null) {
            presenter.store(post(sending, shift));
        } else {
            // When nothing is left to send, the open shift's id goes to syncShift.
            presenter.syncShift(String.valueOf(shift.getId()));
        }
    }

    /** The sale as the server takes it; sh is the open shift. */
    public static SalesPostModel post(Sales s, Shift sh) {
        SalesPostModel m = new SalesPostModel();
        // The customer is sent by phone number, and a sale with no customer sends an empty string.
        m.setCustomer_id(s.getCustomer() == null ? "" : s.getCustomer().getPhone());
        m.setSubtotal(s.getSubtotal());
        m.setPotDiskon(s.getPotDiskon());
        m.setPotPromo(s.getPotPromo());
        m.setOutlet(String.valueOf(SettingSession.getOutlet().getId()));
        m.setKode(s.getKode());
        // Payment method, product, diskon, promo and promo condition ids are set only when linked.
        // Unlinked ones keep whatever default the post model has.
        if (s.getPaymentMethod() != null) m.setPayment_method_id(s.getPaymentMethod().getId());
        m.setPoint(s.getPoint());
        m.setSales_type_id(s.getSalesType().getId());
        m.setShift_id(sh.getId());
        m.setTgl(s.getDate());
        m.setTotal(s.getTotal());
        m.setPotonganRedeem(s.getPotonganRedeem());
        m.setFinalTotal(s.getFinalTotal());
        m.setRedeemPoint(s.getRedeemPoint());
        m.setRefundAmount(s.getRefundAmount());
        m.setUpdated(s.isUpdated());
        // Without a promo, promo_id is "" and promoAmount is 0, whatever amount the sale stores.
        m.setPromo_id(s.getPromo() == null ? "" : String.valueOf(s.getPromo().getId()));
        m.setPromoAmount(s.getPromo() == null ? 0 : s.getPromoAmount());
        m.setGrandTotal(s.getGrandTotal());
        m.setCash(s.getCash());
        m.setKembalian(s.getChange());
        m.setLunas(s.isLunas());
        m.setTglLunas(s.getTglLunas());
        m.setTglTempo(s.getTglTempo());
        m.setTempo(s.getTempo());
        List<SalesPostItemModel> items = new ArrayList<>();
        // Each stored item becomes one post item, in the same order.
        for (SalesItem i : s.getSalesItems()) {
            SalesPostItemModel im = new SalesPostItemModel();
            im.setIsCustom(i.getCustom());
            im.setDiskon_amount(i.getDiskonAmount());
            if (i.getDiskon() != null) im.setDiskon_id(i.getDiskon().getId());
            im.setHarga(i.getHarga());
            im.setNote(i.getNotes());
            if (i.getProduct() != null) im.setProduct_id(i.getProduct().getId());
            if (i.getPromo() != null) im.setPromo_id(i.getPromo().getId());
            im.setPromo_amount(i.getPromoAmount());
            im.setQty(i.getQty());
            im.setSubtotal(i.getSub());
            im.setTotal(i.getTotal());
            im.setRefunded(i.isRefunded());
            im.setRefund_date(i.getRefund_date());
            if (i.getPromoSyarat() != null) im.setSyarat_promo_id(i.getPromoSyarat().getId());
            items.add(im);
        }
        m.setItemModelList(items);
        return m;
    }

    @Override
    public void onSuccessResponse(DefaultModel defaultModel) {
        // A response with status false is handled like a failed call, so the sale keeps its flags
        // and the pass stops.
        if (!defaultModel.isStatus()) {
            onFailResponse(defaultModel.getMsg());
            return;
        }
        // As after a batch: a first upload sets sync, a re-upload clears updated.
        ArahApp.getInstance().getRealm().executeTransaction(realm -> {
            // A sale that is both unsynced and updated is sent twice. The first success sets sync
            // but leaves updated true, so the next query picks it again. The second success clears
            // updated.
            if (!sending.isSync()) sending.setSync(true);
            else sending.setUpdated(false);
        });
        kirim();
    }

    @Override
    public void onFailResponse(String desc) {
        // Tried again on the next network change.
        Log.d("SALES MONITOR", String.valueOf(desc));
        // Clearing sending lets the next broadcast start a new pass from the first matching sale.
        sending = null;
    }

    @Override
    public void onSuccessDownload(ShiftDownloadModel shiftDownloadModel) {
    }

    @Override
    public void onFailDownload(String desc) {
        // Download failures are only logged and do not touch sending.
        Log.d("SALES MONITOR", String.valueOf(desc));
    }

    @Override
    public void onSuccessShift(ShiftDetailModel shiftDetailModel) {
    }

    @Override
    public void onFailShift(String desc) {
    }
}
