/*
 * Shows one customer's outstanding sale in a full-screen dialog, lets the user pick a payment
 * method and type an amount, and sends the payment through PiutangBayarPresenter. Payment methods
 * flagged istrx are loaded from Realm into list, and tapping a tile stores that choice in
 * bayarModel. bayar checks the form and builds a PiutangBayarModel that holds one detail line for
 * the sale and the open shift's id. The dialog is handed to the presenter as its
 * PiutangBayarListener. When onBayarSuccess gets a true status, the amount is added to the open
 * shift and to its per-method total in one Realm transaction, the caller's listener receives the
 * returned data, and the dialog closes.
 */
package com.seldaren.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.seldaren.pos.ArahApp;
import com.seldaren.pos.R;
import com.seldaren.pos.adapter.BayarTabletAdapter;
import com.seldaren.pos.adapter.PaymentMethodAdapter;
import com.seldaren.pos.db.PaymentMethod;
import com.seldaren.pos.db.Shift;
import com.seldaren.pos.db.ShiftDetail;
import com.seldaren.pos.listener.PiutangBayarListener;
import com.seldaren.pos.model.BayarModel;
import com.seldaren.pos.model.HistorBayarDataModel;
import com.seldaren.pos.model.HistoryBayarModel;
import com.seldaren.pos.model.PiutangBayarModel;
import com.seldaren.pos.model.PiutangCustomerModel;
import com.seldaren.pos.model.PiutangSalesModel;
import com.seldaren.pos.presenter.PiutangBayarPresenter;
import com.seldaren.pos.utils.SettingSession;
import com.seldaren.pos.utils.Tools;
import com.seldaren.pos.view.Alert;
import com.seldaren.pos.view.LoadingDialog;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import me.abhinay.input.CurrencyEditText;

public class DialogPiutangBayar extends Dialog implements View.OnClickListener, PiutangBayarListener {
    private LoadingDialog loadingDialog;
    private LinearLayout content;

    private RecyclerView recyclerView;
    private PaymentMethodAdapter adapter;
    private List<BayarModel> list = new ArrayList<>();
    private BayarModel bayarModel = null;
    /**
     * Shared Realm instance from the application, used for the payment-method list, both
     * open-shift lookups and the success transaction.
     */
    private Realm realm = ArahApp.getInstance().getRealm();
    private PiutangCustomerModel.DataBean cust;
    private PiutangSalesModel.DataBean sales;
    private AppCompatTextView txtNama, txtPhone, txtKode, txtTgl, txtTempo, txtTotal, txtBayar, txtSisa;
    private CurrencyEditText inputBayar;
    private onResultBayarListener listener;
    private PiutangBayarPresenter presenter;

    /**
     * cust supplies the name and phone shown. sales supplies the code, dates, amounts and the ids
     * sent with the payment. listener is told only of successful payments.
     */
    public DialogPiutangBayar(@NonNull Context context, PiutangCustomerModel.DataBean cust, PiutangSalesModel.DataBean sales, onResultBayarListener listener) {
        super(context);
        this.cust = cust;
        this.sales = sales;
        this.listener = listener;
        // The no-title feature has to be requested before setContentView. The window is then
        // widened to fill the screen in both directions before any views are looked up.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_piutang_bayar);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        initComponent();
    }

