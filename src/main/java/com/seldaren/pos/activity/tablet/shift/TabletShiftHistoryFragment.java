/*
 * Shows a history of shift records in a pull-to-refresh list and, on a tap, swaps to a detail
 * panel for that record. The presenter is built with this fragment as its listener. Its success
 * callback replaces the shared list in place and refreshes the adapter, and its loading callbacks
 * drive the refresh spinner. Tapping a row stores the record, fills the detail text views and
 * rows, and switches panels. The back button switches back, and the validation button opens a
 * separate activity with the stored record as an extra.
 */
package com.seldaren.pos.activity.tablet.shift;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldaren.pos.R;
import com.seldaren.pos.activity.tablet.validasi.TabletValidasiPenjualanActivity;
import com.seldaren.pos.adapter.HistoryShiftAdapter;
import com.seldaren.pos.adapter.TabletShiftHistoryDetailAdapter;
import com.seldaren.pos.listener.TabletShiftHistoryListener;
import com.seldaren.pos.model.HistoryShiftModel;
import com.seldaren.pos.presenter.TabletShiftHistoryPresenter;
import com.seldaren.pos.utils.SettingSession;
import com.seldaren.pos.utils.Tools;
import com.seldaren.pos.view.Alert;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for the presenter, the row adapter, the swipe gesture and both buttons,
 * so every callback lands in this one instance.
 */
public class TabletShiftHistoryFragment extends Fragment
        implements TabletShiftHistoryListener, HistoryShiftAdapter.HistoryShiftAdapterListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * content serves only as the anchor for error alerts. contentView holds the list and
     * contentDetail the detail panel, and after onViewCreated exactly one of the two is visible.
     */
    private LinearLayout content, contentView;
    private NestedScrollView contentDetail;
    private RecyclerView recyclerView, recyclerDetail;
    private SwipeRefreshLayout swipeRefreshLayout;

    private AppCompatTextView txtNama, txtOutlet;

    private AppCompatTextView txtMulai, txtSelesai;
    private AppCompatTextView txtProdukJual, txtProductRefund, txtJmlTrx, txtSaldoAwal, txtTotal;
    private ImageButton btnBack;

    private HistoryShiftAdapter adapter;
    private TabletShiftHistoryDetailAdapter detailAdapter;

    private TabletShiftHistoryPresenter presenter;

    /**
     * Both lists are handed to their adapters by reference. They are cleared and refilled in
     * place, never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<HistoryShiftModel.DataBean> list = new ArrayList<>();
    private List<HistoryShiftModel.Detail> details = new ArrayList<>();

    /**
     * Null until the first row tap. It keeps the last tapped record after the back button, and
     * showValidasi sends whatever it holds.
     */
    private HistoryShiftModel.DataBean historyShiftModel = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tablet_shift_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        content = view.findViewById(R.id.content);
        contentView = view.findViewById(R.id.content_view);
        contentDetail = view.findViewById(R.id.content_detail);
        btnBack = view.findViewById(R.id.btn_back);
        recyclerDetail = view.findViewById(R.id.recyclerDetail);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefresh);

        txtNama = view.findViewById(R.id.txt_nama);
        txtOutlet = view.findViewById(R.id.txt_outlet);

        txtMulai = view.findViewById(R.id.txt_mulai);
        txtProdukJual = view.findViewById(R.id.txt_product_terjual);
        txtProductRefund = view.findViewById(R.id.txt_product_refund);
        txtSaldoAwal = view.findViewById(R.id.txt_saldo_awal);
        txtJmlTrx = view.findViewById(R.id.txt_jml_trx);
        txtTotal = view.findViewById(R.id.txt_total_diharapkan);
        txtSelesai = view.findViewById(R.id.txt_selesai);

        // The adapters and presenter are created before setMain and presenter.show, because the
        // presenter's callbacks write into list and adapter.
        adapter = new HistoryShiftAdapter(getContext(), list, this);

        presenter = new TabletShiftHistoryPresenter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);

        // The detail list gets a plain layout manager and no divider decoration, unlike the
        // history list.
        detailAdapter = new TabletShiftHistoryDetailAdapter(getContext(), details);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        recyclerDetail.setLayoutManager(layoutManager2);
        recyclerDetail.setItemAnimator(new DefaultItemAnimator());
        recyclerDetail.setAdapter(detailAdapter);

        swipeRefreshLayout.setOnRefreshListener(this);

        // Starts on the list panel with the back button hidden, then requests the first load.
        setMain();

        presenter.show();

        // The back button is looked up again by id instead of using btnBack; both use the same id,
        // so either way the click reaches onClick.
        view.findViewById(R.id.btn_back).setOnClickListener(this);
        view.findViewById(R.id.btn_validasi).setOnClickListener(this);
    }


    private void setMain() {
        contentDetail.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        btnBack.setVisibility(View.GONE);
    }

    private void setDetail() {
        contentDetail.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        btnBack.setVisibility(View.VISIBLE);
    }

    /**
     * pos indexes the fragment's own list, which is the list the adapter draws, so the position
     * maps straight to a record. The name and outlet lines come from the session's current user
     * and outlet, not from the record. Every numeric field, including the transaction count, goes
     * through Tools.rupiah. The detail rows are replaced in place, and the expected total is set
     * last.
     */
    @Override
    public void onItemClick(int pos) {
        historyShiftModel = list.get(pos);

        setDetail();

        txtNama.setText(SettingSession.getUsers().getNama());
        txtOutlet.setText(SettingSession.getOutlet().getNama());

        txtMulai.setText(historyShiftModel.getStarting());
        txtSelesai.setText(historyShiftModel.getClosing());

        txtProdukJual.setText(Tools.rupiah(historyShiftModel.getSoldItem()));

        txtProductRefund.setText(Tools.rupiah(historyShiftModel.getRefundItem()));
        txtJmlTrx.setText(Tools.rupiah(historyShiftModel.getJml_trx()));
        txtSaldoAwal.setText(Tools.rupiah(historyShiftModel.getKasAwal()));

        details.clear();
        details.addAll(historyShiftModel.getDetails());
        detailAdapter.notifyDataSetChanged();

        txtTotal.setText(Tools.rupiah(historyShiftModel.getDiharapkan()));

    }

    @Override
    public void onFailResponse(String msg) {
        Alert.danger2(content, msg);
    }

    @Override
    public void onSuccessResponse(HistoryShiftModel model) {
        // Replaces the whole history. An open detail panel keeps showing the record it was filled
        // from.
        list.clear();
        list.addAll(model.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        presenter.show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            setMain();
        } else if (view.getId() == R.id.btn_validasi) {
            showValidasi();
        }
    }

    private void showValidasi() {
        Intent intent = new Intent(getContext(), TabletValidasiPenjualanActivity.class);
        // The receiving activity must read the record under this same key string.
        intent.putExtra("237", historyShiftModel);
        startActivity(intent);
    }
}
