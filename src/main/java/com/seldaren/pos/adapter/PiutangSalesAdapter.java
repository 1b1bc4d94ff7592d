/*
 * Shows outstanding sales receivables as rows with the sales code, transaction date, due date and
 * three formatted amounts: total, paid and remaining. onBindViewHolder reads each value from the
 * record and its sales. It then wires two buttons, history and pay, to PiutangSalesAdapterListener
 * with the row's position. The caller owns the list and maps positions back to records.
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

import com.github.nikartm.button.FitButton;
import com.seldaren.pos.R;
import com.seldaren.pos.model.PiutangSalesModel;
import com.seldaren.pos.utils.Tools;

import java.util.List;

public class PiutangSalesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PiutangSalesModel.DataBean> list;
    private PiutangSalesAdapterListener listener;

    public PiutangSalesAdapter(Context context, List<PiutangSalesModel.DataBean> list, PiutangSalesAdapterListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_piutang_sales, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            final ItemHolder h = (ItemHolder) holder;

            // The row title shows the sales code prefixed with "#".
            h.txtKode.setText("#"+list.get(position).getSales().getKode());
            // The transaction date goes through Tools.getDateTimeTrx for display, whereas the due
            // date below is shown exactly as received, after a fixed label.
            String tgl = list.get(position).getSales().getTgl();
            h.txtTgl.setText(Tools.getDateTimeTrx(tgl));
            h.txtTempo.setText("Jatuh Tempo: "+list.get(position).getSales().getTglTempo());
            // Total, paid and remaining are each taken as given from the record and shown with the
            // same rupiah formatting; the remaining amount is not recomputed here from the other
            // two.
            h.txtNominal.setText(Tools.rupiah(String.valueOf(list.get(position).getTotal())));
            h.txtBayar.setText(Tools.rupiah(String.valueOf(list.get(position).getBayar())));
            h.txtSisa.setText(Tools.rupiah(String.valueOf(list.get(position).getSisa())));

            // Both buttons report the position captured at bind time, so the rows must be rebound
            // after the list changes.
            h.btnHistory.setOnClickListener(v -> listener.onSalesRiwayatItemClick(position));
            h.btnBayar.setOnClickListener(v -> listener.onSalesBayarItemClick(position));

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Implemented by the caller; both callbacks receive an index into the list passed to the
     * constructor.
     */
    public interface PiutangSalesAdapterListener{
        void onSalesBayarItemClick(int position);
        void onSalesRiwayatItemClick(int position);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        private LinearLayout content;

        private AppCompatTextView txtKode, txtTgl, txtKet, txtNominal, txtBayar, txtSisa,txtTempo;
        private FitButton btnBayar, btnHistory;

        /**
         * Each view is looked up once here and reused every time RecyclerView rebinds this holder.
         */
        public ItemHolder(@NonNull View v) {
            super(v);
            content = v.findViewById(R.id.content);
            txtKode = v.findViewById(R.id.txt_kode);
            txtTgl = v.findViewById(R.id.txt_tgl);
            txtKet = v.findViewById(R.id.txt_ket);
            txtNominal = v.findViewById(R.id.txt_nominal);
            txtBayar = v.findViewById(R.id.txt_bayar);
            txtSisa = v.findViewById(R.id.txt_sisa);
            btnBayar = v.findViewById(R.id.btn_bayar);
            btnHistory = v.findViewById(R.id.btn_history);
            txtTempo = v.findViewById(R.id.txt_jtempo);
        }
    }
}
