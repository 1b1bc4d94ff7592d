/*
 * Shows a bill's discounts in a RecyclerView, labelling each row with its name and amount and
 * marking the row whose id matches the chosen discount. A tap on a row goes to the listener with
 * its position. The adapter never changes activeDiskon by itself, so the caller must call
 * setActiveDiskon and refresh the list for the check to move.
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
import com.seldaren.pos.db.Diskon;
import com.seldaren.pos.utils.Tools;

import java.util.List;

/**
 * Rows of discounts for a bill. At most one row, the one whose id equals activeDiskon, shows the
 * check image.
 */
public class ItemBilingDiskonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Diskon> list;

    private ItemBillingDiskonAdapterListener listener;
    /**
     * The chosen discount, or null for none; rows are matched to it by getId, not by object
     * reference.
     */
    private Diskon activeDiskon;

    public Diskon getActiveDiskon() {
        return activeDiskon;
    }

    public void setActiveDiskon(Diskon activeDiskon) {
        this.activeDiskon = activeDiskon;
    }

    public ItemBilingDiskonAdapter(Context context, List<Diskon> list, ItemBillingDiskonAdapterListener listener, Diskon activeDiskon) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.activeDiskon = activeDiskon;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_discon_in_biling, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder view = (ItemHolder) holder;

            // isAmount picks the label form: a flat amount shows only the formatted potongan,
            // while a percentage shows the same formatted number followed by "%", so a potongan of
            // 10 gives the formatted 10 with "%" appended.
            String potongan = list.get(position).isAmount() ?
                    Tools.rupiah(String.valueOf(list.get(position).getPotongan())) :
                    Tools.rupiah(String.valueOf(list.get(position).getPotongan())) + "%";

            // The title is the discount name followed by the label in parentheses, so name and
            // value appear in one text view.
            view.txtTitle.setText(list.get(position).getNama() + " (" + potongan + ")");
            // A null activeDiskon means no discount is chosen, so every row hides its image. Each
            // branch sets visibility explicitly, so a recycled row never keeps an old check.
            if (activeDiskon == null){
                view.imageView.setVisibility(View.GONE);
            } else {
                if (activeDiskon.getId() == list.get(position).getId()){
                    view.imageView.setVisibility(View.VISIBLE);
                } else {
                    view.imageView.setVisibility(View.GONE);
                }
            }

            // The click reports the position captured when this row was bound and always passes
            // true for plus. The listener decides what choosing that discount means.
            view.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDiskonChangeItems(position, true);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's container, title and check image once per inflated row, so binding does
     * not repeat findViewById.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        LinearLayout content;
        AppCompatTextView txtTitle;
        ImageView imageView;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            this.content = itemView.findViewById(R.id.content);
            this.txtTitle = itemView.findViewById(R.id.txt_title);
            this.imageView = itemView.findViewById(R.id.img_view);
        }
    }

    /**
     * Implemented by the screen hosting the list; position indexes the list given to the
     * constructor.
     */
    public interface ItemBillingDiskonAdapterListener {
        public void onDiskonChangeItems(int position, boolean plus);
    }
}
