/*
 * Shows a read-only list of the sales types linked to a promo, one name per PromoSalesType row.
 * There is no listener, so rows do nothing on tap. The caller's list is read on each bind, and the
 * row count follows its size.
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
import com.seldaren.pos.db.PromoSalesType;

import java.util.List;

/**
 * The sales types a promo applies to, by name.
 */
public class PromoTabletSalestypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PromoSalesType> list;

    public PromoTabletSalestypeAdapter(Context context, List<PromoSalesType> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_promo_tablet_salestype, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only returns ItemHolder, so the cast inside is never skipped.
        if (holder instanceof ItemHolder) {
            // The sales type link is null when the synced id matched no stored sales type.
            PromoSalesType promoSalesType = list.get(position);
            ((ItemHolder) holder).txtNama.setText(promoSalesType.getSalesType() != null ? promoSalesType.getSalesType().getNama() : "-");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView txtNama;

        /**
         * txt_nama is the only view this holder looks up, so the layout must provide it.
         */
        public ItemHolder(@NonNull View v) {
            super(v);
            txtNama = v.findViewById(R.id.txt_nama);
        }
    }
}
