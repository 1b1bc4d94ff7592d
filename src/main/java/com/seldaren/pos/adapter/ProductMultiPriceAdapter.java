/*
 * Lists the price types of a product form, each row showing the type name and an empty price field
 * hinted with that name. The adapter has no listener and never reads the fields.
 */
package com.seldaren.pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.seldaren.pos.R;
import com.seldaren.pos.model.FormMultiPriceItem;

import java.util.List;

public class ProductMultiPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FormMultiPriceItem> list;

    public ProductMultiPriceAdapter(Context context, List<FormMultiPriceItem> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_price_sales_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            final ItemHolder h = (ItemHolder) holder;

            h.txtNama.setText(list.get(position).getNama());
            // A type named "Retail" gets the hint "Price Retail". The field's text is never set
            // here, so any text typed into a field stays with that view when RecyclerView rebinds
            // it to another position.
            h.inputHarga.setHint("Price "+list.get(position).getNama());
        }
    }

    @Override
    public int getItemCount() {
        // One row per FormMultiPriceItem in the list, which is held by reference.
        return list.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        AppCompatTextView txtNama;
        TextInputEditText inputHarga;

        public ItemHolder(@NonNull View v) {
            super(v);
            txtNama = v.findViewById(R.id.txt_title);
            inputHarga = v.findViewById(R.id.input_price);
        }
    }
}
