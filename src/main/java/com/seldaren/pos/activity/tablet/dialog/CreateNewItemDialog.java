/*
 * A dialog that builds a product with one price per sales type and writes it straight into the
 * local Realm. The constructor fills the category spinner and the price rows from the presenter.
 * save() checks the name, reads every price field, then creates the Product and its ProductPrice
 * rows in one transaction. New ids are one more than the current maximum in each table.
 */
package com.seldaren.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.seldaren.pos.ArahApp;
import com.seldaren.pos.R;
import com.seldaren.pos.adapter.ProductMultiPriceAdapter;
import com.seldaren.pos.db.Category;
import com.seldaren.pos.db.Product;
import com.seldaren.pos.db.ProductPrice;
import com.seldaren.pos.db.SalesType;
import com.seldaren.pos.listener.CreateNewItemDialogListener;
import com.seldaren.pos.model.FormMultiPriceItem;
import com.seldaren.pos.presenter.CreateNewItemDialogPresenter;
import com.seldaren.pos.view.Alert;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * A new item: name, category and one price per sales type. There is no endpoint for products, so
 * it is stored here only: a Product with multiple prices and its ProductPrice rows.
 */
public class CreateNewItemDialog extends Dialog implements CreateNewItemDialogListener, View.OnClickListener {
    private LinearLayout content;
    private TextInputEditText inputNama;
    private AppCompatSpinner spinnerCategory;
    private RecyclerView recyclerPrice;
    private List<Category> categories;
    private List<FormMultiPriceItem> prices;
    /**
     * The app-wide Realm; executeTransaction in save runs synchronously on the calling thread.
     */
    private Realm realm = ArahApp.getInstance().getRealm();

    public CreateNewItemDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_create_new_item);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        // The dialog fills the screen in both directions, keeping the other window attributes it
        // already had.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        CreateNewItemDialogPresenter presenter = new CreateNewItemDialogPresenter(this);
        content = findViewById(R.id.content);
        inputNama = findViewById(R.id.input_nama);
        spinnerCategory = findViewById(R.id.spinner_category);
        recyclerPrice = findViewById(R.id.recyclerPrice);

        categories = presenter.categories();
        List<String> names = new ArrayList<>();
        // The spinner's positions match the categories indexes, and save relies on that to pick
        // the Category.
        for (Category c : categories) names.add(c.getNama());
        spinnerCategory.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, names));

        // The same list backs the price rows and the loop in save, so harga[i] belongs to
        // prices.get(i).
        prices = presenter.salesTypes();
        recyclerPrice.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerPrice.setAdapter(new ProductMultiPriceAdapter(getContext(), prices));

        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_cancel) {
            dismiss();
        } else if (view.getId() == R.id.btn_save) {
            save();
        }
    }

    private void save() {
        final String nama = inputNama.getText().toString().trim();
        // With no categories there is nothing to select, so the save is refused.
        if (nama.isEmpty() || categories.isEmpty()) {
            Alert.danger(content, "Nama item dan kategori harus diisi!");
            return;
        }
        // The adapter has no listener, so each price is read from its row's input.
        final float[] harga = new float[prices.size()];
        for (int i = 0; i < prices.size(); i++) {
            // A row without a bound view holder gives null and is treated as empty, which blocks
            // the save.
            RecyclerView.ViewHolder h = recyclerPrice.findViewHolderForAdapterPosition(i);
            String s = h == null ? "" : ((TextView) h.itemView.findViewById(R.id.input_price)).getText().toString();
            if (s.isEmpty()) {
                Alert.danger(content, "Harga " + prices.get(i).getNama() + " harus diisi!");
                return;
            }
            harga[i] = Float.parseFloat(s);
        }
        // The category is looked up by the spinner position, which lines up with the categories
        // list.
        final Category category = categories.get(spinnerCategory.getSelectedItemPosition());
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Both maxima are read before anything is created, and the price ids are offset by
                // i. With product max 41, price max 120 and three sales types, the product gets 42
                // and the prices 121, 122 and 123.
                Number max = realm.where(Product.class).max("id");
                Number maxPrice = realm.where(ProductPrice.class).max("id");
                Product p = realm.createObject(Product.class);
                // An empty table gives a null max, so the first product gets id 1.
                p.setId(max == null ? 1 : max.longValue() + 1);
                p.setNama(nama);
                p.setCategory(category);
                // The product's own harga is the price for the first sales type.
                p.setHarga(harga[0]);
                p.setMultiple_price(true);
                for (int i = 0; i < prices.size(); i++) {
                    ProductPrice price = realm.createObject(ProductPrice.class);
                    price.setId((maxPrice == null ? 0 : maxPrice.longValue()) + i + 1);
                    price.setProduct(p);
                    // Links the stored SalesType with the same id; findFirst gives null when none
                    // matches.
                    price.setSalesType(realm.where(SalesType.class).equalTo("id", prices.get(i).getId()).findFirst());
                    price.setHarga(harga[i]);
                }
            }
        });
        // Dismissed only after the transaction has committed.
        dismiss();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
