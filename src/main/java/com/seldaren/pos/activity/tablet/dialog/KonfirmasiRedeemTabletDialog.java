package com.seldaren.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;

import com.seldaren.pos.db.Customer;
import com.seldaren.pos.db.LoyaltyRedeem;

/* Bare place of this screen: it is written in full by the issue that owns it. */
public class KonfirmasiRedeemTabletDialog extends Dialog {

    public KonfirmasiRedeemTabletDialog(Context context, Customer customer, LoyaltyRedeem loyaltyRedeem) {
        super(context);
    }
}
