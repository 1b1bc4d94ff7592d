/*
 * Lists printers as cards with a device name, IP and target, each with two buttons that report the
 * row's position through PrinterTabletAdapterListener. The adapter only displays and forwards;
 * what each button does is left to the listener.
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

import com.github.nikartm.button.FitButton;
import com.seldaren.pos.R;
import com.seldaren.pos.model.PrinterModel;

import java.util.List;

public class PrinterTabletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PrinterModel> list;
    private PrinterTabletAdapterListener listener;

    public PrinterTabletAdapter(Context context, List<PrinterModel> list, PrinterTabletAdapterListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated unattached so RecyclerView can add them itself.
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_printer_tablet, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            final ItemHolder h = (ItemHolder) holder;
            final PrinterModel model = list.get(position);

            h.txtTitle.setText(model.getDeviceName());
            h.txtIp.setText(model.getIp());
            // The view named for a MAC shows the model's target value.
            h.txtMac.setText(model.getTarget());

            // Each button has its own callback, so the listener can tell the two choices apart
            // while getting the same position; that position is fixed at bind time.
            h.btnUtama.setOnClickListener(v -> listener.onPrinterUtamaClick(position));
            h.btnKedua.setOnClickListener(v -> listener.onPrinterKeduaClick(position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Implemented by the caller; both methods receive an index into the list given to the
     * constructor.
     */
    public interface PrinterTabletAdapterListener{
        void onPrinterUtamaClick(int position);
        void onPrinterKeduaClick(int position);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        private CardView cardView;

        private AppCompatTextView txtTitle, txtIp, txtMac;
        private FitButton btnUtama, btnKedua;

        /**
         * The card and both buttons are found once per holder and reused across binds.
         */
        public ItemHolder(@NonNull View v) {
            super(v);
            cardView = v.findViewById(R.id.cardView);
            txtTitle = v.findViewById(R.id.txt_title);
            txtIp = v.findViewById(R.id.txt_ip);
            txtMac = v.findViewById(R.id.txt_mac);
            btnUtama = v.findViewById(R.id.btn_utama);
            btnKedua = v.findViewById(R.id.btn_kedua);
        }
    }
}
