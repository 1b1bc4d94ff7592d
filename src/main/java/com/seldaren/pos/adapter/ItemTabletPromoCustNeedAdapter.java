/*
 * Lists the promotion requirements a customer must meet, one row per PromoCutNeedModel showing its
 * name and its quantity. Rows are display-only with no click handling. The adapter shows the list
 * it was constructed with, so changes to that list appear only after the caller notifies the
 * adapter.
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
import com.seldaren.pos.model.PromoCutNeedModel;

import java.util.List;

public class ItemTabletPromoCustNeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PromoCutNeedModel> list;

    public ItemTabletPromoCustNeedAdapter(Context context, List<PromoCutNeedModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_promo_tablet_cust_need, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder view = (ItemHolder) holder;
            view.txtNama.setText(list.get(position).getNama());
            // The quantity is shown as returned, with none of the rupiah formatting the money
            // columns in the other adapters get.
            view.txtMin.setText(list.get(position).getQty());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the name and minimum-quantity views, looked up once per inflated row.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        AppCompatTextView txtNama;
        AppCompatTextView txtMin;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            this.txtNama = itemView.findViewById(R.id.txt_nama);
            this.txtMin = itemView.findViewById(R.id.txt_min);
        }
    }
}
