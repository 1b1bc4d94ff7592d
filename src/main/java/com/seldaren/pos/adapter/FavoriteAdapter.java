/*
 * Shows favorites as a list of title and subtitle rows and reports taps back by list position.
 * Each bind picks the title from the favorite itself, then its product, then its category, and
 * shows the model's tipe below it. The listener decides what a tap does. The list is kept as
 * passed, so the caller changes it and then notifies the adapter.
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
import com.seldaren.pos.model.FavoriteModel;

import java.util.List;

/**
 * Favorite choices: the name (or the product or category name when the model has none) over its
 * tipe.
 */
public class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FavoriteModel> list;
    private FavoriteAdapterListener listener;

    public FavoriteAdapter(Context context, List<FavoriteModel> list, FavoriteAdapterListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_favorite, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever builds ItemHolder, so this check always passes and the cast
        // is never skipped.
        if (holder instanceof ItemHolder) {
            ItemHolder h = (ItemHolder) holder;
            FavoriteModel model = list.get(position);
            String nama = model.getNama();
            // The first name that is not null wins. A favorite with its own name ignores its
            // product and category. When all three are null, the title is set to null and shows
            // empty.
            if (nama == null && model.getProduct() != null) nama = model.getProduct().getNama();
            if (nama == null && model.getCategory() != null) nama = model.getCategory().getNama();
            h.txtTitle.setText(nama);
            h.txtSubtitle.setText(model.getTipe());
            // The lambda captures the position from this bind, so the listener gets the index into
            // list that the row had when it was last bound.
            h.content.setOnClickListener(v -> listener.onItemFavoriteClick(position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface FavoriteAdapterListener {
        void onItemFavoriteClick(int position);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private LinearLayout content;
        private AppCompatTextView txtTitle, txtSubtitle;

        public ItemHolder(@NonNull View v) {
            super(v);
            content = v.findViewById(R.id.content);
            txtTitle = v.findViewById(R.id.txt_title);
            txtSubtitle = v.findViewById(R.id.txt_subtitle);
        }
    }
}
