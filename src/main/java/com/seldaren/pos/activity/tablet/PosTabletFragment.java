/*
 * Runs one sale at a time on the tablet screen. User actions call PosTabletFragmentPresenter, and
 * the presenter answers through the listener callbacks here, which refill the adapters' backing
 * lists and refresh the views. The cart view, subtotal, whole-bill promo and the static total
 * change only in onGetItemsBilling. Sale state the payment dialogs need sits in static fields;
 * these are reset when a view is created and after a save, and instance lets saveSales and
 * setCustomer reach the live fragment. Sync runs as a chain of success callbacks: master, paged
 * products, promo, loyalty, then setting.
 */
package com.seldaren.pos.activity.tablet;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.seldaren.pos.ArahApp;
import com.seldaren.pos.R;
import com.seldaren.pos.activity.tablet.dialog.AddFavoriteDialog;
import com.seldaren.pos.activity.tablet.dialog.BillingDiskonItemDialog;
import com.seldaren.pos.activity.tablet.dialog.CreateNewItemDialog;
import com.seldaren.pos.activity.tablet.dialog.FavoriteOptionDialog;
import com.seldaren.pos.activity.tablet.dialog.FormEditItemBilingDialog;
import com.seldaren.pos.activity.tablet.dialog.LoyaltyTabletDialog;
import com.seldaren.pos.activity.tablet.dialog.ThankSuccessDialog;
import com.seldaren.pos.activity.tablet.pos.PosManFragment;
import com.seldaren.pos.activity.tablet.pos.view.LibraryContentView;
import com.seldaren.pos.adapter.BillingTabletAdapter;
import com.seldaren.pos.adapter.FavoriteAdapter;
import com.seldaren.pos.adapter.PosLibraryAllItemAdapter;
import com.seldaren.pos.adapter.PosLibraryCategoryAdapter;
import com.seldaren.pos.adapter.PosLibraryDiscountAdapter;
import com.seldaren.pos.db.Billing;
import com.seldaren.pos.db.Customer;
import com.seldaren.pos.db.Diskon;
import com.seldaren.pos.db.Favorite;
import com.seldaren.pos.db.Loyalty;
import com.seldaren.pos.db.LoyaltyNeedCategory;
import com.seldaren.pos.db.LoyaltyNeedProduct;
import com.seldaren.pos.db.LoyaltyRedeem;
import com.seldaren.pos.db.PaymentMethod;
import com.seldaren.pos.db.Product;
import com.seldaren.pos.db.ProductPrice;
import com.seldaren.pos.db.Promo;
import com.seldaren.pos.db.Sales;
import com.seldaren.pos.db.SalesType;
import com.seldaren.pos.db.TempBill;
import com.seldaren.pos.db.TempBillItems;
import com.seldaren.pos.listener.PosTabletFragmentListener;
import com.seldaren.pos.model.FavoriteModel;
import com.seldaren.pos.model.LibraryAllItems;
import com.seldaren.pos.model.LibraryCategory;
import com.seldaren.pos.model.SettingModel;
import com.seldaren.pos.model.Sync2ProductModel;
import com.seldaren.pos.model.SyncLoyaltyModel;
import com.seldaren.pos.model.SyncMasterModel;
import com.seldaren.pos.model.SyncProductModel;
import com.seldaren.pos.model.SyncPromoModel;
import com.seldaren.pos.presenter.PosTabletFragmentPresenter;
import com.seldaren.pos.presenter.SalesTypeTabletDbPresenter;
import com.seldaren.pos.utils.SettingSession;
import com.seldaren.pos.utils.Tools;
import com.seldaren.pos.view.Alert;
import com.seldaren.pos.view.LoadingDialog;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import me.abhinay.input.CurrencyEditText;

/**
 * The POS screen. Left: the library (categories, items, discounts, search), the favourite tiles and
 * a manual amount (PosManFragment). Right: the cart (Billing rows) with its total promo, held bills,
 * the sales type and the pay button. LoyaltyTabletDialog and BayarTabletDialog hand the customer,
 * mode and payment back through the statics below, then call saveSales().
 */
