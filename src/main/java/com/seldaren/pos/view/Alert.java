/*
 * Every public method passes a colour resource and a Snackbar length to show. The methods ending
 * in 2 use the short length, and the others use the long one.
 */
package com.seldaren.pos.view;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.seldaren.pos.R;

/** Coloured messages at the bottom of a screen: danger in red, success in green. */
public class Alert {

    public static void danger(ViewGroup parent, String msg) {
        show(parent, msg, R.color.danger, Snackbar.LENGTH_LONG);
    }

    public static void danger2(ViewGroup parent, String msg) {
        show(parent, msg, R.color.danger, Snackbar.LENGTH_SHORT);
    }

    public static void success(ViewGroup parent, String msg) {
        show(parent, msg, R.color.green, Snackbar.LENGTH_LONG);
    }

    public static void success2(ViewGroup parent, String msg) {
        show(parent, msg, R.color.green, Snackbar.LENGTH_SHORT);
    }

    private static void show(ViewGroup parent, String msg, int color, int duration) {
        // String.valueOf makes a null message show as the text "null" instead of failing.
        Snackbar snackbar = Snackbar.make(parent, String.valueOf(msg), duration);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(parent.getContext(), color));
        snackbar.show();
    }
}
