/*
 * Lists shift history rows from HistoryShiftModel.DataBean entries and hands taps back as the
 * row's list position. Each row shows the start and closing times joined by " - ", the transaction
 * count after "Transaksi: ", and the expected amount. Both numbers pass through Tools.rupiah. The
 * adapter keeps the caller's list and reads it on each bind, so changes show once the caller
 * notifies it.
 */
package com.seldaren.pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.R;
import com.seldaren.pos.model.HistoryShiftModel;
import com.seldaren.pos.utils.Tools;

import java.util.List;

/**
 * Closed shifts: start and end, number of transactions and the expected cash.
 */
public class HistoryShiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<HistoryShiftModel.DataBean> list;
    private HistoryShiftAdapterListener listener;

    public HistoryShiftAdapter(Context context, List<HistoryShiftModel.DataBean> list, HistoryShiftAdapterListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_history_shift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder h = (ItemHolder) holder;
            HistoryShiftModel.DataBean shift = list.get(position);
            // Both values are joined by plain string concatenation, so a null start or closing
            // shows as the text "null".
            h.txtTgl.setText(shift.getStarting() + " - " + shift.getClosing());
            h.txtJmlTrx.setText("Transaksi: " + Tools.rupiah(shift.getJml_trx()));
            h.txtTotal.setText(Tools.rupiah(shift.getDiharapkan()));
            // The click reports the position captured at bind time, and the caller uses it to
            // index the same list it passed in.
            h.content.setOnClickListener(v -> listener.onItemClick(position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface HistoryShiftAdapterListener {
        void onItemClick(int pos);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private LinearLayout content;
        private AppCompatTextView txtTgl, txtJmlTrx, txtTotal;

        public ItemHolder(@NonNull View v) {
            super(v);
            content = v.findViewById(R.id.content);
            txtTgl = v.findViewById(R.id.txt_tgl);
            txtJmlTrx = v.findViewById(R.id.txt_jml_trx);
            txtTotal = v.findViewById(R.id.txt_total);
        }
    }
}
