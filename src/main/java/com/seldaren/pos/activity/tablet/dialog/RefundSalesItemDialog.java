package com.seldaren.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;

import com.seldaren.pos.db.Sales;

/* Bare place of this screen: it is written in full by the issue that owns it. */
public class RefundSalesItemDialog extends Dialog {

    public RefundSalesItemDialog(Context context, Sales sales, RefundSalesItemDialogListener listener) {
        super(context);
    }

    public interface RefundSalesItemDialogListener {
        void onResultRefundedItems();
    }
}
