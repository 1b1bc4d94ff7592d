/*
 * Receiver that pages customer data from the server through CustomerDownloadPresenter, using the
 * start field both as the page offset and as a running flag.
 */
package com.seldaren.pos.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.seldaren.pos.listener.CustomerDownloadListener;
import com.seldaren.pos.model.SyncCustomerModel;
import com.seldaren.pos.presenter.CustomerDownloadPresenter;
import com.seldaren.pos.utils.ConnectivityDetector;
import com.seldaren.pos.utils.SettingSession;

/**
 * When the network comes back, downloads the outlet's customers page by page until a page comes
 * back empty.
 */
public class CustomerDownload extends BroadcastReceiver implements CustomerDownloadListener {
    private CustomerDownloadPresenter presenter;
    /** Offset of the next page; -1 while no download runs. */
    private long start = -1;

    @Override
    public void onReceive(Context context, Intent intent) {
        // While a download runs, or when there is no connection, the broadcast is ignored.
        // Repeated network changes therefore do not start parallel passes.
        if (start >= 0 || !ConnectivityDetector.isConnected(context)) return;
        if (presenter == null) presenter = new CustomerDownloadPresenter(this);
        start = 0;
        presenter.sync(outlet(), start);
    }

    private static String outlet() {
        return String.valueOf(SettingSession.getOutlet().getId());
    }

    @Override
    public void onCustomerSuccess(SyncCustomerModel model) {
        if (model.isStatus() && model.getData() != null && model.getData().size() > 0) {
            // The offset grows by the page size. Pages of 50, 50 and then 0 items request offsets
            // 0, 50 and 100, and the pass stops there.
            start += model.getData().size();
            presenter.sync(outlet(), start);
        } else {
            // A false status or an empty page ends the pass, so the next broadcast starts again
            // from offset 0.
            start = -1;
        }
    }

    @Override
    public void onCustomerFail(String desc) {
        Log.d("CUSTOMER DOWNLOAD", String.valueOf(desc));
        // A failure also resets the offset, so a later broadcast restarts from 0 instead of
        // resuming.
        start = -1;
    }
}