public class PosTabletFragment extends Fragment implements PosTabletFragmentListener, View.OnClickListener,
        PosLibraryCategoryAdapter.PosLibraryCategoryAdapterListener, PosLibraryAllItemAdapter.PosLibraryAllItemsAdapterListener,
        PosLibraryDiscountAdapter.PosLibraryDiscountAdapterListener, BillingTabletAdapter.BillingTabletAdapterListener,
        FavoriteAdapter.FavoriteAdapterListener, AddFavoriteDialog.AddFavoriteDlgListener,
        FavoriteOptionDialog.FavoriteOptionDialogListener, FormEditItemBilingDialog.FormEditBillingDglListener,
        BillingDiskonItemDialog.BillingDiskonItemDlgListener, SalesTypeTabletDbPresenter.SalesTypeTableDbListener {
    /**
     * Library modes. The search watcher and the onLibrary callbacks check them to decide whether
     * input or a query result applies to what is on screen.
     */
    private static final int KATEGORI = 0, ITEM = 1, DISKON = 2;

    /**
     * The fragment whose view is live, or null once its view is destroyed; the static entry points
     * reach the presenter through it.
     */
    private static PosTabletFragment instance;
    /**
     * Grand total after the whole-bill promo, rewritten on each cart refresh and read by the
     * payment dialogs via getTotal.
     */
    private static float total;
    /**
     * Cash versus term payment and lamaTermin, set by the payment dialogs. Both return to cash and
     * 0 on view creation and after each saved sale.
     */
    private static boolean paymentCash = true;
    private static int lamaTermin;
    /**
     * Customer of the current sale; setCustomer also passes it to the presenter.
     */
    private static Customer customer;
    /**
     * Sales type that sets item prices in item() and gates the whole-bill promo check; kept across
     * sales.
     */
    private static SalesType salesType;
    /**
     * The redeem applies in simpan only when getRedeem is true and loyaltyRedeem is set.
     */
    private static LoyaltyRedeem loyaltyRedeem;
    private static boolean getRedeem;
    /**
     * Set together with bayar by setPaymentMethod and passed unchanged to saveSales.
     */
    private static PaymentMethod paymentMethod;
    private static float bayar;

    private PosTabletFragmentPresenter presenter;
    private Realm realm;
    private LoadingDialog loadingDialog;
    private LinearLayout content, contentPromo;
    private View contentLibrary, contentFavorite, contentManual;
    private RecyclerView recyclerLibrary;
    private AppCompatTextView txtLibrary, txtSubtotal, txtPromoNama, txtPromo, txtTotal;
    private Button btnBackLibrary, btnSalesType, btnDiskon, btnBayar, btnHapusFavorite;
    private TextInputEditText inputSearch;
    private CurrencyEditText inputCustom;
    private PosLibraryCategoryAdapter categoryAdapter;
    private PosLibraryAllItemAdapter itemAdapter;
    private PosLibraryDiscountAdapter diskonAdapter;
    private BillingTabletAdapter billingAdapter;
    private FavoriteAdapter favoriteAdapter;
    private List<LibraryCategory> categories = new ArrayList<>();
    private List<LibraryAllItems> items = new ArrayList<>();
    private List<Diskon> diskons = new ArrayList<>();
    private List<Billing> billings = new ArrayList<>();
    private List<Favorite> favorites = new ArrayList<>();
    private List<FavoriteModel> favoriteModels = new ArrayList<>();
    /** What the library shows: KATEGORI, ITEM (of category, 0 = all) or DISKON. */
    private int mode = KATEGORI;
    /**
     * Category id the item list is filtered by; 0 means all items. It goes back to 0 whenever
     * categories are reloaded.
     */
    private long category = 0;
    /**
     * When true, tapping a favourite deletes it instead of adding it; the tap that deletes also
     * turns this off.
     */
    private boolean hapusFavorite = false;
    /**
     * Values of the last cart refresh, which simpan passes to saveSales so the sale matches what
     * the screen showed.
     */
    private float subtotal, promoAmount;
    private Promo promoTotal;
    /**
     * Offset for paged product sync: the number of products received so far in the current run.
     */
    private int lastSync;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pos_tablet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        instance = this;
        // The Realm opened on the main thread by the Application; the held-bill transactions below
        // run on it.
        realm = ArahApp.getInstance().getRealm();
        loadingDialog = new LoadingDialog(getActivity());
        presenter = new PosTabletFragmentPresenter(this);
        // The screen starts a sale: default sales type, no customer, paid in full.
        customer = null;
        paymentCash = true;
        lamaTermin = 0;
        getRedeem = false;
        loyaltyRedeem = null;
        // The presenter is given the same sales type so it works on the one this screen shows.
        salesType = presenter.getDefaultSalesType();
        presenter.setSalesType(salesType);

        content = view.findViewById(R.id.content);
        contentPromo = view.findViewById(R.id.content_promo);
        contentLibrary = view.findViewById(R.id.content_library);
        contentFavorite = view.findViewById(R.id.content_favorite);
        contentManual = view.findViewById(R.id.content_manual);
        txtSubtotal = view.findViewById(R.id.txt_subtotal);
        txtPromoNama = view.findViewById(R.id.txt_promo_nama);
        txtPromo = view.findViewById(R.id.txt_promo);
        txtTotal = view.findViewById(R.id.txt_grand_total);
        btnSalesType = view.findViewById(R.id.btn_sales_type);
        btnDiskon = view.findViewById(R.id.btn_diskon);
        btnBayar = view.findViewById(R.id.btn_bayar);
        btnHapusFavorite = view.findViewById(R.id.btn_hapus_favorite);

        // The library view is built in code and added into the content_library frame, so its
        // children are looked up on it rather than on the fragment view.
        LibraryContentView library = new LibraryContentView(getContext());
        library.setOrientation(LinearLayout.VERTICAL);
        ((FrameLayout) contentLibrary).addView(library);
        txtLibrary = library.findViewById(R.id.txt_library);
        btnBackLibrary = library.findViewById(R.id.btn_back_library);
        inputSearch = library.findViewById(R.id.input_search);
        recyclerLibrary = library.findViewById(R.id.recyclerLibrary);
        // One four-column grid serves the category, item and discount adapters; showLibrary swaps
        // them.
        recyclerLibrary.setLayoutManager(new GridLayoutManager(getContext(), 4));
        categoryAdapter = new PosLibraryCategoryAdapter(getContext(), categories, this);
        itemAdapter = new PosLibraryAllItemAdapter(getContext(), items, this);
        diskonAdapter = new PosLibraryDiscountAdapter(getContext(), diskons, this);
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing does nothing in discount mode, and an empty box in category mode keeps
                // the categories. Any text in category mode switches to a search; category is 0
                // there, so cari searches all items.
                if (mode == DISKON || (mode == KATEGORI && s.length() == 0)) return;
                if (mode == KATEGORI) {
                    mode = ITEM;
                    txtLibrary.setText("Cari");
                    btnBackLibrary.setVisibility(View.VISIBLE);
                }
                cari();
            }
        });

        // The adapters share the fragment's lists, so callbacks refill those lists in place rather
        // than replacing them.
        billingAdapter = new BillingTabletAdapter(getContext(), billings, this);
        RecyclerView recyclerBilling = view.findViewById(R.id.recyclerBilling);
        recyclerBilling.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerBilling.setAdapter(billingAdapter);

        favoriteAdapter = new FavoriteAdapter(getContext(), favoriteModels, this);
        RecyclerView recyclerFavorite = view.findViewById(R.id.recyclerFavorite);
        recyclerFavorite.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerFavorite.setAdapter(favoriteAdapter);

        // PosManFragment's view does not exist yet at this point; onStart picks up its input once
        // it has started.
        getChildFragmentManager().beginTransaction().replace(R.id.content_manual, new PosManFragment()).commit();

        int[] buttons = {R.id.btn_menu, R.id.btn_library, R.id.btn_favorite, R.id.btn_manual, R.id.btn_new_item,
                R.id.btn_sync, R.id.btn_add_favorite, R.id.btn_hapus_favorite, R.id.btn_sales_type, R.id.btn_simpan_bill,
                R.id.btn_bill_tersimpan, R.id.btn_clear, R.id.btn_diskon, R.id.btn_bayar};
        // Each listed button goes to onClick, as does the library back button.
        for (int id : buttons) view.findViewById(id).setOnClickListener(this);
        btnBackLibrary.setOnClickListener(this);

        // Without a default sales type the button keeps its prompt label and the left-over cart is
        // not repriced.
        btnSalesType.setText(salesType == null ? "Tipe Penjualan" : salesType.getNama());
        // A cart left from before is priced again for the sales type.
        if (salesType != null) presenter.updateBilingBySalesType();
        // Each show call answers through a callback below that fills the list and its adapter.
        presenter.showBilling();
        presenter.showLibraryCategory();
        loadFavorite();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The manual amount lives in PosManFragment, whose view exists once it has started with this screen.
        View man = getChildFragmentManager().findFragmentById(R.id.content_manual).getView();
        // The null check keeps this setup to the first start; later starts keep the same field.
        // The input is set up for whole amounts without decimals.
        if (inputCustom == null && man != null) {
            inputCustom = man.findViewById(R.id.input_custom);
            inputCustom.setDelimiter(false);
            inputCustom.setSpacing(false);
            inputCustom.setDecimals(false);
            inputCustom.setSeparator(".");
            man.findViewById(R.id.btn_add_custom).setOnClickListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static is cleared only if no newer fragment has already taken it, so a replacement
        // created before this view is destroyed keeps working.
        if (instance == this) instance = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_menu:
                MainTabletActivity.openMenuDrawer();
                break;
            case R.id.btn_library:
            case R.id.btn_favorite:
            case R.id.btn_manual:
                // Exactly one of the three left panels is visible; the other two are gone.
                contentLibrary.setVisibility(v.getId() == R.id.btn_library ? View.VISIBLE : View.GONE);
                contentFavorite.setVisibility(v.getId() == R.id.btn_favorite ? View.VISIBLE : View.GONE);
                contentManual.setVisibility(v.getId() == R.id.btn_manual ? View.VISIBLE : View.GONE);
                break;
            case R.id.btn_back_library:
                // mode is set before the box is cleared, so the text watcher sees category mode
                // with empty text and returns without searching.
                mode = KATEGORI;
                inputSearch.setText("");
                presenter.showLibraryCategory();
                break;
            case R.id.btn_add_custom:
                // Zero or a negative value is refused before anything reaches the presenter.
                float harga = (float) inputCustom.getCleanDoubleValue();
                if (harga <= 0) {
                    Alert.danger(content, "Jumlah belum diisi!");
                    return;
                }
                // The amount goes to the presenter as a float string, e.g. 25000 becomes
                // "25000.0".
                presenter.addItemCustom(String.valueOf(harga));
                inputCustom.setText("");
                break;
            case R.id.btn_new_item:
                new CreateNewItemDialog(getContext()).show();
                break;
            case R.id.btn_sync:
                presenter.syncMaster();
                break;
            case R.id.btn_add_favorite:
                new AddFavoriteDialog(getContext(), this).show();
                break;
            case R.id.btn_hapus_favorite:
                hapusFavorite = !hapusFavorite;
                // The label tells the user that the next favourite tapped will be deleted.
                btnHapusFavorite.setText(hapusFavorite ? "Pilih Favorit yang Dihapus" : "Hapus Favorit");
                break;
            case R.id.btn_sales_type:
                new SalesTypeTabletDbPresenter(this).show();
                break;
            case R.id.btn_simpan_bill:
                simpanBill();
                break;
            case R.id.btn_bill_tersimpan:
                billTersimpan();
                break;
            case R.id.btn_clear:
                presenter.clearBilling();
                break;
            case R.id.btn_diskon:
                new BillingDiskonItemDialog(getContext(), this).show();
                break;
            case R.id.btn_bayar:
                // Payment needs at least one line and an open shift. Only then does the loyalty
                // dialog start, with the current customer, and it leads on to payment and
                // saveSales.
                if (billings.isEmpty()) {
                    Alert.danger(content, "Belum ada item!");
                } else if (presenter.getCurrentShiftAktif() == null) {
                    Alert.danger(content, "Shift belum dibuka, silahkan buka shift dahulu!");
                    MainTabletActivity.showOpenShift();
                } else {
                    new LoyaltyTabletDialog(getContext(), customer).show();
                }
                break;
        }
    }

    /* ------------------------------------------------ library */

    private void cari() {
        // Picks one of four presenter queries from whether there is search text and whether a
        // category is set. For example, the text "tea" in category 7 calls
        // showItemSearchByCategories("tea", 7). Results arrive in onLibraryAllItemsSuccess.
        String s = inputSearch.getText().toString().trim();
        if (s.isEmpty()) {
            if (category == 0) presenter.showAllItems(); else presenter.showItemWhereCategory(category);
        } else if (category == 0) {
            presenter.showItemSearch(s);
        } else {
            presenter.showItemSearchByCategories(s, category);
        }
    }

    private void showLibrary(RecyclerView.Adapter adapter) {
        // The adapter's list was refilled in place, so one already attached is only notified; a
        // different one is attached instead.
        if (recyclerLibrary.getAdapter() == adapter) adapter.notifyDataSetChanged(); else recyclerLibrary.setAdapter(adapter);
    }

    @Override
    public void onLibraryCategorySuccess(List<LibraryCategory> categoryList) {
        // Loading categories always takes the panel back to its root: all-items filter, "Library"
        // title and no back button.
        mode = KATEGORI;
        category = 0;
        categories.clear();
        categories.addAll(categoryList);
        txtLibrary.setText("Library");
        btnBackLibrary.setVisibility(View.GONE);
        showLibrary(categoryAdapter);
    }

    @Override
    public void onLibraryAllItemsSuccess(List<LibraryAllItems> itemList) {
        // Earlier item queries stay live; only what the library shows now is taken.
        if (mode != ITEM) return;
        items.clear();
        items.addAll(itemList);
        showLibrary(itemAdapter);
    }

    @Override
    public void onDiscountSuccess(List<Diskon> diskonList) {
        // Discounts are taken only while the discount view is open.
        if (mode != DISKON) return;
        diskons.clear();
        diskons.addAll(diskonList);
        showLibrary(diskonAdapter);
    }

    @Override
    public void onItemCategoryLibraryClick(int position) {
        LibraryCategory c = categories.get(position);
        txtLibrary.setText(c.getNama());
        btnBackLibrary.setVisibility(View.VISIBLE);
        // Category type 2 opens discounts, and type 3 filters items by its own id. Any other type
        // lists all items, with category 0.
        if (c.getType() == 2) {
            mode = DISKON;
            presenter.showDiscount();
        } else {
            mode = ITEM;
            category = c.getType() == 3 ? c.getId() : 0;
            cari();
        }
    }

    @Override
    public void onItemAllItemsLibraryClick(int position) {
        tambahItem(items.get(position));
    }

    @Override
    public void onItemLibDiscountClick(int position) {
        tambahDiskon(diskons.get(position));
    }

    private void tambahItem(LibraryAllItems item) {
        // If checkExistBiling finds a line for this product with custom 1, that line goes to
        // addExistItemsBiling. Otherwise, including when there is no line, the item is added
        // through addItemSalesBiling.
        Billing bil = presenter.checkExistBiling(item.getId());
        if (bil != null && bil.getCustom() == 1) presenter.addExistItemsBiling(bil); else presenter.addItemSalesBiling(item);
    }

    /** A product at the price of the current sales type, as the library lists it. */
    private LibraryAllItems item(Product p) {
        // Starts from the base price. With multiple prices, the last ProductPrice whose sales type
        // matches the current one wins: base 20000 and a matching 18000 give 18000. salesType must
        // be set for such products, since its id is read.
        float harga = p.getHarga();
        if (p.isMultiple_price()) {
            for (ProductPrice price : p.getProductPrices()) {
                if (price.getSalesType() != null && price.getSalesType().getId() == salesType.getId()) harga = price.getHarga();
            }
        }
        return new LibraryAllItems(p.getId(), 105, p.getNama(), harga, 0, p.getDesc(), p.getImage());
    }

    /** A cart discount goes on the item lines; promo lines keep their amounts. */
    private void tambahDiskon(Diskon diskon) {
        List<Billing> lines = new ArrayList<>();
        // Lines with custom 3 are left out, so the presenter gets only item lines.
        for (Billing b : billings) if (b.getCustom() != 3) lines.add(b);
        // A cart holding only promo lines has nothing to discount.
        if (lines.isEmpty()) {
            Alert.danger(content, "Belum ada item!");
            return;
        }
        presenter.addDiskon(diskon, lines);
    }

    /* ------------------------------------------------ favourites */

    private void loadFavorite() {
        // Favourites and their display models are rebuilt in the same order, so a tapped position
        // indexes the same entry in favorites.
        favorites.clear();
        favorites.addAll(presenter.getFav());
        favoriteModels.clear();
        for (Favorite f : favorites) {
            FavoriteModel m = new FavoriteModel(f.getTipe(), f.getId(), f.getNama());
            m.setProduct(f.getProduct());
            m.setCategory(f.getCategory());
            favoriteModels.add(m);
        }
        favoriteAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResultFavOke() {
        loadFavorite();
    }

    @Override
    public void onItemFavoriteClick(int position) {
        Favorite f = favorites.get(position);
        if (hapusFavorite) {
            // Going through onClick turns delete mode off and resets its label, so one tap deletes
            // exactly one favourite.
            onClick(btnHapusFavorite);
            presenter.hapusFavorite(f.getId());
            loadFavorite();
        } else if (f.getProduct() != null) {
            tambahItem(item(f.getProduct()));
        } else {
            new FavoriteOptionDialog(getContext(), f, this).show();
        }
    }

    @Override
    public void onResultOptionOke(FavoriteModel model) {
        // A chosen product is added like a library item; anything else is handled as a discount
        // looked up by ref_id.
        if (model.getProduct() != null) tambahItem(item(model.getProduct()));
        else tambahDiskon(presenter.getDiskon(model.getRef_id()));
    }

    /* ------------------------------------------------ cart */

    @Override
    public void onGetItemsBilling(List<Billing> billingList) {
        // Subtotal sums every line's total, promo lines included; the quantity for the promo check
        // counts only lines that are not custom 3. For example, lines of 15000 x2 (total 30000)
        // and 10000 x1 give subtotal 40000 and qty 3.
        billings.clear();
        billings.addAll(billingList);
        billingAdapter.notifyDataSetChanged();
        subtotal = 0;
        int qty = 0;
        boolean diskon = false;
        for (Billing b : billings) {
            subtotal += b.getTotal();
            if (b.getCustom() != 3) qty += b.getQty();
            // The discount button appears when any line carries a discount.
            diskon |= b.getDiskon() != null;
        }
        // The total promo (tipe 82) comes off the whole bill.
        promoTotal = billings.isEmpty() || salesType == null ? null : presenter.checkPromoTotal(subtotal, qty);
        // An amount promo subtracts its potongan as it is; a percentage promo takes that share of
        // the subtotal. For example, 10 on 40000 takes 4000 and leaves a total of 36000.
        promoAmount = promoTotal == null ? 0 : promoTotal.isAmount() ? promoTotal.getPotongan() : subtotal * promoTotal.getPotongan() / 100;
        total = subtotal - promoAmount;
        contentPromo.setVisibility(promoTotal == null ? View.GONE : View.VISIBLE);
        if (promoTotal != null) {
            txtPromoNama.setText(promoTotal.getNama());
            txtPromo.setText("-" + Tools.rupiah(String.valueOf(promoAmount)));
        }
        txtSubtotal.setText(Tools.rupiah(String.valueOf(subtotal)));
        txtTotal.setText(Tools.rupiah(String.valueOf(total)));
        btnBayar.setText("Bayar " + Tools.rupiah(String.valueOf(total)));
        btnDiskon.setVisibility(diskon ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBillingItemClick(int position) {
        Billing b = billings.get(position);
        // Tapping a line without a product opens nothing; such lines can still be deleted.
        if (b.getProduct() != null) new FormEditItemBilingDialog(getContext(), b, this).show();
    }

    @Override
    public void onBillingItemDelete(int position) {
        presenter.deleteBiling(billings.get(position));
    }

    @Override
    public void onSaveResultFormEditing(Billing billing, int qty, Promo promo, Diskon diskon, String note, float diskonAmount, float hargaSatuan) {
        // A chosen discount is worked out from its row; otherwise the typed price and cut are taken.
        if (diskon != null) {
            presenter.addExistQtysBiling(billing, qty, promo, diskon, note);
        } else {
            presenter.addExistQtysBilingAmountDiskon(billing, qty, promo, diskonAmount, note, hargaSatuan);
        }
    }

    @Override
    public void onResultDeleteDiskonInBilling() {
        presenter.showBilling();
    }

    /** Called inside the presenter's transaction, which addPromoByDiskon writes in. */
    @Override
    public void onResultGetPromo(Billing billing, Promo promo) {
        presenter.addPromoByDiskon(billing, promo);
    }

    @Override
    public void onClearBillingSuccessfully() {
        // The cart is reloaded after clearing, so totals and the pay button drop to the empty
        // state.
        presenter.showBilling();
    }

    @Override
    public void onLoadResponse(final List<SalesType> salesTypes) {
        String[] names = new String[salesTypes.size()];
        for (int i = 0; i < names.length; i++) names[i] = salesTypes.get(i).getNama();
        // Choosing a type reprices the cart and reloads it. If items are listed, the search runs
        // again so the shown prices match.
        new AlertDialog.Builder(getContext()).setTitle("Tipe Penjualan").setItems(names, (d, which) -> {
            salesType = salesTypes.get(which);
            presenter.setSalesType(salesType);
            btnSalesType.setText(salesType.getNama());
            presenter.updateBilingBySalesType();
            presenter.showBilling();
            if (mode == ITEM) cari();
        }).show();
    }

    /* ------------------------------------------------ held bills */

    private void simpanBill() {
        // An empty cart is not held.
        if (billings.isEmpty()) {
            Alert.danger(content, "Belum ada item!");
            return;
        }
        final EditText input = new EditText(getContext());
        input.setHint("Nama bill / no. meja");
        new AlertDialog.Builder(getContext()).setTitle("Simpan Bill").setView(input)
                .setPositiveButton("Simpan", (d, w) -> simpanBill(input.getText().toString().trim()))
                .setNegativeButton("Batal", null).show();
    }

    /** The cart is kept as a TempBill without its promo lines (restoring checks the promos again). */
    private void simpanBill(final String nama) {
        // The new held bill's id is one above the current maximum, or 1 for the first: held bills
        // 1 and 3 give 4. An empty name then becomes "Bill 4".
        realm.executeTransaction(r -> {
            Number max = r.where(TempBill.class).max("id");
            TempBill bill = r.createObject(TempBill.class);
            bill.setId(max == null ? 1 : max.longValue() + 1);
            bill.setNama(nama.isEmpty() ? "Bill " + bill.getId() : nama);
            bill.setTgl(Tools.toDateString());
            for (Billing b : billings) {
                if (b.getCustom() == 3) continue;
                TempBillItems item = r.createObject(TempBillItems.class);
                item.setTempBill(bill);
                // Only product, custom, price and quantity are held for each line.
                item.setProduct(b.getProduct());
                item.setCustom(b.getCustom());
                item.setHarga(b.getHarga());
                item.setQty(b.getQty());
            }
        });
        // The cart is cleared only after the transaction has returned.
        presenter.clearBilling();
        Alert.success(content, "Bill disimpan");
    }

    private void billTersimpan() {
        // Copied into a list so each dialog position maps to the bill the user picked.
        final List<TempBill> bills = new ArrayList<>(realm.where(TempBill.class).findAll());
        if (bills.isEmpty()) {
            Alert.danger(content, "Belum ada bill tersimpan!");
            return;
        }
        String[] names = new String[bills.size()];
        for (int i = 0; i < names.length; i++) names[i] = bills.get(i).getNama() + " (" + Tools.getDateTimeTrx(bills.get(i).getTgl()) + ")";
        new AlertDialog.Builder(getContext()).setTitle("Bill Tersimpan").setItems(names, (d, which) -> {
            TempBill bill = bills.get(which);
            // Each held line goes back through the presenter with its quantity and is added to
            // whatever is already in the cart. The held bill is then deleted, so it can be
            // restored only once.
            for (TempBillItems item : realm.where(TempBillItems.class).equalTo("tempBill.id", bill.getId()).findAll()) {
                presenter.addItemSalesBilingWithQty(item, item.getQty());
            }
            presenter.deleteTempSaved(bill);
        }).show();
    }

    /* ------------------------------------------------ payment */

    private void simpan() {
        // The cart is read again from the presenter rather than from billings.
        List<Billing> list = new ArrayList<>(presenter.getBilingItems());
        // A redeemed reward comes off the grand total: an amount (type 1) or a percentage (type 2).
        float redeem = 0, redeemPoint = 0;
        if (getRedeem && loyaltyRedeem != null) {
            // With a total of 50000, a type 2 reward of 10 takes 5000 and a type 1 reward of 10000
            // takes 10000. The reward's point cost goes to the sale as redeemPoint.
            redeem = loyaltyRedeem.getType() == 2 ? total * loyaltyRedeem.getDiskon() / 100 : loyaltyRedeem.getDiskon();
            redeemPoint = loyaltyRedeem.getPoint();
        }
        // Points are earned on the total after the redeem.
        presenter.saveSales(list, salesType, paymentMethod, customer, subtotal, bayar, promoTotal, promoAmount, total,
                redeem, total - redeem, point(list, total - redeem), redeemPoint, paymentCash, lamaTermin);
    }

    /** Points earned: gaint_point per full spend, counting the lines of the rule's products or categories (type 62). */
    private float point(List<Billing> list, float finalTotal) {
        // Only the first Loyalty row counts. No customer, no rule, or a spend of zero or less
        // earns nothing, which also keeps the division below from dividing by zero.
        Loyalty l = realm.where(Loyalty.class).findFirst();
        if (customer == null || l == null || l.getSpend() <= 0) return 0;
        float belanja = finalTotal;
        if (l.getType() == 62) {
            belanja = 0;
            for (Billing b : list) {
                if (b.getProduct() == null) continue;
                // With cust_need 1, the line's product is looked up in LoyaltyNeedProduct;
                // otherwise its category is looked up in LoyaltyNeedCategory. A product without a
                // category is queried with -1.
                RealmQuery<?> q = l.getCust_need() == 1
                        ? realm.where(LoyaltyNeedProduct.class).equalTo("product.id", b.getProduct().getId())
                        : realm.where(LoyaltyNeedCategory.class).equalTo("category.id", b.getProduct().getCategory() == null ? -1 : b.getProduct().getCategory().getId());
                if (q.equalTo("loyalty.id", l.getId()).findFirst() != null) belanja += b.getTotal();
            }
        }
        // When the rule has a minimum, spend below it earns nothing.
        if (l.isWith_min_purchase() && belanja < l.getMin_purchase()) return 0;
        // Only whole spends count: belanja 95000 with spend 20000 and gaint_point 2 gives
        // floor(4.75) = 4, so 8 points.
        return (float) Math.floor(belanja / l.getSpend()) * l.getGaint_point();
    }

    /** Called inside the save transaction: print, start the upload, and begin the next sale. */
    @Override
    public void onSaveSalesSuccess(Sales sales) {
        MainTabletActivity.cetakStruk(sales);
        // The Bluetooth receipt already carries the CO slip; stickers print on the Epson only.
        if (SettingSession.getPrinterKoneksi() == 1) {
            if (SettingSession.isCetakCo()) MainTabletActivity.cetakCO(sales);
            if (SettingSession.isCetakSticker()) MainTabletActivity.cetakSticker(sales);
        }
        // The upload starts before the per-sale state is reset. Customer, cash, term and redeem go
        // back to how onViewCreated leaves them; salesType and paymentMethod are kept.
        MainTabletActivity.syncSalesItemService();
        setCustomer(null);
        paymentCash = true;
        lamaTermin = 0;
        getRedeem = false;
        loyaltyRedeem = null;
        presenter.showBilling();
        new ThankSuccessDialog(getContext(), sales, presenter).show();
    }

    /* ------------------------------------------------ sync: master, products (paged), promo, loyalty, setting */

    private String outlet() {
        // Needs an outlet stored in the session.
        return String.valueOf(SettingSession.getOutlet().getId());
    }

    @Override
    public void onSyncMasterSuccessfully(SyncMasterModel model) {
        // A new run starts paging at offset 0.
        lastSync = 0;
        presenter.sync2Product(outlet(), lastSync);
    }

    @Override
    public void onSyncProduct2Success(Sync2ProductModel model) {
        // An empty page ends product paging and moves on to promos. Otherwise the offset grows by
        // the page size, so pages of 50 request offsets 0, 50, 100 and so on until one comes back
        // empty.
        if (model.getData() == null || model.getData().isEmpty()) {
            presenter.syncPromo();
        } else {
            lastSync += model.getData().size();
            presenter.sync2Product(outlet(), lastSync);
        }
    }

    @Override
    public void onSyncProductSuccess(SyncProductModel productModel) {
        // The single-call product sync also continues to promos, so both product paths join the
        // same chain.
        presenter.syncPromo();
    }

    @Override
    public void onSyncPromoSuccess(SyncPromoModel model) {
        presenter.syncLoyalty();
    }

    @Override
    public void onSyncLoyaltySuccess(SyncLoyaltyModel model) {
        presenter.syncSetting();
    }

    @Override
    public void onSyncSettingSuccess(SettingModel model) {
        // The last step reloads categories so the library shows the synced data.
        Alert.success(content, "Sinkronisasi selesai");
        presenter.showLibraryCategory();
    }

    @Override
    public void onSyncMasterFail(String desc) {
        // A failing step shows its message and starts no later step, so the chain stops there.
        Alert.danger(content, desc);
    }

    @Override
    public void onSyncProductFail(String desc) {
        Alert.danger(content, desc);
    }

    @Override
    public void onSyncPromoFail(String desc) {
        Alert.danger(content, desc);
    }

    @Override
    public void onSyncLoyaltyFail(String desc) {
        Alert.danger(content, desc);
    }

    @Override
    public void onSyncSettingFail(String desc) {
        Alert.danger(content, desc);
    }

    @Override
    public void showLoading() {
        loadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hideDialog();
    }

    /* ------------------------------------------------ statics of the payment dialogs */

    public static float getTotal() {
        // Reflects the last onGetItemsBilling.
        return total;
    }

    public static boolean getIsPaymentCash() {
        return paymentCash;
    }

    public static void setPaymentCash(boolean cash) {
        paymentCash = cash;
    }

    public static int getLamaTermin() {
        return lamaTermin;
    }

    public static void setLamaTermin(int termin) {
        lamaTermin = termin;
    }

    public static Customer getCustomer() {
        return customer;
    }

    /** Also given to the item promo check, which needs a customer for quota promos. */
    public static void setCustomer(Customer cust) {
        customer = cust;
        if (instance != null) instance.presenter.setCustomer(cust);
    }

    public static SalesType getSalesType() {
        return salesType;
    }

    public static LoyaltyRedeem getLoyaltyRedeem() {
        return loyaltyRedeem;
    }

    public static void setLoyaltyRedeem(LoyaltyRedeem redeem) {
        loyaltyRedeem = redeem;
    }

    /**
     * The redeem is applied in simpan only when this is true and a LoyaltyRedeem is set.
     */
    public static void setGetRedeem(boolean redeem) {
        getRedeem = redeem;
    }

    /**
     * The method and the amount paid are set together; the amount goes to saveSales as bayar.
     */
    public static void setPaymentMethod(PaymentMethod method, float paid) {
        paymentMethod = method;
        bayar = paid;
    }

    public static void saveSales() {
        // Does nothing when no fragment view is live, because simpan needs the presenter and Realm
        // of a live fragment.
        if (instance != null) instance.simpan();
    }
}
