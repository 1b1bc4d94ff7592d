/*
 * Lists promos for the tablet layout, one Promo per row, with its name and a type label, and
 * reports taps by list position. The chosen row index lives in posisi. onBindViewHolder compares
 * each position with it to pick a grey or white background. Selection takes two steps: the caller
 * sets the position, then notifies the adapter so the affected rows rebind.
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
import com.seldaren.pos.db.Promo;

import java.util.List;

/**
 * Promo list: name and type (81 items, 82 total). The row last passed to setPromoPosition is
 * highlighted.
 */
public class PromoTabletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Promo> list;
    private PromoTabletAdapterListener listener;
    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int posisi = -1;

    public PromoTabletAdapter(Context context, List<Promo> list, PromoTabletAdapterListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Marks the promo shown in the detail panel. The caller notifies the adapter.
     */
    public void setPromoPosition(Promo promo, int posisi) {
        // Only the index is stored. The highlight follows the position, so after the list is
        // reordered the caller must set it again.
        this.posisi = posisi;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_promo_tablet, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder h = (ItemHolder) holder;
            Promo promo = list.get(position);
            h.txtNama.setText(promo.getNama());
            // Any tipe other than the two known values gets an empty label. This also clears text
            // a recycled view may still hold.
            h.txtTipe.setText(promo.getTipe() == 81 ? "Promo Items" : promo.getTipe() == 82 ? "Promo Total" : "");
            // The background is set on every bind, not just for the chosen row, or a reused holder
            // would keep an old highlight. With posisi 2, row 2 gets grey_100 and every other row
            // gets white.
            h.content.setBackgroundColor(context.getResources().getColor(position == posisi ? R.color.grey_100 : R.color.white));
            h.content.setOnClickListener(v -> listener.onClickListener(position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface PromoTabletAdapterListener {
        void onClickListener(int pos);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private LinearLayout content;
        private AppCompatTextView txtNama, txtTipe;

        public ItemHolder(@NonNull View v) {
            super(v);
            content = v.findViewById(R.id.content);
            txtNama = v.findViewById(R.id.txt_nama);
            txtTipe = v.findViewById(R.id.txt_tipe);
        }
    }
}
