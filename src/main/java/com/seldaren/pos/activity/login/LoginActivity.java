/*
 * Checks the email and password fields, sends them to LoginPresenter, and on a successful response
 * saves the user data and its client value as the token in SettingSession before opening
 * ChooseOutletActivity. Validation stops at the first failing field, focusing it and setting an
 * inline error. Transport failures and responses with a false status show an alert and put focus
 * back on the email field.
 */
package com.seldaren.pos.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.seldaren.pos.R;
import com.seldaren.pos.base.BaseApp;
import com.seldaren.pos.listener.LogiinListener;
import com.seldaren.pos.model.LoginModel;
import com.seldaren.pos.presenter.LoginPresenter;
import com.seldaren.pos.utils.SettingSession;
import com.seldaren.pos.utils.Tools;
import com.seldaren.pos.view.Alert;

public class LoginActivity extends BaseApp implements View.OnClickListener, LogiinListener {

    private RelativeLayout content;
    private LoginPresenter presenter;

    private TextInputEditText inputEmail,inputPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Tools.setSystemBarColor(this, R.color.white);
        Tools.setSystemBarLight(this);
        presenter = new LoginPresenter(this);
        initComponent();

    }

    private void initComponent() {
        content = findViewById(R.id.content);
        inputEmail = findViewById(R.id.input_email);
        inputPassword = findViewById(R.id.input_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_login :
                doLogin();
                break;
        }
    }

    /**
     * Checks run in order (email empty, email format, password empty), and each returns early, so
     * at most one field error is shown per tap.
     */
    private void doLogin() {
        if (inputEmail.getText().toString().isEmpty()){
            inputEmail.requestFocus();
            inputEmail.setError(getString(R.string.err_email_empty));
            return;
        }

        if (!Tools.isValidEmail(inputEmail.getText().toString())){
            inputEmail.requestFocus();
            inputEmail.setError(getString(R.string.err_email_valid));
            return;
        }

        if (inputPassword.getText().toString().isEmpty()){
            inputPassword.requestFocus();
            inputPassword.setError(getString(R.string.err_password_empty));
            return;
        }

        presenter.login(
                inputEmail.getText().toString(),
                inputPassword.getText().toString()
        );

    }


    @Override
    public void onFailLogin(String msg) {
        inputEmail.requestFocus();
        Alert.danger(content,msg);
    }

    @Override
    public void onSuccessLogin(LoginModel loginModel) {
        // A response can arrive but still report status false; it is handled like a failure, and
        // nothing is stored.
        if (!loginModel.isStatus()){
            inputEmail.requestFocus();
            Alert.danger(content, loginModel.getMsg());
            return;
        }

        Alert.success(content, loginModel.getMsg());
        // User data and token are saved before the outlet screen starts, so they are already in
        // SettingSession when that screen opens.
        SettingSession.setUsers(loginModel.getData());
        SettingSession.setToken(loginModel.getData().getClient());

        Intent intent = new Intent(this, ChooseOutletActivity.class);
        // The clear-top and new-task flags plus finish() remove the login screen, so back from
        // outlet selection does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();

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
