/*
 * Offers a full-screen list of things that can be pinned as favorites and stores the one tapped.
 * The constructor sets up the window, then initComponent wires the RecyclerView to FavoriteAdapter
 * and fills the rows through reloadData: two fixed entries, every category, and every product that
 * has a category. A tap comes back through onItemFavoriteClick. It writes one Favorite row in a
 * Realm transaction, closes the dialog and calls AddFavoriteDlgListener.onResultFavOke.
 */
package com.seldaren.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.ArahApp;
import com.seldaren.pos.R;
import com.seldaren.pos.adapter.FavoriteAdapter;
import com.seldaren.pos.db.Category;
import com.seldaren.pos.db.Favorite;
import com.seldaren.pos.db.Product;
import com.seldaren.pos.model.FavoriteModel;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class AddFavoriteDialog extends Dialog implements FavoriteAdapter.FavoriteAdapterListener, View.OnClickListener {
    /**
     * Rows shown by the adapter. reloadData clears and refills this same list object, so adapter
     * positions index it directly.
     */
    private List<FavoriteModel> list = new ArrayList<>();
    private FavoriteAdapter adapter;
    private RecyclerView recyclerView;
    private AddFavoriteDlgListener listener;
    private Realm realm = ArahApp.getInstance().getRealm();
    public AddFavoriteDialog(Context context, AddFavoriteDlgListener listener) {
        super(context);
        /** 'Window.FEATURE_NO_TITLE' - Used to hide the title */
        this.listener = listener;
        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_favorite);
        // Starts from the window's current attributes so only width and height change, making the
        // dialog fill the screen.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        initComponent();
    }

    private void initComponent(){
        // Created before reloadData runs, since reloadData ends by calling notifyDataSetChanged on
        // it.
        adapter = new FavoriteAdapter(getContext(), list, this);

        recyclerView        = findViewById(R.id.recyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                mLayoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setAdapter(adapter);

        reloadData();

        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    /**
     * Rebuilds rows in a fixed order: the two constant entries at positions 0 and 1, then
     * categories, then products, each in the order Realm returns them.
     */
    private void reloadData(){
        list.clear();

        list.add(new FavoriteModel("Diskon", 1L, "Diskon"));
        list.add(new FavoriteModel("All Item", 2L, "Semua Produk"));

        for(Category category : realm.where(Category.class).findAll()){
            list.add(new FavoriteModel("Category", category.getId(), category));
        }

        for(Product product : realm.where(Product.class).findAll()){
            if(product.getCategory() != null){
                // The ref id is the product id, as a category's is the category id, so no two
                // products share one.
                list.add(new FavoriteModel("Item",  product.getId(), product));
            }else{
                // Products without a category are only logged and never become rows.
                Log.d("LOG FAVORIT", product.getNama());

            }
        }

        adapter.notifyDataSetChanged();
    }

    public interface AddFavoriteDlgListener{
        void onResultFavOke();
    }

    @Override
    public void onItemFavoriteClick(final int position) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The id is the next free one; ref ids repeat across tipes (category 1, "Diskon" 1).
                Number max = realm.where(Favorite.class).max("id");
                Favorite favorite = realm.createObject(Favorite.class);
                favorite.setId(max == null ? 1 : max.intValue() + 1);
                // Copies every field of the tapped row onto the new Favorite.
                favorite.setCategory(list.get(position).getCategory());
                favorite.setProduct(list.get(position).getProduct());
                favorite.setNama(list.get(position).getNama());
                favorite.setRef_id(list.get(position).getRef_id());
                favorite.setTipe(list.get(position).getTipe());

                // Both calls run inside execute, so they happen before executeTransaction commits;
                // if either throws, Realm cancels the write.
                dismiss();

                listener.onResultFavOke();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_cancel){
            dismiss();
        }
    }
}
