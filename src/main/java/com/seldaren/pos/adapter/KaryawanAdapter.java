/*
 * Feeds a spinner of employees, where position 0 is a prompt and higher positions show list
 * entries by name. getView inflates a fresh row on every call and ignores the recycled view. It
 * draws the prompt with a grey background and dark text so it reads as a hint rather than a
 * choice.
 */
package com.seldaren.pos.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.seldaren.pos.R;
import com.seldaren.pos.db.Karyawan;

import java.util.List;

public class KaryawanAdapter extends BaseAdapter implements SpinnerAdapter {

    private Context context;
    private List<Karyawan> list;

    public KaryawanAdapter(Context context, List<Karyawan> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        View v = View.inflate(context, R.layout.item_dd_outlet, null);
        TextView textView = v.findViewById(R.id.txt_title);
        // Position 0 never reads the list, so whatever sits at index 0 is never displayed.
        // getCount still counts it, which keeps spinner positions equal to list indexes.
        if (i>0){
            textView.setText(list.get(i).getNama());
        }else{
            textView.setText("Pilih Karyawan");
        }
        return textView;
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it does not stay with an entry if the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = View.inflate(context, R.layout.item_dd_outlet, null);
        TextView textView = v.findViewById(R.id.txt_title);
        FrameLayout frameLayout = v.findViewById(R.id.content);
        if (i>0){
            textView.setText(list.get(i).getNama());
        }else{
            frameLayout.setBackgroundColor(frameLayout.getResources().getColor(R.color.grey_1));
            textView.setTextColor(context.getResources().getColor(R.color.grey_900));
            textView.setText("Pilih Karyawan");
        }
        return v;
    }
}
