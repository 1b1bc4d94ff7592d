/*
 * Lists payment methods as tappable cards and highlights the chosen one in green, while the rest
 * keep the primary colour. The selection lives in bayarModel, set at construction or through
 * setBayarModel, and is matched against each row by id. Taps are passed to the listener by index,
 * so the caller updates the selection and refreshes the list.
 */
package com.seldaren.pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.R;
import com.seldaren.pos.model.BayarModel;

import java.util.List;

public class PaymentMethodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<BayarModel> list;
    /**
     * Callers must pass an implementation of the listener interface nested in BayarTabletAdapter.
     */
    private BayarTabletAdapter.BayarTabletAdapterListener listener;
    private BayarModel bayarModel;

    public void setBayarModel(BayarModel bayarModel) {
        this.bayarModel = bayarModel;
    }

    public BayarModel getBayarModel() {
        return bayarModel;
    }

    public PaymentMethodAdapter(Context context, List<BayarModel> list, BayarTabletAdapter.BayarTabletAdapterListener listener, BayarModel model) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.bayarModel = model;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_tablet_bayar, parent, false));
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        LinearLayout content;
        AppCompatTextView txtTitle;
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            this.cardView = itemView.findViewById(R.id.content);
            this.content = itemView.findViewById(R.id.content_linked);
            this.txtTitle = itemView.findViewById(R.id.txt_title);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int idx) {
        if (holder instanceof ItemHolder) {
            ItemHolder view = (ItemHolder) holder;
            view.txtTitle.setText(list.get(idx).getNama());
            // With no selection, every row gets the default box and primary text colour. Each
            // branch sets both properties, so a recycled row loses an earlier green highlight.
            if (bayarModel == null) {
                view.content.setBackground(context.getResources().getDrawable(R.drawable.box_input_aktif));
                view.txtTitle.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            } else {
                // Ids are compared with equals, so matching is by value rather than by reference.
                if (bayarModel.getId().equals(list.get(idx).getId())) {
                    view.content.setBackground(context.getResources().getDrawable(R.drawable.box_input_green));
                    view.txtTitle.setTextColor(context.getResources().getColor(R.color.green_A700));
                } else {
                    view.content.setBackground(context.getResources().getDrawable(R.drawable.box_input_aktif));
                    view.txtTitle.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                }
            }

            // The tap reports the index captured at bind time. The highlight moves only when
            // setBayarModel is called and the list is redrawn.
            view.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickBayarItems(idx);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface BayarTabletAdapterListener {
        public void onClickBayarItems(int position);
    }
}
