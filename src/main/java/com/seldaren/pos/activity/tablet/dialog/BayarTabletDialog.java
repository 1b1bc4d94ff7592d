/*
 * Lets the cashier pick how the current sale is paid, then saves it through PosTabletFragment,
 * whose static getters supply the total, payment mode, term length, customer and sales type.
 * initComponent builds four grid sections (cash, e-wallet, EDC, other), fills them in reloadData
 * and preselects the sales type's default method in getPaymentMethod. At most one BayarModel is
 * selected across all sections, held in bayarModel and pushed to every adapter by notifyAdapter.
 * Typing into inputCash clears that selection and sets isCustom instead. On save, the selection or
 * typed amount becomes a PaymentMethod and amount passed to PosTabletFragment.setPaymentMethod
 * before saveSales.
 */
package com.seldaren.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.ArahApp;
import com.seldaren.pos.R;
import com.seldaren.pos.activity.tablet.PosTabletFragment;
import com.seldaren.pos.adapter.BayarTabletAdapter;
import com.seldaren.pos.db.PaymentMethod;
import com.seldaren.pos.db.SalesPayment;
import com.seldaren.pos.db.SalesType;
import com.seldaren.pos.model.BayarModel;
import com.seldaren.pos.utils.Tools;
import com.seldaren.pos.view.Alert;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import me.abhinay.input.CurrencyEditText;

