package com.seldaren.pos.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * Printer messages. A print result code of 0 means success and shows a short toast; any other
 * result, an exception or a message opens a dialog.
 */
public class ShowMsg {

    public static void showException(Exception e, String method, Context context) {
        show(method + ": " + e.getMessage(), context);
    }

    public static void showResult(int code, String msg, Context context) {
        if (code == 0) {
            Toast.makeText(context, "Cetak berhasil", Toast.LENGTH_SHORT).show();
            return;
        }
        show("Cetak gagal (kode " + code + ")" + (msg == null || msg.isEmpty() ? "" : "\n" + msg), context);
    }

    public static void showMsg(String msg, Context context) {
        show(msg, context);
    }

    private static void show(String msg, Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Printer")
                .setMessage(msg)
                .setPositiveButton("OK", null)
                .show();
    }
}
