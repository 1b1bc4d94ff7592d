package com.seldaren.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;

import com.seldaren.pos.model.HistoryBayarModel;

/* Bare place of this screen: it is written in full by the issue that owns it. */
public class SuksesBayarDialog extends Dialog {

    public SuksesBayarDialog(Context context, HistoryBayarModel.DataBean bayar) {
        super(context);
    }
}
