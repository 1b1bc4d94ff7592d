/*
 * Holds one dialog with a spinner that the user cannot cancel. Both show and hide check isShowing
 * first, so repeated calls of either do nothing.
 */
package com.seldaren.pos.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class LoadingDialog {

    private final Dialog dialog;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
    }

    public void showDialog() {
        if (!dialog.isShowing()) dialog.show();
    }

    public void hideDialog() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
