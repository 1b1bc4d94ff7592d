/*
 * Lists the discounts on the bill as "name (amount)" rows, each with a delete button. The delete
 * button reports its row position to the listener, and the listener removes the discount from the
 * shared list and notifies. The list is held by reference.
 */
package com.seldaren.pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.R;
import com.seldaren.pos.db.Diskon;
import com.seldaren.pos.utils.Tools;

import java.util.List;

/**
 * Discounts applied to the bill, each with a delete button.
 */
public class BillingDiskonItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Diskon> list;
    private BillingDIskonAdapterListener listener;

    public BillingDiskonItemAdapter(Context context, List<Diskon> list, BillingDIskonAdapterListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_biling_diskon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder h = (ItemHolder) holder;
            Diskon diskon = list.get(position);
            // Amount discounts show the formatted value alone. Percentage discounts add "%", so a
            // percentage of 10 shows the formatted 10 followed by "%".
            String potongan = Tools.rupiah(String.valueOf(diskon.getPotongan())) + (diskon.isAmount() ? "" : "%");
            h.txtTitle.setText(diskon.getNama() + " (" + potongan + ")");
            // The position is fixed at bind time, so after a removal the caller must notify so
            // that the remaining rows are rebound with new positions.
            h.btnHapus.setOnClickListener(v -> listener.onDiskonItemDelete(position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface BillingDIskonAdapterListener {
        void onDiskonItemDelete(int position);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView txtTitle;
        private ImageButton btnHapus;

        public ItemHolder(@NonNull View v) {
            super(v);
            txtTitle = v.findViewById(R.id.txt_title);
            btnHapus = v.findViewById(R.id.btn_hapus);
        }
    }
}
