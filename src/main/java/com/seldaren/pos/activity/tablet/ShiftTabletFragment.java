/*
 * Runs the shift tab: with no open shift it shows the open form, otherwise a list built from the
 * open shift's ShiftDetail rows, grouped by payment tipe and followed by a summary. Refresh and
 * close share one path: upload() stores the next step in afterUpload and sends unsynced sales in
 * batches, and each successful batch callback calls upload() again until none remain. Opening a
 * shift starts a chain of presenter calls in which each success handler starts the next one. Every
 * failure callback only shows an alert, so the chain it belongs to stops there.
 */
package com.seldaren.pos.activity.tablet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.R;
import com.seldaren.pos.activity.tablet.dialog.KeluarMasukDialog;
import com.seldaren.pos.activity.tablet.dialog.TutupShiftDialog;
import com.seldaren.pos.activity.tablet.shift.TabletShiftHistoryFragment;
import com.seldaren.pos.adapter.TabletShiftCurrentAdapter;
import com.seldaren.pos.broadcast.SalesMonitor;
import com.seldaren.pos.db.CashFlow;
import com.seldaren.pos.db.PaymentMethod;
import com.seldaren.pos.db.Sales;
import com.seldaren.pos.db.Shift;
import com.seldaren.pos.db.ShiftDetail;
import com.seldaren.pos.listener.ShiftDownloadListener;
import com.seldaren.pos.listener.TabletCurrentShiftListener;
import com.seldaren.pos.model.CurrentShiftModel;
import com.seldaren.pos.model.DefaultModel;
import com.seldaren.pos.model.KaryawanModel;
import com.seldaren.pos.model.OpenShiftModel;
import com.seldaren.pos.model.SalesPostModel;
import com.seldaren.pos.model.SettingModel;
import com.seldaren.pos.model.ShiftDownloadModel;
import com.seldaren.pos.model.Sync2ProductModel;
import com.seldaren.pos.model.SyncCustomerModel;
import com.seldaren.pos.model.SyncLoyaltyModel;
import com.seldaren.pos.model.SyncMasterModel;
import com.seldaren.pos.model.SyncProductModel;
import com.seldaren.pos.model.SyncPromoModel;
import com.seldaren.pos.model.TutupShiftModel;
import com.seldaren.pos.presenter.ShiftDownloadPresenter;
import com.seldaren.pos.presenter.TabletCurrentShiftPresenter;
import com.seldaren.pos.utils.SettingSession;
import com.seldaren.pos.utils.Tools;
import com.seldaren.pos.view.Alert;
import com.seldaren.pos.view.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import me.abhinay.input.CurrencyEditText;

/**
 * Shift screen: opens a shift (then syncs from loyalty on, which creates its ShiftDetail rows), shows
 * the open shift per payment type, refreshes the shift from the server, records cash in/out, closes
 * the shift and hosts the shift history. Master data is re-synced by the POS screen's Sinkron.
 */
