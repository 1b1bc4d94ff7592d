/*
 * Shows a full-screen dialog for closing a shift: it lists each shift detail with a signed amount,
 * shows the expected total, and asks for the actual amount. The constructor stores the shift, its
 * details and the listener, then builds the window and calls initComponent, which fills the row
 * list once and computes the expected total. A positive actual amount is passed to the listener
 * before the dialog closes. The done button closes the dialog without calling the listener.
 */
package com.seldaren.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.R;
import com.seldaren.pos.adapter.TabletShiftCurrentAdapter;
import com.seldaren.pos.db.Shift;
import com.seldaren.pos.db.ShiftDetail;
import com.seldaren.pos.model.CurrentShiftModel;
import com.seldaren.pos.utils.SettingSession;
import com.seldaren.pos.utils.Tools;
import com.seldaren.pos.view.Alert;

import java.util.ArrayList;
import java.util.List;

import me.abhinay.input.CurrencyEditText;

public class TutupShiftDialog extends Dialog implements View.OnClickListener {

    private TutupShiftDialogListener listener;
    private LinearLayout content;
    private AppCompatTextView txtNama,txtOutlet,txtMulai,txtSaldoAwal,txtTotal;
    private CurrencyEditText inputAktual;
    private RecyclerView recyclerView;
    private TabletShiftCurrentAdapter adapter;
    /**
     * Rows shown by the adapter, which holds this same list instance; rows are added only in
     * initComponent, followed by notifyDataSetChanged.
     */
    private List<CurrentShiftModel> list = new ArrayList<>();
    private List<ShiftDetail> shiftDetails;
    private Shift shift;

    public interface TutupShiftDialogListener{
        void onResultTutupShift(float actual);
    }

    public TutupShiftDialog(Context context, Shift shift, List<ShiftDetail> shiftDetails, TutupShiftDialogListener listener) {
        super(context);

        this.shift = shift;
        this.shiftDetails = shiftDetails;
        this.listener = listener;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tutup_shift);

        // Copying the current window attributes first keeps every other attribute, so the only
        // change is that width and height fill the screen.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(layoutParams);

        initComponent();
    }

    private void initComponent() {
        content = findViewById(R.id.content);
        txtNama = findViewById(R.id.txt_nama);
        txtOutlet = findViewById(R.id.txt_outlet);
        txtMulai = findViewById(R.id.txt_mulai);
        txtTotal = findViewById(R.id.txt_total_diharapkan);
        inputAktual = findViewById(R.id.input_aktual);
        txtSaldoAwal = findViewById(R.id.txt_saldo_awal);
        recyclerView = findViewById(R.id.recyclerView);

        // Amount field shows no decimals and uses "." as its separator; tutupShift later reads the
        // unformatted number through getCleanDoubleValue.
        inputAktual.setDelimiter(false);
        inputAktual.setSpacing(false);
        inputAktual.setDecimals(false);
        inputAktual.setSeparator(".");

        // Click callback is empty, so tapping a payment row does nothing here.
        adapter = new TabletShiftCurrentAdapter(getContext(), list, new TabletShiftCurrentAdapter.ShiftCurrentAdapterListener() {
            @Override
            public void onCurrentShiftPaymentMethodClick(int position) {

            }
        });

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        txtNama.setText(SettingSession.getUsers().getNama());
        txtOutlet.setText(SettingSession.getOutlet().getNama());
        txtMulai.setText(shift.getStarting());
        txtSaldoAwal.setText(Tools.rupiah(String.valueOf(shift.getKas_awal())));

        // Expected total: each detail's signed amount plus getKas_awal, e.g. getKas_awal 100000, a
        // plus-method detail of 50000 and a minus-method detail of 20000 give 100000 + 50000 -
        // 20000 = 130000.
        float total = 0;
        // The "Tunai" header row is added only when there is at least one detail; with none, the
        // list stays empty and the total equals getKas_awal alone.
        if (shiftDetails.size() > 0){
            // header row for cash
            list.add(new CurrentShiftModel(
                    CurrentShiftModel.TYPE_TITLE,
                    "Tunai",
                    ""));

            float detailTotal;
            for (ShiftDetail s:shiftDetails) {
                // Methods flagged isIsplus add to the total; all others are negated, so they are
                // displayed as negative amounts and subtract from the total.
                if (s.getPaymentMethod().isIsplus()){
                    detailTotal = s.getTotal();
                }else {
                    detailTotal = s.getTotal() * -1;
                }

                list.add(new CurrentShiftModel(
                        CurrentShiftModel.TYPE_SUB,
                        s,
                        s.getPaymentMethod().getNama(),
                        Tools.rupiah(String.valueOf(detailTotal)),
                        s.getPaymentMethod().isCustom(),
                        s.getPaymentMethod().isIsplus()));

                total += detailTotal;
            }
        }


        // Added after the loop, so it counts even when there are no details.
        total += shift.getKas_awal();

        txtTotal.setText(Tools.rupiah(String.valueOf(total)));

        adapter.notifyDataSetChanged();

        findViewById(R.id.btn_done).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Done closes the dialog with no callback, so no actual amount is reported.
        if (v.getId() == R.id.btn_done){
            dismiss();
        }else if (v.getId() == R.id.btn_save){
            tutupShift();
        }
    }

    private void tutupShift() {
        // An actual amount of 0 is rejected: an alert is shown in the content layout, focus
        // returns to the field, and the dialog stays open.
        if (inputAktual.getCleanDoubleValue() == 0){
            Alert.danger(content, "Isian Jumlah yang didapt tidak boleh 0 !");
            inputAktual.requestFocus();
            return;
        }

        // The double value is narrowed to float for the listener, and the dialog is dismissed only
        // after the listener returns.
        listener.onResultTutupShift((float) inputAktual.getCleanDoubleValue());
        dismiss();
    }
}
