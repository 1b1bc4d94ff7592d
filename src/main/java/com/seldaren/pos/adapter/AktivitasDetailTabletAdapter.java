/*
 * Binds the items of one sale to rows showing name, quantity times price, and subtotal. The
 * displayed name depends on the item's custom type and refund flag. The list is held by reference,
 * so it changes when the caller's list changes.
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
import com.seldaren.pos.db.SalesItem;
import com.seldaren.pos.utils.Tools;

import java.util.List;

/**
 * Items of the sale shown in the sales history: name, "qty x price" and subtotal.
 */
public class AktivitasDetailTabletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SalesItem> list;

    public AktivitasDetailTabletAdapter(Context context, List<SalesItem> list) {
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
        // Only ItemHolder is ever created, so this check always passes here.
        if (holder instanceof ItemHolder) {
            ItemHolder h = (ItemHolder) holder;
            SalesItem item = list.get(position);
            // custom 1 is a product, 2 a custom amount, 3 a promo line (its product if it has one).
            String nama = "";
            if (item.getCustom() == 1) {
                nama = item.getProduct().getNama();
            } else if (item.getCustom() == 2) {
                nama = "Custom Amount";
            } else if (item.getCustom() == 3) {
                // A promo line without a product, such as a bundle promo, takes the promo's name.
                nama = item.getProduct() != null ? item.getProduct().getNama() : item.getPromo().getNama();
            }
            // The suffix is added after the name is chosen, so it applies to every type.
            if (item.isRefunded()) nama += " (Refund)";
            h.txtTitle.setText(nama);
            // The quantity goes through the same rupiah formatting as the price.
            h.txtQty.setText(Tools.rupiah(String.valueOf(item.getQty())) + " x " + Tools.rupiah(String.valueOf(item.getHarga())));
            h.txtNominal.setText(Tools.rupiah(String.valueOf(item.getSub())));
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
            txtNominal = v.findViewById(R.id.txt_nominal);
        }
    }
}
