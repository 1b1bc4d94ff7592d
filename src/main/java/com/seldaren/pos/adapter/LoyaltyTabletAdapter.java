/*
 * Lists loyalty rewards that trade points for a discount. A row is enabled only when a customer is
 * set whose actual points cover the reward's point cost. Enabled rows are drawn in the primary
 * colour and report taps to the listener, while the rest are greyed out and have their click
 * listener removed. setCustomer only stores the customer, so the caller must refresh the list for
 * rows to re-check eligibility.
 */
package com.seldaren.pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.R;
import com.seldaren.pos.db.Customer;
import com.seldaren.pos.db.LoyaltyRedeem;
import com.seldaren.pos.utils.Tools;

import java.util.List;

public class LoyaltyTabletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<LoyaltyRedeem> list;
    private Customer customer;
    private double total;
    private LoyaltyTbltAdapterListener listener;

    public LoyaltyTabletAdapter(Context context, List<LoyaltyRedeem> list, Customer customer, double total, LoyaltyTbltAdapterListener listener) {
        this.context = context;
        this.list = list;
        this.customer = customer;
        this.total = total;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_tablet_loyalty, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder view = (ItemHolder) holder;

            String ket = "";
            // Type 1 shows a flat discount and type 2 a percentage with a trailing " %". Any other
            // type leaves only the fixed suffix. A type 2 reward of 10 reads as the formatted 10,
            // then " %", then " Diskon Dari Total Pembelian".
            if (list.get(position).getType() == 1) {
                ket += Tools.rupiah(String.valueOf(list.get(position).getDiskon()));
            } else if (list.get(position).getType() == 2) {
                ket += Tools.rupiah(String.valueOf(list.get(position).getDiskon())) + " %";
            }
            ket += " Diskon Dari Total Pembelian";
            view.txtTitle.setText(ket);

            // The point cost is shown through the same rupiah formatter used for money.
            view.txtKet.setText(Tools.rupiah(String.valueOf(list.get(position).getPoint())));

            if (customer == null) {
                view.txtTitle.setTextColor(context.getResources().getColor(R.color.grey_400));
                view.txtKet.setTextColor(context.getResources().getColor(R.color.grey_400));
                // The listener is cleared because holders are recycled: without this, a greyed row
                // could keep the click handler of an eligible row bound earlier.
                view.cardView.setOnClickListener(null);
            } else {
                // Eligibility needs point_actual to be at least the reward's point cost, so equal
                // values qualify: 500 points can redeem a 500-point reward but not a 501-point
                // one.
                if (customer.getPoint_actual() >= list.get(position).getPoint()) {
                    view.txtTitle.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    view.txtKet.setTextColor(context.getResources().getColor(R.color.colorPrimary));

                    view.cardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onLoyaltyItemClick(position);
                        }
                    });
                } else {
                    view.txtTitle.setTextColor(context.getResources().getColor(R.color.grey_400));
                    view.txtKet.setTextColor(context.getResources().getColor(R.color.grey_400));
                    view.cardView.setOnClickListener(null);
                }
            }
        }
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        CardView cardView;
        AppCompatTextView txtTitle;
        AppCompatTextView txtKet;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            this.cardView = itemView.findViewById(R.id.content);
            this.txtTitle = itemView.findViewById(R.id.txt_nama);
            this.txtKet = itemView.findViewById(R.id.txt_ket);
        }
    }

    /**
     * Receives the position of an eligible reward the user tapped.
     */
    public interface LoyaltyTbltAdapterListener {
        public void onLoyaltyItemClick(int position);
    }
}
