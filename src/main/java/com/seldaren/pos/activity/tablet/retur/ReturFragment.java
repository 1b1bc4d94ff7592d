/*
 * Runs a sales return. The user enters a date and code, looks up the sale, sets a refund quantity
 * for each line, and submits. ReturPresenter gets this fragment as its listener and reports back
 * through the loading, failure and success callbacks. A search panel and a detail panel are
 * toggled so that one of them is visible at a time. The sale lookup sets idSales, total, refundOld
 * and detailModels, which save relies on. reloadAmount recomputes the refund and grand total after
 * each change to the lines.
 */
package com.seldaren.pos.activity.tablet.retur;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.seldaren.pos.R;
import com.seldaren.pos.activity.tablet.MainTabletActivity;
import com.seldaren.pos.activity.tablet.dialog.DialogReturDetail;
import com.seldaren.pos.adapter.ReturDetailAdapter;
import com.seldaren.pos.listener.ReturListener;
import com.seldaren.pos.model.ReturBody;
import com.seldaren.pos.model.ReturDetailModel;
import com.seldaren.pos.model.ReturSalesModel;
import com.seldaren.pos.presenter.ReturPresenter;
import com.seldaren.pos.utils.SettingSession;
import com.seldaren.pos.utils.Tools;
import com.seldaren.pos.view.Alert;
import com.seldaren.pos.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReturFragment extends Fragment implements View.OnClickListener, ReturListener, ReturDetailAdapter.ReturDetailAdapterListener {
    private LinearLayout content, contentCari;
    private NestedScrollView contentDetail;
    private TextInputEditText inputTgl, inputKode;
    private ReturPresenter presenter;
    private LoadingDialog loadingDialog;

    private   AppCompatTextView txtPembayaran, txtKode, txtWaktu, txtMember, txtSalesType, txtTotal, txtDiskon,
            txtRefund, txtGrandTot, txtRefund2;
    private RecyclerView recyclerView;
    private ReturDetailAdapter detailAdapter;
    private List<ReturDetailModel> detailModels;

    /**
     * The date picker's starting day, reset to today each time openDate runs.
     */
    private int mYear, mMonth, mDay;
    /**
     * total, refundOld and grandTotal come from the looked-up sale; refundAmount is the sum of the
     * refunds marked on its lines.
     */
    private float total = 0, refundOld = 0, grandTotal = 0, refundAmount;

    /**
     * Id of the looked-up sale as a string, sent along with the return in save.
     */
    private String idSales = "";

    /**
     * The line list exists before initDetail hands it to the adapter.
     */
    public ReturFragment()  {
        detailModels = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_retur, container, false);
    }

    /**
     * Starts with the search panel shown and the detail panel hidden.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new ReturPresenter(this);
        loadingDialog = new LoadingDialog(getActivity());

        content = view.findViewById(R.id.content);
        contentCari = view.findViewById(R.id.content_cari);
        contentDetail = view.findViewById(R.id.content_detail);
        inputTgl = view.findViewById(R.id.input_tgl);
        inputKode = view.findViewById(R.id.input_qty);

        initDetail(view);

        contentDetail.setVisibility(View.GONE);
        contentCari.setVisibility(View.VISIBLE);

        view.findViewById(R.id.btn_cari).setOnClickListener(this);
        view.findViewById(R.id.btn_menu).setOnClickListener(this);
        view.findViewById(R.id.btn_tgl).setOnClickListener(this);
        view.findViewById(R.id.btn_kembali).setOnClickListener(this);
        view.findViewById(R.id.btn_save).setOnClickListener(this);
    }

    /**
     * Binds the detail panel's text views and the product list. The adapter receives this fragment
     * as its listener, so tapping a line reaches onItemDetailClick.
     */
    private void initDetail(View view)  {
        txtPembayaran = view.findViewById(R.id.txt_pembayaran);
        txtKode = view.findViewById(R.id.txt_kode);
        txtWaktu = view.findViewById(R.id.txt_waktu);
        txtMember = view.findViewById(R.id.txt_member);
        txtSalesType = view.findViewById(R.id.txt_sales_type);
        txtTotal = view.findViewById(R.id.txt_total);
        txtDiskon = view.findViewById(R.id.txt_diskon);
        txtRefund = view.findViewById(R.id.txt_refund);
        txtRefund2 = view.findViewById(R.id.txt_refund2);
        txtGrandTot = view.findViewById(R.id.txt_grand_total);

        detailAdapter = new ReturDetailAdapter(getContext(), detailModels, this);

        recyclerView = view.findViewById(R.id.recyclerProduct);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(detailAdapter);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_menu)   {
            MainTabletActivity.openMenuDrawer();
        }   else if(view.getId() == R.id.btn_cari)   {
            // Both fields are required. The first empty one is flagged and focused, and the search
            // stops there.
            if(inputTgl.getText().toString().isEmpty()) {
                Alert.danger(content, "Isian Tanggal tidak boleh kosong!");
                inputTgl.requestFocus();
                return;
            }

            if(inputKode.getText().toString().isEmpty()) {
                Alert.danger(content, "Isian Kode tidak boleh kosong!");
                inputKode.requestFocus();
                return;
            }

            // The lookup sends the current outlet id from SettingSession plus the entered date and
            // code; the answer arrives in onSuccessSalesResponse.
            presenter.show(String.valueOf(SettingSession.getOutlet().getId()), inputTgl.getText().toString(), inputKode.getText().toString());
        }   else if(view.getId() == R.id.btn_tgl)   {
            openDate();
        }   else if(view.getId() == R.id.btn_kembali)   {
            // Going back only swaps the panels; the loaded lines stay until the next lookup or a
            // successful return.
            contentCari.setVisibility(View.VISIBLE);
            contentDetail.setVisibility(View.GONE);
        }   else if(view.getId() == R.id.btn_save)  {
            save();
        }
    }

    /**
     * Refuses to submit unless at least one line is marked for refund. It then sends only the
     * marked lines, with the summed refund, for the sale in idSales.
     */
    private void save() {
        // stays true while no item has been marked for refund
        boolean nothingMarked = true;
        for(ReturDetailModel detailModel : detailModels)  {
            if(detailModel.isRefund())  {
                nothingMarked = false;
            }
        }
        if(nothingMarked)   {
            Alert.danger2(content, "Silahkan Masukan Product Retur dahulu!");
            return;
        }

        // A second pass builds one ReturBody.Detail per marked line from its id, quantity and
        // amount, and sums the amounts. For example, lines of 25000 and 10000 give a refundTotal
        // of 35000.
        List<ReturBody.Detail> list = new ArrayList<>();
        float refundTotal = 0;
        for(ReturDetailModel detailModel : detailModels)  {
            if(detailModel.isRefund())  {
                list.add(new ReturBody.Detail(detailModel.getId(), detailModel.getRefundQty(), detailModel.getRefundAmount()));
                refundTotal+=detailModel.getRefundAmount();
            }
        }
        ReturBody returBody = new ReturBody(refundTotal, list);
        presenter.retur(returBody, idSales);
    }

    /**
     * Opens a date picker preset to today and writes the chosen date into the date field.
     */
    private void openDate() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Calendar months are zero-based, hence month + 1; day and month are not
                // zero-padded, so the text reads day-month-year, such as 5-3-year.
                inputTgl.setText(day+"-"+(month + 1)+"-"+year);
            }
        }, mYear, mMonth, mDay);
        dialog.show();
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
    public void onFailResponse(String msg) {
        Alert.danger2(content, msg);
    }

    /**
     * A response with status false is shown as an error and keeps the search panel in place.
     * Otherwise the detail panel is filled from the sale.
     */
    @Override
    public void onSuccessSalesResponse(ReturSalesModel model) {
        if (!model.isStatus()) {
            Alert.danger2(content, model.getMsg());
            return;
        }

        contentCari.setVisibility(View.GONE);
        contentDetail.setVisibility(View.VISIBLE);

        idSales = model.getData().getId()+"";
        txtPembayaran.setText(model.getData().getPayment().getNama());
        txtKode.setText(model.getData().getKode());
        txtWaktu.setText(model.getData().getTgl());
        txtMember.setVisibility(View.GONE);
        txtSalesType.setText(model.getData().getSalestype().getNama());
        txtTotal.setText(Tools.rupiah(String.valueOf(model.getData().getSubtotal())));
        txtDiskon.setText(Tools.rupiah(String.valueOf(model.getData().getPotDiskon())));
        txtGrandTot.setText(Tools.rupiah(String.valueOf(model.getData().getGrandTotal())));
        txtRefund2.setText(Tools.rupiah(String.valueOf(model.getData().getRefundAmount())));
        // This still shows the previous refundAmount; reloadAmount at the end of this method
        // recomputes it from the new lines.
        txtRefund.setText(Tools.rupiah(String.valueOf(refundAmount)));

        // Kept as the base for reloadAmount: total minus earlier refunds minus the refunds marked
        // now.
        refundOld = model.getData().getRefundAmount();
        total = model.getData().getTotal();
        grandTotal = model.getData().getGrandTotal();

        detailModels.clear();
        // Each line holds only what is still returnable. For example, qty 5 with 2 already
        // refunded gives 3, and the subtotal likewise drops by the amount already refunded. Each
        // line starts with its refund flag false.
        for (ReturSalesModel.DetailItem item : model.getData().getDetailItems()) {
            detailModels.add(new ReturDetailModel(
                    item.getId(),
                    item.getProduct().getKode(),
                    item.getProduct().getNama(),
                    item.getProduct().getCategory().getNama(),
                    (item.getQty() - item.getRefundQty()),
                    item.getHarga(),
                    (item.getSubTotal() - item.getRefundAmount()),
                    false,
                    0,
                    0
                    ));
        }

        detailAdapter.notifyDataSetChanged();
        reloadAmount();
    }

    /**
     * After a successful return the lines and both inputs are cleared and the view goes back to
     * the search panel; a false status only shows the message.
     */
    @Override
    public void onReturSuccessResponse(ReturSalesModel model) {
        if (!model.isStatus()) {
            Alert.danger2(content, model.getMsg());
            return;
        }

        Alert.success2(content, model.getMsg());
        detailModels.clear();
        detailAdapter.notifyDataSetChanged();

        inputKode.setText("");
        inputTgl.setText("");

        contentDetail.setVisibility(View.GONE);
        contentCari.setVisibility(View.VISIBLE);
    }

    /**
     * Sums the marked refunds and recomputes the grand total. For example, total 100000 with 20000
     * refunded earlier and 15000 marked now gives 65000.
     */
    private void reloadAmount(){
        refundAmount = 0;
        for(ReturDetailModel detailModel : detailModels)    {
            refundAmount+=detailModel.getRefundAmount();
        }
        txtRefund.setText(Tools.rupiah(String.valueOf(refundAmount)));

        grandTotal = total - refundOld - refundAmount;
        txtGrandTot.setText(Tools.rupiah(String.valueOf(grandTotal)));
    }

    /**
     * Opens a dialog for the tapped line and applies the quantity it returns.
     */
    @Override
    public void onItemDetailClick(final int posisi) {
        DialogReturDetail detail = new DialogReturDetail(getContext(), detailModels.get(posisi), new DialogReturDetail.DialogReturDetailListener() {
            @Override
            public void onReturDialogResult(int qty) {
                detailModels.get(posisi).setRefundQty(qty);
                // The refund amount is unit price times quantity, so a price of 12500 at qty 2
                // gives 25000.
                float amount = (detailModels.get(posisi).getHarga()*qty);
                detailModels.get(posisi).setRefundAmount(amount);
                // Only a positive quantity marks the line; choosing 0 unmarks it, so save skips
                // it.
                if(qty>0)  {
                    detailModels.get(posisi).setRefund(true);
                }   else    {
                    detailModels.get(posisi).setRefund(false);
                }
                detailAdapter.notifyDataSetChanged();
                reloadAmount();
            }
        });
        detail.show();
    }
}
