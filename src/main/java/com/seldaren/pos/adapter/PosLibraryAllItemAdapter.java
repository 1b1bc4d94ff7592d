/*
 * Shows library items as cards with a short text icon, name, price and a stock line, and reports
 * card taps by position through PosLibraryAllItemsAdapterListener. For each row the name supplies
 * both the icon and the title, and the stock value picks the colour of the stock line.
 */
package com.seldaren.pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.R;
import com.seldaren.pos.model.LibraryAllItems;
import com.seldaren.pos.utils.Tools;

import java.util.List;

public class PosLibraryAllItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<LibraryAllItems> list;
    private PosLibraryAllItemsAdapterListener listener;

    public PosLibraryAllItemAdapter(Context context, List<LibraryAllItems> list, PosLibraryAllItemsAdapterListener listener ) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_tablet_library_all_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            final ItemHolder h = (ItemHolder) holder;
            LibraryAllItems model = list.get(position);
            // The icon is the first two characters of the name, or the whole name when shorter.
            String icon = model.getNama().substring(0, Math.min(2, model.getNama().length()));

            // Only the text icon is used; the image view from the card layout is always hidden.
            h.txtIcon.setVisibility(View.VISIBLE);
            h.txtIcon.setText(icon);
            h.imgIcon.setVisibility(View.GONE);
            // Only a negative stock makes the line danger-coloured, while zero or more is black.
            // Both branches set the colour, so a recycled card that showed negative stock does not
            // stay red.
            if (model.getStock()<0){
                h.txtKet.setTextColor(context.getResources().getColor(R.color.danger));
            }else{
                h.txtKet.setTextColor(context.getResources().getColor(R.color.black));
            }
            // The stock count goes through the same rupiah formatter as the price, so it is
            // formatted like the price.
            h.txtKet.setText("STOCK: "+Tools.rupiah(String.valueOf(model.getStock())));
            h.txtNama.setText(model.getNama());
            h.txtHarga.setText(Tools.rupiah(String.valueOf(model.getHarga())));

            // Taps reach the listener with the position captured at bind time.
            h.content.setOnClickListener(v -> listener.onItemAllItemsLibraryClick(position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface PosLibraryAllItemsAdapterListener{
        void onItemAllItemsLibraryClick(int position);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        private CardView content;

        private AppCompatTextView txtIcon,txtNama, txtHarga, txtKet;
        private AppCompatImageView imgIcon;

        public ItemHolder(@NonNull View v) {
            super(v);
            content = v.findViewById(R.id.content);
            txtIcon = v.findViewById(R.id.txt_icon);
            txtNama = v.findViewById(R.id.txt_title);
            txtHarga = v.findViewById(R.id.txt_harga);
            txtKet = v.findViewById(R.id.txt_ket);
            imgIcon = v.findViewById(R.id.img_icon);
        }
    }
}
