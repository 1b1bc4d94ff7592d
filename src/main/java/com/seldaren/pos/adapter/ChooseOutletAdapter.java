/*
 * Supplies spinner views for choosing an outlet from the login data. Position 0 is a grey "Pilih
 * Outlet" placeholder and never reads list.get(0), so any real outlet must start at index 1.
 * getItem still returns the raw entry, so callers must treat position 0 as no choice.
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
import com.seldaren.pos.model.LoginModel;

import java.util.List;

/**
 * Outlet spinner. Index 0 of the list is null and shows the "Pilih Outlet" placeholder, so real
 * outlets start at index 1.
 */
public class ChooseOutletAdapter extends BaseAdapter implements SpinnerAdapter {

    private Context context;
    private List<LoginModel.OutLet> list;

    public ChooseOutletAdapter(Context context, List<LoginModel.OutLet> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new view is inflated on each call, and the view passed in for reuse is ignored.
        View v = View.inflate(context, R.layout.item_dd_outlet, null);
        TextView textView = v.findViewById(R.id.txt_title);
        FrameLayout frameLayout = v.findViewById(R.id.content);
        // Any position above 0 reads the outlet name, and only position 0 gets the placeholder
        // text and grey background.
        if (i > 0) {
            textView.setText(list.get(i).getNama());
        } else {
            frameLayout.setBackgroundColor(context.getResources().getColor(R.color.grey_1));
            textView.setText("Pilih Outlet");
        }
        return v;
    }
}
