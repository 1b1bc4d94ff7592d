package com.seldaren.pos.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/* Bare place of this receiver: it is written in full by the issue that owns it. */
public class CustomerDownload extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
