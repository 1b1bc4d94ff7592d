/*
 * Shows the customer's name, the reward's discount and point cost, the current order total and the
 * billing lines read from Realm. A reward of type 2 shows its discount with a percent sign. Either
 * button opens the next dialog and then closes this one: back reopens the loyalty dialog for the
 * same customer, and confirm opens the redeem verification.
 */
package com.seldaren.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.ArahApp;
import com.seldaren.pos.R;
import com.seldaren.pos.activity.tablet.PosTabletFragment;
import com.seldaren.pos.adapter.KonfirmasiProductAdapter;
import com.seldaren.pos.db.Billing;
import com.seldaren.pos.db.Customer;
import com.seldaren.pos.db.LoyaltyRedeem;
import com.seldaren.pos.utils.Tools;

/** Confirms the chosen reward with the order; confirming goes on to the customer's QR verification. */
public class KonfirmasiRedeemTabletDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept only so that back can reopen the loyalty dialog for this customer.
     */
    private Customer customer;

    public KonfirmasiRedeemTabletDialog(Context context, Customer customer, LoyaltyRedeem loyaltyRedeem) {
        super(context);
        this.customer = customer;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_konfirmasi_redeem_tablet);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        ((AppCompatTextView) findViewById(R.id.txt_nama)).setText(customer.getNama());
        ((AppCompatTextView) findViewById(R.id.txt_redeem)).setText(Tools.rupiah(String.valueOf(loyaltyRedeem.getDiskon()))
                + (loyaltyRedeem.getType() == 2 ? " %" : "") + " Diskon Dari Total Pembelian");
        ((AppCompatTextView) findViewById(R.id.txt_point)).setText(Tools.rupiah(String.valueOf(loyaltyRedeem.getPoint())));
        ((AppCompatTextView) findViewById(R.id.txt_total)).setText(Tools.rupiah(String.valueOf(PosTabletFragment.getTotal())));
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // Lists every Billing row in the Realm, unfiltered, as the order's lines.
        recycler.setAdapter(new KonfirmasiProductAdapter(context, ArahApp.getInstance().getRealm().where(Billing.class).findAll()));
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            new LoyaltyTabletDialog(getContext(), customer).show();
        } else {
            new RedeemVerifyDialog(getContext()).show();
        }
        // Runs in both branches, after the next dialog has been shown.
        dismiss();
    }
}
