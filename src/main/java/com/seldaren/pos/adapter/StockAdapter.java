/*
 * Shows inventory stock as a three-column table of code, name and stock count. The list may hold
 * null entries, which are drawn as a bold header row with fixed titles; every other entry is drawn
 * in normal weight. Header and data rows share one layout and holder, and ItemHolder.bind sets
 * text and typeface together.
 */
package com.seldaren.pos.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.R;
import com.seldaren.pos.model.InventoryStockModel;
import com.seldaren.pos.utils.Tools;

import java.util.List;

/**
 * Stock table. A null entry (StockFragment puts one at index 0) is the column header row.
 */
public class StockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<InventoryStockModel.Result> list;

    public StockAdapter(Context context, List<InventoryStockModel.Result> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_stock, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder h = (ItemHolder) holder;
            InventoryStockModel.Result result = list.get(position);
            // Any null entry becomes a header, not only one at index 0, so a null anywhere in the
            // list shows the column titles again.
            if (result == null) {
                h.bind(Typeface.BOLD, "Kode", "Nama", "Stok");
            } else {
                // The stock count goes through String.valueOf and then Tools.rupiah, the same
                // formatter the other adapters use for amounts.
                h.bind(Typeface.NORMAL, result.getKode(), result.getNama(), Tools.rupiah(String.valueOf(result.getStock())));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView txtKode, txtNama, txtQty;

        public ItemHolder(@NonNull View v) {
            super(v);
            txtKode = v.findViewById(R.id.txt_kode);
            txtNama = v.findViewById(R.id.txt_nama);
            txtQty = v.findViewById(R.id.txt_qty);
        }

        /**
         * The typeface is set on every bind because a holder that drew the header would keep its
         * bold text when reused for a data row. Passing null as the family keeps the default
         * family and applies only the style.
         */
        void bind(int style, String kode, String nama, String qty) {
            txtKode.setText(kode);
            txtNama.setText(nama);
            txtQty.setText(qty);
            txtKode.setTypeface(null, style);
            txtNama.setTypeface(null, style);
            txtQty.setTypeface(null, style);
        }
    }
}
