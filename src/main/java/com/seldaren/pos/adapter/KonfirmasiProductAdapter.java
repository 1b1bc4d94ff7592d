/*
 * Shows the billed lines on the confirmation screen, each with a title chosen by the line's custom
 * type and its sub amount formatted as rupiah. Type 1 takes the product name and type 2 a fixed
 * "Custom Amount" label. Type 3 takes the product name if a product is present, otherwise the
 * promo name.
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
import com.seldaren.pos.db.Billing;
import com.seldaren.pos.utils.Tools;

import java.util.List;

public class KonfirmasiProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Billing> list;
    private float subtotal = 0;

    public float getSubtotal() {
        return subtotal;
    }

    public KonfirmasiProductAdapter(Context context, List<Billing> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_product_konfirmasi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder view = (ItemHolder) holder;
            // Only custom values 1, 2 and 3 set the title; any other value leaves the title view
            // as it was.
            if (list.get(position).getCustom() == 1){
                view.txtTitle.setText(list.get(position).getProduct().getNama());
            } else if (list.get(position).getCustom() == 2){
                view.txtTitle.setText("Custom Amount");
            } else if (list.get(position).getCustom() == 3){
                // A type 3 line holds either a product or a promo. When the product is null the
                // promo's name is used, so the promo must then be set.
                if (list.get(position).getProduct() != null) {
                    view.txtTitle.setText(list.get(position).getProduct().getNama());
                } else {
                    view.txtTitle.setText(list.get(position).getPromo().getNama());
                }
            }
            // The sub amount goes through the same string-then-rupiah formatting as the other
            // money columns.
            view.txtNominal.setText(Tools.rupiah(String.valueOf(list.get(position).getSub())));
            subtotal = list.get(position).getSub();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        AppCompatTextView txtTitle;
        AppCompatTextView txtNominal;
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            this.txtTitle = itemView.findViewById(R.id.txt_title);
            this.txtNominal = itemView.findViewById(R.id.txt_nominal);
        }
    }
}
