/*
 * Shows a list of sales with a detail panel for the selected sale, and sends sales to the
 * presenter as a batch upload. onViewCreated wires the views and both adapters, then calls
 * presenter.show(). The presenter answers through onResultSales, which refills the shared list and
 * opens the first sale through showDetail. syncSales starts from the swipe gesture, the upload
 * button or a successful batch, and turns each sale from presenter.salesSyncFalseWithLimit() into
 * a SalesPostModel. Each onSuccessSync reloads the list and runs syncSales again, and rounds
 * continue until that list comes back empty, when presenter.checkingSales() is called instead.
 */
package com.seldaren.pos.activity.tablet;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.seldaren.pos.R;
import com.seldaren.pos.activity.tablet.dialog.RefundSalesItemDialog;
import com.seldaren.pos.adapter.AktivitasDetailTabletAdapter;
import com.seldaren.pos.adapter.AktivitastabletAdapter;
import com.seldaren.pos.db.Sales;
import com.seldaren.pos.db.SalesItem;
import com.seldaren.pos.db.Shift;
import com.seldaren.pos.listener.AktivitasTabletListener;
import com.seldaren.pos.model.BatchSyncModel;
import com.seldaren.pos.model.SalesCheckingModel;
import com.seldaren.pos.model.SalesPostItemModel;
import com.seldaren.pos.model.SalesPostModel;
import com.seldaren.pos.presenter.AktivitasTabletPresenter;
import com.seldaren.pos.utils.SettingSession;
import com.seldaren.pos.utils.Tools;
import com.seldaren.pos.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as row-click listener for the sales adapter, callback target for the presenter, click
 * handler for the buttons and swipe-refresh listener, and all of these work on the fields below.
 */
