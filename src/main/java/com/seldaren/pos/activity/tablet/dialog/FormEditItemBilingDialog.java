/*
 * Edits one Billing line in a full-screen dialog: its quantity, note, discount amount, unit price,
 * promo, and a discount chosen from a grid of all Diskon records. The fields start from the
 * billing, and the user's choices are held in the fields qty, promo and diskon; this class only
 * reads the billing. On save, the typed quantity, note and amounts, together with the current
 * promo and discount, go to FormEditBillingDglListener and the dialog closes. A promo and a
 * discount cannot be active together: a discount tap is refused while a promo is set, and this
 * dialog can only remove a promo, not add one.
 */
package com.seldaren.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.seldaren.pos.ArahApp;
import com.seldaren.pos.R;
import com.seldaren.pos.adapter.ItemBilingDiskonAdapter;
import com.seldaren.pos.db.Billing;
import com.seldaren.pos.db.Diskon;
import com.seldaren.pos.db.Promo;
import com.seldaren.pos.view.Alert;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import me.abhinay.input.CurrencyEditText;

public class FormEditItemBilingDialog extends Dialog implements View.OnClickListener, ItemBilingDiskonAdapter.ItemBillingDiskonAdapterListener {
    //product
    private AppCompatTextView txtTitle, txtPromo;
    private LinearLayout contentPromo;
    private RecyclerView recyclerDiskon;
    private TextInputEditText inputQty, inputNote;
    //EDITTEXT
    private CurrencyEditText inputDiskon, inputHarga;
    //diskon
    private List<Diskon> diskons = new ArrayList<>();
    /**
     * Discount currently chosen in the grid; null means none is chosen.
     */
    private Diskon diskon = null;
    private ItemBilingDiskonAdapter diskonAdapter;
    //qty
    private int qty;
    //promo
    private Promo promo = null;

    private Context context;
    private Billing billing;
    private FormEditBillingDglListener listener;
    private Realm realm;
    private LinearLayout content;

    public FormEditItemBilingDialog(@NonNull Context context, Billing billing, FormEditBillingDglListener listener) {
        super(context);
        this.context = context;
        this.billing = billing;
        this.listener = listener;
        realm = ArahApp.getInstance().getRealm();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tablet_item_biling);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        initComponent();
    }

    private void initComponent() {
        content = findViewById(R.id.content);
        txtTitle = findViewById(R.id.txt_title);
        recyclerDiskon = findViewById(R.id.recyclerDiskon);
        inputQty = findViewById(R.id.input_qty);
        inputNote = findViewById(R.id.input_note);
        contentPromo = findViewById(R.id.content_promo);
        txtPromo = findViewById(R.id.txt_promo);

        inputDiskon = findViewById(R.id.input_diskon);
        inputDiskon.setDelimiter(false);
        inputDiskon.setSpacing(false);
        inputDiskon.setDecimals(false);
        inputDiskon.setSeparator(".");

        inputHarga = findViewById(R.id.input_harga);
        inputHarga.setDelimiter(false);
        inputHarga.setSpacing(false);
        inputHarga.setDecimals(false);
        inputHarga.setSeparator(".");

        txtTitle.setText(billing.getProduct().getNama());
        inputQty.setText(String.valueOf(billing.getQty()));

        // The discount amount and the price are cast to int before display, dropping any fraction.
        // For example, 2500.5 shows as 2500.
        int diskon = (int) billing.getDiskonAmount();
        inputDiskon.setText(String.valueOf(diskon));

        int harga = (int) billing.getHarga();
        inputHarga.setText(String.valueOf(harga));

        inputNote.setText(billing.getNotes());
        // The counter starts at the billing's quantity. Plus and minus change it and rewrite the
        // field.
        qty = billing.getQty();
        // reloadPromo hides the promo row when the billing has no promo and shows the promo's name
        // otherwise.
        promo = billing.getPromo();
        reloadPromo();

        // The grid and onDiskonChangeItems share this list, so an adapter position indexes diskons
        // directly.
        diskons = realm.where(Diskon.class).findAll();
        // this is needed because the local int diskon above shadows the field.
        this.diskon = billing.getDiskon();
        diskonAdapter = new ItemBilingDiskonAdapter(getContext(), diskons, this, this.diskon);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerDiskon.setLayoutManager(mLayoutManager);
        recyclerDiskon.setAdapter(diskonAdapter);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_minus).setOnClickListener(this);
        findViewById(R.id.btn_plus).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.btn_hapus_promo).setOnClickListener(this);
    }

    private void reloadPromo() {
        if (promo == null) {
            contentPromo.setVisibility(View.GONE);
        } else {
            contentPromo.setVisibility(View.VISIBLE);
            txtPromo.setText(promo.getNama());
        }
    }

    private void save() {
        // The typed field is read, not the counter, so a typed quantity is what gets saved; an
        // empty field or 0 is refused, as minus never goes below 1.
        int qty = inputQty.getText().toString().isEmpty() ? 0 : Integer.parseInt(inputQty.getText().toString());
        if (qty < 1) {
            Alert.danger(content, "Isian Qty tidak boleh kosong/0!");
            return;
        }
        String note = inputNote.getText().toString();
        Log.d("CATATAN", note);
        // The amounts are read as doubles from the currency fields and narrowed to float.
        float diskonAmount = (float) inputDiskon.getCleanDoubleValue();
        float hargaSatuan = (float) inputHarga.getCleanDoubleValue();
        // promo and diskon are passed as they are currently chosen, and either may be null.
        listener.onSaveResultFormEditing(billing, qty, promo, diskon, note, diskonAmount, hargaSatuan);
        dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                dismiss();
                break;
            case R.id.btn_plus:
                // Plus has no upper limit.
                qty++;
                inputQty.setText(String.valueOf(qty));
                break;
            case R.id.btn_minus:
                // Minus keeps the counter at 1 or more.
                if (qty > 1) {
                    qty--;
                }
                inputQty.setText(String.valueOf(qty));
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.btn_hapus_promo:
                hapusPromo();
                break;
        }
    }

    /**
     * Clears the promo only inside this dialog; the caller sees the change on save. Clearing it
     * also lets a discount be chosen.
     */
    private void hapusPromo() {
        promo = null;
        reloadPromo();
    }

    @Override
    public void onDiskonChangeItems(int position, boolean status) {
        // While a promo is set, no discount may be chosen and the grid is not redrawn.
        if (promo != null) {
            Alert.danger(content, "Tidak Boleh menggunkan diskon, Promo masih aktif!");
            return;
        }
        // Tapping the active discount clears it, and tapping another one replaces it. For example,
        // with discount id 4 active, a tap on id 4 leaves none selected and a tap on id 7 selects
        // 7.
        if (diskon != null) {
            if (diskon.getId() == diskons.get(position).getId()) {
                diskon = null;
            } else {
                diskon = diskons.get(position);
            }

            diskonAdapter.setActiveDiskon(diskon);
            diskonAdapter.notifyDataSetChanged();
        } else {
            diskon = diskons.get(position);
            diskonAdapter.setActiveDiskon(diskon);
            diskonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives the original billing together with the edited values; promo and diskon may be null.
     */
    public interface FormEditBillingDglListener {
        void onSaveResultFormEditing(Billing billing, int qty, Promo promo, Diskon diskon, String note,
                                     float diskonAmount, float hargaSatuan);
    }
}
