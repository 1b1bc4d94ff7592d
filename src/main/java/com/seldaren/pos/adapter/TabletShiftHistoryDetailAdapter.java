/*
 * Lists the per-payment-method figures of a past shift from HistoryShiftModel.Detail entries, with
 * no tap handling. Each row shows the method name, the transaction count followed by " transaksi",
 * and the total. Both numbers pass through String.valueOf and then Tools.rupiah. The adapter reads
 * the caller's list on each bind.
 */
package com.seldaren.pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.R;
import com.seldaren.pos.model.HistoryShiftModel;
import com.seldaren.pos.utils.Tools;

import java.util.List;

/**
 * Per payment method totals of a closed shift: name, number of transactions and total.
 */
public class TabletShiftHistoryDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<HistoryShiftModel.Detail> list;

    public TabletShiftHistoryDetailAdapter(Context context, List<HistoryShiftModel.Detail> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_tablet_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder h = (ItemHolder) holder;
            HistoryShiftModel.Detail detail = list.get(position);
            h.txtTitle.setText(detail.getNama());
            // A detail with jml 4 and total 120000 shows the formatted 4 followed by " transaksi",
            // and the formatted 120000 in the nominal view.
            h.txtQty.setText(Tools.rupiah(String.valueOf(detail.getJml())) + " transaksi");
            h.txtNominal.setText(Tools.rupiah(String.valueOf(detail.getTotal())));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView txtTitle, txtQty, txtNominal;

        public ItemHolder(@NonNull View v) {
            super(v);
            txtTitle = v.findViewById(R.id.txt_title);
            txtQty = v.findViewById(R.id.txt_qty);
            // The layout item_tablet_detail must provide txt_title, txt_qty and txt_nominal, the
            // three views this holder reads.
            txtNominal = v.findViewById(R.id.txt_nominal);
        }
    }
}
