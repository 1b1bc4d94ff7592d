/*
 * Shows a full-screen dialog after a sale with its final total and either the change or the amount
 * still owed, and lets the cashier email the receipt. The constructor builds the views and then
 * asks ThankSuccessDlgPresenter to sync promos, so that request starts before the dialog is shown.
 * The presenter reports back through the listener methods. onSyncPromoSuccess passes new promos to
 * the POS presenter, onSuccessResponse and onFailResponse report the email send, and showLoading
 * and hideLoading bracket each request.
 */
package com.seldaren.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.seldaren.pos.R;
import com.seldaren.pos.db.Sales;
import com.seldaren.pos.listener.ThankSuccessDlgListener;
import com.seldaren.pos.model.DefaultModel;
import com.seldaren.pos.model.SyncPromoModel;
import com.seldaren.pos.presenter.PosTabletFragmentPresenter;
import com.seldaren.pos.presenter.ThankSuccessDlgPresenter;
import com.seldaren.pos.utils.Tools;
import com.seldaren.pos.view.Alert;
import com.seldaren.pos.view.LoadingDialog;

/**
 * Shown after a sale is saved: its total and change (or the debt left on credit), the receipt sent
 * by email, and the promos refreshed into the POS presenter.
 */
public class ThankSuccessDialog extends Dialog implements ThankSuccessDlgListener, View.OnClickListener {
    private LinearLayout content;
    private TextInputEditText inputEmail;
    private Sales sales;
    private PosTabletFragmentPresenter posPresenter;
    private ThankSuccessDlgPresenter presenter;
    private LoadingDialog loadingDialog;

    public ThankSuccessDialog(Context context, Sales sales, PosTabletFragmentPresenter posPresenter) {
        super(context);
        this.sales = sales;
        this.posPresenter = posPresenter;
        // Window features must be requested before setContentView adds content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_thank_success);
        // Copies the current window attributes and widens only the size, so the dialog fills the
        // screen and keeps its other settings.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        loadingDialog = new LoadingDialog(getContext());
        presenter = new ThankSuccessDlgPresenter(this);
        content = findViewById(R.id.content);
        inputEmail = findViewById(R.id.input_email);
        ((AppCompatTextView) findViewById(R.id.txt_total)).setText("Total " + Tools.rupiah(String.valueOf(sales.getFinalTotal())));
        ((AppCompatTextView) findViewById(R.id.txt_kembalian)).setText((sales.isLunas() ? "Kembalian " : "Kurang Bayar ")
                + Tools.rupiah(String.valueOf(sales.getChange())));
        // Prefills the email only when the sale has a customer; otherwise the field starts empty.
        if (sales.getCustomer() != null) inputEmail.setText(sales.getCustomer().getEmail());
        findViewById(R.id.btn_kirim).setOnClickListener(this);
        findViewById(R.id.btn_selesai).setOnClickListener(this);

        // The result arrives later in onSyncPromoSuccess or the fail callbacks, not here.
        presenter.syncPromo();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_selesai) {
            dismiss();
        } else if (view.getId() == R.id.btn_kirim) {
            // Trimmed so stray spaces don't fail the format check.
            String email = inputEmail.getText().toString().trim();
            // An invalid address shows an alert and sends no request.
            if (!Tools.isValidEmail(email)) {
                Alert.danger(content, "Format email tidak valid");
                return;
            }
            presenter.sent(sales, email);
        }
    }

    @Override
    public void onSyncPromoSuccess(SyncPromoModel syncPromoModel) {
        // Null data leaves the POS presenter's promos unchanged.
        if (syncPromoModel.getData() != null) posPresenter.updatePromo(syncPromoModel.getData());
    }

    @Override
    public void onSuccessResponse(DefaultModel defaultModel) {
        if (defaultModel.isStatus()) {
            // Reads the field again when the response arrives, so the message names whatever the
            // field holds at that moment.
            Alert.success(content, "Struk terkirim ke " + inputEmail.getText().toString().trim());
        } else {
            // Status false means the server refused, and its own message is shown.
            Alert.danger(content, defaultModel.getMsg());
        }
    }

    @Override
    public void onFailResponse(String desc) {
        Alert.danger(content, desc);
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
