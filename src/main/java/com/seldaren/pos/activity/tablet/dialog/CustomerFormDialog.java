/*
 * Collects a new customer's name, phone and email and checks them through the presenter before
 * handing the save to it. The presenter reports back through onSuccessResponse, onFailResponse,
 * showLoading and hideLoading. save() normalizes the phone and keeps it in a field, because the
 * success callback carries no phone yet must pass that same number to the pick listener. Cancel
 * closes the dialog without calling the listener.
 */
package com.seldaren.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.seldaren.pos.R;
import com.seldaren.pos.listener.CustomerFormDialogListener;
import com.seldaren.pos.model.CustomerNewModel;
import com.seldaren.pos.presenter.CustomerFormDialogPresenter;
import com.seldaren.pos.utils.Tools;
import com.seldaren.pos.view.Alert;
import com.seldaren.pos.view.LoadingDialog;

/**
 * Registers a new customer: on the server when online, else locally. A phone or email already known
 * is refused. The saved customer's phone goes to the listener.
 */
public class CustomerFormDialog extends Dialog implements View.OnClickListener, CustomerFormDialogListener {
    private LinearLayout content;
    private TextInputEditText inputNama, inputPhone, inputEmail;
    private CustomerFormDialogPresenter presenter;
    private LoadingDialog loadingDialog;
    private CustomerViewDialog.OnPickListener listener;
    /**
     * Set by save() just before the presenter is asked to store the customer, and read in
     * onSuccessResponse. It therefore holds the normalized number, not the raw input; the
     * constructor's phone argument only prefills the field and is never stored here.
     */
    private String phone;

    public CustomerFormDialog(@NonNull Context context, String phone, CustomerViewDialog.OnPickListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_customer_form);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        loadingDialog = new LoadingDialog(getContext());
        presenter = new CustomerFormDialogPresenter(this, getContext());
        content = findViewById(R.id.content);
        inputNama = findViewById(R.id.input_nama);
        inputPhone = findViewById(R.id.input_phone);
        inputEmail = findViewById(R.id.input_email);
        // Prefills the raw phone from the caller; save() normalizes whatever the field holds at
        // the time it runs.
        inputPhone.setText(phone);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_cancel) {
            dismiss();
        } else if (view.getId() == R.id.btn_save) {
            save();
        }
    }

    private void save() {
        String nama = inputNama.getText().toString().trim();
        String email = inputEmail.getText().toString().trim();
        // Unlike name and email, the phone is not trimmed here: it goes through
        // Tools.getPhoneValid, and the emptiness check below runs on that result.
        phone = Tools.getPhoneValid(inputPhone.getText().toString());
        // Checks run in order and the first failure stops the save: required fields, then
        // duplicate phone, then duplicate email. Email is optional, so an empty one skips its
        // duplicate check.
        if (nama.isEmpty() || phone.isEmpty()) {
            Alert.danger(content, "Nama dan No. Handphone tidak boleh kosong!");
        } else if (presenter.checkPhoneExist(phone)) {
            Alert.danger(content, "No. Handphone sudah terdaftar!");
        } else if (!email.isEmpty() && presenter.checkEmailExist(email)) {
            Alert.danger(content, "Email sudah terdaftar!");
        } else {
            presenter.save(email, phone, nama);
        }
    }

    @Override
    public void onSuccessResponse(boolean isNew, CustomerNewModel customerModel) {
        // isNew: saved locally while offline. Otherwise the server's answer decides.
        if (!isNew && !customerModel.isStatus()) {
            Alert.danger(content, customerModel.getMsg());
            return;
        }
        // The listener gets only the phone that save() stored, not the returned model.
        listener.onPick(phone);
        dismiss();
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
