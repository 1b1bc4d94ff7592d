/*
 * Lists cash-in and cash-out records. Each row shows the formatted amount, its description, the
 * name of its cost category and a delete button. The adapter only reports the tapped row's
 * position, so the caller must remove the entry from the shared list and notify the adapter for
 * the row to disappear.
 */
package com.seldaren.pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.R;
import com.seldaren.pos.db.CashFlow;
import com.seldaren.pos.utils.Tools;

import java.util.List;

public class KeluarMasukAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CashFlow> list;
    private KeluarMasukAdapterListener listener;

    public KeluarMasukAdapter(Context context, List<CashFlow> list, KeluarMasukAdapterListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_kluar_masuk, parent, false));
    }
    public class ItemHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView txtTitle;
        private AppCompatTextView txtSubtitle;
        private AppCompatTextView txtKategori;
        private ImageButton btnHapus;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            this.txtTitle = itemView.findViewById(R.id.txt_title);
            this.txtSubtitle = itemView.findViewById(R.id.txt_subtitle);
            this.txtKategori = itemView.findViewById(R.id.txt_kategori);
            this.btnHapus = itemView.findViewById(R.id.btn_hapus);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder view = (ItemHolder) holder;
            // getJumlah is turned into its string form first because Tools.rupiah is given the
            // text of the amount.
            view.txtTitle.setText(Tools.rupiah(String.valueOf(list.get(position).getJumlah())));
            view.txtSubtitle.setText(list.get(position).getDesc());
            // Each entry's getBiaya must be non-null, since its name is read without a check.
            view.txtKategori.setText(list.get(position).getBiaya().getNama());
            view.btnHapus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the row was bound.
                    listener.onHapusItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Callback for the delete button; position indexes the adapter's list.
     */
    public interface KeluarMasukAdapterListener{
        public void onHapusItemClick(int position);
    }
}
