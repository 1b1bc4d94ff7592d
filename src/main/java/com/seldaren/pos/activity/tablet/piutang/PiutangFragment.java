/*
 * Shows a customer list and, for the selected customer, a list of sales rows with a combined total
 * of their remaining amounts. PiutangPresenter loads the data and calls back into this fragment
 * through PiutangListener. A successful customer load selects the first row and starts the sales
 * load for that customer, and tapping a customer does the same for that row. The customer field
 * holds the current selection; the pay and history dialogs opened from sales rows read it. After a
 * payment succeeds, that customer's sales are reloaded and a success dialog is shown.
 */
package com.seldaren.pos.activity.tablet.piutang;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldaren.pos.R;
import com.seldaren.pos.activity.tablet.MainTabletActivity;
import com.seldaren.pos.activity.tablet.dialog.DialogPiutangBayar;
import com.seldaren.pos.activity.tablet.dialog.PiutangHistoryDialog;
import com.seldaren.pos.activity.tablet.dialog.SuksesBayarDialog;
import com.seldaren.pos.adapter.PiutangCustomerAdapter;
import com.seldaren.pos.adapter.PiutangSalesAdapter;
import com.seldaren.pos.listener.PiutangListener;
import com.seldaren.pos.model.HistoryBayarModel;
import com.seldaren.pos.model.PiutangCustomerModel;
import com.seldaren.pos.model.PiutangSalesModel;
import com.seldaren.pos.presenter.PiutangPresenter;
import com.seldaren.pos.utils.Tools;
import com.seldaren.pos.view.Alert;
import com.seldaren.pos.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class PiutangFragment extends Fragment implements View.OnClickListener,
        PiutangListener, PiutangCustomerAdapter.PiutangCustomerAdapterListener,
        SwipeRefreshLayout.OnRefreshListener, PiutangSalesAdapter.PiutangSalesAdapterListener {

    private LinearLayout content,contentDetail;
    private RecyclerView recyclerView,recyclerSales;
    private PiutangCustomerAdapter customerAdapter;
    private PiutangSalesAdapter salesAdapter;
    /**
     * Customer rows shared with customerAdapter; they are replaced in place with clear and addAll,
     * never swapped for a new list, so the adapter keeps seeing them.
     */
    private List<PiutangCustomerModel.DataBean> list = new ArrayList<>();
    private List<PiutangSalesModel.DataBean> salesList = new ArrayList<>();
    private AppCompatTextView txtNama,txtPhone,txtTotal;
    private SwipeRefreshLayout swipeRefreshLayout;
    private PiutangPresenter presenter;
    private LoadingDialog loadingDialog;
    /**
     * Selected customer. It stays null until a customer load returns at least one row or a row is
     * tapped, and the pay and history callbacks dereference it.
     */
    private PiutangCustomerModel.DataBean customer = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_piutang, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        content = view.findViewById(R.id.content);
        contentDetail = view.findViewById(R.id.content_detail);

        // Detail pane stays hidden until onSalesLoadingHide shows it, so it never appears before a
        // sales load has finished.
        contentDetail.setVisibility(View.GONE);

        loadingDialog = new LoadingDialog(getActivity());
        // The presenter receives this fragment as its PiutangListener, and its results arrive in
        // the on...Success and on...Failed methods below.
        presenter = new PiutangPresenter(this);
        customerAdapter = new PiutangCustomerAdapter(getContext(), list, this);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefresh);
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(customerAdapter);

        swipeRefreshLayout.setOnRefreshListener(this);

        // sales list
        salesAdapter = new PiutangSalesAdapter(getContext(), salesList, this);
        recyclerSales = view.findViewById(R.id.recyclerProduct);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        recyclerSales.setLayoutManager(layoutManager2);
        recyclerSales.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration2 = new DividerItemDecoration(recyclerSales.getContext(), layoutManager.getOrientation());
        recyclerSales.addItemDecoration(dividerItemDecoration2);
        recyclerSales.setAdapter(salesAdapter);

        txtNama = view.findViewById(R.id.txt_nama);
        txtPhone = view.findViewById(R.id.txt_phone);
        txtTotal = view.findViewById(R.id.txt_total);

        view.findViewById(R.id.btn_menu).setOnClickListener(this);
        view.findViewById(R.id.btn_history).setOnClickListener(this);

        // First customer load; onRefresh repeats the same call with the same empty argument.
        presenter.loadByCustomer("");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_menu){
            MainTabletActivity.openMenuDrawer();
        }else if (v.getId() == R.id.btn_history){
            // History opened from the toolbar passes empty customer and sales ids, unlike
            // onSalesRiwayatItemClick, which passes the selected ones.
            PiutangHistoryDialog dialog = new PiutangHistoryDialog(getContext(), "", "");
            dialog.show();
        }
    }

    @Override
    public void onByCustomerFailed(String message) {
        Alert.danger2(content, message);
    }

    @Override
    public void onByCustomerSuccess(PiutangCustomerModel model) {
        // Clearing and refilling the same list object keeps the adapter's reference valid before
        // it is notified.
        list.clear();
        list.addAll(model.getData());
        customerAdapter.notifyDataSetChanged();

        // Auto-selects the first customer. On an empty result, the previous customer field, sales
        // rows and total are left as they were.
        if (list.size() > 0){
            customerAdapter.setModel(list.get(0), 0);
            customerAdapter.notifyDataSetChanged();
            txtNama.setText(list.get(0).getCustomer().getNama());
            txtPhone.setText(list.get(0).getCustomer().getPhone());
            customer = list.get(0);

            // Chains straight into the sales load, which calls onSalesLoadingShow and hides the
            // detail pane until it finishes.
            presenter.loadBySales(list.get(0).getCustomerId());
        }
    }

    @Override
    public void onBySalesFailed(String message) {
        Alert.danger2(content, message);
    }

    @Override
    public void onBySalesSuccess(PiutangSalesModel model) {
        salesList.clear();
        salesList.addAll(model.getData());
        salesAdapter.notifyDataSetChanged();

        // Total is the sum of every row's getSisa, e.g. rows of 50000 and 25000 show 75000; with
        // no rows it shows 0.
        float sisa = 0;
        for (PiutangSalesModel.DataBean s:model.getData()) {
            sisa += s.getSisa();
        }

        txtTotal.setText(Tools.rupiah(String.valueOf(sisa)));
    }

    /**
     * Hides the detail pane while the sales load is running and shows a blocking dialog, so stale
     * sales rows are not visible.
     */
    @Override
    public void onSalesLoadingShow() {
        contentDetail.setVisibility(View.GONE);
        loadingDialog.showDialog();
    }

    @Override
    public void onSalesLoadingHide() {
        contentDetail.setVisibility(View.VISIBLE);
        loadingDialog.hideDialog();
    }

    /**
     * Drives only the pull-to-refresh spinner, which is separate from the dialog used by
     * onSalesLoadingShow and onSalesLoadingHide.
     */
    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Repeats the same selection steps as the auto-select in onByCustomerSuccess: it marks the row
     * in the adapter, fills the name and phone, sets customer, then loads that customer's sales.
     */
    @Override
    public void onCustomerItemClick(int position) {
        customerAdapter.setModel(list.get(position), position);
        customerAdapter.notifyDataSetChanged();

        txtNama.setText(list.get(position).getCustomer().getNama());
        txtPhone.setText(list.get(position).getCustomer().getPhone());
        customer = list.get(position);

        presenter.loadBySales(list.get(position).getCustomerId());
    }

    @Override
    public void onRefresh() {
        presenter.loadByCustomer("");
    }

    @Override
    public void onSalesBayarItemClick(int position) {
        // The result callback reloads sales for the customer field as it is when payment finishes,
        // so the remaining amounts and total refresh before the success dialog is shown.
        DialogPiutangBayar dialog = new DialogPiutangBayar(getContext(), customer, salesList.get(position), new DialogPiutangBayar.onResultBayarListener() {
            @Override
            public void onResultOk(HistoryBayarModel.DataBean dataBean) {
                presenter.loadBySales(customer.getCustomerId());
                showThankBuy(dataBean);
            }
        });
        dialog.show();
    }

    public void showThankBuy(HistoryBayarModel.DataBean historyBayarModel) {

        SuksesBayarDialog dialog = new SuksesBayarDialog(getContext(), historyBayarModel);
        dialog.show();

    }

    @Override
    public void onSalesRiwayatItemClick(int position) {
        // Ids are passed as strings built from the selected customer and the tapped sales row.
        String customerId = String.valueOf(customer.getCustomerId());
        String salesId = String.valueOf(salesList.get(position).getId());
        PiutangHistoryDialog dialog = new PiutangHistoryDialog(getContext(), customerId, salesId);
        dialog.show();
    }
}
