/*
 * Shows a list of payment history records as rows, each with its code, customer name, date,
 * payment method, related sales code and formatted total, plus a print button. The caller supplies
 * the list and a listener. onCreateViewHolder inflates a row, ItemHolder looks its views up once,
 * and onBindViewHolder fills them from the record at that position. A tap on the print button
 * hands that position back through PiutangHistoryAdapterListener, so the caller must resolve it
 * against the same list it passed in.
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
import com.seldaren.pos.model.HistoryBayarModel;
import com.seldaren.pos.utils.Tools;

import java.util.List;

public class PiutangHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<HistoryBayarModel.DataBean> list;
    private PiutangHistoryAdapterListener listener;

    public PiutangHistoryAdapter(Context context, List<HistoryBayarModel.DataBean> list, PiutangHistoryAdapterListener listener) {
        this.context = context;
        // The list is stored by reference, so the caller's later changes show only after it
        // notifies the adapter.
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves the inflated row unattached, because RecyclerView adds it to the
        // parent itself.
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_piutang_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            final ItemHolder h = (ItemHolder) holder;

            // Each row needs a non-null customer, detail and detail sales; only the payment method
            // is null-checked before use, and without one the row shows "-".
            h.txtKode.setText(list.get(position).getKode());
            h.txtCust.setText(list.get(position).getCustomer().getNama());
            h.txtTgl.setText(list.get(position).getTgl());
            if (list.get(position).getPaymentMethod() != null){
                h.txtPayment.setText(list.get(position).getPaymentMethod().getNama());
            } else {
                h.txtPayment.setText("-");
            }
            h.txtKet.setText("Sales #" +list.get(position).getDetail().getSales().getKode());
            h.txtTotal.setText(Tools.rupiah(String.valueOf(list.get(position).getTotal())));

            // The position is fixed when the row binds, so after the list changes the rows must be
            // rebound for taps to report the right index.
            h.btnCetak.setOnClickListener(v -> listener.onCetakClick(position));
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list gives no rows.
        return list.size();
    }

    public interface PiutangHistoryAdapterListener {
        void onCetakClick(int position);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        private LinearLayout content;

        private AppCompatTextView txtKode, txtCust, txtTgl, txtPayment, txtTotal, txtKet;
        private FitButton btnCetak;

        public ItemHolder(@NonNull View v) {
            super(v);
            content = v.findViewById(R.id.content);
            txtKode = v.findViewById(R.id.txt_kode);
            txtCust = v.findViewById(R.id.txt_cust);
            txtTgl = v.findViewById(R.id.txt_tgl);
            txtPayment = v.findViewById(R.id.txt_payment);
            txtTotal = v.findViewById(R.id.txt_total);
            txtKet = v.findViewById(R.id.txt_ket);
            btnCetak = v.findViewById(R.id.btn_cetak);
        }
    }
}
