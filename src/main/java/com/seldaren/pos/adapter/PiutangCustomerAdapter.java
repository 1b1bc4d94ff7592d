/*
 * Lists customers with outstanding receivables, showing name, phone and the getSisa balance, and
 * highlights the row the caller marked as selected. The selection is held as a pair, the chosen
 * DataBean and its position, both set through setModel. The row to highlight is found by position,
 * while the model only decides whether any highlight applies. Taps go to the listener by position;
 * the caller must call setModel and refresh the list to move the highlight.
 */
package com.seldaren.pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.R;
import com.seldaren.pos.model.PiutangCustomerModel;
import com.seldaren.pos.utils.Tools;

import java.util.List;

public class PiutangCustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PiutangCustomerModel.DataBean> list;
    private PiutangCustomerAdapterListener listener;
    /**
     * The selected entry; null means no row is highlighted, even if posisi holds an index.
     */
    private PiutangCustomerModel.DataBean model;
    /**
     * Index of the selected row. It starts at -1 so no row matches before setModel is called.
     */
    private int posisi = -1;

    public PiutangCustomerModel.DataBean getModel() {
        return model;
    }

    /**
     * Both values should describe the same entry, because the highlight follows posisi:
     * setModel(list.get(2), 3) highlights row 3, not row 2.
     */
    public void setModel(PiutangCustomerModel.DataBean model, int posisi) {
        this.model = model;
        this.posisi = posisi;
    }

    public PiutangCustomerAdapter(Context context, List<PiutangCustomerModel.DataBean> list, PiutangCustomerAdapterListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_piutang_cust, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int idx) {
        if (holder instanceof ItemHolder) {
            ItemHolder view = (ItemHolder) holder;
            view.txtNama.setText(list.get(idx).getCustomer().getNama());
            view.txtKet.setText(list.get(idx).getCustomer().getPhone());
            // The balance column is getSisa passed through the rupiah formatter.
            view.txtNominal.setText(Tools.rupiah(String.valueOf(list.get(idx).getSisa())));
            // Every branch sets all four colours, so a recycled row cannot keep the blue highlight
            // of a row bound before it.
            if (model == null){
                view.content.setBackgroundColor(context.getResources().getColor(R.color.white));
                view.txtNama.setTextColor(context.getResources().getColor(R.color.black));
                view.txtNominal.setTextColor(context.getResources().getColor(R.color.black));
                view.txtKet.setTextColor(context.getResources().getColor(R.color.grey_500));
            } else {
                // The selected row turns blue, with white name and balance and light-grey phone
                // text.
                if (posisi == idx){
                    view.content.setBackgroundColor(context.getResources().getColor(R.color.blue_500));
                    view.txtNama.setTextColor(context.getResources().getColor(R.color.white));
                    view.txtNominal.setTextColor(context.getResources().getColor(R.color.white));
                    view.txtKet.setTextColor(context.getResources().getColor(R.color.grey_100));
                } else {
                    view.content.setBackgroundColor(context.getResources().getColor(R.color.white));
                    view.txtNama.setTextColor(context.getResources().getColor(R.color.black));
                    view.txtNominal.setTextColor(context.getResources().getColor(R.color.black));
                    view.txtKet.setTextColor(context.getResources().getColor(R.color.grey_500));
                }
            }
            // The listener receives the index captured at bind time; the tap does not change the
            // highlight by itself.
            view.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCustomerItemClick(idx);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        private LinearLayout content;
        private ImageView imageView;
        private AppCompatTextView txtNama;
        private AppCompatTextView txtNominal;
        private AppCompatTextView txtKet;
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            this.content = itemView.findViewById(R.id.content);
            this.imageView = itemView.findViewById(R.id.img_view);
            this.txtNama = itemView.findViewById(R.id.txt_nama);
            this.txtNominal = itemView.findViewById(R.id.txt_nominal);
            this.txtKet = itemView.findViewById(R.id.txt_ket);
        }
    }

    /**
     * Receives the position of the tapped customer row in the adapter's list.
     */
    public interface PiutangCustomerAdapterListener {
        public void onCustomerItemClick(int position);
    }
}
