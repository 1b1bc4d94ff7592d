/*
 * Fills its labels once from the payment data at construction and keeps that object for printing.
 * The print button passes it to MainTabletActivity's static print method and leaves the dialog
 * open; done closes it.
 */
package com.seldaren.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.seldaren.pos.R;
import com.seldaren.pos.activity.tablet.MainTabletActivity;
import com.seldaren.pos.model.HistoryBayarModel;
import com.seldaren.pos.utils.Tools;

/**
 * Shown after a receivable payment: the payment, what is still owed, and a button that prints the
 * proof of payment.
 */
public class SuksesBayarDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept only so the print button can pass it on.
     */
    private HistoryBayarModel.DataBean bayar;

    public SuksesBayarDialog(Context context, HistoryBayarModel.DataBean bayar) {
        super(context);
        this.bayar = bayar;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Unlike the other dialogs here, the window size is not set, so it stays at the default.
        setContentView(R.layout.dialog_sukses_bayar);

        ((AppCompatTextView) findViewById(R.id.txt_kode)).setText(bayar.getKode());
        ((AppCompatTextView) findViewById(R.id.txt_ket)).setText("Sales #" + bayar.getDetail().getSales().getKode());
        ((AppCompatTextView) findViewById(R.id.txt_bayar)).setText(Tools.rupiah(String.valueOf(bayar.getDetail().getBayar())));
        ((AppCompatTextView) findViewById(R.id.txt_sisa)).setText(bayar.getDetail().getSisa() == 0 ? "LUNAS"
                : Tools.rupiah(String.valueOf(bayar.getDetail().getSisa())));

        findViewById(R.id.btn_cetak).setOnClickListener(this);
        findViewById(R.id.btn_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Printing does not close the dialog, so the proof can be printed more than once.
        if (view.getId() == R.id.btn_cetak) {
            MainTabletActivity.cetakBuktiBayarPiutang(bayar);
        } else if (view.getId() == R.id.btn_done) {
            dismiss();
        }
    }
}
