/*
 * Shows discounts as cards built from the item library's layout, each with a fixed discount
 * drawable, the discount name and its value. Card taps are reported by position through
 * PosLibraryDiscountAdapterListener. Whether a value is shown as an amount or a percentage is read
 * from each Diskon record when it binds.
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
import com.seldaren.pos.db.Diskon;
import com.seldaren.pos.utils.Tools;

import java.util.List;

public class PosLibraryDiscountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Diskon> list;
    private PosLibraryDiscountAdapterListener listener;

    public PosLibraryDiscountAdapter(Context context, List<Diskon> list, PosLibraryDiscountAdapterListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The all-item card layout is reused here; the text icon is hidden and the stock line is
        // never looked up, so it keeps whatever the layout defines.
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_tablet_library_all_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            final ItemHolder h = (ItemHolder) holder;
            h.txtIcon.setVisibility(View.GONE);
            h.imgIcon.setVisibility(View.VISIBLE);
            h.imgIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_discount));
            h.txtNama.setText(list.get(position).getNama());
            // The empty start value is always replaced, since both branches assign it.
            String potongan = "";
            // An amount discount shows just the formatted value; otherwise the same formatted
            // value gets " %" appended, so a potongan of 10 shows as the formatted 10 followed by
            // " %".
            if (list.get(position).isAmount()){
                potongan = Tools.rupiah(String.valueOf(list.get(position).getPotongan()));
            }else{
                potongan = Tools.rupiah(String.valueOf(list.get(position).getPotongan()))+" %";
            }
            h.txtHarga.setText(potongan);

            // The bound position goes to the listener, which resolves it against the list passed
            // in.
            h.content.setOnClickListener(v -> listener.onItemLibDiscountClick(position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface PosLibraryDiscountAdapterListener{
        void onItemLibDiscountClick(int position);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        private CardView content;

        private AppCompatTextView txtIcon,txtNama, txtHarga;
        private AppCompatImageView imgIcon;

        public ItemHolder(@NonNull View v) {
            super(v);
            content = v.findViewById(R.id.content);
            txtIcon = v.findViewById(R.id.txt_icon);
            txtNama = v.findViewById(R.id.txt_title);
            txtHarga = v.findViewById(R.id.txt_harga);
            imgIcon = v.findViewById(R.id.img_icon);
        }
    }
}
