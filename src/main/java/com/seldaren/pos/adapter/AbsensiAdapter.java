/*
 * Binds attendance records to rows. Each row shows the employee name, check-in time, check-out
 * time and upload status. The adapter keeps the caller's list by reference, so the caller changes
 * that list and then notifies the adapter.
 */
package com.seldaren.pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.R;
import com.seldaren.pos.db.Absensi;

import java.util.List;

/** Today's attendance rows: employee, check-in, check-out and whether it was uploaded. */
public class AbsensiAdapter extends RecyclerView.Adapter<AbsensiAdapter.ItemHolder> {

    private Context context;
    private List<Absensi> list;

    public AbsensiAdapter(Context context, List<Absensi> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_absensi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder h, int position) {
        Absensi absensi = list.get(position);
        h.txtNama.setText(absensi.getKaryawan().getNama());
        h.txtCheckIn.setText(absensi.getCheckIn());
        // A null check-out means the employee hasn't checked out yet, and it shows as "-".
        h.txtCheckOut.setText(absensi.getCheckOut() == null ? "-" : absensi.getCheckOut());
        // The sync flag decides between "Terkirim" (sent) and "Belum terkirim" (not yet sent).
        h.txtStatus.setText(absensi.isSync() ? "Terkirim" : "Belum terkirim");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView txtNama, txtCheckIn, txtCheckOut, txtStatus;

        public ItemHolder(@NonNull View v) {
            super(v);
            txtNama = v.findViewById(R.id.txt_nama);
            txtCheckIn = v.findViewById(R.id.txt_checkin);
            txtCheckOut = v.findViewById(R.id.txt_checkout);
            txtStatus = v.findViewById(R.id.txt_status);
        }
    }
}
