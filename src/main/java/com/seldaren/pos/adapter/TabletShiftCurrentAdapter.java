/*
 * Renders the open shift's summary as a mixed list, where each CurrentShiftModel's type picks its
 * layout through getItemViewType. Title and sub rows share one holder class, so both layouts must
 * define content, txt_title and txt_nominal. Only sub rows flagged custom get the primary color
 * and a click handler that reports the row position. Every other row is reset to dark grey with no
 * handler.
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
import com.seldaren.pos.model.CurrentShiftModel;

import java.util.List;

/**
 * Current shift table: TYPE_TITLE rows are section headers, TYPE_SUB rows a payment method with
 * its amount. Only custom rows (cash in / cash out) can be tapped.
 */
public class TabletShiftCurrentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CurrentShiftModel> list;
    private ShiftCurrentAdapterListener listener;

    public TabletShiftCurrentAdapter(Context context, List<CurrentShiftModel> list, ShiftCurrentAdapterListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the model type gives RecyclerView one pool per type, so a holder inflated from
        // the title layout is never rebound as a sub row.
        return list.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than TYPE_TITLE gets the sub layout, so an unknown type is drawn as a sub
        // row.
        int layout = viewType == CurrentShiftModel.TYPE_TITLE ? R.layout.item_tablet_shift_title : R.layout.item_tablet_shift_sub;
        return new ItemHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder h = (ItemHolder) holder;
            CurrentShiftModel model = list.get(position);
            h.txtTitle.setText(model.getTitle());
            h.txtNominal.setText(model.getValue());
            // A custom row must also be TYPE_SUB. A title row flagged custom still gets the plain
            // color and no click.
            if (model.getType() == CurrentShiftModel.TYPE_SUB && model.isCustom()) {
                h.txtTitle.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                h.content.setOnClickListener(v -> listener.onCurrentShiftPaymentMethodClick(position));
            } else {
                h.txtTitle.setTextColor(context.getResources().getColor(R.color.grey_900));
                // Holders are reused, so the color and handler must be reset here. Otherwise a
                // recycled custom row would keep its color and keep reporting taps for a position
                // it no longer shows.
                h.content.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface ShiftCurrentAdapterListener {
        void onCurrentShiftPaymentMethodClick(int position);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private LinearLayout content;
        private AppCompatTextView txtTitle, txtNominal;

        public ItemHolder(@NonNull View v) {
            super(v);
            content = v.findViewById(R.id.content);
            txtTitle = v.findViewById(R.id.txt_title);
            txtNominal = v.findViewById(R.id.txt_nominal);
        }
    }
}
