/*
 * Shows library categories as cards, each with the category name and either a short text icon or a
 * drawable. Card taps are reported by position through PosLibraryCategoryAdapterListener. The
 * category's type decides which icon the card shows.
 */
package com.seldaren.pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.R;
import com.seldaren.pos.model.LibraryCategory;

import java.util.List;

public class PosLibraryCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<LibraryCategory> list;
    private PosLibraryCategoryAdapterListener listener;

    public PosLibraryCategoryAdapter(Context context, List<LibraryCategory> list, PosLibraryCategoryAdapterListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each card is inflated without attaching it, because RecyclerView adds it to the parent
        // itself.
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_tablet_library_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            final ItemHolder h = (ItemHolder) holder;
            LibraryCategory model = list.get(position);

            // Type 3 takes its icon from the first two characters of the name, or the whole name
            // when shorter. Both branches set both visibilities, so recycled rows switch cleanly.
            if (model.getType() == 3){
                // For a name like "Makanan" this gives "Ma"; an empty name gives an empty icon.
                String icon = model.getNama().substring(0, Math.min(2, model.getNama().length()));
                h.txtIcon.setVisibility(View.VISIBLE);
                h.txtIcon.setText(icon);
                h.imgIcon.setVisibility(View.GONE);
            }else{
                h.txtIcon.setVisibility(View.GONE);
                h.imgIcon.setVisibility(View.VISIBLE);
                // Any type other than 3 relies on getDrawable returning a drawable resource id.
                h.imgIcon.setImageResource(model.getDrawable());
            }

            h.txtNama.setText(model.getNama());

            // The position is captured at bind, so the list must be rebound after changes for taps
            // to match the right category.
            h.content.setOnClickListener(v -> listener.onItemCategoryLibraryClick(position));
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list given to the constructor, which is held by reference.
        return list.size();
    }

    public interface PosLibraryCategoryAdapterListener{
        void onItemCategoryLibraryClick(int position);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        private CardView content;

        private AppCompatTextView txtIcon,txtNama;
        private AppCompatImageView imgIcon;

        /**
         * Looks up the card, text icon, title and image once per holder; binding only changes
         * their content.
         */
        public ItemHolder(@NonNull View v) {
            super(v);
            content = v.findViewById(R.id.content);
            txtIcon = v.findViewById(R.id.txt_icon);
            txtNama = v.findViewById(R.id.txt_title);
            imgIcon = v.findViewById(R.id.img_icon);
        }
    }
}
