/*
 * Expands one Favorite entry into a list the user can pick from, shown in a full-screen dialog.
 * Depending on the favorite's tipe, reloadData fills list with every Diskon, every Product, or the
 * products of the favorite's category, each wrapped in a FavoriteModel. FavoriteAdapter shows the
 * list and reports taps back by position. The tapped model goes to FavoriteOptionDialogListener
 * and the dialog closes.
 */
package com.seldaren.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.ArahApp;
import com.seldaren.pos.R;
import com.seldaren.pos.adapter.FavoriteAdapter;
import com.seldaren.pos.db.Diskon;
import com.seldaren.pos.db.Favorite;
import com.seldaren.pos.db.Product;
import com.seldaren.pos.model.FavoriteModel;
import com.seldaren.pos.utils.Tools;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class FavoriteOptionDialog extends Dialog implements FavoriteAdapter.FavoriteAdapterListener, View.OnClickListener {
    private RecyclerView recyclerView;
    private FavoriteAdapter adapter;
    private List<FavoriteModel> list = new ArrayList<>();
    /**
     * Shared Realm instance from the application, queried only by reloadData.
     */
    private Realm realm = ArahApp.getInstance().getRealm();
    private Favorite favorite;
    private AppCompatTextView txtTitle;
    private FavoriteOptionDialogListener listener;

    public FavoriteOptionDialog(@NonNull Context context, Favorite favorite, FavoriteOptionDialogListener listener) {
        super(context);
        this.favorite = favorite;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_favorite_option);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        initComponent();
    }

    private void initComponent() {
        // The adapter wraps list before it is filled. reloadData clears and fills that same list
        // object and then notifies the adapter.
        adapter = new FavoriteAdapter(getContext(), list, this);
        txtTitle = findViewById(R.id.txt_title);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(),
                mLayoutManager.getOrientation()
        );
        recyclerView.addItemDecoration(mDividerItemDecoration);
        recyclerView.setAdapter(adapter);
        reloadData();

        findViewById(R.id.btn_cancel).setOnClickListener(this);
        // The title is the category's name for a Category favorite and the favorite's own name for
        // Diskon and All Item. Any other tipe leaves the layout's title text unchanged.
        if (favorite.getTipe().equals("Diskon")) {
            txtTitle.setText(favorite.getNama());
        } else if (favorite.getTipe().equals("All Item")) {
            txtTitle.setText(favorite.getNama());
        } else if (favorite.getTipe().equals("Category")) {
            txtTitle.setText(favorite.getCategory().getNama());
        }
    }

    private void reloadData() {
        list.clear();
        // A tipe other than the three handled here leaves list empty, so the dialog shows no rows.
        if (favorite.getTipe().equals("Diskon")) {
            RealmResults<Diskon> diskons = realm.where(Diskon.class).findAll();
            for (Diskon diskon : diskons) {
                String nama = diskon.getNama();
                // Fixed-amount discounts show their amount in brackets. Percentage discounts show
                // the same formatted number followed by " %".
                if (diskon.isAmount()) {
                    nama = nama + " (" + Tools.rupiah(String.valueOf(diskon.getPotongan())) + ")";
                } else {
                    nama = nama + " (" + Tools.rupiah(String.valueOf(diskon.getPotongan())) + " %)";
                }
                // Discount rows carry the label string. The product rows below carry the Product
                // itself and use the kind "Item".
                list.add(new FavoriteModel("Diskon", diskon.getId(), nama));
            }
        } else if (favorite.getTipe().equals("All Item")) {
            RealmResults<Product> products = realm.where(Product.class).findAll();
            for (Product product : products) {
                list.add(new FavoriteModel("Item", product.getId(), product));
            }
        } else if (favorite.getTipe().equals("Category")) {
            // Only products whose category id equals the favorite's category id are listed.
            RealmResults<Product> products = realm.where(Product.class).equalTo("category.id", favorite.getCategory().getId()).findAll();
            for (Product product : products) {
                list.add(new FavoriteModel("Item", product.getId(), product));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_cancel) {
            dismiss();
        }
    }

    @Override
    public void onItemFavoriteClick(int position) {
        // The position from the adapter indexes the same list the adapter displays.
        listener.onResultOptionOke(list.get(position));
        dismiss();
    }

    /**
     * Receives the chosen discount or product wrapper.
     */
    public interface FavoriteOptionDialogListener {
        void onResultOptionOke(FavoriteModel model);
    }
}
