/*
 * Binds the sales history list and reports row taps by position to the listener. The listener
 * shows that sale, calls setSales and notifies, so only one row is highlighted at a time. The note
 * column can combine two states. An unpaid (tempo) sale that isn't synced shows "Tempo - Belum
 * terkirim", and a paid synced sale shows nothing.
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
import com.seldaren.pos.db.Sales;
import com.seldaren.pos.utils.Tools;

import java.util.List;

/**
 * Sales history rows: code, time, final total, and a note for credit sales and for sales not yet
 * sent to the server. The row last passed to setSales is highlighted.
 */
public class AktivitastabletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Sales> list;
    private AktivitasTbltAdapterListener listener;
    /**
     * -1 means no row is highlighted.
     */
    private int posisi = -1;

    public AktivitastabletAdapter(Context context, List<Sales> list, AktivitasTbltAdapterListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Marks the sale shown in the detail pane. The caller notifies the adapter.
     */
    public void setSales(Sales sales, int posisi) {
        // Only the position is kept; the Sales argument isn't stored.
        this.posisi = posisi;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_tablet_aktivitas, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder h = (ItemHolder) holder;
            Sales sales = list.get(position);
            h.txtKode.setText("#" + sales.getKode());
            h.txtTgl.setText(Tools.getDateTimeTrx(sales.getDate()));
            h.txtNominal.setText(Tools.rupiah(String.valueOf(sales.getFinalTotal())));
            // A sale that isn't paid in full is a credit (tempo) sale.
            String ket = sales.isLunas() ? "" : "Tempo";
            // "Belum terkirim" is added after the tempo note, joined with " - " when both apply.
            if (!sales.isSync()) ket = ket.isEmpty() ? "Belum terkirim" : ket + " - Belum terkirim";
            h.txtKet.setText(ket);
            // The background is set on every bind so that recycled views lose an old highlight.
            h.content.setBackgroundColor(context.getResources().getColor(position == posisi ? R.color.grey_100 : R.color.white));
            // The position is captured at bind time, so the rows must be rebound whenever the list
            // changes.
            h.content.setOnClickListener(v -> listener.onAktivitasItemClick(position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface AktivitasTbltAdapterListener {
        void onAktivitasItemClick(int pos);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private LinearLayout content;
        private AppCompatTextView txtKode, txtTgl, txtNominal, txtKet;

        public ItemHolder(@NonNull View v) {
            super(v);
            content = v.findViewById(R.id.content);
            txtKode = v.findViewById(R.id.txt_kode);
            txtTgl = v.findViewById(R.id.txt_tgl);
            txtNominal = v.findViewById(R.id.txt_nominal);
            txtKet = v.findViewById(R.id.txt_ket);
        }
    }
}
