/*
 * Lists the lines of a sale on a return screen, one ReturDetailModel per row, and hands taps back
 * by position so the caller can edit that line. Each bind shows the name, the quantity and unit
 * price, and a return summary only when the model is marked for refund. The caller owns the list
 * and must notify the adapter after changing a row's refund fields.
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
import com.seldaren.pos.model.ReturDetailModel;
import com.seldaren.pos.utils.Tools;

import java.util.List;

/**
 * Items of the sale being returned: name, "qty x price" still unrefunded, and the return chosen
 * for the row. Tapping a row opens its return quantity.
 */
public class ReturDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ReturDetailModel> list;
    private ReturDetailAdapterListener listener;

    public ReturDetailAdapter(Context context, List<ReturDetailModel> list, ReturDetailAdapterListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_retur_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder h = (ItemHolder) holder;
            ReturDetailModel model = list.get(position);
            h.txtNama.setText(model.getNama());
            // Quantity and price are both turned into strings and run through the same
            // Tools.rupiah call, with " x " between them. Qty 3 and price 15000 give the formatted
            // 3, then " x ", then the formatted 15000.
            h.txtQty.setText(Tools.rupiah(String.valueOf(model.getQty())) + " x " + Tools.rupiah(String.valueOf(model.getHarga())));
            // Rows not marked for refund get an empty string, which clears text left in a recycled
            // holder. A row with refund qty 1 and amount 15000 shows "Retur 1 (", the formatted
            // 15000, then ")". The refund qty itself is not formatted.
            h.txtRefund.setText(model.isRefund() ? "Retur " + model.getRefundQty() + " (" + Tools.rupiah(String.valueOf(model.getRefundAmount())) + ")" : "");
            h.content.setOnClickListener(v -> listener.onItemDetailClick(position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface ReturDetailAdapterListener {
        void onItemDetailClick(int posisi);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private LinearLayout content;
        private AppCompatTextView txtNama, txtQty, txtRefund;

        public ItemHolder(@NonNull View v) {
            super(v);
            content = v.findViewById(R.id.content);
            txtNama = v.findViewById(R.id.txt_nama);
            txtQty = v.findViewById(R.id.txt_qty);
            txtRefund = v.findViewById(R.id.txt_refund);
        }
    }
}