public class AktivitasTabletFragment  extends Fragment implements AktivitastabletAdapter.AktivitasTbltAdapterListener, AktivitasTabletListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private AktivitasTabletPresenter presenter;
    private AktivitasDetailTabletAdapter detailAdapter;
    private AktivitastabletAdapter adapter;
    private LinearLayout contentPromo, contentRefund, contentTempo, contentDetail, contentRedeem;
    private AppCompatTextView txtKode, txtMember, txtPembayaran, txtPoint, txtWaktu, txtTotal, txtBayar, txtKembali,
            txtPromoDesc, txtPromoTot, txtGrandTot, txtSalesType,txtRedeem, txtFinalTotal, txtRefund, txtTempo, txtTitleBayar,
            txtTitleKembalian;
    /**
     * Index in list of the sale in the detail panel, written by showDetail.
     */
    private int posisi;
    private RecyclerView recyclerView, recyclerItem;
    /**
     * The same object is handed to AktivitastabletAdapter, so it is changed in place with
     * clear/addAll, never reassigned, or the adapter would keep drawing a stale list.
     */
    private List<Sales> list = new ArrayList<>();
    /**
     * Shared with AktivitasDetailTabletAdapter in the same way as list, so it too must be refilled
     * in place.
     */
    private List<SalesItem> salesItems = new ArrayList<>();
    /**
     * Sale shown in the detail panel, null until the first showDetail; the print, CO and refund
     * handlers check it and do nothing while it is null.
     */
    private Sales sales = null;
    private LoadingDialog loadingDialog;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_aktivitas_tablet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The adapters and dialog are built before presenter.show() below, because that call's
        // result comes back through onResultSales, which uses them.
        loadingDialog  = new LoadingDialog(getActivity());
        presenter = new AktivitasTabletPresenter(this);
        adapter = new AktivitastabletAdapter(getContext(), list, this);
        detailAdapter = new AktivitasDetailTabletAdapter(getContext(), salesItems);


        contentRefund = view.findViewById(R.id.content_refund);
        contentPromo = view.findViewById(R.id.content_with_promo);
        contentRedeem = view.findViewById(R.id.contentRedeem);
        txtKode = view.findViewById(R.id.txt_kode);
        txtMember = view.findViewById(R.id.txt_member);
        txtPembayaran = view.findViewById(R.id.txt_pembayaran);
        txtPoint = view.findViewById(R.id.txt_point);
        txtWaktu = view.findViewById(R.id.txt_waktu);
        txtSalesType = view.findViewById(R.id.txt_sales_type);
        txtTotal = view.findViewById(R.id.txt_total);
        txtBayar = view.findViewById(R.id.txt_bayar);
        txtKembali = view.findViewById(R.id.txt_kembali);
        txtPromoDesc = view.findViewById(R.id.txt_promo_txt);
        txtPromoTot = view.findViewById(R.id.txt_promo_tot);
        txtGrandTot = view.findViewById(R.id.txt_grand);
        txtRedeem = view.findViewById(R.id.txt_redeem);
        txtFinalTotal = view.findViewById(R.id.txt_final_total);
        txtRefund = view.findViewById(R.id.txt_refund);
        txtTempo = view.findViewById(R.id.txt_tgl_tempo);
        txtTitleBayar = view.findViewById(R.id.txt_title_bayar);
        txtTitleKembalian = view.findViewById(R.id.txt_title_kembalian);
        contentDetail = view.findViewById(R.id.content_detail);
        contentTempo = view.findViewById(R.id.content_tempo);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefresh);
        recyclerItem = view.findViewById(R.id.recyclerProduct);
        recyclerView = view.findViewById(R.id.recyclerView);
        // The same manager supplies the divider orientation, so the divider lines match the list
        // direction.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(),
                layoutManager.getOrientation()
        );
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);
        // A pull on the list runs onRefresh, which starts an upload rather than a plain reload.
        swipeRefreshLayout.setOnRefreshListener(this);


        recyclerItem.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerItem.setItemAnimator(new DefaultItemAnimator());
        recyclerItem.setAdapter(detailAdapter);


        // Loads the sales list; the rows and first detail appear once onResultSales is called.
        presenter.show();

        // Every button uses this fragment as listener, and onClick tells them apart by view id.
        view.findViewById(R.id.btn_menu).setOnClickListener(this);
        view.findViewById(R.id.btn_cetak).setOnClickListener(this);
        view.findViewById(R.id.btn_co).setOnClickListener(this);

        view.findViewById(R.id.btn_refund).setOnClickListener(this);
        view.findViewById(R.id.btn_upload).setOnClickListener(this);
    }



    @Override
    public void onAktivitasItemClick(final int pos) {
        showDetail(pos);
    }

    /**
     * pos must be a valid index into list; the sale is stored in sales and posisi, passed to the
     * row adapter with its index, and every row is redrawn.
     */
    private void showDetail(int pos){
        posisi = pos;
        Sales sls = list.get(pos);
        sales = sls;
        adapter.setSales(sls, pos);
        adapter.notifyDataSetChanged();
        txtKode.setText(sales.getKode());
        txtSalesType.setText(sales.getSalesType().getNama());
        txtWaktu.setText(Tools.getDateTimeTrx(sales.getDate()));
        // A settled sale shows its payment method name, which must then be non-null; otherwise the
        // payment text becomes "Tempo", the tempo date row appears ("-" when no date) and the cash
        // and change rows are relabelled.
        if (sales.isLunas()) {
            txtPembayaran.setText(sales.getPaymentMethod().getNama());
            contentTempo.setVisibility(View.GONE);
            txtTitleBayar.setText("Bayar");
            txtTitleKembalian.setText("Kembalian");
        } else {
            txtPembayaran.setText("Tempo");
            contentTempo.setVisibility(View.VISIBLE);
            txtTempo.setText(sales.getTglTempo() != null ? sales.getTglTempo() : "-");

            txtTitleBayar.setText("Uang Muka");
            txtTitleKembalian.setText("Piutang");
        }

        // Points appear only with a customer; without one the member reads "-" and points stay
        // blank.
        if (sales.getCustomer() != null) {
            txtMember.setText(sales.getCustomer().getNama());
            txtPoint.setText(Tools.rupiah(String.valueOf(sales.getPoint())));
        } else {
            txtMember.setText("-");
            txtPoint.setText("");
        }

        // Refilled in place because the detail adapter holds this same list.
        salesItems.clear();
        salesItems.addAll(sales.getSalesItems());
        detailAdapter.notifyDataSetChanged();

        // The refund row appears only for a positive amount and is shown negated, so a refund of
        // 5000 is formatted from "-5000".
        if(sales.getRefundAmount() > 0){
            contentRefund.setVisibility(View.VISIBLE);
            txtRefund.setText(Tools.rupiah(String.valueOf(sales.getRefundAmount() * -1)));
        } else {
            contentRefund.setVisibility(View.GONE);
        }

        txtTotal.setText(Tools.rupiah(String.valueOf(sales.getTotal())));




        // A fixed-amount promo shows its value in brackets, any other promo adds a percent sign,
        // so a potongan of 10 that is not an amount reads as the name plus " (" + rupiah("10") +
        // "%)".
        if (sales.getPromo() == null) {
            contentPromo.setVisibility(View.GONE);
        } else {
            contentPromo.setVisibility(View.VISIBLE);
            String potongan = "";
            if (sales.getPromo().isAmount())
                potongan = " (" + Tools.rupiah(String.valueOf(sales.getPromo().getPotongan())) + ")";
            else
                potongan = " (" + Tools.rupiah(String.valueOf(sales.getPromo().getPotongan())) + "%)";
            txtPromoDesc.setText(sales.getPromo().getNama() + potongan);
            txtPromoTot.setText(Tools.rupiah(String.valueOf(sales.getPromoAmount())));
        }

        // The final total is set only on this branch, so while the redeem row is hidden
        // txtFinalTotal keeps whatever text it had before.
        if(sales.getPotonganRedeem() > 0){
            contentRedeem.setVisibility(View.VISIBLE);
            txtRedeem.setText(Tools.rupiah(String.valueOf(sales.getPotonganRedeem())));
            txtFinalTotal.setText(Tools.rupiah(String.valueOf(sales.getFinalTotal())));
        } else {
            contentRedeem.setVisibility(View.GONE);
        }

        txtGrandTot.setText(Tools.rupiah(String.valueOf(sales.getGrandTotal())));
        txtBayar.setText(Tools.rupiah(String.valueOf(sales.getCash())));
        txtKembali.setText(Tools.rupiah(String.valueOf(sales.getChange())));


    }

    @Override
    public void onResultSales(List<Sales> listSales) {
        list.clear();
        list.addAll(listSales);
        adapter.notifyDataSetChanged();

        if (list.size() > 0) {
            contentDetail.setVisibility(View.VISIBLE);
            // Selects the first sale after each reload, so the earlier selection is not kept.
            showDetail(0);
        } else {
            contentDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing is done with the checking result here.
     */
    @Override
    public void onCheckingSuccess(SalesCheckingModel checkingModel) {

    }

    /**
     * Stops the refresh spinner that syncSales turned on and shows the failure text.
     */
    @Override
    public void onFailSync(String message) {
        swipeRefreshLayout.setRefreshing(false);
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessSync(BatchSyncModel model) {
        swipeRefreshLayout.setRefreshing(false);
        presenter.show();
        syncSales();
    }

    @Override
    public void showLoading() {
        loadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hideDialog();
    }

    /**
     * The print, CO and refund actions need a selected sale and are sent to static
     * MainTabletActivity methods; the upload button runs the same path as a swipe.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_menu) {
            MainTabletActivity.openMenuDrawer();
        } else if (v.getId() == R.id.btn_cetak) {
           if(sales != null){
               MainTabletActivity.cetakStruk(this.sales);

               // A sticker is printed after the receipt only when the session setting asks for it.
               if (SettingSession.isCetakSticker()) {
                   MainTabletActivity.cetakSticker(this.sales);
               }
           }
        } else if (v.getId() == R.id.btn_co) {
            if(sales != null){
              MainTabletActivity.cetakCO(this.sales);
            }
        } else if (v.getId() == R.id.btn_refund) {
            if(sales != null){
                // After the dialog reports refunded items, presenter.show() reloads the list, and
                // onResultSales then reselects the first sale.
                new RefundSalesItemDialog(getContext(), this.sales, new RefundSalesItemDialog.RefundSalesItemDialogListener() {
                    @Override
                    public void onResultRefundedItems() {
                        presenter.show();
                    }
                }).show();
            }
        } else if (v.getId() == R.id.btn_upload) {
            syncSales();
        }
    }

    @Override
    public void onRefresh() {
        syncSales();
    }

    /**
     * The spinner goes on here whatever the trigger, and onFailSync, onSuccessSync or the empty
     * branch below turn it off.
     */
    private void syncSales() {
        Log.d("KIRIM DATA", "PROSES KIRIM DATA");
        Log.d("KIRIM DATA", "_______________________________________________________");

        swipeRefreshLayout.setRefreshing(true);
        // Only the sales this presenter call returns are sent in this round.
        List<Sales> salesList = presenter.salesSyncFalseWithLimit();
        List<SalesPostModel> salesPostModelList = new ArrayList<>();
        // One shift is read once and its id goes into every posted sale.
        Shift sh = presenter.getShift();

        for (Sales s : salesList) {
            SalesPostModel postModel = new SalesPostModel();
            // The customer is sent by phone number, and as an empty string when the sale has none.
            if (s.getCustomer() == null){
                postModel.setCustomer_id("");
            } else {
                postModel.setCustomer_id(s.getCustomer().getPhone());
            }
            postModel.setSubtotal(s.getSubtotal());
            postModel.setPotDiskon(s.getPotDiskon());
            postModel.setPotPromo(s.getPotPromo());
            // The outlet id comes from the session, so every sale in the batch carries the same
            // outlet.
            postModel.setOutlet(String.valueOf(SettingSession.getOutlet().getId()));
            postModel.setKode(s.getKode());
            // When there is no payment method, payment_method_id is left unset on the model.
            if (s.getPaymentMethod() != null)
                postModel.setPayment_method_id(s.getPaymentMethod().getId());

            postModel.setPoint(s.getPoint());
            postModel.setSales_type_id(s.getSalesType().getId());
            postModel.setShift_id(sh.getId());
            postModel.setTgl(s.getDate());
            postModel.setTotal(s.getTotal());
            postModel.setPotonganRedeem(s.getPotonganRedeem());
            postModel.setFinalTotal(s.getFinalTotal());
            postModel.setRedeemPoint(s.getRedeemPoint());
            postModel.setRefundAmount(s.getRefundAmount());
            postModel.setUpdated(s.isUpdated());

            // A sale without a promo sends an empty promo id and a promo amount of 0.
            if (s.getPromo() == null) {
                postModel.setPromo_id("");
                postModel.setPromoAmount(0);
            } else {
                postModel.setPromo_id(String.valueOf(s.getPromo().getId()));
                postModel.setPromoAmount(s.getPromoAmount());
            }

            postModel.setGrandTotal(s.getGrandTotal());

            postModel.setCash(s.getCash());
            postModel.setKembalian(s.getChange());
            postModel.setLunas(s.isLunas());
            postModel.setTglLunas(s.getTglLunas());
            postModel.setTglTempo(s.getTglTempo());
            postModel.setTempo(s.getTempo());
            List<SalesPostItemModel> salesPostItemModels = new ArrayList<>();
            // Each item becomes one SalesPostItemModel; discount, product, promo and
            // promo-condition ids are set only when those objects are non-null.
            for (SalesItem i : s.getSalesItems()) {
                SalesPostItemModel itemModel = new SalesPostItemModel();
                itemModel.setIsCustom(i.getCustom());
                itemModel.setDiskon_amount(i.getDiskonAmount());
                if (i.getDiskon() != null)
                    itemModel.setDiskon_id(i.getDiskon().getId());

                itemModel.setHarga(i.getHarga());
                itemModel.setNote(i.getNotes());
                if (i.getProduct() != null)
                    itemModel.setProduct_id(i.getProduct().getId());

                if (i.getPromo() != null)
                    itemModel.setPromo_id(i.getPromo().getId());

                itemModel.setPromo_amount(i.getPromoAmount());
                itemModel.setQty(i.getQty());
                itemModel.setSubtotal(i.getSub());
                itemModel.setTotal(i.getTotal());
                itemModel.setRefunded(i.isRefunded());
                itemModel.setRefund_date(i.getRefund_date());
                if(i.getPromoSyarat() != null){
                    itemModel.setSyarat_promo_id(i.getPromoSyarat().getId());
                }
                salesPostItemModels.add(itemModel);
            }

            postModel.setItemModelList(salesPostItemModels);
            salesPostModelList.add(postModel);
        }

        // A non-empty batch is logged as JSON and handed to presenter.batch, whose result comes
        // back through onSuccessSync or onFailSync. With nothing to send, the spinner stops here
        // and presenter.checkingSales() is called.
        if (salesPostModelList.size() > 0) {
            Gson gson = new Gson();
            Log.d("SALES", gson.toJson(salesPostModelList));
            presenter.batch(salesPostModelList);
        } else {
            Log.d("SYNC", "KOSONG");
            swipeRefreshLayout.setRefreshing(false);
            presenter.checkingSales();
        }
    }
}
