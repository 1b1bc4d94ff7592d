/*
 * Full-screen step that verifies a loyalty redeem by sending the customer a code by email, through
 * the presenter, as soon as it opens. After a send the response decides the rest: success starts a
 * 30-second countdown that blocks resending, and a rejection only shows its message. A static
 * reference to the newest instance lets static showBayar, called from anywhere, set the redeem
 * flag and move that instance on to BayarTabletDialog. The customer comes from PosTabletFragment
 * and must be set, non-null, before construction, since its email and phone are read at once.
 */
package com.seldaren.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.github.nikartm.button.FitButton;
import com.seldaren.pos.R;
import com.seldaren.pos.activity.scanner.ScannerActivity;
import com.seldaren.pos.activity.tablet.PosTabletFragment;
import com.seldaren.pos.db.Customer;
import com.seldaren.pos.listener.RedeemVerifyDlgListener;
import com.seldaren.pos.model.DefaultModel;
import com.seldaren.pos.presenter.RedeemVerifyDlgPresenter;
import com.seldaren.pos.view.Alert;
import com.seldaren.pos.view.LoadingDialog;

public class RedeemVerifyDialog extends Dialog implements View.OnClickListener, RedeemVerifyDlgListener {
    private static final long interval = 1000;
    /**
     * Countdown length 30 × 1000 = 30000 ms, ticking once per second.
     */
    private static final long Panjang = 30 * interval;

    /**
     * Points to the most recently constructed dialog, set in the constructor.
     */
    private static RedeemVerifyDialog mInstance;

    private LinearLayout content;
    private AppCompatTextView txtSubtitle, txtTimer;
    private FitButton btnCountDown;

    private Customer customer;
    private LoadingDialog loadingDialog;
    private RedeemVerifyDlgPresenter presenter;

    private static synchronized RedeemVerifyDialog getInstance() {
        return mInstance;
    }

    public RedeemVerifyDialog(@NonNull Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_redeem_verify_tablet);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.FILL_PARENT;
        params.height = WindowManager.LayoutParams.FILL_PARENT;
        getWindow().setAttributes(params);

        mInstance = this;
        loadingDialog = new LoadingDialog(getContext());
        presenter = new RedeemVerifyDlgPresenter(this);

        customer = PosTabletFragment.getCustomer();

        content = findViewById(R.id.content);
        txtSubtitle = findViewById(R.id.txt_subtitle);
        txtTimer = findViewById(R.id.txt_timer);
        btnCountDown = findViewById(R.id.btn_kirim_ulang);

        txtSubtitle.setText(getContext().getResources().getString(R.string.txt_customer_validasi_subtitle, customer.getEmail()));
        txtTimer.setVisibility(View.GONE);

        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_scan).setOnClickListener(this);
        findViewById(R.id.btn_kirim_ulang).setOnClickListener(this);
        // The first QR code goes out as the dialog opens; btn_kirim_ulang resends it.
        presenter.sentEmail(customer.getPhone());
    }

    /**
     * Does nothing when no dialog has been constructed yet.
     */
    public static void showBayar() {
        RedeemVerifyDialog instance = getInstance();
        if (instance != null) instance.tampilBayar();
    }

    /**
     * The redeem flag is set before the payment dialog opens, then this dialog closes.
     */
    private void tampilBayar() {
        PosTabletFragment.setGetRedeem(true);
        new BayarTabletDialog(getContext()).show();
        dismiss();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            // Back rebuilds the confirmation from the customer and redeem that LoyaltyTabletDialog
            // stored on PosTabletFragment.
            new KonfirmasiRedeemTabletDialog(getContext(), PosTabletFragment.getCustomer(), PosTabletFragment.getLoyaltyRedeem()).show();
            dismiss();
        } else if (view.getId() == R.id.btn_scan) {
            Intent intent = new Intent(getContext(), ScannerActivity.class);
            getContext().startActivity(intent);
        } else if (view.getId() == R.id.btn_kirim_ulang) {
            presenter.sentEmail(customer.getPhone());
        }
    }

    @Override
    public void onFailSentEmail(String msg) {
        Alert.danger(content, msg);
    }

    @Override
    public void onSuccessSentEmail(DefaultModel model) {
        // A reply with status false counts as failure: its message shows as an error, and resend
        // stays enabled with no timer.
        if (!model.isStatus()) {
            Alert.danger(content, model.getMsg());
            return;
        }
        Alert.success(content, model.getMsg());
        txtTimer.setVisibility(View.VISIBLE);
        // Resend stays disabled until the countdown's onFinish enables it again.
        btnCountDown.setEnabled(false);
        countDownTimer.start();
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
     * Created as a field, before the constructor body runs; it starts only after a successful
     * send. Integer division rounds seconds down, so 29500 ms left shows 29.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(Panjang, interval) {
        @Override
        public void onTick(long millisUntilFinished) {
            long seconds = millisUntilFinished / 1000;
            String timer = getContext().getResources().getString(R.string.txt_timer_countdown, String.valueOf(seconds));
            txtTimer.setText(timer);
        }

        @Override
        public void onFinish() {
            txtTimer.setVisibility(View.GONE);
            btnCountDown.setEnabled(true);
        }
    };
}
