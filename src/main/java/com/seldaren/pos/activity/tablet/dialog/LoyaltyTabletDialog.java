/*
 * Full-screen dialog where the cashier attaches a customer to the current sale, chooses
 * paid-in-full (lunas) or term (tempo) payment, and then either moves on to BayarTabletDialog or
 * opens a redeem confirmation. A customer is looked up in Realm by a normalized phone number. A
 * hit swaps the search panel for the customer panel and is handed to the redeem adapter. The
 * chosen customer, payment mode, term length and selected redeem are written to static state on
 * PosTabletFragment, which also supplies the sale total and the payment mode shown on opening.
 * initComponent runs after setContentView because every findViewById needs the inflated layout.
 */
package com.seldaren.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.nikartm.button.FitButton;
import com.google.android.material.textfield.TextInputEditText;
import com.seldaren.pos.ArahApp;
import com.seldaren.pos.R;
import com.seldaren.pos.activity.tablet.PosTabletFragment;
import com.seldaren.pos.adapter.LoyaltyTabletAdapter;
import com.seldaren.pos.db.Customer;
import com.seldaren.pos.db.Loyalty;
import com.seldaren.pos.db.LoyaltyRedeem;
import com.seldaren.pos.utils.Tools;
import com.seldaren.pos.view.Alert;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyTabletDialog extends Dialog implements View.OnClickListener {
    private LinearLayout content, contentSearch, contentCustomer, contentRegister, contentTermin;
    private TextInputEditText inputSearch, inputTermin;
    private AppCompatImageButton btnClearText;
    private AppCompatTextView txtNama, txtPhone, txtPoint, txtAktive;
    private AppCompatTextView txtNominal, txtMetode;
    private FitButton btnAddPoint, btnTempo, btnLunas;

    /**
     * Null while no customer is chosen: the search panel shows, and tempo payment is refused in
     * showBayar; search() replaces it.
     */
    private Customer customer;
    private LoyaltyTabletAdapter loyaltyAdapter;

    private Realm realm;
    private float point = 0;

    private static final int DARI_BILLING = 88;
    private static final int DARI_SPLIT = 250;
    private int mode = DARI_BILLING;

    public LoyaltyTabletDialog(@NonNull Context context, Customer data) {
        super(context);
        customer = data;

        // Shared app Realm used for the customer, loyalty rule and redeem queries below.
        realm = ArahApp.getInstance().getRealm();

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tablet_loyalty);

        // Copies the current window attributes first, so only width and height change and the
        // dialog fills the screen.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.FILL_PARENT;
        params.height = WindowManager.LayoutParams.FILL_PARENT;
        getWindow().setAttributes(params);

        //funsi init
        initComponent();
    }

    /**
     * Builds loyaltyAdapter before any search can run, since search() calls
     * loyaltyAdapter.setCustomer and would fail on a null adapter.
     */
    private void initComponent() {
        content = findViewById(R.id.content);
        contentSearch = findViewById(R.id.content_search);
        contentCustomer = findViewById(R.id.content_cust);
        inputSearch = findViewById(R.id.input_search);
        btnClearText = findViewById(R.id.btn_clear_search);
        contentRegister = findViewById(R.id.content_register);
        txtNama = findViewById(R.id.txt_nama);
        txtPhone = findViewById(R.id.txt_phone);
        txtPoint = findViewById(R.id.txt_point);
        btnAddPoint = findViewById(R.id.btn_add_point);
        txtAktive = findViewById(R.id.txt_aktive);
        txtNominal = findViewById(R.id.txt_nominal);
        txtMetode = findViewById(R.id.txt_metode);
        inputTermin = findViewById(R.id.input_qty);
        contentTermin = findViewById(R.id.content_termin);
        btnLunas = findViewById(R.id.btn_lunas);
        btnTempo = findViewById(R.id.btn_tempo);

        btnClearText.setVisibility(View.GONE);
        contentRegister.setVisibility(View.GONE);
        // A customer passed in skips the search step and fills the info panel directly.
        if (customer == null) {
            contentSearch.setVisibility(View.VISIBLE);
            contentCustomer.setVisibility(View.GONE);
        } else {
            contentSearch.setVisibility(View.GONE);
            contentCustomer.setVisibility(View.VISIBLE);
            setInfoCust();
        }

        // The float total becomes a String before Tools.rupiah formats it, so 15000f is passed as
        // "15000.0".
        float total = PosTabletFragment.getTotal();
        String nominal = String.valueOf(total);
        txtNominal.setText(Tools.rupiah(nominal));

        inputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action triggers a lookup, with the input trimmed;
                // returning true consumes it, other actions return false and keep default
                // handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String search = inputSearch.getText().toString().trim();
                    search(search);
                    return true;
                }
                return false;
            }
        });

        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is shown only while the field holds at least one character.
                if (editable.toString().length() > 0) {
                    btnClearText.setVisibility(View.VISIBLE);
                } else {
                    btnClearText.setVisibility(View.GONE);
                }
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_skip).setOnClickListener(this);
        findViewById(R.id.btn_clear_search).setOnClickListener(this);
        findViewById(R.id.btn_cari).setOnClickListener(this);
        findViewById(R.id.btn_add_point).setOnClickListener(this);
        findViewById(R.id.btn_tempo).setOnClickListener(this);
        findViewById(R.id.btn_lunas).setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
        findViewById(R.id.btn_list_customer).setOnClickListener(this);

        // Redeem options of the loyalty rule; one the customer has points for opens the confirmation.
        Loyalty loyalty = getLoyalty();
        // With no Loyalty row the list is empty and the adapter shows nothing; otherwise it holds
        // the redeem rows linked to the first loyalty rule's id.
        final List<LoyaltyRedeem> redeems = loyalty == null ? new ArrayList<LoyaltyRedeem>()
                : realm.where(LoyaltyRedeem.class).equalTo("loyalty.id", loyalty.getId()).findAll();
        // The lambda reads the customer field when tapped, so it sees a customer found by a later
        // search; customer and redeem are stored before the confirmation opens, then this dialog
        // closes.
        loyaltyAdapter = new LoyaltyTabletAdapter(getContext(), redeems, customer, total, position -> {
            PosTabletFragment.setCustomer(customer);
            PosTabletFragment.setLoyaltyRedeem(redeems.get(position));
            new KonfirmasiRedeemTabletDialog(getContext(), customer, redeems.get(position)).show();
            dismiss();
        });
        RecyclerView recyclerLoyalty = findViewById(R.id.recycler_loyalty);
        recyclerLoyalty.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerLoyalty.setAdapter(loyaltyAdapter);


        // Reapplies the mode kept on PosTabletFragment, so reopening the dialog shows the last
        // choice; true means lunas.
        defaultPembayaran(PosTabletFragment.getIsPaymentCash());
    }

    /**
     * Needs a non-null customer; points are shown through the same rupiah formatter as money
     * amounts.
     */
    private void setInfoCust() {
        txtNama.setText(customer.getNama());
        txtPhone.setText(customer.getPhone());
        txtPoint.setText(Tools.rupiah(String.valueOf(customer.getPoint_actual())));

        // Customer status picks the label and its colour: green "Active" or red "Not Active".
        if (customer.isStatus()) {
            txtAktive.setText("Active");
            txtAktive.setTextColor(getContext().getResources().getColor(R.color.green));
        } else {
            txtAktive.setText("Not Active");
            txtAktive.setTextColor(getContext().getResources().getColor(R.color.accent_red));
        }

        //btn tambah point selalu disembunyikan
        if (customer != null) {
            if (customer.isStatus()) {
                btnAddPoint.setVisibility(View.GONE);
                btnAddPoint.setText("Tambahkan Point Ke Saldo Anda");
            } else {
                btnAddPoint.setVisibility(View.GONE);
            }
        }
    }


    /**
     * An empty query only raises an alert; otherwise the result, possibly null, goes to the
     * adapter and notifyDataSetChanged redraws the redeem rows for that customer.
     */
    private void search(String search) {
        if (search.isEmpty()) {
            Alert.danger(content, "Isian No. Handphone tidak boleh kosong!");
        } else {
            customer = searchCust(search);
            loyaltyAdapter.setCustomer(customer);
            loyaltyAdapter.notifyDataSetChanged();
            if (customer == null) {
                // A miss keeps the search panel and reveals the register option, so the typed
                // phone can start a new customer.
                contentRegister.setVisibility(View.VISIBLE);
                contentSearch.setVisibility(View.VISIBLE);
                contentCustomer.setVisibility(View.GONE);
            } else {
                contentSearch.setVisibility(View.GONE);
                contentCustomer.setVisibility(View.VISIBLE);
                setInfoCust();
            }
        }
    }

    /**
     * Only changes the view: lunas hides the term input and highlights its button; tempo shows the
     * term input and highlights the tempo button. The stored mode is set by lunas() and tempo().
     */
    private void defaultPembayaran(boolean isLunas) {
        if (isLunas) {
            //hide halaman tempo
            contentTermin.setVisibility(View.GONE);
            //setting tampilan
            //btn tempo
            btnTempo.setTextColor(getContext().getResources().getColor(R.color.white));
            btnTempo.setButtonColor(getContext().getResources().getColor(R.color.overlay_dark_30));
            btnTempo.setBorderColor(getContext().getResources().getColor(R.color.overlay_dark_30));
            //btn lunas
            btnLunas.setTextColor(getContext().getResources().getColor(R.color.white));
            btnLunas.setButtonColor(getContext().getResources().getColor(R.color.light_blue_700));
            btnLunas.setBorderColor(getContext().getResources().getColor(R.color.light_blue_700));

            //txt metode
            txtMetode.setText("Pilih Metode Pembayaran: Lunas");
        } else {
            //munculin halaman tempo
            contentTermin.setVisibility(View.VISIBLE);
            //setting tampilan
            //btn tempo
            btnTempo.setTextColor(getContext().getResources().getColor(R.color.white));
            btnTempo.setButtonColor(getContext().getResources().getColor(R.color.light_blue_700));
            btnTempo.setBorderColor(getContext().getResources().getColor(R.color.light_blue_700));
            //btn lunas
            btnLunas.setTextColor(getContext().getResources().getColor(R.color.white));
            btnLunas.setButtonColor(getContext().getResources().getColor(R.color.overlay_dark_30));
            btnLunas.setBorderColor(getContext().getResources().getColor(R.color.overlay_dark_30));

            //txt metode
            txtMetode.setText("Pilih Metode Pembayaran: Tempo");
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_cancel) {
            dismiss();
        } else if (view.getId() == R.id.btn_skip) {
            // Skip and add-point take the same path to payment, with whatever customer is chosen,
            // possibly none.
            showBayar();
        } else if (view.getId() == R.id.btn_cari) {
            // Unlike the keyboard action, this passes the text untrimmed; searchCust normalizes it
            // through Tools.getPhoneValid.
            search(inputSearch.getText().toString());
        } else if (view.getId() == R.id.btn_clear_search) {
            inputSearch.setText("");
        } else if (view.getId() == R.id.btn_add_point) {
            showBayar();
        } else if (view.getId() == R.id.btn_tempo) {
            tempo();
        } else if (view.getId() == R.id.btn_lunas) {
            lunas();
        } else if (view.getId() == R.id.btn_register) {
            // Both helper dialogs get search as callback, so a registered or picked customer goes
            // through the same phone lookup and panel switch.
            new CustomerFormDialog(getContext(), inputSearch.getText().toString(), this::search).show();
        } else if (view.getId() == R.id.btn_list_customer) {
            new CustomerViewDialog(getContext(), this::search).show();
        }
    }

    /**
     * The choice is stored on PosTabletFragment before the view is redrawn, so showBayar and later
     * dialogs read the new mode.
     */
    private void lunas() {
        PosTabletFragment.setPaymentCash(true);
        defaultPembayaran(true);

    }

    private void tempo() {
        PosTabletFragment.setPaymentCash(false);
        defaultPembayaran(false);
    }

    /**
     * Tempo needs a customer and a filled term, each failure alerting and focusing the missing
     * input; lunas goes straight through. Then the customer, possibly null, is stored, the payment
     * dialog opens and this one closes.
     */
    private void showBayar() {
        //cek klo tempo
        if (!PosTabletFragment.getIsPaymentCash()) {
            //cek customer klosng ga
            if (customer == null) {
                Alert.danger(content, "Pembayaran Tempo, Silahkan Pilih Customer Dahulu!");
                inputSearch.requestFocus();
                return;
            } else {
                //cek lama termin
                if (inputTermin.getText().toString().isEmpty()) {
                    Alert.danger(content, "Pembayaran Tempo, Silahkan Lama Termin Dahulu!");
                    inputTermin.requestFocus();
                    return;
                } else {
                    //termin
                    int lamaTermin = Integer.parseInt(inputTermin.getText().toString());
                    PosTabletFragment.setLamaTermin(lamaTermin);
                }
            }
        }

        //masukin cust ke static
        PosTabletFragment.setCustomer(customer);

        //next to bayar
        new BayarTabletDialog(getContext()).show();
        dismiss();

    }


    /**
     * The query is normalized, then matched exactly against the stored phone; returns the first
     * match or null.
     */
    private Customer searchCust(String search) {
        String phoneSearch = Tools.getPhoneValid(search);
        Log.d("Search Cust", phoneSearch);
        return realm.where(Customer.class)
                .equalTo("phone", phoneSearch)
                .findFirst();
    }

    //get Loyalty
    private Loyalty getLoyalty() {
        // Any first Loyalty row is used as the active rule; null when the table is empty.
        return realm.where(Loyalty.class)
                .findFirst();
    }


}
