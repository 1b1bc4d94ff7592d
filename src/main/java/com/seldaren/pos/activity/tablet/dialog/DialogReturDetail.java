/*
 * Lets the user set, in a full-screen dialog, how many units of one line to return. The counter
 * qty starts at the model's refund quantity, and the plus and minus buttons move it between 0 and
 * the model's quantity, writing each new value into the quantity field. Saving parses that field,
 * hands the number to DialogReturDetailListener and closes the dialog. Only the quantity goes back
 * to the caller.
 */
package com.seldaren.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.seldaren.pos.R;
import com.seldaren.pos.model.ReturDetailModel;
import com.seldaren.pos.utils.Tools;

import me.abhinay.input.CurrencyEditText;

public class DialogReturDetail extends Dialog implements View.OnClickListener {
    private AppCompatTextView txtNama, txtQty;
    private TextInputEditText inputQty;
    private CurrencyEditText inputDiskon, inputHarga;
    private ReturDetailModel model;
    private DialogReturDetailListener listener;
    /**
     * Counter behind the plus and minus buttons. Those buttons keep it between 0 and
     * model.getQty().
     */
    private int qty = 0;

    public DialogReturDetail(@NonNull Context context, ReturDetailModel model, DialogReturDetailListener listener) {
        super(context);
        this.model = model;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_retur_detail);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        initComponent();
    }

    private void initComponent() {
        txtNama = findViewById(R.id.txt_nama);
        txtQty = findViewById(R.id.txt_qty);
        inputQty = findViewById(R.id.input_qty);
        inputDiskon = findViewById(R.id.input_diskon);
        inputDiskon.setDelimiter(false);
        inputDiskon.setSpacing(false);
        inputDiskon.setDecimals(false);
        inputDiskon.setSeparator(".");

        inputHarga = findViewById(R.id.input_harga);
        inputHarga.setDelimiter(false);
        inputHarga.setSpacing(false);
        inputHarga.setDecimals(false);
        inputHarga.setSeparator(".");

        qty = model.getRefundQty();
        inputQty.setText(String.valueOf(model.getRefundQty()));

        // Casting to int drops any fraction, so a price of 12500.75 shows as 12500.
        int harga = (int) model.getHarga();
        inputHarga.setText(String.valueOf(harga));

        txtNama.setText(model.getNama());
        // The line's full quantity, formatted with Tools.rupiah, shown as the upper limit for the
        // return.
        txtQty.setText(Tools.rupiah(String.valueOf(model.getQty())));
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_minus).setOnClickListener(this);
        findViewById(R.id.btn_plus).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                dismiss();
                break;
            case R.id.btn_plus:
                // Plus stops at the line's quantity. With qty 3 and a quantity of 3, the counter
                // stays at 3.
                if (qty < model.getQty()) qty++;
                inputQty.setText(String.valueOf(qty));
                break;

            case R.id.btn_minus:
                // Minus stops at 0, so a return of nothing is allowed.
                if (qty > 0) qty--;
                inputQty.setText(String.valueOf(qty));
                break;

            case R.id.btn_save:
                save();
                break;
        }
    }

    /**
     * Reads the text field rather than the counter, so a typed number is what the listener gets.
     * An empty field yields 0.
     */
    private void save() {
        int qtyRetur = 0;
        if (!inputQty.getText().toString().isEmpty()) {
            qtyRetur = Integer.parseInt(inputQty.getText().toString());
        }

        listener.onReturDialogResult(qtyRetur);
        dismiss();
    }

    public interface DialogReturDetailListener {
        void onReturDialogResult(int qty);
    }
}
