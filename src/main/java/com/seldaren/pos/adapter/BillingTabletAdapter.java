/*
 * Binds the cart lines of the POS screen. Each line shows a title, a detail line, and its total. A
 * tap on a row asks the listener to edit that line, and the delete button asks it to remove the
 * line, both by position in the shared list. The detail line starts with "qty x price". Then, when
 * present and in this order, it adds the discount name, the discount amount, the promo name (for
 * product lines), and the note, each part joined by " | " or placed in brackets.
 */
package com.seldaren.pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.R;
import com.seldaren.pos.db.Billing;
import com.seldaren.pos.utils.Tools;

import java.util.List;

/**
 * The cart lines of the POS screen: name, qty x price with the discount, promo and note, and the
 * line total. Custom 2 is a manual amount, custom 3 a promo line (a free item has its product).
 */
public class BillingTabletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Billing> list;
    private BillingTabletAdapterListener listener;

    public BillingTabletAdapter(Context context, List<Billing> list, BillingTabletAdapterListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_tablet_billing, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast is unchecked; only ItemHolder is created in onCreateViewHolder.
        ItemHolder h = (ItemHolder) holder;
        Billing b = list.get(position);
        String ket = Tools.rupiah(String.valueOf(b.getQty())) + " x " + Tools.rupiah(String.valueOf(b.getHarga()));
        if (b.getDiskon() != null) ket += " | " + b.getDiskon().getNama();
        // The amount is shown only when it is above 0, with a minus sign, for example " (-5,000)".
        if (b.getDiskonAmount() > 0) ket += " (-" + Tools.rupiah(String.valueOf(b.getDiskonAmount())) + ")";
        // The promo name goes into the detail line only when the line also has a product; without
        // a product the promo name becomes the title instead.
        if (b.getProduct() != null && b.getPromo() != null) ket += " | " + b.getPromo().getNama();
        if (b.getNotes() != null && !b.getNotes().isEmpty()) ket += " | " + b.getNotes();

        // A line with custom 2 is always "Custom Amount". Otherwise the product name is used, and
        // the promo name is the fallback, which needs a non-null promo when there is no product.
        h.txtTitle.setText(b.getCustom() == 2 ? "Custom Amount" : b.getProduct() != null ? b.getProduct().getNama() : b.getPromo().getNama());
        h.txtKet.setText(ket);
        h.txtTotal.setText(Tools.rupiah(String.valueOf(b.getTotal())));
        // The positions are captured at bind time, so the caller must notify after changing the
        // list.
        h.content.setOnClickListener(v -> listener.onBillingItemClick(position));
        h.btnHapus.setOnClickListener(v -> listener.onBillingItemDelete(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface BillingTabletAdapterListener {
        void onBillingItemClick(int position);

        void onBillingItemDelete(int position);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private LinearLayout content;
        private AppCompatTextView txtTitle, txtKet, txtTotal;
        private Button btnHapus;

        public ItemHolder(@NonNull View v) {
            super(v);
            content = v.findViewById(R.id.content);
            txtTitle = v.findViewById(R.id.txt_title);
            txtKet = v.findViewById(R.id.txt_ket);
            txtTotal = v.findViewById(R.id.txt_total);
            btnHapus = v.findViewById(R.id.btn_hapus);
        }
    }
}
