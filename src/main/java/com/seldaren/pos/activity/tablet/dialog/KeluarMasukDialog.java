/*
 * Records cash movements for one shift detail and lists the entries already recorded. At
 * construction the presenter is asked for the categories, which onResultKategori puts in the
 * spinner, and for the shift detail's entries, which onResulShow puts in the list. Saving goes
 * through presenter.save; on success the form is cleared, the entries are reloaded and the host is
 * told. The photo path comes from outside: the host handles onAmbilFoto and calls setFoto, and the
 * path stays in foto until a save succeeds.
 */
package com.seldaren.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.R;
import com.seldaren.pos.adapter.KeluarMasukAdapter;
import com.seldaren.pos.db.Biaya;
import com.seldaren.pos.db.CashFlow;
import com.seldaren.pos.db.ShiftDetail;
import com.seldaren.pos.listener.KeluarMasukDialogListener;
import com.seldaren.pos.presenter.KeluarMasukDialogPresenter;
import com.seldaren.pos.view.Alert;
import com.seldaren.pos.view.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.abhinay.input.CurrencyEditText;

/**
 * Cash in or cash out (by the row's payment method) of the open shift: category, amount, note and
 * an optional photo, plus the entries recorded so far, each with a delete button.
 */
public class KeluarMasukDialog extends Dialog implements KeluarMasukDialogListener,
        KeluarMasukAdapter.KeluarMasukAdapterListener, View.OnClickListener {

    /**
     * Passed to every presenter call; its payment method's name is the dialog title.
     */
    private final ShiftDetail shiftDetail;
    private final KeluarMasukDialogResult result;
    private final KeluarMasukDialogPresenter presenter;
    private final LoadingDialog loadingDialog;
    private final LinearLayout content;
    private final AppCompatSpinner spinner;
    private final CurrencyEditText inputJumlah;
    private final EditText inputNote;
    private final AppCompatTextView txtFoto;
    private final KeluarMasukAdapter adapter;
    /**
     * Index-aligned with the spinner items, since both are built from the same category list;
     * onClick uses the selected spinner position to index it.
     */
    private final List<Biaya> biayaList = new ArrayList<>();
    /**
     * Backs the adapter; onResulShow replaces it whole, and adapter positions index it in
     * onHapusItemClick.
     */
    private final List<CashFlow> list = new ArrayList<>();
    /** Path of the photo; empty for none. */
    private String foto = "";

    public interface KeluarMasukDialogResult {
        /** The host takes a photo and hands its path to setFoto. */
        void onAmbilFoto();

        /** An entry was saved or deleted. */
        void onResultKeluarMasuk();
    }

    public KeluarMasukDialog(Context context, ShiftDetail shiftDetail, KeluarMasukDialogResult result) {
        super(context);
        this.shiftDetail = shiftDetail;
        this.result = result;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_keluar_masuk);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        content = findViewById(R.id.content);
        spinner = findViewById(R.id.spinner_kategori);
        inputJumlah = findViewById(R.id.input_jumlah);
        inputNote = findViewById(R.id.input_note);
        txtFoto = findViewById(R.id.txt_foto);
        ((AppCompatTextView) findViewById(R.id.txt_title)).setText(shiftDetail.getPaymentMethod().getNama());
        // The amount field is set for whole numbers with "." as the separator; onClick reads it
        // back with getCleanDoubleValue.
        inputJumlah.setDelimiter(false);
        inputJumlah.setSpacing(false);
        inputJumlah.setDecimals(false);
        inputJumlah.setSeparator(".");

        adapter = new KeluarMasukAdapter(context, list, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_done).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.btn_foto).setOnClickListener(this);

        loadingDialog = new LoadingDialog(context);
        presenter = new KeluarMasukDialogPresenter(this);
        // Both loads start at construction; they fill different lists, so the order in which they
        // answer does not matter.
        presenter.kategori();
        presenter.show(shiftDetail);
    }

    public void setFoto(String path) {
        foto = path;
        // Only the file name is shown, while the full path is kept for the save.
        txtFoto.setText(new File(path).getName());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_done) {
            dismiss();
        } else if (v.getId() == R.id.btn_foto) {
            result.onAmbilFoto();
        } else if (v.getId() == R.id.btn_save) {
            // The amount is narrowed to float, the type presenter.save takes.
            float num = (float) inputJumlah.getCleanDoubleValue();
            // With no categories nothing can be selected, so the save is refused just as for a
            // zero amount. Only zero is rejected here; the sign is not checked.
            if (num == 0 || biayaList.isEmpty()) {
                Alert.danger(content, "Isi kategori dan jumlah (tidak boleh 0) !");
                return;
            }
            // The note is passed untrimmed; foto is empty when no photo was taken.
            presenter.save(shiftDetail, num, inputNote.getText().toString(), biayaList.get(spinner.getSelectedItemPosition()), foto);
        }
    }

    @Override
    public void onResultKategori(List<Biaya> kategori) {
        biayaList.addAll(kategori);
        List<String> nama = new ArrayList<>();
        for (Biaya b : kategori) nama.add(b.getNama());
        spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, nama));
    }

    @Override
    public void onResulShow(List<CashFlow> cashFlowList) {
        list.clear();
        list.addAll(cashFlowList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveSuccess() {
        inputJumlah.setText("");
        inputNote.setText("");
        // Clearing the path means a photo is attached to one entry only.
        foto = "";
        txtFoto.setText("");
        // Reloads the entries so the new one shows, then tells the host.
        presenter.show(shiftDetail);
        result.onResultKeluarMasuk();
    }

    @Override
    public void onDeleteSuccess() {
        // Only shows a message; unlike onSaveSuccess, this callback neither reloads the entries
        // nor calls the host.
        Alert.success(content, "Data dihapus");
    }

    @Override
    public void onSaveFail(String desc) {
        Alert.danger(content, desc);
    }

    @Override
    public void onHapusItemClick(int position) {
        // The position indexes list, the same list the adapter shows.
        presenter.hapus(list.get(position), shiftDetail);
    }

    @Override
    public void showLoading() {
        loadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hideDialog();
    }
}
