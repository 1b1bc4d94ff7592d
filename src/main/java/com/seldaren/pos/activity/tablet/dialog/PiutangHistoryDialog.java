/*
 * Asks the presenter once, at construction, for the payment history and shows it in a list, with
 * the outlet id taken from the session. onSuccessHistory replaces the rows when the answer's
 * status is true and otherwise shows its message; onFailHistory shows the error. The print button
 * of a row passes that row's data straight to MainTabletActivity's static print method.
 */
package com.seldaren.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.R;
import com.seldaren.pos.activity.tablet.MainTabletActivity;
import com.seldaren.pos.adapter.PiutangHistoryAdapter;
import com.seldaren.pos.listener.PiutangHistoryListener;
import com.seldaren.pos.model.HistoryBayarModel;
import com.seldaren.pos.presenter.PiutangHistoryPresenter;
import com.seldaren.pos.utils.SettingSession;
import com.seldaren.pos.view.Alert;
import com.seldaren.pos.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Receivable payments of the outlet, of one customer's sale when both ids are given (empty ids: all),
 * each with a button that reprints its proof.
 */
public class PiutangHistoryDialog extends Dialog implements PiutangHistoryListener,
        PiutangHistoryAdapter.PiutangHistoryAdapterListener {

    private LinearLayout content;
    private LoadingDialog loadingDialog;
    /**
     * Backs the adapter; a successful load replaces its contents, and adapter positions index it
     * in onCetakClick.
     */
    private List<HistoryBayarModel.DataBean> list = new ArrayList<>();
    private PiutangHistoryAdapter adapter;

    public PiutangHistoryDialog(Context context, String customerId, String salesId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_piutang_history);
        // Copies the current window attributes so that only the width and height change before
        // they are set back.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        content = findViewById(R.id.content);
        loadingDialog = new LoadingDialog(context);
        adapter = new PiutangHistoryAdapter(context, list, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Done only closes the dialog; no result is reported to the caller.
        findViewById(R.id.btn_done).setOnClickListener(v -> dismiss());

        // show() sends its second argument as the customer and its third as the piutang.
        new PiutangHistoryPresenter(this).show(String.valueOf(SettingSession.getOutlet().getId()), customerId, salesId);
    }

    @Override
    public void showLoading() {
        loadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hideDialog();
    }

    @Override
    public void onSuccessHistory(HistoryBayarModel model) {
        // With status false the previous rows stay and the server's message is shown.
        if (!model.isStatus()) {
            Alert.danger(content, model.getMsg());
            return;
        }
        list.clear();
        list.addAll(model.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailHistory(String desc) {
        Alert.danger(content, desc);
    }

    @Override
    public void onCetakClick(int position) {
        // The position indexes list, the same list the adapter shows.
        MainTabletActivity.cetakBuktiBayarPiutang(list.get(position));
    }
}