    private void initComponent() {
        content = findViewById(R.id.content);
        loadingDialog = new LoadingDialog(getContext());
        presenter = new PiutangBayarPresenter(this);
        txtNama = findViewById(R.id.txt_nama);
        txtPhone = findViewById(R.id.txt_phone);
        txtKode = findViewById(R.id.txt_kode);
        txtTgl = findViewById(R.id.txt_tgl);
        txtTempo = findViewById(R.id.txt_tempo);
        txtTotal = findViewById(R.id.txt_total);
        txtBayar = findViewById(R.id.txt_bayar);
        txtSisa = findViewById(R.id.txt_sisa);
        inputBayar = findViewById(R.id.input_bayar);
        // The amount field is set with no delimiter, no spacing, no decimals and '.' as separator.
        // bayar and onBayarSuccess both read it through getCleanDoubleValue.
        inputBayar.setDelimiter(false);
        inputBayar.setSpacing(false);
        inputBayar.setDecimals(false);
        inputBayar.setSeparator(".");

        txtNama.setText(cust.getCustomer().getNama());
        txtPhone.setText(cust.getCustomer().getPhone());
        txtKode.setText(sales.getSales().getKode());
        txtTgl.setText(Tools.getDateTimeTrx(sales.getSales().getTgl()));
        txtTempo.setText(sales.getSales().getTglTempo());
        txtTotal.setText(Tools.rupiah(String.valueOf(sales.getTotal())));
        txtBayar.setText(Tools.rupiah(String.valueOf(sales.getBayar())));
        txtSisa.setText(Tools.rupiah(String.valueOf(sales.getSisa())));
        // bayarModel is still null here, so the grid starts with nothing selected. Each tap
        // replaces the selection, passes it to the adapter and redraws the whole grid.
        adapter = new PaymentMethodAdapter(getContext(), list, new BayarTabletAdapter.BayarTabletAdapterListener() {
            @Override
            public void onClickBayarItems(int position) {
                bayarModel = list.get(position);
                adapter.setBayarModel(bayarModel);
                adapter.notifyDataSetChanged();
            }
        }, bayarModel);

        recyclerView = findViewById(R.id.recyclerView);
        // The payment-method tiles are laid out five per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Must come after the adapter is created, because getPayments ends by notifying the
        // adapter.
        getPayments();

        findViewById(R.id.btn_done).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_done) {
            dismiss();
        } else if (view.getId() == R.id.btn_save) {
            bayar();
        }
    }

    /**
     * Checks run in order: empty text, then a zero value, then a chosen method, then an open
     * shift. Each failure stops before any request is sent.
     */
    private void bayar() {
        if (inputBayar.getText().toString().isEmpty()) {
            Alert.danger(content, "Isian Jumlah Bayar tidak boleh kosong/0!");
            inputBayar.requestFocus();
            return;
        }
        if (inputBayar.getCleanDoubleValue() == 0) {
            Alert.danger(content, "Isian Jumlah Bayar tidak boleh kosong/0!");
            inputBayar.requestFocus();
            return;
        }
        if (bayarModel == null) {
            Alert.danger(content, "Silahkan Pilih Metode pembayaran!");
            return;
        }
        List<PiutangBayarModel.Detail> details = new ArrayList<>();
        // The single detail line holds the sale's remaining balance, the amount paid and the
        // balance left after it. For example, with 150000 remaining and 50000 typed, the last
        // amount is 100000.
        details.add(new PiutangBayarModel.Detail(sales.getSalesId(), sales.getSisa(), (float) inputBayar.getCleanDoubleValue(), sales.getSisa() - (float) inputBayar.getCleanDoubleValue(), sales.getId()));
        Shift shift = getShift();
        if (shift == null) {
            Alert.danger(content, "Belum ada shift yang dibuka");
            return;
        }
        // The typed amount goes both in the header and in the detail. The outlet and shift ids are
        // narrowed to int.
        PiutangBayarModel m = new PiutangBayarModel((int) SettingSession.getOutlet().getId(),
                cust.getCustomerId(), (float) inputBayar.getCleanDoubleValue(), (int) shift.getId(), bayarModel.getId(), details);
        Log.d("PIUTANG", new Gson().toJson(m));
        presenter.bayar(m);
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
    public void onBayarSuccess(HistorBayarDataModel model) {
        // A response with status false only shows its message. The shift totals are left as they
        // are and the dialog stays open for another try.
        if (!model.isStatus()) {
            Alert.danger(content, model.getMsg());
            return;
        }
        // The amount is read again from the field when the response arrives, rather than taken
        // from the request that was sent.
        float total = (float) inputBayar.getCleanDoubleValue();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                // Same query as getShift: the first Shift whose closing flag is false.
                Shift s = realm.where(Shift.class)
                        .equalTo("closing", false)
                        .findFirst();
                if (s != null) {
                    // The shift's payment sum and its overall total both grow by the paid amount.
                    // For example, a bayar of 200000 becomes 250000 after a 50000 payment.
                    s.setBayar(s.getBayar() + total);
                    s.setTotal(s.getTotal() + total);
                    // bayarModel ids are strings made from PaymentMethod ids in getPayments, so
                    // they are parsed back to int to match the shift detail's payment method id.
                    int payid = Integer.parseInt(bayarModel.getId());
                    ShiftDetail sd = realm.where(ShiftDetail.class)
                            .equalTo("shift.id", s.getId())
                            .equalTo("paymentMethod.id", payid)
                            .findFirst();
                    sd.setTotal(sd.getTotal() + total);
                }
            }
        });

        Alert.success(content, model.getMsg());
        // executeTransaction runs synchronously, so the shift update is committed before the
        // caller is told and the dialog closes.
        listener.onResultOk(model.getData());
        dismiss();
    }

    @Override
    public void onBayarFail(String msg) {
        Alert.danger(content, msg);
    }

    /**
     * Returns the first Shift that is not yet closed, or null when none is open. bayar refuses the
     * payment in that case.
     */
    private Shift getShift() {
        return realm.where(Shift.class).equalTo("closing", false).findFirst();
    }

    private void getPayments() {
        // Only payment methods with istrx true are offered. Clearing list first keeps repeated
        // calls from doubling the tiles.
        RealmResults<PaymentMethod> results = realm.where(PaymentMethod.class).equalTo("istrx", true).findAll();
        list.clear();
        for (PaymentMethod method : results) {
            list.add(new BayarModel(String.valueOf(method.getId()), method.getNama(), method.getTipe()));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Receives the data part of a successful payment response.
     */
    public interface onResultBayarListener {
        void onResultOk(HistoryBayarModel.DataBean model);
    }
}
