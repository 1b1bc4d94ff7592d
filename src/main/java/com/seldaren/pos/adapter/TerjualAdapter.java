/*
 * Lists sold products, one TerjualModel per row, with name, quantity and total, and no click
 * handling. The adapter is typed to its own ItemHolder, so onBindViewHolder needs no instanceof
 * check or cast. Rows are read straight from the caller's list on each bind.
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
import com.seldaren.pos.model.TerjualModel;
import com.seldaren.pos.utils.Tools;

import java.util.List;

public class TerjualAdapter extends RecyclerView.Adapter<TerjualAdapter.ItemHolder> {

    private Context context;
    private List<TerjualModel> list;

    public TerjualAdapter(Context context, List<TerjualModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_terjual, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder h, int position) {
        TerjualModel model = list.get(position);
        h.txtNama.setText(model.getNama());
        // The quantity is shown as a raw number while the total goes through Tools.rupiah. A row
        // with qty 2 and total 30000 shows "2" and the formatted 30000.
        h.txtQty.setText(String.valueOf(model.getQty()));
        h.txtTotal.setText(Tools.rupiah(String.valueOf(model.getTotal())));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView txtNama, txtQty, txtTotal;

        public ItemHolder(@NonNull View v) {
            super(v);
            txtNama = v.findViewById(R.id.txt_nama);
            txtQty = v.findViewById(R.id.txt_qty);
            txtTotal = v.findViewById(R.id.txt_total);
        }
    }
}
