/*
 * JobService that uploads unsynced sales in batches through AktivitasTabletPresenter and then runs
 * the server check. Batches repeat until no unsynced sale is left, then checkingSales ends the job
 * without rescheduling. A failure finishes the job and asks for a retry. params is kept so the
 * listener callbacks can call jobFinished.
 */
package com.seldaren.pos.broadcast;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.seldaren.pos.db.Sales;
import com.seldaren.pos.db.Shift;
import com.seldaren.pos.listener.AktivitasTabletListener;
import com.seldaren.pos.model.BatchSyncModel;
import com.seldaren.pos.model.SalesCheckingModel;
import com.seldaren.pos.model.SalesPostModel;
import com.seldaren.pos.presenter.AktivitasTabletPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Scheduled by MainTabletActivity.jadwalCheckSales: sends the unsynced sales in batches as the
 * sales history does, then drops the sales the server deleted (checkingSales).
 */
public class SalesJob extends JobService implements AktivitasTabletListener {
    private AktivitasTabletPresenter presenter;
    private JobParameters params;

    @Override
    public boolean onStartJob(JobParameters params) {
        this.params = params;
        presenter = new AktivitasTabletPresenter(this);
        // With no open shift there is nothing to send, and returning false tells the system the
        // job is already done.
        if (presenter.getShift() == null) return false;
        kirim();
        return true;
    }

    private void kirim() {
        Shift shift = presenter.getShift();
        List<SalesPostModel> list = new ArrayList<>();
        // Each sale is mapped with SalesMonitor.post, so job uploads and receiver uploads send the
        // same fields.
        for (Sales s : presenter.salesSyncFalseWithLimit()) list.add(SalesMonitor.post(s, shift));
        if (list.size() > 0) {
            presenter.batch(list);
        } else {
            presenter.checkingSales();
        }
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks the system to reschedule the job if it is stopped before finishing.
        return true;
    }

    @Override
    public void onSuccessSync(BatchSyncModel model) {
        // A batch the server took none of would come back again and again.
        if (model.getData().isEmpty()) jobFinished(params, true);
        else kirim();
    }

    @Override
    public void onCheckingSuccess(SalesCheckingModel checkingModel) {
        jobFinished(params, false);
    }

    @Override
    public void onFailSync(String desc) {
        // Passing true reschedules the job under the system's backoff policy.
        jobFinished(params, true);
    }

    @Override
    public void onResultSales(List<Sales> salesList) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