public class BayarTabletDialog extends Dialog implements View.OnClickListener {
    /**
     * One list per section. An item's id is an amount string for cash presets, the literal "Cash"
     * for the cash entry in non-cash mode, or a PaymentMethod id as a string for the other
     * sections.
     */
    private List<BayarModel> cashList = new ArrayList<>();
    private List<BayarModel> walletList = new ArrayList<>();
    private List<BayarModel> edcList = new ArrayList<>();
    private List<BayarModel> otherList = new ArrayList<>();
    private RecyclerView recyclerCash;
    private RecyclerView recyclerWallet;
    private RecyclerView recyclerEdc;
    private RecyclerView recyclerOther;
    private LinearLayout content, contentTempo, contentLunas, contentCash, contentWallet, contentEdc, contentOther, contentBayar;
    private AppCompatTextView txtJatuhTempo, txtNominal, txtInfo, txtTitle;
    private BayarTabletAdapter cashAdapter, walletAdapter, edcAdapter, otherAdapter;
    private CurrencyEditText inputCash, inputDP;
    private Realm realm;
    /**
     * The one selection shared by all four adapters; null when nothing is picked or when an amount
     * was typed into inputCash.
     */
    private BayarModel bayarModel = null;
    /**
     * Copied from PosTabletFragment.getTotal once in initComponent; save resets it to 0 when the
     * sale total is zero.
     */
    private float total;
    /**
     * True while inputCash holds text, meaning save should use the typed amount with the Cash
     * method.
     */
    private boolean isCustom = false;
    public BayarTabletDialog(Context context) {
        super(context);
        /** 'Window.FEATURE_NO_TITLE' - Used to hide the title */
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tablet_bayar);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        realm = ArahApp.getInstance().getRealm();
        initComponent();
    }

    private void initComponent(){
        content = findViewById(R.id.content);
        contentTempo = findViewById(R.id.content_tempo);
        contentLunas = findViewById(R.id.content_lunas);
        contentBayar = findViewById(R.id.content_bayar);
        contentCash = findViewById(R.id.content_cash);
        contentWallet = findViewById(R.id.content_wallet);
        contentEdc = findViewById(R.id.content_edc);
        contentOther = findViewById(R.id.content_other);
        txtInfo = findViewById(R.id.txt_info_redeem);
        txtJatuhTempo = findViewById(R.id.tgl_jtempo);
        txtNominal = findViewById(R.id.tgl_nominal);
        txtTitle = findViewById(R.id.txt_title);

        // Read once; the title, the hint and the cash presets all use this snapshot.
        total = PosTabletFragment.getTotal();
        txtTitle.setText(Tools.rupiah(String.valueOf(total)));

        inputCash = findViewById(R.id.input_cash);
        inputCash.setDelimiter(false);
        inputCash.setSpacing(false);
        inputCash.setDecimals(false);
        inputCash.setSeparator(".");

        inputDP = findViewById(R.id.input_dp);
        inputDP.setDelimiter(false);
        inputDP.setSpacing(false);
        inputDP.setDecimals(false);
        inputDP.setSeparator(".");

        // In non-cash mode the due date comes from Tools.dateAddDays with the term length, the
        // cash input is hidden, and only inputDP takes an amount.
        if(!PosTabletFragment.getIsPaymentCash()){
            contentTempo.setVisibility(View.VISIBLE);
            inputCash.setVisibility(View.GONE);
            String tgl = Tools.dateAddDays(PosTabletFragment.getLamaTermin());
            txtJatuhTempo.setText("Tanggal Jatuh Tempo " + tgl);
            txtNominal.setText("Sejumlah " + Tools.rupiah(String.valueOf(total)));
        }else{

            contentTempo.setVisibility(View.GONE);
            inputCash.setVisibility(View.VISIBLE);

        }

        recyclerCash = findViewById(R.id.recyclerCash);
        // Each section's adapter reports clicks with its own section name, so reloadPayment knows
        // which list the position belongs to; bayarModel is still null when passed here.
        cashAdapter = new BayarTabletAdapter(getContext(), cashList, new BayarTabletAdapter.BayarTabletAdapterListener() {
            @Override
            public void onClickBayarItems(int position) {
                reloadPayment("Cash", position);
            }
        }, bayarModel);

        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerCash.setLayoutManager(mLayoutManager);
        recyclerCash.setItemAnimator(new DefaultItemAnimator());
        recyclerCash.setAdapter(cashAdapter);

        recyclerWallet = findViewById(R.id.recyclerEWallet);
        walletAdapter = new BayarTabletAdapter(getContext(), walletList, new BayarTabletAdapter.BayarTabletAdapterListener() {
            @Override
            public void onClickBayarItems(int position) {
                reloadPayment("E-Wallet", position);
            }
        }, bayarModel);

        GridLayoutManager mLayoutManager1 = new GridLayoutManager(getContext(), 4);
        recyclerWallet.setLayoutManager(mLayoutManager1);
        recyclerWallet.setItemAnimator(new DefaultItemAnimator());
        recyclerWallet.setAdapter(walletAdapter);

        recyclerEdc = findViewById(R.id.recyclerEdc);
        edcAdapter = new BayarTabletAdapter(getContext(), edcList, new BayarTabletAdapter.BayarTabletAdapterListener() {
            @Override
            public void onClickBayarItems(int position) {
                reloadPayment("EDC", position);
            }
        }, bayarModel);

        GridLayoutManager mLayoutManager2 = new GridLayoutManager(getContext(), 4);
        recyclerEdc.setLayoutManager(mLayoutManager2);
        recyclerEdc.setItemAnimator(new DefaultItemAnimator());
        recyclerEdc.setAdapter(edcAdapter);

        recyclerOther = findViewById(R.id.recyclerOther);
        otherAdapter = new BayarTabletAdapter(getContext(), otherList, new BayarTabletAdapter.BayarTabletAdapterListener() {
            @Override
            public void onClickBayarItems(int position) {
                reloadPayment("Other", position);
            }
        }, bayarModel);

        GridLayoutManager mLayoutManager3 = new GridLayoutManager(getContext(), 4);
        recyclerOther.setLayoutManager(mLayoutManager3);
        recyclerOther.setItemAnimator(new DefaultItemAnimator());
        recyclerOther.setAdapter(otherAdapter);

        // Registered before reloadData and getPaymentMethod, so the setText("") calls made while
        // preselecting also reset isCustom through the watcher. The textWatcher field is already
        // set because field initializers run before the constructor body.
        inputCash.addTextChangedListener(textWatcher);

        // reloadData must fill the lists before getPaymentMethod searches them for the default
        // method.
        reloadData();

        getPaymentMethod();

        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);

    }

    /**
     * Typing any text drops the selected item and marks the amount as custom. Emptying the field
     * clears isCustom but leaves bayarModel alone, which is what lets reloadPayment select an item
     * and then blank the field.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if(editable.toString().length() > 0){
                bayarModel = null;
                isCustom = true;
                notifyAdapter();
            }else{
                isCustom = false;
            }
        }
    };

    /**
     * Toggles the selection: tapping the item whose id matches the current selection clears it,
     * and tapping any other item selects it and blanks inputCash. For example, with the
     * exact-amount entry selected, tapping it again leaves nothing selected, while tapping an EDC
     * method switches to it. The position must be valid for the named list; an unknown type
     * changes nothing but still refreshes the adapters.
     */
    private void reloadPayment(String type, int position){
        if(type.equals("Cash")){
            if(bayarModel != null){
                if(bayarModel.getId().equals(cashList.get(position).getId())){
                    bayarModel = null;
                }else{
                    bayarModel = cashList.get(position);
                    inputCash.setText("");
                }
            }else{
                bayarModel = cashList.get(position);
                inputCash.setText("");
            }
        }

        else if(type.equals("E-Wallet")){
            if(bayarModel != null){
                if(bayarModel.getId().equals(walletList.get(position).getId())){
                    bayarModel = null;
                }else{
                    bayarModel = walletList.get(position);
                    inputCash.setText("");
                }
            }else{
                bayarModel = walletList.get(position);
                inputCash.setText("");
            }
        }

        else if(type.equals("EDC")){
            if(bayarModel != null){
                if(bayarModel.getId().equals(edcList.get(position).getId())){
                    bayarModel = null;
                }else{
                    bayarModel = edcList.get(position);
                    inputCash.setText("");
                }
            }else{
                bayarModel = edcList.get(position);
                inputCash.setText("");
            }
        }

        else if(type.equals("Other")){
            if(bayarModel != null){
                if(bayarModel.getId().equals(otherList.get(position).getId())){
                    bayarModel = null;
                }else{
                    bayarModel = otherList.get(position);
                    inputCash.setText("");
                }
            }else{
                bayarModel = otherList.get(position);
                inputCash.setText("");
            }
        }

        notifyAdapter();
    }

    /**
     * Every adapter gets the same selection, so at most one item is highlighted across the four
     * grids.
     */
    private void notifyAdapter(){
        cashAdapter.setBayarModel(bayarModel);
        cashAdapter.notifyDataSetChanged();

        walletAdapter.setBayarModel(bayarModel);
        walletAdapter.notifyDataSetChanged();

        edcAdapter.setBayarModel(bayarModel);
        edcAdapter.notifyDataSetChanged();

        otherAdapter.setBayarModel(bayarModel);
        otherAdapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_cancel){
            LoyaltyTabletDialog loyaltyTabletDialog = new LoyaltyTabletDialog(getContext(), PosTabletFragment.getCustomer());
            loyaltyTabletDialog.show();

            dismiss();
        }else if(view.getId() == R.id.btn_save){

            // A down payment in non-cash mode needs a chosen method. This check is what guarantees
            // bayarModel is set when save reads it in that branch.
            if(!PosTabletFragment.getIsPaymentCash()){
                if(inputDP.getCleanDoubleValue() > 0){
                    if(bayarModel == null){
                        Alert.danger(content,"Silahkan Pilih Metode Pembayaran Uang Muka!");
                        return;
                    }
                }
            }

            save();
        }
    }

    private void save(){
        float bayar = 0;
        PaymentMethod paymentMethod = null;

        if(PosTabletFragment.getIsPaymentCash()){
            // In cash mode a non-zero total needs either a selected item or a typed amount;
            // otherwise the cashier is alerted and nothing is saved.
            if(bayarModel == null){
                if(inputCash.getCleanDoubleValue() == 0){
                    if(PosTabletFragment.getTotal() > 0){
                        Alert.danger(content,"Pembayaran Belum dipilih !");
                        inputCash.requestFocus();
                        return;
                    }
                }
            }

            // A zero total is recorded as a Cash payment of 0. When a Cash method exists,
            // paymentMethod is then non-null and the selection logic below is skipped.
            if(PosTabletFragment.getTotal() == 0){
                total = 0;
                paymentMethod = getPaymentByType("Cash");
            }else{
                // The default amount is the full total, kept when a non-cash method is chosen: for
                // a total of 35000 paid by EDC, bayar is 35000.
                bayar = total;
            }

            if(paymentMethod == null){
                if(isCustom){
                    paymentMethod = getPaymentByType("Cash");
                    bayar = (float) inputCash.getCleanDoubleValue();
                }else{
                    // Cash presets carry their amount as the id, so an id of "50000.0" gives bayar
                    // 50000 with the Cash method.
                    if(bayarModel.getTipe().equals("Cash")){
                        bayar = Float.parseFloat(bayarModel.getId());
                        paymentMethod = getPaymentByType("Cash");
                    }else{
                        paymentMethod = getPaymentById(bayarModel.getId());
                    }
                }


            }

            PosTabletFragment.setPaymentMethod(paymentMethod, bayar);
        }else{
            // Non-cash mode records only the down payment: its amount and method when inputDP is
            // above 0, otherwise a null method with 0.
            if(inputDP.getCleanDoubleValue() > 0){
                bayar = (float) inputDP.getCleanDoubleValue();

                if(bayarModel.getTipe().equals("Cash")){
                    paymentMethod = getPaymentByType("Cash");
                }else{
                    paymentMethod = getPaymentById(bayarModel.getId());
                }
            }

            PosTabletFragment.setPaymentMethod(paymentMethod, bayar);
        }



        // Both branches call setPaymentMethod first, so saveSales sees the chosen method and
        // amount.
        PosTabletFragment.saveSales();
        dismiss();
    }

    /**
     * Long.parseLong throws NumberFormatException on ids such as "Cash" or "50000.0", so save
     * calls this only for items whose tipe is not Cash.
     */
    private PaymentMethod getPaymentById(String id){
        return realm.where(PaymentMethod.class)
                .equalTo("id", Long.parseLong(id))
                .findFirst();
    }

    private PaymentMethod getPaymentByType(String type){
        return realm.where(PaymentMethod.class)
                .equalTo("tipe", type)
                .findFirst();
    }

    /**
     * With a positive total, builds the sections; otherwise shows txtInfo and hides the whole
     * payment area.
     */
    private void reloadData(){
        if(PosTabletFragment.getTotal() > 0){
            txtInfo.setVisibility(View.GONE);
            contentBayar.setVisibility(View.VISIBLE);

            cashList.clear();
            if(PosTabletFragment.getIsPaymentCash()){
                // In cash mode the first preset is the exact total, followed by each denomination
                // from Tools.pecahan that exceeds it. If those include 50000 and 100000 and the
                // total is 35000, the presets are 35000, 50000 and 100000.
                cashList.add(new BayarModel(String.valueOf(total), Tools.rupiah(String.valueOf(total)), "Cash"));

                for(float nominal : Tools.pecahan()){
                    if(nominal > total){
                        cashList.add(new BayarModel(String.valueOf(nominal), Tools.rupiah(String.valueOf(nominal)), "Cash"));
                    }
                }
            }else{
                // Non-cash mode offers a single cash entry whose id is "Cash" rather than an
                // amount.
                cashList.add(new BayarModel("Cash",  "Cash",  "Cash"));
            }

            cashAdapter.notifyDataSetChanged();
            inputCash.setHint(Tools.rupiah(String.valueOf(total)));

            walletList.clear();
            walletList.addAll(gets("E-Wallet"));
            walletAdapter.notifyDataSetChanged();
            // Empty method sections are hidden; the cash section is never hidden here.
            if(walletList.size() == 0){
                contentWallet.setVisibility(View.GONE);
            }

            edcList.clear();
            edcList.addAll(gets("EDC"));
            edcAdapter.notifyDataSetChanged();
            if(edcList.size() == 0){
                contentEdc.setVisibility(View.GONE);
            }

            otherList.clear();
            otherList.addAll(gets("Other"));
            otherAdapter.notifyDataSetChanged();
            if(otherList.size() == 0){
                contentOther.setVisibility(View.GONE);
            }

        }else{
            txtInfo.setVisibility(View.VISIBLE);
            contentBayar.setVisibility(View.GONE);
        }
    }

    /**
     * Maps each PaymentMethod of the given tipe to a BayarModel holding its id as a string, its
     * nama and its tipe, in Realm result order.
     */
    private List<BayarModel> gets(String type){
        RealmResults<PaymentMethod> paymentMethods = realm.where(PaymentMethod.class).equalTo("tipe", type).findAll();

        List<BayarModel> bayarModels = new ArrayList<>();
        for(PaymentMethod paymentMethod : paymentMethods){
            bayarModels.add(new BayarModel(String.valueOf(paymentMethod.getId()), paymentMethod.getNama(),  paymentMethod.getTipe()));
        }

        return bayarModels;
    }

    /**
     * Preselects the PaymentMethod linked to the current sales type through its first SalesPayment
     * row, searching only the e-wallet, EDC and other lists. With no SalesPayment row nothing is
     * selected.
     */
    private void getPaymentMethod(){
        SalesType selectedSalesType = PosTabletFragment.getSalesType();
        SalesPayment salesPayment = realm.where(SalesPayment.class).equalTo("salesType.id", selectedSalesType.getId()).findFirst();

        if(salesPayment == null){
            return;
        }

        PaymentMethod paymentMethod = realm.where(PaymentMethod.class).equalTo("id", salesPayment.getPaymentMethod().getId()).findFirst();

        // Ids are compared as strings, matching the String.valueOf form used by gets.
        String id = String.valueOf(paymentMethod.getId());
        int position = 0;
        for(BayarModel bayarModel : walletList){
            if(bayarModel.getId().equals(id)){
                reloadPayment("E-Wallet", position);
            }

            position++;
        }

        position = 0;
        for(BayarModel bayarModel : edcList){
            if(bayarModel.getId().equals(id)){
                reloadPayment("EDC", position);
            }

            position++;
        }

        position = 0;
        for(BayarModel bayarModel : otherList){
            if(bayarModel.getId().equals(id)){
                reloadPayment("Other", position);
            }

            position++;
        }
    }
}
