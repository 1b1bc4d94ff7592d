package com.seldaren.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;

/* Bare place of this screen: it is written in full by the issue that owns it. */
public class PiutangHistoryDialog extends Dialog {

    public PiutangHistoryDialog(Context context, String customerId, String salesId) {
        super(context);
    }
}
