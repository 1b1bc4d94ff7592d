package com.seldaren.pos.adapter;

import android.content.Context;

import com.seldaren.pos.model.BayarModel;

import java.util.List;

/**
 * Payment tiles of one group (Cash, E-Wallet, EDC, Other) in the pay dialog. The tiles look and
 * behave like PaymentMethodAdapter's; the selected BayarModel is drawn green.
 */
public class BayarTabletAdapter extends PaymentMethodAdapter {

    public BayarTabletAdapter(Context context, List<BayarModel> list, BayarTabletAdapterListener listener, BayarModel model) {
        super(context, list, listener, model);
    }

    public interface BayarTabletAdapterListener {
        void onClickBayarItems(int position);
    }
}