public class ShiftTabletFragment extends Fragment implements TabletCurrentShiftListener, ShiftDownloadListener,
        TabletShiftCurrentAdapter.ShiftCurrentAdapterListener, TutupShiftDialog.TutupShiftDialogListener,
        KeluarMasukDialog.KeluarMasukDialogResult, View.OnClickListener {

    /**
     * Request code that ties onActivityResult to the chooser started by onAmbilFoto; results for
     * any other code are ignored.
     */
    private static final int REQ_FOTO = 71;
    /** Payment-method tipe and the title of its section. */
    private static final String[][] TIPE = {{"Cash", "Tunai"}, {"E-Wallet", "E-Wallet"}, {"EDC", "EDC"}, {"Other", "Lainnya"}};

    private LinearLayout content;
    private View contentOpen, contentCurrent, contentHistory;
    private AppCompatTextView txtNama, txtOutlet, txtMulai, txtSaldoAwal;
    private CurrencyEditText inputKas;
    private Button btnHistory;
    private LoadingDialog loadingDialog;
    private TabletCurrentShiftPresenter presenter;
    private ShiftDownloadPresenter downloadPresenter;
    private TabletShiftCurrentAdapter adapter;
    /**
     * The adapter holds this same list instance, so showShift clears and refills it in place and
     * then notifies. Click positions from the adapter index into it.
     */
    private final List<CurrentShiftModel> list = new ArrayList<>();
    /**
     * The last cash in/out dialog that was opened. onActivityResult hands the saved photo path to
     * it and does nothing while it is null.
     */
    private KeluarMasukDialog keluarMasukDialog;
    /** Running offset of the paged customer sync. */
    private int last = 0;
    /** What follows once the unsynced sales are up: the cash count (closing) or the download (refresh). */
    private Runnable afterUpload;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shift_tablet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        content = view.findViewById(R.id.content);
        contentOpen = view.findViewById(R.id.content_open);
        contentCurrent = view.findViewById(R.id.content_current);
        contentHistory = view.findViewById(R.id.content_history);
        txtNama = view.findViewById(R.id.txt_nama);
        txtOutlet = view.findViewById(R.id.txt_outlet);
        txtMulai = view.findViewById(R.id.txt_mulai);
        txtSaldoAwal = view.findViewById(R.id.txt_saldo_awal);
        inputKas = view.findViewById(R.id.input_kas);
        btnHistory = view.findViewById(R.id.btn_history);
        // Plain whole numbers with "." as separator; openShift later sends the clean value cast to
        // long, so an entry of 150000 goes out as "150000".
        inputKas.setDelimiter(false);
        inputKas.setSpacing(false);
        inputKas.setDecimals(false);
        inputKas.setSeparator(".");

        loadingDialog = new LoadingDialog(getActivity());
        presenter = new TabletCurrentShiftPresenter(this, getContext());
        downloadPresenter = new ShiftDownloadPresenter(this);
        adapter = new TabletShiftCurrentAdapter(getContext(), list, this);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // All five buttons share onClick, which tells them apart by view id.
        for (int id : new int[]{R.id.btn_menu, R.id.btn_refresh, R.id.btn_history, R.id.btn_open, R.id.btn_tutup}) {
            view.findViewById(id).setOnClickListener(this);
        }
        // Chooses between the open form and the current shift as soon as the views exist.
        showShift();
    }

    @Override
    public void onClick(View v) {
        // Read once before branching. The refresh and close lambdas capture this shift, so they
        // still use its id when they run after the uploads finish.
        Shift shift = presenter.checkIfOpened();
        if (v.getId() == R.id.btn_menu) {
            MainTabletActivity.openMenuDrawer();
        } else if (v.getId() == R.id.btn_history) {
            showHistory();
        } else if (v.getId() == R.id.btn_open) {
            // The form field named outlet carries the outlet id (the presenter calls it user_id).
            presenter.openShift(outlet(), String.valueOf((long) inputKas.getCleanDoubleValue()));
        } else if (shift == null) {
            // Only refresh and close reach this branch, because menu, history and open are handled
            // first; both need an open shift.
            Alert.danger(content, "Belum ada shift yang dibuka");
        } else if (v.getId() == R.id.btn_refresh) {
            // Pending sales go up before the download, so the server's shift totals already
            // include them when they come back.
            upload(() -> downloadPresenter.show(String.valueOf(shift.getId())));
        } else if (v.getId() == R.id.btn_tutup) {
            // The cash flows are sent after the sales; onSyncDataShiftSuccess then opens the close
            // dialog.
            upload(() -> presenter.syncCash(String.valueOf(shift.getId()), cashDetails()));
        }
    }

    private String outlet() {
        // The outlet id from the session, as a string for the presenter's form fields.
        return String.valueOf(SettingSession.getOutlet().getId());
    }

    /** The open shift with its detail rows, or the open form when there is none. */
    private void showShift() {
        Shift shift = presenter.checkIfOpened();
        contentHistory.setVisibility(View.GONE);
        btnHistory.setText("Riwayat");
        // Both panes are set from the same null check, so exactly one of the open form and the
        // current shift is visible, and history is hidden.
        contentOpen.setVisibility(shift == null ? View.VISIBLE : View.GONE);
        contentCurrent.setVisibility(shift == null ? View.GONE : View.VISIBLE);
        // Cleared even when no shift is open, so the list shows nothing after a close.
        list.clear();
        if (shift != null) {
            txtNama.setText(SettingSession.getUsers().getNama());
            txtOutlet.setText(SettingSession.getOutlet().getNama());
            txtMulai.setText(shift.getStarting());
            txtSaldoAwal.setText(Tools.rupiah(String.valueOf(shift.getKas_awal())));
            // Sections follow TIPE's order; a tipe with no detail rows gets no title row.
            for (String[] tipe : TIPE) {
                List<ShiftDetail> details = presenter.getCurrentShiftDetail(shift, tipe[0]);
                if (details.size() > 0) list.add(new CurrentShiftModel(CurrentShiftModel.TYPE_TITLE, tipe[1], ""));
                for (ShiftDetail s : details) {
                    PaymentMethod m = s.getPaymentMethod();
                    // Methods that are not isplus show as negative: a total of 50000 is passed to
                    // rupiah as "-50000.0".
                    float total = m.isIsplus() ? s.getTotal() : s.getTotal() * -1;
                    // The row keeps its ShiftDetail so that a click can open the cash in/out
                    // dialog for it.
                    list.add(new CurrentShiftModel(CurrentShiftModel.TYPE_SUB, s, m.getNama() + " (" + s.getJml() + ")",
                            Tools.rupiah(String.valueOf(total)), m.isCustom(), m.isIsplus()));
                }
            }
            // The summary always comes after every payment section.
            list.add(new CurrentShiftModel(CurrentShiftModel.TYPE_TITLE, "Ringkasan", ""));
            list.add(new CurrentShiftModel(CurrentShiftModel.TYPE_SUB, "Jumlah Transaksi", Tools.rupiah(String.valueOf(shift.getJml_trx()))));
            list.add(new CurrentShiftModel(CurrentShiftModel.TYPE_SUB, "Produk Terjual", Tools.rupiah(String.valueOf(shift.getSold_item()))));
        }
        adapter.notifyDataSetChanged();
    }

    private void showHistory() {
        // The history button toggles: pressing it while history is shown returns to the current
        // shift through showShift.
        if (contentHistory.getVisibility() == View.VISIBLE) {
            showShift();
            return;
        }
        contentOpen.setVisibility(View.GONE);
        contentCurrent.setVisibility(View.GONE);
        contentHistory.setVisibility(View.VISIBLE);
        btnHistory.setText("Shift Aktif");
        // Each opening replaces the container with a new history fragment.
        getChildFragmentManager().beginTransaction().replace(R.id.content_history, new TabletShiftHistoryFragment()).commit();
    }

    /**
     * Closing and refresh: unsynced sales go up 5 at a time, then the next step runs (closing: the
     * cash flows, then the cash count), so the server's totals hold every sale.
     */
    private void upload(Runnable next) {
        // Stored so that onBatchSuccessResponse can resume the same step after each batch.
        afterUpload = next;
        // The query runs again on every pass, so the loop ends only when it comes back empty. It
        // therefore depends on an accepted batch no longer being returned here.
        List<Sales> sales = new ArrayList<>(presenter.salesSyncFalseWithLimit());
        if (sales.size() > 0) {
            presenter.batch(sales, posts(sales));
        } else {
            // With nothing to upload, the step runs at once.
            next.run();
        }
    }

    /**
     * Builds the close payload's detail list from every cash flow the presenter returns, sending
     * each flow's payment method id as a string.
     */
    private List<TutupShiftModel.Detail> cashDetails() {
        List<TutupShiftModel.Detail> details = new ArrayList<>();
        for (CashFlow cf : presenter.getCashFlow()) {
            details.add(new TutupShiftModel.Detail(cf.getId(), String.valueOf(cf.getShiftDetail().getPaymentMethod().getId()),
                    cf.getJumlah(), cf.getDesc(), cf.isMasuk()));
        }
        return details;
    }

    /** The sales as sales/batch takes them, all under the open shift. */
    private List<SalesPostModel> posts(List<Sales> sales) {
        List<SalesPostModel> posts = new ArrayList<>();
        // checkIfOpened is called for each sale, and the sale is posted with the shift that is
        // open at that moment.
        for (Sales s : sales) posts.add(SalesMonitor.post(s, presenter.checkIfOpened()));
        return posts;
    }

    @Override
    public void onBatchSuccessResponse(DefaultModel model) {
        // A true status goes back into upload for the next batch. A false one stops the loop with
        // the server message, and afterUpload never runs.
        if (model.isStatus()) {
            upload(afterUpload);
        } else {
            Alert.danger(content, model.getMsg());
        }
    }

    @Override
    public void onSyncDataShiftSuccess(DefaultModel model) {
        if (!model.isStatus()) {
            Alert.danger(content, model.getMsg());
            return;
        }
        Shift shift = presenter.checkIfOpened();
        // Besides the shift, the dialog gets only the Cash detail rows for the count.
        new TutupShiftDialog(getContext(), shift, presenter.getCurrentShiftDetail(shift, "Cash"), this).show();
    }

    @Override
    public void onResultTutupShift(float actual) {
        // actual is the counted amount from the dialog. The cash details are built again here
        // rather than taken from the earlier sync.
        presenter.closeShift(new TutupShiftModel(presenter.checkIfOpened().getId(), actual, cashDetails()));
    }

    @Override
    public void onCloseSuccessResponse(DefaultModel model, Shift shift) {
        if (!model.isStatus()) {
            Alert.danger(content, model.getMsg());
            return;
        }
        // Printing uses the shift returned with the response rather than reading the open shift
        // again.
        MainTabletActivity.cetakShift(shift);
        // The shift is now closed, so showShift switches back to the open form.
        showShift();
        Alert.success(content, "Shift berhasil ditutup");
    }

    @Override
    public void onSuccessOpenShift(boolean offline, OpenShiftModel model) {
        inputKas.setText("");
        // Drawn before the sync so the new shift appears at once; onSyncLoyaltySuccess draws it
        // again after the loyalty step.
        showShift();
        // A new shift needs only its ShiftDetail rows, which the loyalty step creates; the master,
        // product and promo steps before it would replace the rows that the cart's lines link to.
        presenter.syncLoyalty(outlet());
    }

    // Sync chain from the loyalty step: loyalty, setting, karyawan, customers (paged). The master,
    // product and promo steps are the POS screen's (Sinkron), which keeps the rows linked.

    @Override
    public void onSyncMasterSuccessfully(SyncMasterModel model) {
    }

    @Override
    public void onSyncProduct2Success(Sync2ProductModel model) {
    }

    @Override
    public void onSyncProductSuccess(SyncProductModel productModel) {
    }

    @Override
    public void onSyncPromoSuccess(SyncPromoModel model) {
    }

    @Override
    public void onSyncLoyaltySuccess(SyncLoyaltyModel model) {
        if (!model.isStatus()) {
            Alert.danger(content, model.getMsg());
            return;
        }
        // The view is redrawn before the chain moves on to settings.
        showShift();
        presenter.syncSetting();
    }

    @Override
    public void onSyncSettingSuccess(SettingModel model) {
        if (!model.isStatus()) {
            Alert.danger(content, model.getMsg());
            return;
        }
        // The returned settings are stored in the session before employees are loaded.
        SettingSession.setStruk(model);
        presenter.karyawan();
    }

    @Override
    public void onSyncKaryawanSuccess(KaryawanModel model) {
        if (!model.isStatus()) {
            Alert.danger(content, model.getMsg());
            return;
        }
        // The offset restarts at 0 on every chain, so a second sync pages from the start.
        last = 0;
        presenter.syncCustomer(outlet(), last);
    }

    @Override
    public void onSyncCustomerSuccess(SyncCustomerModel model) {
        if (!model.isStatus()) {
            Alert.danger(content, model.getMsg());
        } else if (model.getData().size() == 0) {
            showShift();
            Alert.success(content, "Sinkronisasi data selesai");
        } else {
            last += model.getData().size();
            presenter.syncCustomer(outlet(), last);
        }
    }

    @Override
    public void onSuccessDownload(ShiftDownloadModel model) {
        if (!model.isStatus()) {
            Alert.danger(content, model.getMsg());
            return;
        }
        // The shift is redrawn only on a true status; a false one leaves the view as it was.
        showShift();
        Alert.success(content, "Data shift diperbarui");
    }

    @Override
    public void onCurrentShiftPaymentMethodClick(int position) {
        // The position comes from the adapter and indexes the same list that showShift built.
        keluarMasukDialog = new KeluarMasukDialog(getContext(), list.get(position).getShiftDetail(), this);
        keluarMasukDialog.show();
    }

    @Override
    public void onResultKeluarMasuk() {
        // A cash in or out changes the detail totals, so the shift is drawn again.
        showShift();
    }

    /** The photo comes from the camera (a bitmap) or a picked image, copied into the app's files. */
    @Override
    public void onAmbilFoto() {
        Intent chooser = Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), "Foto");
        // The camera capture is offered alongside the file pickers in the same chooser.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        startActivityForResult(chooser, REQ_FOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled results, results without data, and results that
        // arrive when no cash dialog has been opened.
        if (requestCode != REQ_FOTO || resultCode != Activity.RESULT_OK || data == null || keluarMasukDialog == null) return;
        // A timestamped name gives each photo its own file in the app's files directory.
        File file = new File(requireContext().getFilesDir(), "kas_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // A picked image arrives as a content Uri and is copied in 8192-byte chunks. Without a
            // Uri, the camera's bitmap from the "data" extra is written as JPEG at quality 90.
            if (data.getData() != null) {
                try (InputStream in = requireContext().getContentResolver().openInputStream(data.getData())) {
                    byte[] b = new byte[8192];
                    // read returns -1 at the end of the stream, which stops the loop.
                    for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
                }
            } else {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Reached only after the write finishes without an exception.
            keluarMasukDialog.setFoto(file.getPath());
        } catch (Exception e) {
            // Any exception while copying or compressing is shown with its message, and setFoto is
            // not called.
            Alert.danger(content, "Foto gagal disimpan: " + e.getMessage());
        }
    }

    @Override
    public void onFailOpenShift(String desc) {
        // Each failure callback from here down only shows its message. No state is reset, so
        // whatever chain was running stops.
        Alert.danger(content, desc);
    }

    @Override
    public void onCloseFailResponse(String desc) {
        Alert.danger(content, desc);
    }

    @Override
    public void onBatchFailResponse(String desc) {
        Alert.danger(content, desc);
    }

    @Override
    public void onSyncDataShiftFail(String desc) {
        Alert.danger(content, desc);
    }

    @Override
    public void onSyncMasterFail(String desc) {
        Alert.danger(content, desc);
    }

    @Override
    public void onSyncProductFail(String desc) {
        Alert.danger(content, desc);
    }

    @Override
    public void onSyncSettingFail(String desc) {
        Alert.danger(content, desc);
    }

    @Override
    public void onSyncPromoFail(String desc) {
        Alert.danger(content, desc);
    }

    @Override
    public void onSyncLoyaltyFail(String desc) {
        Alert.danger(content, desc);
    }

    @Override
    public void onSyncKaryawanFail(String desc) {
        Alert.danger(content, desc);
    }

    @Override
    public void onSyncCustomerFail(String desc) {
        Alert.danger(content, desc);
    }

    @Override
    public void onFailDownload(String desc) {
        Alert.danger(content, desc);
    }

    @Override
    public void showLoading() {
        // One loading dialog serves both presenters.
        loadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hideDialog();
    }
}
