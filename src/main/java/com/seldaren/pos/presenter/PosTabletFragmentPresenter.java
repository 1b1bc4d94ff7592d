/*
 * Drives the tablet sales screen over a Realm database: the cart is held as Billing rows, promo
 * results are extra Billing lines (custom 3) tied to the lines that earn them through BillingPromo
 * rows, and most methods end by handing live results or built lists back to the
 * PosTabletFragmentListener. Adding or editing a line recomputes its sub and total and then runs
 * checkPromoInNewBill, which only reports a matching item promo; addPromoByDiskon writes it and
 * must run inside an open write transaction. The salesType field is read by the promo queries and
 * the price choice, so it must be set before items are added or listed. saveSales turns the cart
 * into Sales and SalesItem rows and updates stock, shift and customer, while the sync methods
 * fetch data through the inherited service and mostly upsert it by id.
 */
package com.seldaren.pos.presenter;

import android.util.Log;

import com.seldaren.pos.R;
import com.seldaren.pos.base.BasePresenter;
import com.seldaren.pos.db.Biaya;
import com.seldaren.pos.db.Billing;
import com.seldaren.pos.db.BillingPromo;
import com.seldaren.pos.db.Category;
import com.seldaren.pos.db.Customer;
import com.seldaren.pos.db.Diskon;
import com.seldaren.pos.db.Favorite;
import com.seldaren.pos.db.Loyalty;
import com.seldaren.pos.db.LoyaltyNeedCategory;
import com.seldaren.pos.db.LoyaltyNeedProduct;
import com.seldaren.pos.db.LoyaltyRedeem;
import com.seldaren.pos.db.Merk;
import com.seldaren.pos.db.Outlet;
import com.seldaren.pos.db.PaymentMethod;
import com.seldaren.pos.db.Product;
import com.seldaren.pos.db.ProductPrice;
import com.seldaren.pos.db.Promo;
import com.seldaren.pos.db.PromoByProduct;
import com.seldaren.pos.db.PromoRewardProduct;
import com.seldaren.pos.db.PromoSalesType;
import com.seldaren.pos.db.Sales;
import com.seldaren.pos.db.SalesItem;
import com.seldaren.pos.db.SalesPayment;
import com.seldaren.pos.db.SalesType;
import com.seldaren.pos.db.Satuan;
import com.seldaren.pos.db.Shift;
import com.seldaren.pos.db.ShiftDetail;
import com.seldaren.pos.db.Stock;
import com.seldaren.pos.db.Store;
import com.seldaren.pos.db.TempBill;
import com.seldaren.pos.db.TempBillItems;
import com.seldaren.pos.db.TypeMerk;
import com.seldaren.pos.db.TypeProduct;
import com.seldaren.pos.listener.PosTabletFragmentListener;
import com.seldaren.pos.model.LibraryAllItems;
import com.seldaren.pos.model.LibraryCategory;
import com.seldaren.pos.model.SettingModel;
import com.seldaren.pos.model.Sync2ProductModel;
import com.seldaren.pos.model.SyncLoyaltyModel;
import com.seldaren.pos.model.SyncMasterModel;
import com.seldaren.pos.model.SyncProductModel;
import com.seldaren.pos.model.SyncPromoModel;
import com.seldaren.pos.network.RequestCallback;
import com.seldaren.pos.utils.SettingSession;
import com.seldaren.pos.utils.Tools;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class PosTabletFragmentPresenter extends BasePresenter<PosTabletFragmentListener> {
    private static String TAG = "PosPresenter";
    /**
     * Current sales type of the sale. The item and total promo queries, the library price choice
     * and the cart repricing all read its id, and the promo queries and repricing read it without
     * a null check, so it has to be set before those run.
     */
    private SalesType salesType;
    /**
     * Customer of the current sale. checkPromoInNewBill refuses any quota promo while this is
     * null; saveSales does not read it and takes its own customer argument instead.
     */
    private Customer customer;
    // The library list of the last request; a new request stops the old one reporting.
    private RealmResults<Product> itemResults;

    /**
     * Hands the view to BasePresenter; realm, service, view and onSubscribe used throughout are
     * not declared here and come from that base class.
     */
    public PosTabletFragmentPresenter(PosTabletFragmentListener view) {
        super.attachView(view);
    }

    /**
     * Returns the first shift whose closing flag is false, or null when every shift is closed or
     * none exists. saveSales treats this as the shift a new sale belongs to.
     */
    public Shift getCurrentShiftAktif(){
        return realm.where(Shift.class)
                .equalTo("closing", false)
                .findFirst();
    }

    /**
     * Favorites sorted by id ascending, returned as Realm results rather than a copied list.
     */
    public List<Favorite> getFav(){
        return realm.where(Favorite.class)
                .sort("id", Sort.ASCENDING)
                .findAll();
    }

    /**
     * Looks the favorite up by id and deletes it inside a transaction; an unknown id finds nothing
     * and no transaction is opened at all.
     */
    public void hapusFavorite(int id){
        final Favorite favorite = realm.where(Favorite.class).equalTo("id", id).findFirst();
        if(favorite != null){
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    favorite.deleteFromRealm();

                }
            });
        }
    }

    public SalesType getSalesType() {
        return salesType;
    }

    /**
     * Setting a new sales type does not reprice lines already in the cart; updateBilingBySalesType
     * does that, and the library listeners use it on their next delivery.
     */
    public void setSalesType(SalesType salesType) {
        this.salesType = salesType;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    /**
     * All promos, including rows the promo sync has flagged deleted; the promo checks further down
     * filter on that flag themselves.
     */
    public List<Promo> getPromos(){
        return realm.where(Promo.class)
                .findAll();
    }


    /**
     * Adds a one-unit custom-price line (custom 2) with no product attached. The text is parsed
     * before the transaction starts, so a non-numeric price throws NumberFormatException and
     * nothing is written. No promo check runs for this kind of line.
     */
    public void addItemCustom(final String harga){
        final float price = Float.parseFloat(harga);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Billing rows are created first and given an id afterwards. While getMaxIdBiling
                // runs the new row still holds the default id 0, so it does not raise the maximum,
                // and an empty cart still yields id 1.
                Billing bil  = realm.createObject(Billing.class);
                bil.setId(getMaxIdBiling());
                bil.setCustom(2);
                bil.setQty(1);
                bil.setHarga(price);
                bil.setSub(price);
                bil.setTotal(price);
                // showBilling runs inside the transaction and passes the cart results, which
                // already include the new row, to the view.
                showBilling();
            }
        });
    }



    /**
     * Adds a new one-unit line for the chosen library item, linked to its Product and priced with
     * the item's price, which the library listeners may already have switched to the sales-type
     * price. A new line is added on every call even when the product is already in the cart; it is
     * never merged with an existing line here.
     */
    public void addItemSalesBiling(final LibraryAllItems items){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // When no Product has the item's id, p is null and the line is stored without a
                // product.
                Product p = realm.where(Product.class)
                        .equalTo("id", items.getId())
                        .findFirst();

                Billing bil = realm.createObject(Billing.class);
                bil.setId(getMaxIdBiling());
                bil.setCustom(1);
                bil.setProduct(p);
                bil.setQty(1);
                bil.setHarga(items.getHarga());
                bil.setSub(items.getHarga());
                bil.setTotal(items.getHarga());
                showBilling();
                // Runs after the line is written, so the AND check inside, which queries the cart,
                // already sees this line.
                checkPromoInNewBill(bil);
            }
        });
    }



    /**
     * Rebuilds a cart line from a saved temp bill item at the given quantity, keeping its custom
     * kind, product and unit price. Sub and total are both price times qty, e.g. 12500 × 4 =
     * 50000; no discount or promo from the saved item is carried over.
     */
    public void addItemSalesBilingWithQty(final TempBillItems tempBillItems,final int qty){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                Billing bil = realm.createObject(Billing.class);
                bil.setCustom(tempBillItems.getCustom());
                bil.setId(getMaxIdBiling());
                bil.setProduct(tempBillItems.getProduct());
                bil.setQty(qty);
                bil.setHarga(tempBillItems.getHarga());
                bil.setSub(tempBillItems.getHarga() * qty);
                bil.setTotal(tempBillItems.getHarga() * qty);
                showBilling();

                // Only product lines (custom 1) are checked for item promos; custom-price and
                // promo lines are restored as plain lines.
                if(tempBillItems.getCustom() == 1){
                    checkPromoInNewBill(bil);
                }
            }
        });
    }


    /**
     * Deletes a saved temp bill together with its items in one transaction. The items are found
     * through their tempBill.id link, and the query runs before the transaction so the header
     * still exists when it is built.
     */
    public void deleteTempSaved(final TempBill tempBill){
        final RealmResults<TempBillItems> items = realm.where(TempBillItems.class)
                .equalTo("tempBill.id", tempBill.getId())
                .findAll();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                items.deleteAllFromRealm();
                tempBill.deleteFromRealm();
            }
        });

    }


    public List<Promo> getPromo(){
        return realm.where(Promo.class)
                .findAll();
    }


    /**
     * Looks for one item promo (tipe 81) that fits this line, checks quota and need, and on
     * success only reports the pair through view.onResultGetPromo; nothing is written here. It
     * needs salesType set and a line whose product and product category are present.
     */
    public void checkPromoInNewBill(final Billing billing){
        // When no Promo rows exist at all, counting deleted ones too, the method returns before
        // touching salesType or the line's product.
        if(realm.where(Promo.class)
                .findAll().size() == 0){
            return;
        }

        boolean isMet = false;
        // Category promo: not deleted, custNeed 42, allowed for the current sales type and needing
        // the category of this line's product.
        Promo categoryPromo = realm.where(Promo.class)
                .equalTo("deleted", false)
                .equalTo("tipe", 81) // Item
                .equalTo("custNeed", 42)
                .equalTo("promoSalesTypes.salesType.id", salesType.getId())
                .equalTo("categoryFromNeed.id", billing.getProduct().getCategory().getId())
                .findFirst();

        // Product promo: not deleted, custNeed 41, allowed for the current sales type, with this
        // line's product among its need products.
        Promo productPromo = realm.where(Promo.class)
                .equalTo("deleted", false)
                .equalTo("tipe", 81) // Item
                .equalTo("custNeed", 41)
                .equalTo("promoSalesTypes.salesType.id", salesType.getId())
                .equalTo("promoByProducts.product.id", billing.getProduct().getId())
                .findFirst();


        Promo promo = null;

        // When both match, the category promo is chosen; only one promo is ever considered per
        // call, and the other is not looked at again.
        if(categoryPromo != null){
            promo = categoryPromo;
        }else if( productPromo != null){
            promo = productPromo;
        }

        if(promo == null){
            return;
        }



        // Check Kuota
        if(promo.isWithKuota()){
            // A quota promo needs a chosen customer and unused quota: with maxKuota 10 and
            // terpakai 10 it is skipped, with terpakai 9 it goes on to the need check.
            if(customer == null){
                return;
            }

            if(promo.getTerpakai() >= promo.getMaxKuota()){
                return;
            }
        }


        // Check Syarat Promo
        if(promo.getCustNeed() == 42){
            //category
            if(promo.getCategoryQtyNeed() == billing.getQty()){
                // Exact equality is required: with categoryQtyNeed 3 a line at qty 3 qualifies,
                // while qty 2 or qty 4 does not. Growth past the need on an existing promo line is
                // handled in addExistItemsBiling.
                isMet = true;
            }

        }else if(promo.getCustNeed() == 41){
            //Usually by product(s)
            if(promo.getPromoByProducts().size() == 1){
                // With a single need product, the promo is met when this line is that product and
                // its qty equals the required qty exactly, e.g. need 2 and line qty 2.
                for(PromoByProduct byProduct: promo.getPromoByProducts()){
                    if(byProduct.getProduct().getId() == billing.getProduct().getId()){
                        if(byProduct.getQty() == billing.getQty()){
                            isMet = true;
                        }
                    }
                }
            }else{
                // With several need products, every one must have a cart line whose qty equals its
                // required qty; buckets collects the products found that way.
                List<Product> buckets = new ArrayList<>();
                Log.d("Product: ", String.valueOf(promo.getPromoByProducts().size()));


                // The products list only feeds the log lines further down and has no effect on the
                // result.
                List<String> products = new ArrayList<>();


                // Operator AND
                for(PromoByProduct byProduct: promo.getPromoByProducts()){
                    Log.d("Syarat Product", byProduct.getProduct().getNama());
                    // Only the AND operator is evaluated. With any other operator nothing is added
                    // to buckets, so a promo with two or more need products is never met through
                    // this path.
                    if(promo.getOperatorNeed().equals("AND")){
                        // Uses the first cart line of each need product, so a second line of the
                        // same product is not looked at, and that first line need not be the one
                        // just added.
                        Billing bucketProduct = realm.where(Billing.class)
                                .equalTo("product.id", byProduct.getProduct().getId())
                                .findFirst();
                        if(bucketProduct != null){
                            if(byProduct.getQty() == bucketProduct.getQty()){
                                Log.d("Check Bucket Product", bucketProduct.getProduct().getNama());
                                buckets.add(bucketProduct.getProduct());
                                products.add(bucketProduct.getProduct().getNama() + " | " + String.valueOf(billing.getQty()));

                            }
                        }
                    }

                }


                Log.d("bucketsAda.size()", "============================================================");
                // Met only when each need product found its line: with needs A×1 and B×2 and a
                // cart holding A at qty 1 and B at qty 2 the promo is met, but with B at qty 3
                // buckets holds one entry against two and nothing is reported.
                if(buckets.size() == promo.getPromoByProducts().size()){
                    Log.d("bucketsAda.size()", "Masuk");
                    isMet = true;
                }else{
                    Log.d("bucketsAda.size()", "Gak Masuk");
                }
                Log.d("bucketsAda.size()", "============================================================");


                Log.d("bucketsAda.size()", "============================================================");

                for(String s: products){
                    Log.d("Kudune Masuk", s);
                }

                Log.d("bucketsAda.size()", "============================================================");
            }
        }

        if(!isMet){
            return;
        }

        // Only the match is reported; no promo line is written and the quota counter is not
        // touched here.
        view.onResultGetPromo(billing, promo);
    }


    /**
     * Scans every non-deleted total promo (tipe 82) for the current sales type and returns the
     * last one whose minimum is reached, counting qty when isqty is set and the amount otherwise;
     * null when none qualifies. With promos of min 50000 and 100000 in result order and a total of
     * 120000, the second is returned. The order is Realm's unsorted result order, not the size of
     * the minimum, so a later promo with a smaller minimum also replaces an earlier one.
     */
    public Promo checkPromoTotal(float total, int qty){
        Promo promo = null;

        RealmResults<Promo> r = realm.where(Promo.class)
                .equalTo("deleted", false)
                .equalTo("tipe", 82) // Total
                .equalTo("promoSalesTypes.salesType.id", salesType.getId())
                .findAll();

        for(Promo p : r){
            Log.d("CHECK PROMO", p.getNama());
            if(p.isIsqty()){
                // Count Qty Total
                if(qty >= p.getMin_buy()){
                    promo = p;
                }
            }else{
                // Count Price Amount Total
                if(total >= p.getMin_buy()){
                    promo = p;
                }
            }
        }

        return promo;

    }



    /**
     * Parses the id text and looks the promo up: non-numeric text throws NumberFormatException and
     * an unknown id returns null. Promos flagged deleted are returned as well.
     */
    public Promo checkPromo(String id){
        int promoId = Integer.parseInt(id);
        return realm.where(Promo.class)
                .equalTo("id", promoId)
                .findFirst();
    }

    /**
     * Parses the id text and looks the discount up: non-numeric text throws NumberFormatException
     * and an unknown id returns null.
     */
    public Diskon checkDiskon(String id){
        int diskonId = Integer.parseInt(id);
        return realm.where(Diskon.class)
                .equalTo("id", diskonId)
                .findFirst();
    }



    /**
     * Applies one discount to every cart line, promo lines included, in a single transaction, then
     * refreshes the view. An amount discount takes its full amount off each line, so 5000 on three
     * lines takes 15000 in all. A percent discount takes its share of each line's sub, e.g. 10 on
     * 40000 gives 4000 and a total of 36000.
     */
    public void updateDIskon(final Diskon diskon){
        final RealmResults<Billing> bills = realm.where(Billing.class)
                .findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for(Billing billing: bills){
                    float potongan;
                    if(diskon.isAmount()){
                        potongan = diskon.getPotongan();
                    }else{
                        potongan = billing.getSub() * (diskon.getPotongan()/100);
                    }

                    billing.setDiskon(diskon);
                    billing.setDiskonAmount(potongan);
                    billing.setTotal(billing.getSub() - potongan);
                }
            }
        });


        // Update List
        showBilling();
    }

    /**
     * Finds the promo line (custom 3) that lists bil as one of its qualifying lines through a
     * BillingPromo row, or null; when several promo lines list it, the first found is returned.
     */
    public Billing checkPromoInBilling(Billing bil){
        return realm.where(Billing.class)
                .equalTo("custom", 3)
                .equalTo("billingPromos.syarat.id", bil.getId())
                .findFirst();
    }

    /**
     * Writes the promo result for a qualifying line: a negative discount line for reward 52, or
     * zero-total free-product lines for reward 51, linking each new line to its qualifying lines
     * with BillingPromo rows and flagging those lines syaratPromo. It creates Realm objects
     * without opening a transaction, so it must be called inside one. Any other reward value
     * writes nothing and only refreshes the list.
     */
    public void addPromoByDiskon(final Billing bil, final Promo promo){
        if(promo.getReward() == 52) {
            // Diskon
            float potongan;
            if(promo.isAmount()){
                potongan = promo.getPotongan();
            }else{
                // A percent promo is taken from the qualifying line's current total: 10 on a total
                // of 50000 gives 5000.
                potongan = bil.getTotal() * (promo.getPotongan() / 100);
            }

            // The discount line keeps the cut as its positive price and promoAmount, and as
            // negative sub and total so that summing line totals subtracts it: a cut of 5000 gives
            // sub and total of -5000.
            Billing b = realm.createObject(Billing.class);
            b.setCustom(3);
            b.setId(getMaxIdBiling());
            b.setPromo(promo);
            b.setHarga(potongan);
            b.setQty(1);
            b.setSub((-1) * potongan * b.getQty());
            b.setTotal((-1) * potongan * b.getQty());
            b.setPromoAmount(potongan * b.getQty());

            // Product-need promos link the first cart line of each need product; a need product
            // with no cart line is skipped without a link.
            if(promo.getCustNeed() == 41){
                // By Product(s)
                for(PromoByProduct byProduct: promo.getPromoByProducts()){
                    Billing bf = realm.where(Billing.class)
                            .equalTo("product.id", byProduct.getProduct().getId())
                            .findFirst();
                    if(bf != null){
                        bf.setSyaratPromo(true);
                        BillingPromo bp = realm.createObject(BillingPromo.class);
                        bp.setBilling(b);
                        bp.setSyarat(bf);
                    }
                }
            }else if(promo.getCustNeed() == 42){
                // By Category & Qty
                bil.setSyaratPromo(true);
                // Category promos link only the line that triggered the check.
                BillingPromo bp = realm.createObject(BillingPromo.class);
                bp.setBilling(b);
                bp.setSyarat(bil);
            }
        }else if(promo.getReward() == 51){
            // One free line per reward product, at the reward qty, keeping the product's own price
            // as harga and as promoAmount, with sub and total zero so it adds nothing to the bill.
            // promoAmount is the single unit price, not price times qty: a reward of 2 units at
            // 8000 stores 8000.
            for(PromoRewardProduct p: promo.getPromoRewardProducts()){
                Billing b = realm.createObject(Billing.class);
                b.setId(getMaxIdBiling());
                b.setQty(p.getQty());
                b.setCustom(3);
                b.setProduct(p.getProduct());
                b.setHarga(p.getProduct().getHarga());
                b.setSub(0);
                b.setPromoAmount(p.getProduct().getHarga());
                b.setTotal(0); //After subtraction
                b.setPromo(promo);
                // The linking is repeated for each free line, so with two reward products each
                // qualifying line ends up with two BillingPromo rows and both free lines point
                // back at it.
                if(promo.getCustNeed() == 41){
                    // By Product(s)
                    for(PromoByProduct byProduct: promo.getPromoByProducts()){
                        Billing bf = realm.where(Billing.class)
                                .equalTo("product.id", byProduct.getProduct().getId())
                                .findFirst();
                        if(bf != null){
                            bf.setSyaratPromo(true);
                            BillingPromo bp = realm.createObject(BillingPromo.class);
                            bp.setBilling(b);
                            bp.setSyarat(bf);
                        }
                    }
                }else if(promo.getCustNeed() == 42){
                    // By Category & Qty
                    bil.setSyaratPromo(true);
                    BillingPromo bp = realm.createObject(BillingPromo.class);
                    bp.setBilling(b);
                    bp.setSyarat(bil);
                }
            }
        }

        // Update List
        showBilling();
    }




    /**
     * Adds one unit to an existing line in a transaction, recomputes sub as price times the new
     * qty and sets total equal to sub, so a stored discount amount is not subtracted from the
     * total here. If a promo line already links to this line and its promo applies multiple times,
     * that promo line is rescaled; the list is then refreshed and item promos are checked again at
     * the new qty.
     */
    public void addExistItemsBiling(final Billing bil){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                bil.setQty(bil.getQty() + 1);
                bil.setSub(bil.getHarga() * bil.getQty());
                bil.setTotal(bil.getSub());


                // Null when no promo line links to this line; then only the refresh and the promo
                // check at the end run.
                Billing promoBill = checkPromoInBilling(bil);
                if(promoBill != null){
                    // Update Qty
                    if(promoBill.getPromo().isApplyMultiple()){
                        // Diskon for this promo
                        if(promoBill.getPromo().getReward() == 52){
                            if(promoBill.getPromo().getCustNeed() == 42){
                                // Count By Category & Qty
                                int qtyNeed = promoBill.getPromo().getCategoryQtyNeed();
                                // The positive check keeps the modulo and division below from
                                // dividing by zero when no category qty is set.
                                if(qtyNeed > 0){
                                    // Rescaled only at exact multiples: with categoryQtyNeed 2 and
                                    // a unit cut of 5000, qty 4 sets the promo line to qty 2, sub
                                    // and total -10000 and promoAmount 10000; qty 5 leaves the
                                    // promo line as it was.
                                    if(bil.getQty() % qtyNeed == 0){
                                        // Berarti kelipatan....
                                        int toQty = bil.getQty() / qtyNeed;
                                        Log.d("CHECK PROMO", "Promo QTY" + String.valueOf(toQty));
                                        promoBill.setQty(toQty);

                                        promoBill.setSub((promoBill.getHarga() * toQty) * -1);
                                        promoBill.setTotal((promoBill.getHarga() * toQty) * -1);
                                        promoBill.setPromoAmount(promoBill.getHarga() * toQty);
                                    }
                                }
                            }else if(promoBill.getPromo().getCustNeed() == 41){
                                // Count By Products and Qty
                                List<Boolean> bucketsAda = new ArrayList<>();
                                // qtyPromo sums the required qty over every pair of link and need
                                // product, matched or not, and becomes the divisor. With one link
                                // and one need product of qty 2, a line at qty 6 gives toQty 3;
                                // with two links and two need products of qty 1, qtyPromo is 4.
                                int qtyPromo = 0;
                                for(BillingPromo billingPromo: promoBill.getBillingPromos()){
                                    for(PromoByProduct byProduct: promoBill.getPromo().getPromoByProducts()){
                                        if(byProduct.getProduct().getId() == billingPromo.getSyarat().getProduct().getId()){
                                            //ID Similar
                                            int qtyNeed = byProduct.getQty();
                                            // A link counts only when its qualifying line has the
                                            // same qty as this line and that qty is a multiple of
                                            // the need qty, so all linked lines must be at the
                                            // same qty for the rescale to happen.
                                            if(billingPromo.getSyarat().getQty() == bil.getQty()) {
                                                if(billingPromo.getSyarat().getQty() % qtyNeed == 0){
                                                    bucketsAda.add(true);
                                                }
                                            }
                                        }

                                        // Ngitung Promo QTY
                                        qtyPromo += byProduct.getQty();
                                    }
                                }

                                // Can set qty, when cust bought qty REFS to Promo Need
                                if(bucketsAda.size() == promoBill.getPromo().getPromoByProducts().size()){
                                    // Reached only when the number of counted links equals the
                                    // number of need products. The division is on ints, so qty 5
                                    // over qtyPromo 2 gives a promo qty of 2.
                                    int toQty = bil.getQty() / qtyPromo;
                                    promoBill.setQty(toQty);
                                    promoBill.setSub((promoBill.getHarga() * toQty) * -1);
                                    promoBill.setTotal((promoBill.getHarga() * toQty) * -1);
                                    promoBill.setPromoAmount(promoBill.getHarga() * toQty);
                                }

                            }

                        }else if(promoBill.getPromo().getReward() == 51){
                            // Free Product For This Promo
                            if(promoBill.getPromo().getCustNeed() == 42){
                                //By Category & Qty
                                int qtyNeed = promoBill.getPromo().getCategoryQtyNeed();
                                if(qtyNeed > 0) {
                                    // For free products the promo line follows the bought qty
                                    // itself, not the count of multiples: need 2 and qty 4 set the
                                    // free line to qty 4, with promoAmount four times its price
                                    // and zero sub and total.
                                    if(bil.getQty() % qtyNeed == 0){
                                        // Berarti kelipatan....
                                        promoBill.setQty(bil.getQty());
                                        promoBill.setSub(0);
                                        promoBill.setPromoAmount(promoBill.getHarga() * bil.getQty());
                                        promoBill.setTotal(0);
                                    }
                                }
                            }else if(promoBill.getPromo().getCustNeed() == 41){
                                //By Products
                                List<Boolean> bucket = new ArrayList<>();
                                // Same matching as the discount case above, with no divisor; when
                                // every need product is counted, the free line takes this line's
                                // qty.
                                for(BillingPromo billingPromo: promoBill.getBillingPromos()){
                                    for(PromoByProduct byProduct: promoBill.getPromo().getPromoByProducts()){
                                        if(byProduct.getProduct().getId() == billingPromo.getSyarat().getProduct().getId()){
                                            //ID Similar
                                            int qtyNeed = byProduct.getQty();
                                            if(billingPromo.getSyarat().getQty() == bil.getQty()) {
                                                if(billingPromo.getSyarat().getQty() % qtyNeed == 0){
                                                    bucket.add(true);
                                                }
                                            }
                                        }
                                    }
                                }

                                // Can set qty, when cust bought qty REFS to Promo Need
                                if(bucket.size() == promoBill.getPromo().getPromoByProducts().size()){
                                    int toQty = bil.getQty();
                                    promoBill.setQty(toQty);
                                    promoBill.setSub(0);
                                    promoBill.setTotal(0);
                                    promoBill.setPromoAmount(promoBill.getHarga() * bil.getQty());
                                }

                            }
                        }

                    }

                }


                // The refresh comes before the new promo check, so the view already holds the
                // updated line when any promo result arrives.
                showBilling();

                // Checking for the new Promo
                checkPromoInNewBill(bil);
            }
        });
    }



    /**
     * Sets a line's qty and note from an edit, then follows one of three paths: the line's promo
     * is removed, a discount is applied with no promo, or the qty is applied under the line's
     * existing promo. All writes happen in one transaction, and only the third path rechecks item
     * promos.
     */
    public void addExistQtysBiling(final Billing bill, final int qty, final Promo promo, final Diskon diskon, final String note){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The qty is stored before the branches; each branch then computes its figures
                // from the qty argument.
                bill.setQty(qty);
                bill.setNotes(note);
                /**
                 *
                 * The bill had a promo and no promo is picked now
                 * ============================================================================
                 */
                if(bill.getPromo() != null && promo == null){
                    // Free product promo: remove the promo bills linked to it
                    if(bill.getPromo() != null){
                        if(bill.getPromo().getReward() == 51){
                            // For a line with no links of its own, every line holding the same
                            // promo loses it, and lines linked to those through billingPromos.syarat
                            // are deleted. Otherwise only the lines linked to this one are
                            // deleted.
                            if(bill.getBillingPromos().size() == 0){
                                RealmResults<Billing> bilFree = realm.where(Billing.class)
                                        .equalTo("promo.id", bill.getPromo().getId())
                                        .findAll();

                                for(Billing b: bilFree){
                                    b.setPromo(null);
                                    // DELETE ALL
                                    realm.where(Billing.class)
                                            .equalTo("billingPromos.syarat.id", b.getId())
                                            .findAll()
                                            .deleteAllFromRealm();
                                }
                            } else{
                                realm.where(Billing.class)
                                        .equalTo("billingPromos.syarat.id", bill.getId())
                                        .findAll()
                                        .deleteAllFromRealm();
                            }
                        }
                    }


                    // promo is null on this path, so this clears the line's promo, and its
                    // promoAmount is reset to match.
                    bill.setPromo(promo);
                    bill.setPromoAmount(0);

                    float sub = bill.getHarga() * qty;
                    bill.setSub(sub);

                    float potongan = 0;
                    // A null discount clears any previous discount link and amount on the line.
                    if(diskon == null){
                        bill.setDiskon(diskon);
                        bill.setDiskonAmount(0);
                    }else{
                        bill.setDiskon(diskon);
                        // An amount discount is flat for the line, not per unit: harga 20000, qty
                        // 3 and a 5000 discount give a total of 55000, while a 10 percent discount
                        // takes 6000 and gives 54000.
                        if(diskon.isAmount()){
                            potongan = diskon.getPotongan();

                        }else{
                            potongan = sub * (diskon.getPotongan()/100);
                        }
                        bill.setDiskonAmount(potongan);
                    }

                    bill.setTotal(sub - potongan);

                    showBilling();

                }


                /**
                 *
                 * Just apply a Diskon without applying a Promo
                 * ============================================================================
                 */
                else if(promo == null && diskon != null){
                    // Reached only for lines that had no promo, since lines with one took the
                    // first path; the discount is worked out the same way as there.
                    float sub = 0;
                    bill.setPromo(null);
                    bill.setPromoAmount(0);


                    sub = bill.getHarga() * qty;
                    bill.setSub(sub);

                    bill.setDiskon(diskon);
                    float disAm = 0;
                    if(diskon.isAmount()){
                        disAm = diskon.getPotongan();
                    }else{
                        disAm = (diskon.getPotongan()/100) * sub;
                    }
                    bill.setDiskonAmount(disAm);
                    bill.setTotal(sub - disAm);


                    showBilling();

                }




                /**
                 *
                 * Pick a Promo, or just change the Qty
                 * ============================================================================
                 */
                else{
                    // Diskon/Free Prod For This Product
                    float subtotal = 0;
                    // Reached when a promo is picked, or when neither a promo nor a discount is
                    // given for a line without a promo. The Promo parameter is not stored on the
                    // line on this path.
                    float promoAmount = bill.getPromoAmount();

                    if(bill.getPromo() != null){
                        if(bill.getPromo().isApplyMultiple()){
                        // Harus diakali... cuma mepet
                        if(bill.getPromo().getReward() == 52){
                            // Diskon
                            float potongan;
                            // For a repeatable discount promo the cut is per unit: a percent promo
                            // of 10 on harga 20000 at qty 3 gives 2000 × 3 = 6000, so sub and
                            // total become 54000. The new amount feeds the subtotal but is not
                            // written back to the line's promoAmount.
                            if(bill.getPromo().isAmount()){
                                potongan = bill.getPromo().getPotongan();
                                promoAmount = (qty) * potongan;
                            }else{
                                potongan = (bill.getHarga() * (bill.getPromo().getPotongan() / 100));
                                promoAmount = qty * potongan;
                            }
                        }else if(bill.getPromo().getReward() == 51){
                            // Free Product for every Quantity
                            if(bill.getPromo().getPromoRewardProducts().size() != 0){
                                // For each reward product, the first free line linked to this line
                                // gains the reward qty whenever the new qty is a multiple of it.
                                // It adds to the free line's current qty rather than setting it,
                                // so with reward qty 1, editing to 2 and later to 4 gives the free
                                // line two extra units.
                                for(PromoRewardProduct prod: bill.getPromo().getPromoRewardProducts()){
                                    Billing bil = realm.where(Billing.class)
                                            .equalTo("billingPromos.syarat.id", bill.getId())
                                            .findFirst();
                                    if(bil != null){
                                        if(qty % prod.getQty() == 0){
                                            // Berarti kelipatan
                                            //Set The Qty
                                            bil.setQty(bil.getQty() + prod.getQty());

                                        }
                                    }
                                }

                            }
                        }
                    }

                    }



                    // The discount link and discount amount are left as they were on this path,
                    // and total equals the subtotal after the promo cut.
                    subtotal = bill.getHarga() * qty;
                    subtotal = subtotal - promoAmount;
                    bill.setSub(subtotal);
                    bill.setTotal(subtotal);

                    showBilling();

                    // Checking for Promo in Bill
                    checkPromoInNewBill(bill);
                }

            }
        });
    }

    /**
     * Edit variant that also overrides the unit price and takes the discount as a flat amount for
     * the whole line instead of a Diskon row; zero or negative counts as no discount. The line's
     * Diskon link is never changed here. The three paths and the promo handling follow
     * addExistQtysBiling.
     */
    public void addExistQtysBilingAmountDiskon(final Billing bill, final int qty, final Promo promo, final float diskon, final String note, final float harga){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The new price is stored first, so every path computes from it: harga 15000, qty
                // 2 and a discount of 3000 give a total of 27000.
                bill.setHarga(harga);
                bill.setQty(qty);
                bill.setNotes(note);
                /**
                 *
                 * The bill had a promo and no promo is picked now
                 * ============================================================================
                 */
                if(bill.getPromo() != null && promo == null){
                    // Free product promo: remove the promo bills linked to it
                    if(bill.getPromo() != null){
                        if(bill.getPromo().getReward() == 51){
                            if(bill.getBillingPromos().size() == 0){
                                RealmResults<Billing> bilFree = realm.where(Billing.class)
                                        .equalTo("promo.id", bill.getPromo().getId())
                                        .findAll();

                                for(Billing b: bilFree){
                                    b.setPromo(null);
                                    // DELETE ALL
                                    realm.where(Billing.class)
                                            .equalTo("billingPromos.syarat.id", b.getId())
                                            .findAll()
                                            .deleteAllFromRealm();
                                }
                            } else{
                                realm.where(Billing.class)
                                        .equalTo("billingPromos.syarat.id", bill.getId())
                                        .findAll()
                                        .deleteAllFromRealm();
                            }
                        }
                    }


                    bill.setPromo(promo);
                    bill.setPromoAmount(0);

                    float sub = bill.getHarga() * qty;
                    bill.setSub(sub);

                    float potongan = diskon;
                    // Amounts of zero or below are taken as zero, so the total is never raised
                    // above the subtotal by this path.
                    if(diskon > 0){
                        bill.setDiskonAmount(diskon);
                    }else{
                        potongan = 0;
                        bill.setDiskonAmount(0);
                    }

                    bill.setTotal(sub - potongan);

                    showBilling();

                }


                /**
                 *
                 * Just apply a Diskon without applying a Promo
                 * ============================================================================
                 */
                else if(promo == null && diskon > 0){
                    // Reached for lines with no promo and a positive discount; the amount is taken
                    // off as given, with no percent form.
                    float sub = 0;
                    bill.setPromo(null);
                    bill.setPromoAmount(0);


                    sub = bill.getHarga() * qty;
                    bill.setSub(sub);

                    float disAm = diskon;
                    bill.setDiskonAmount(disAm);
                    bill.setTotal(sub - disAm);


                    showBilling();

                }




                /**
                 *
                 * Pick a Promo, or just change the Qty
                 * ============================================================================
                 */
                else{
                    // Diskon/Free Prod For This Product
                    float subtotal = 0;
                    // Same promo rescaling as in addExistQtysBiling, computed with the overridden
                    // price stored above.
                    float promoAmount = bill.getPromoAmount();

                    if(bill.getPromo() != null){
                        if(bill.getPromo().isApplyMultiple()){
                        // Harus diakali... cuma mepet
                        if(bill.getPromo().getReward() == 52){
                            // Diskon
                            float potongan;
                            if(bill.getPromo().isAmount()){
                                potongan = bill.getPromo().getPotongan();
                                promoAmount = (qty) * potongan;
                            }else{
                                potongan = (bill.getHarga() * (bill.getPromo().getPotongan() / 100));
                                promoAmount = qty * potongan;
                            }
                        }else if(bill.getPromo().getReward() == 51){
                            // Free Product for every Quantity
                            if(bill.getPromo().getPromoRewardProducts().size() != 0){
                                for(PromoRewardProduct prod: bill.getPromo().getPromoRewardProducts()){
                                    Billing bil = realm.where(Billing.class)
                                            .equalTo("billingPromos.syarat.id", bill.getId())
                                            .findFirst();
                                    if(bil != null){
                                        if(qty % prod.getQty() == 0){
                                            // Berarti kelipatan
                                            //Set The Qty
                                            bil.setQty(bil.getQty() + prod.getQty());

                                        }
                                    }
                                }

                            }
                        }
                    }

                    }



                    subtotal = bill.getHarga() * qty;
                    subtotal = subtotal - promoAmount;
                    bill.setSub(subtotal);
                    bill.setTotal(subtotal);
                    // No line discount is taken on this path, so none is kept.
                    bill.setDiskonAmount(0);

                    showBilling();

                    // Checking for Promo in Bill
                    checkPromoInNewBill(bill);
                }

            }
        });
    }



    /**
     * Empties the cart: all BillingPromo links, then all Billing lines, in one transaction,
     * telling the view from inside it. Both queries are built before the transaction and their
     * results deleted in it.
     */
    public void clearBilling(){
        final RealmResults<Billing> billing = realm.where(Billing.class).findAll();
        final RealmResults<BillingPromo> promo = realm.where(BillingPromo.class).findAll();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                promo.deleteAllFromRealm();
                billing.deleteAllFromRealm();
                view.onClearBillingSuccessfully();

            }
        });
    }


    /**
     * Re-reads the line by id and deletes it with its promo links in one transaction. Deleting a
     * promo line (custom 3) removes only the link rows it owns; deleting any other line also
     * removes each promo line that lists it as qualifying, together with that promo line's links.
     */
    public void deleteBiling(final Billing bil){
        final Billing bill = realm.where(Billing.class)
                .equalTo("id", bil.getId())
                .findFirst();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (bill.getCustom() == 3){
                    // Delete Kalo Promo ( Diskon | Item )
                    for(BillingPromo bp: bill.getBillingPromos()){
                        // The same delete runs once per link, so all link rows of this promo line
                        // are gone after the first pass and later passes find nothing.
                        realm.where(BillingPromo.class)
                                .equalTo("billing.id", bill.getId())
                                .findAll()
                                .deleteAllFromRealm();
                    }
                }else{
                    // Delete Kalo Biasa
                    for(BillingPromo bp: bill.getBillingSyarat()){
                        // The id check keeps to links whose qualifying line is this one.
                        if(bp.getSyarat().getId() == bill.getId()){
                            Billing b = realm.where(Billing.class)
                                    .equalTo("custom", 3)
                                    .equalTo("id", bp.getBilling().getId())
                                    .findFirst();
                            // Only custom 3 lines are removed, matched by the id of the promo line
                            // the link belongs to.
                            if(b != null){
                                realm.where(BillingPromo.class)
                                        .equalTo("billing.id", b.getId())
                                        .findAll()
                                        .deleteAllFromRealm();

                                b.deleteFromRealm();
                            }
                        }
                    }
                }

                // The line itself goes last, after the link rows and promo lines that refer to it.
                bill.deleteFromRealm();

                showBilling();
            }
        });
    }

    /**
     * Next cart line id: highest id plus one, or 1 for an empty cart. With ids 1, 2 and 5 it
     * returns 6; after 5 is deleted the next is 3, so ids can be handed out again.
     */
    public int getMaxIdBiling(){
        Number id = realm.where(Billing.class)
                .max("id");

        if (id == null) {
            return 1;
        } else {
            return (id.intValue() + 1);
        }
    }



    /**
     * Hands Realm results of every cart line to the view, with no filter or sort.
     */
    public void showBilling(){
        // Just show all data.
        RealmResults<Billing> res = realm.where(Billing.class)
                .findAll();

        view.onGetItemsBilling(res);
    }

    /**
     * The first cart line of that product.
     */
    public Billing checkExistBiling(long productId){
        return realm.where(Billing.class)
                .equalTo("product.id", productId)
                .findFirst();
    }

    /**
     * Looks a discount up by its numeric id; null when none has it.
     */
    public Diskon getDiskon(final long diskonId){
        return realm.where(Diskon.class)
                .equalTo("id", diskonId)
                .findFirst();
    }

    /**
     * Applies a discount to the given lines and refreshes the view. An amount discount goes to a
     * single line, the first in list order whose sub is at least the amount: with 10000 off and
     * subs 8000, 25000 and 40000, only the 25000 line is cut, to 15000. When no line is large
     * enough nothing changes. A percent discount goes to every line given.
     */
    public void addDiskon(final Diskon diskon, final List<Billing> billings){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if(diskon.isAmount()){
                    boolean addNominal = false;
                    for (Billing b: billings){
                        // Add Part of Nominal Discount
                        if(!addNominal){
                            if(b.getSub() >= diskon.getPotongan()){
                                addNominal = true;
                                b.setDiskon(diskon);

                                float potongan;

                                potongan = diskon.getPotongan();

                                b.setDiskonAmount(potongan);

                                b.setTotal(b.getSub() - potongan);
                            }
                        }

                    }
                }else{
                    // Each line gets its own share of a percent discount: 10 percent of 40000 is
                    // 4000, leaving a total of 36000.
                    for (Billing b: billings){
                        // Add Whole Part of Persent Discount
                        b.setDiskon(diskon);

                        float potongan;

                        potongan = diskon.getPotongan();

                        if(!diskon.isAmount()){
                            potongan = b.getSub() * (diskon.getPotongan()/100);
                        }

                        b.setDiskonAmount(potongan);

                        b.setTotal(b.getSub() - potongan);

                    }
                }
            }
        });


        showBilling();
    }

    public Product getProduct(long productId){
        return realm.where(Product.class)
                .equalTo("id", productId)
                .findFirst();
    }

    /**
     * All cart lines as Realm results, in stored order.
     */
    public List<Billing> getBilingItems(){
        return realm.where(Billing.class)
                .findAll();
    }

    /**
     * Builds the library tab list: a Discount entry with id 2 and an All Item entry with id 1 come
     * first, followed by one entry per stored category sorted by name, and the whole list goes to
     * the view at once.
     */
    public void showLibraryCategory(){
        List<LibraryCategory> categories = new ArrayList<>();

        categories.add(new LibraryCategory(2, "Discount", R.drawable.ic_discount));
        categories.add(new LibraryCategory(1, "All Item", R.drawable.ic_dvr_library));


        RealmResults<Category> cat = realm.where(Category.class)
                .sort("nama", Sort.ASCENDING)
                .findAll();

        for (Category c : cat){
            categories.add(new LibraryCategory(c.getId(), 3, c.getNama(), ""));
        }

        view.onLibraryCategorySuccess(categories);

    }

    // Not Completed!
    public void showDiskon(){
        List<Diskon> diskons = new ArrayList<>();


    }

    /**
     * Lists every product by name through an async query. The listener maps each delivered result
     * set to LibraryAllItems and sends the whole list to the view, on the first delivery and again
     * whenever the products change.
     */
    public void showAllItems(){
        if(itemResults != null) itemResults.removeAllChangeListeners();
        itemResults = realm.where(Product.class)
                .sort("nama", Sort.ASCENDING)
                .findAllAsync();
        itemResults.addChangeListener(new RealmChangeListener<RealmResults<Product>>() {
                    @Override
                    public void onChange(RealmResults<Product> products) {
                        List<LibraryAllItems> items = new ArrayList<>();
                        for(Product p: products){
                            // Price rule: the base price, replaced for a multiple-price product by
                            // a ProductPrice for the current sales type; when several match, the
                            // last in list order wins. This listing does not check salesType for
                            // null, so it must be set before a multiple-price product is listed.
                            float harga = p.getHarga();
                            if(p.isMultiple_price()){
                                for(ProductPrice price: p.getProductPrices()){
                                    if(price.getSalesType() != null){
                                        if(getSalesType().getId() == price.getSalesType().getId()){
                                            harga = price.getHarga();
                                        }
                                    }
                                }
                            }

                            // The stock shown is the first Stock row's jml, or 0 when the product
                            // has no stock row.
                            items.add(new LibraryAllItems(p.getId(), 105, p.getNama(), harga, p.getStocks().size() == 0 ? 0 : p.getStocks().get(0).getJml(), p.getDesc(), p.getImage()));

                        }
                        view.onLibraryAllItemsSuccess(items);
                    }
                });
    }

    /**
     * Sends all discounts to the view through an async query and sends them again on each change.
     * The result set is not kept in a field, so a further call adds a listener on a new result set
     * rather than replacing the earlier one.
     */
    public void showDiscount(){
        realm.where(Diskon.class)
                .findAllAsync()
                .addChangeListener(new RealmChangeListener<RealmResults<Diskon>>() {
                    @Override
                    public void onChange(RealmResults<Diskon> d) {
                        view.onDiscountSuccess(d);

                    }
                });
    }

    /**
     * Reprices multiple-price lines to the price for the current sales type and reapplies their
     * discount. Other lines, promo lines (custom 3) and lines without a product keep their price.
     * Every ProductPrice needs a sales type.
     */
    public void updateBilingBySalesType(){
        final RealmResults<Billing> billings = realm.where(Billing.class)
                .findAll();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for(Billing b: billings){
                    if(b.getCustom() != 3 && b.getProduct() != null && b.getProduct().isMultiple_price()){
                        for(ProductPrice p: b.getProduct().getProductPrices()){
                            // When several prices match, the last one applied wins. Qty 2 at a new
                            // price of 12000 gives sub 24000; a 10 percent discount then takes
                            // 2400 for a total of 21600, while an amount discount is taken off
                            // whole. This method does not call showBilling.
                            if(getSalesType().getId() == p.getSalesType().getId()){
                                b.setHarga(p.getHarga());
                                float subhar = b.getQty() * p.getHarga();
                                b.setSub(subhar);
                                // Add Diskon
                                float disAm = 0;
                                if(b.getDiskon() != null){
                                    if(b.getDiskon().isAmount()){
                                        disAm = b.getDiskon().getPotongan();
                                    }else{
                                        disAm = (b.getDiskon().getPotongan()/100) * subhar;
                                    }
                                }

                                b.setDiskonAmount(disAm);
                                b.setTotal(subhar - disAm);

                            }
                        }
                    }
                }
            }
        });
    }



    /**
     * Same listing as showAllItems limited to products whose category id matches; a null sales
     * type leaves every product at its base price.
     */
    public void showItemWhereCategory(long id) {
        if(itemResults != null) itemResults.removeAllChangeListeners();
        itemResults = realm.where(Product.class)
                .equalTo("category.id", id)
                .sort("nama", Sort.ASCENDING)
                .findAllAsync();
        itemResults.addChangeListener(new RealmChangeListener<RealmResults<Product>>() {
                    @Override
                    public void onChange(RealmResults<Product> products) {
                        List<LibraryAllItems> items = new ArrayList<>();
                        for (Product p : products) {
                            float harga = p.getHarga();
                            if(p.isMultiple_price()){
                                for(ProductPrice price: p.getProductPrices()){
                                    if(getSalesType() != null && price.getSalesType() != null){
                                        if(getSalesType().getId() == price.getSalesType().getId()){
                                            harga = price.getHarga();
                                        }
                                    }
                                }
                            }

                            items.add(new LibraryAllItems(p.getId(), 105, p.getNama(), harga, p.getStocks().size() == 0 ? 0 : p.getStocks().get(0).getJml(), p.getDesc(), p.getImage()));

                        }
                        view.onLibraryAllItemsSuccess(items);
                    }
                });


    }

    /**
     * Case-insensitive substring search on the product name, sorted by name; a null sales type
     * leaves base prices.
     */
    public void showItemSearch(String s) {
        if(itemResults != null) itemResults.removeAllChangeListeners();
        itemResults = realm.where(Product.class)
                .contains("nama", s, Case.INSENSITIVE)
                .sort("nama", Sort.ASCENDING)
                .findAllAsync();
        itemResults.addChangeListener(new RealmChangeListener<RealmResults<Product>>() {
                    @Override
                    public void onChange(RealmResults<Product> products) {
                        List<LibraryAllItems> items = new ArrayList<>();
                        for (Product p : products) {
                            float harga = p.getHarga();
                            if(p.isMultiple_price()){
                                for(ProductPrice price: p.getProductPrices()){
                                    if(price.getSalesType() != null){
                                        if(getSalesType() != null){
                                            if(getSalesType().getId() == price.getSalesType().getId()){
                                                harga = price.getHarga();
                                            }
                                        }
                                    }
                                }
                            }

                            items.add(new LibraryAllItems(p.getId(), 105, p.getNama(), harga, p.getStocks().size() == 0 ? 0 : p.getStocks().get(0).getJml(), p.getDesc(), p.getImage()));

                        }
                        view.onLibraryAllItemsSuccess(items);
                    }
                });

    }

    /**
     * Combines the category filter and the case-insensitive name search; a null sales type leaves
     * base prices.
     */
    public void showItemSearchByCategories(String s, long category) {
        if(itemResults != null) itemResults.removeAllChangeListeners();
        itemResults = realm.where(Product.class)
                .equalTo("category.id", category)
                .contains("nama", s, Case.INSENSITIVE)
                .sort("nama", Sort.ASCENDING)
                .findAllAsync();
        itemResults.addChangeListener(new RealmChangeListener<RealmResults<Product>>() {
                    @Override
                    public void onChange(RealmResults<Product> products) {
                        List<LibraryAllItems> items = new ArrayList<>();
                        for (Product p : products) {
                            float harga = p.getHarga();
                            if(p.isMultiple_price()){
                                for(ProductPrice price: p.getProductPrices()){
                                    if(getSalesType() != null && price.getSalesType() != null){
                                        if(getSalesType().getId() == price.getSalesType().getId()){
                                            harga = price.getHarga();
                                        }
                                    }
                                }
                            }

                            items.add(new LibraryAllItems(p.getId(), 105, p.getNama(), harga, p.getStocks().size() == 0 ? 0 : p.getStocks().get(0).getJml() , p.getDesc(), p.getImage()));

                        }
                        view.onLibraryAllItemsSuccess(items);
                    }
                });


    }

    /**
     * Returns the sales type flagged def, otherwise the first stored one, or null when none are
     * stored; if several are flagged, the first found is used.
     */
    public SalesType getDefaultSalesType(){
        SalesType s = realm.where(SalesType.class)
                .equalTo("def", true)
                .findFirst();

        if(s == null){
            s = realm.where(SalesType.class)
                    .findFirst();
        }

        return s;
    }

    /**
     * Turns the cart into a sale in one transaction: writes the Sales header and one SalesItem per
     * line, lowers stock, updates the open shift and its payment-method total, updates the
     * customer's visits and points, deletes the cart lines with their links and tells the view.
     * The change, final total, redeem and points figures are worked out before the transaction
     * opens.
     */
    public void saveSales(final List<Billing> billings, final SalesType salesType, final PaymentMethod paymentMethod, final Customer cust, final float totalTransaksi, final float payCash, final Promo promo, final float promoAmount, final float grandTotal, final float potonganRedeem, final float finalTotal, final float point, final float redeemPoint, final boolean isLunas, final int lamaTermin){
        final Customer cus = cust ;
        float r = potonganRedeem;
        float f = finalTotal;
        float pointObject = point;
        float rd = redeemPoint;
        final int lamatermin = lamaTermin;

        // Without a customer the final total falls back to the grand total and no redeem applies:
        // a grand total of 80000 stays 80000 whatever finalTotal was passed.
        if(cust == null){
            f = grandTotal;
            r = 0f;
            rd = 0f;
        }

        // On a settled sale the change is cash paid minus the final total: 100000 paid on 80000
        // gives 20000. A redeem amount above zero comes off the grand total, at most all of it, so
        // 10000 redeemed on 80000 leaves a final total of 70000, and the sale earns no points. On
        // credit the same field holds the debt left instead: a final total of 80000 with 30000
        // paid stores 50000 as change.
        float kembalian = 0f;
        if(isLunas){
            kembalian = payCash - f;
            if(r > 0){
                // Discount.
                r = Math.min(r, grandTotal);
                pointObject = 0f;
                f = grandTotal - r;
                kembalian = payCash - f;

            }
        }else{
            // Remaining debt
            kembalian = f - payCash;
        }

        final float kembali = kembalian;
        final float punyaPoint = pointObject;
        final float redeem_point = rd;
        final float r_potdiskon = r;
        final float fTotal_trx = f;
        final boolean lunas = isLunas;

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The open shift is read inside the transaction. getSalesKode reads its seq, so an
                // open shift must exist when a sale is saved.
                Shift shiftAktif = getCurrentShiftAktif();


                Sales sales = realm.createObject(Sales.class);
                sales.setTotal(totalTransaksi);
                sales.setPromo(promo);
                sales.setPromoAmount(promoAmount);
                sales.setGrandTotal(grandTotal);
                sales.setPotonganRedeem(r_potdiskon);
                sales.setFinalTotal(fTotal_trx);
                sales.setCash(payCash);
                sales.setChange(kembali);
                sales.setCustomer(cus);
                sales.setDate(Tools.toDateString());
                sales.setPaymentMethod(paymentMethod);
                sales.setSalesType(salesType);
                sales.setShift(shiftAktif);
                sales.setSync(false);
                sales.setPoint(punyaPoint);
                // The code is built before seq is set, and both call getMaxIdSales, so the code's
                // last five digits and the stored seq come from the same number.
                sales.setKode(getSalesKode(shiftAktif));
                sales.setSeq(getMaxIdSales());
                sales.setRedeemPoint(redeem_point);
                sales.setLunas(lunas);
                sales.setTempo(lamatermin);
                if(!isLunas){
                    // Only credit sales get a due date, lamaTermin days ahead as computed by
                    // Tools.dateAddDays.
                    sales.setTglTempo(Tools.dateAddDays(lamatermin));
                }


                float subTotal = 0;
                float disTot = 0;
                float promoTot = 0;
                int qtTot = 0;
                for (Billing b : billings){
                    SalesItem item = realm.createObject(SalesItem.class);
                    item.setSales(sales);
                    // Each item id is computed after its row is created, the same way cart line
                    // ids are.
                    item.setId(getMaxIdSalesItems());
                    item.setCustom(b.getCustom());
                    item.setDiskon(b.getDiskon());
                    item.setDiskonAmount(b.getDiskonAmount());
                    item.setHarga(b.getHarga());
                    item.setNotes(b.getNotes());
                    item.setProduct(b.getProduct());
                    item.setPromo(b.getPromo());
                    item.setPromoAmount(b.getPromoAmount());
                    item.setQty(b.getQty());
                    item.setSub(b.getSub());
                    item.setTotal(b.getTotal());
                    item.setSyaratPromo(b.isSyaratPromo());

                    qtTot += item.getQty();

                    // If the line qualifies for several promo lines, the promo of the last link
                    // visited is the one kept.
                    for(BillingPromo bil: b.getBillingSyarat()){
                        item.setPromoSyarat(bil.getBilling().getPromo());
                    }

                    // The subtotal counts qty times price for every line except promo lines
                    // without a product: free-product lines (custom 3 with a product) count at
                    // full price and discount lines do not. Two units at 15000, a free unit at
                    // 10000 and a -5000 discount line give 40000.
                    if(item.getCustom() != 3 || item.getProduct() != null){
                        subTotal = subTotal + (item.getQty() * item.getHarga());
                    }

                    //Update Stock (custom and promo lines may have no product)
                    Stock st = b.getProduct() == null ? null : realm.where(Stock.class)
                            .equalTo("product.id", b.getProduct().getId())
                            .findFirst();

                    // Stock drops by the line qty: 10 in stock and 3 sold leaves 7. Lines without
                    // a product or without a stock row only log.
                    if(st != null){
                        int before = st.getJml();
                        int after = before - b.getQty();
                        st.setJml(after);
                        Log.d("Save Bill", "Updated Stock Before " + before + " Jadi: " + after);
                    }else{
                        Log.d("Save Bill", "Stock Tidak ditemukan!!!!");
                    }

                    // The sums of line promo and discount amounts become the sale's potPromo and
                    // potDiskon further down.
                    promoTot += item.getPromoAmount();
                    disTot += item.getDiskonAmount();
                }



                sales.setSubtotal(subTotal);
                sales.setPotDiskon(disTot);
                sales.setPotPromo(promoTot);

                // Update Shift
                if(shiftAktif != null){
                    shiftAktif.setSold_item(shiftAktif.getSold_item() + qtTot);
                    shiftAktif.setJml_trx(shiftAktif.getJml_trx() + 1);

                    // The shift promo figure adds both the line promo amounts and the sale-level
                    // promoAmount passed in.
                    shiftAktif.setPromo(shiftAktif.getPromo() + promoTot + sales.getPromoAmount());
                    shiftAktif.setDiskon(shiftAktif.getDiskon() + disTot);

                    if(lunas == false){
                        // On credit the shift's cash sales grow by what was paid and its debt
                        // figure by the remaining amount stored in change: a final total of 80000
                        // with 30000 paid adds 30000 and 50000.
                        shiftAktif.setCash_sales(shiftAktif.getCash_sales() + sales.getCash());
                        shiftAktif.setPiutangAmount(shiftAktif.getPiutangAmount() + sales.getChange());
                        shiftAktif.setPiutangTrx(shiftAktif.getPiutangTrx() + 1);
                    }else{
                        shiftAktif.setCash_sales(shiftAktif.getCash_sales() + sales.getFinalTotal());
                    }

                    // The shift total is recomputed from the running figures after each sale: cash
                    // sales 500000, promo 20000 and discount 10000 give 470000.
                    shiftAktif.setTotal(shiftAktif.getCash_sales() - shiftAktif.getPromo() - shiftAktif.getDiskon());


                    // Payment Method
                    if(sales.getPaymentMethod() != null){
                        // The open shift's ShiftDetail for this payment method is updated. If there
                        // is none, nothing is recorded per method.
                        ShiftDetail shiftDetail = realm.where(ShiftDetail.class)
                                .equalTo("shift.id", shiftAktif.getId())
                                .equalTo("paymentMethod.id", paymentMethod.getId())
                                .findFirst();

                        if(shiftDetail != null){
                                shiftDetail.setJml(shiftDetail.getJml() + 1);
                                if(lunas){
                                    shiftDetail.setTotal(shiftDetail.getTotal() + sales.getFinalTotal());
                                }else{
                                    shiftDetail.setTotal(shiftDetail.getTotal() + sales.getCash());
                                }
                        }
                    }


                }

                // Update Customer
                if(cus != null){
                    // Last visit and the transaction count are updated for every sale with a
                    // customer.
                    cus.setLast_visit(Tools.toDateString());
                    cus.setJml_trx(cus.getJml_trx() + 1);
                    // The redeemed reward's points move from actual points to redeemed points.
                    // Points are earned only when nothing was redeemed.
                    if(r_potdiskon > 0){
                        cus.setPoint_redeem(cus.getPoint_redeem() + redeem_point);
                        cus.setPoint_actual(cus.getPoint_actual() - redeem_point);
                    }else{
                        cus.setPoint_actual(cus.getPoint_actual() + punyaPoint);
                    }

                }


                // Cart lines are deleted last, each with the link rows it owns as a promo line;
                // the SalesItem rows written above already hold their values.
                for(Billing b: billings){
                    // Delete Only the Promo (product(s)) refs
                    realm.where(BillingPromo.class)
                            .equalTo("billing.id", b.getId())
                            .findAll()
                            .deleteAllFromRealm();

                    b.deleteFromRealm();
                }

                // The view is told from inside the transaction, before it commits.
                view.onSaveSalesSuccess(sales);
            }

        });
    }


    /**
     * Sale code: the shift's seq followed by the next sale seq padded to five digits, so shift seq
     * 3 and next seq 42 give "300042". Above 99999 only the last five digits remain: 123456 gives
     * "23456" after the shift seq.
     */
    public String getSalesKode(Shift shift){
        String paddedSeq = "00000" + String.valueOf(getMaxIdSales());
        String kode = String.valueOf(shift.getSeq()) + paddedSeq.substring(paddedSeq.length() - 5);
        Log.d("NOMER URUT", kode);
        return kode;
    }

    /**
     * Next sale seq: highest seq plus one, or 1 when no sale exists yet.
     */
    public int getMaxIdSales(){
        Number id = realm.where(Sales.class)
                .max("seq");

        if (id == null) {
            return 1;
        } else {
            return (id.intValue() + 1);
        }
    }

    /**
     * Next sale item id: highest id plus one, or 1 when no item exists yet.
     */
    public int getMaxIdSalesItems(){
        Number id = realm.where(SalesItem.class)
                .max("id");

        if (id == null) {
            return 1;
        } else {
            return (id.intValue() + 1);
        }
    }



    /**
     * Fetches master data for the outlet stored in the session and, on success, stores each part
     * through its own transaction. Loading is hidden and the view informed on both outcomes, and a
     * response with no data still counts as success.
     */
    public void syncMaster(){
        view.showLoading();

        // Needs an outlet in SettingSession; its numeric id is sent as text.
        long id = SettingSession.getOutlet().getId();
        String outlet = String.valueOf(id);

        onSubscribe(service.syncMaster(outlet), new RequestCallback<SyncMasterModel>() {
            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onSyncMasterFail(message);

            }

            @Override
            public void onSuccess(SyncMasterModel syncMasterModel) {

                // Order matters for the lookups: merks are stored before type merks, which link to
                // a Merk by id, and payment methods and sales types before the sales payment rows
                // that link to both. Sales payments are wiped and rebuilt, store and outlet
                // overwrite a single row, and the rest are upserted by id.
                if(syncMasterModel.getData() != null){
                    // Store
                    updateStore(syncMasterModel.getData().getStore());

                    // Outlet
                    updateOutLets(syncMasterModel.getData().getOutlet());

                    // Satuan
                    updateSatuan(syncMasterModel.getData().getSatuans());

                    // Category
                    updateCategory(syncMasterModel.getData().getCategories());

                    // Biaya
                    updateBiaya(syncMasterModel.getData().getBiaya());

                    // Merk
                    updateMerk(syncMasterModel.getData().getMerk());

                    // Type Merk
                    updateTypeMerk(syncMasterModel.getData().getTypemerk());

                    // Type Product
                    updateTypeProduct(syncMasterModel.getData().getTypeproduct());

                    // Payments
                    updatePaymentMethod(syncMasterModel.getData().getPayments());

                    // Sales Type
                    updateSalesType(syncMasterModel.getData().getSalesTypes());

                    // Diskon
                    updateDiskon(syncMasterModel.getData().getDiskons());

                    // Sales Payment
                    delSalesPayment();

                    // Sales Payment
                    addSalesPayment(syncMasterModel.getData().getSalespayment());



                }

                view.hideLoading();
                view.onSyncMasterSuccessfully(syncMasterModel);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Fetches the whole product list for the outlet and upserts it through updateProduct.
     * Categories, units, brands and types are looked up by id, so they need to be synced by
     * syncMaster first or those links are stored as null.
     */
    public  void syncProduct(){
        view.showLoading();

        long id = SettingSession.getOutlet().getId();
        String outlet = String.valueOf(id);

        onSubscribe(service.syncProduct(outlet), new RequestCallback<SyncProductModel>() {
            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onSyncProductFail(message);

            }

            @Override
            public void onSuccess(SyncProductModel syncProductModel) {

                if(syncProductModel.getData() != null){
                    updateProduct(syncProductModel.getData());
                }

                view.hideLoading();
                view.onSyncProductSuccess(syncProductModel);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Requests one page of products with withLast 1, the given last value and a page size of 500.
     * Products are stored only when the response status is true, yet the view receives the model
     * either way; failures go to the same callback as syncProduct.
     */
    public  void sync2Product(String outlet, final int last){
        Log.d("SYNC", "==================================================================");
        Log.d("SYNC", "product Sync 2 " + last);
        view.showLoading();
        int withLast = 1;


        onSubscribe(service.sync2Product(outlet, withLast, last, 500), new RequestCallback<Sync2ProductModel>() {
            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onSyncProductFail(message);

            }

            @Override
            public void onSuccess(Sync2ProductModel sync2ProductModel) {

                if(sync2ProductModel.isStatus()){
                    addProduct2(sync2ProductModel.getData());

                }



                view.hideLoading();
                view.onSyncProduct2Success(sync2ProductModel);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Upserts each product of a page by id with its links, prices and stock row, all in one
     * transaction. Prices are upserted by their own id and never removed, so a price dropped on
     * the server stays stored. Stock is one row per product, created the first time; its jml is
     * parsed from text, so text that is not an integer throws NumberFormatException and Realm
     * cancels the whole page's transaction.
     */
    public void addProduct2(final List<Sync2ProductModel.DataBean> databean){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                for (Sync2ProductModel.DataBean data: databean){
                    Category category = realm.where(Category.class)
                            .equalTo("id", data.getCategory_id())
                            .findFirst();

                    Satuan satuan = realm.where(Satuan.class)
                            .equalTo("id", data.getSatuan_id())
                            .findFirst();


                    Merk merk = realm.where(Merk.class)
                            .equalTo("id", data.getMerk_id())
                            .findFirst();


                    TypeMerk typeMerk = realm.where(TypeMerk.class)
                            .equalTo("id", data.getType_merk_id())
                            .findFirst();


                    TypeProduct typeProduct = realm.where(TypeProduct.class)
                            .equalTo("id", data.getType_product_id())
                            .findFirst();



                    Product product = realm.where(Product.class)
                            .equalTo("id", data.getId())
                            .findFirst();

                    if (product == null) product = realm.createObject(Product.class);

                    product.setId(data.getId());
                    product.setKode(data.getKode());
                    product.setNama(data.getNama());
                    product.setImage(data.getImage());
                    product.setDesc(data.getDesc());
                    product.setCategory(category);
                    product.setMerk(merk);
                    product.setTypeMerk(typeMerk);
                    product.setTypeProduct(typeProduct);
                    product.setJenisProduct(data.getJenis_product());
                    product.setSatuan(satuan);
                    product.setHarga(data.getHarga());
                    product.setMultiple_price(data.isMultiple_price());
                    product.setWith_recipe(data.isWith_recipe());
                    product.setTrack_alert(data.isTrack_alert());
                    product.setTrack_stock(data.isTrack_stock());
                    product.setStock_alert(data.getStock_alert());
                    product.setSimbol(data.getSimbol());

                    // Multiple Price
                    if(data.getPrices().size() != 0){
                        for(Sync2ProductModel.MultiplePrice price: data.getPrices()){
                            SalesType type = realm.where(SalesType.class)
                                    .equalTo("id", price.getSales_type_id())
                                    .findFirst();

                            ProductPrice productPrice = realm.where(ProductPrice.class)
                                    .equalTo("id", price.getId())
                                    .findFirst();

                            if(productPrice == null) productPrice = realm.createObject(ProductPrice.class);
                            productPrice.setId(price.getId());
                            productPrice.setProduct(product);
                            productPrice.setSalesType(type);
                            productPrice.setHarga(price.getHarga());
                        }
                    }

                    Stock stok = realm.where(Stock.class)
                            .equalTo("product.id", data.getId())
                            .findFirst();

                    if(stok == null) stok = realm.createObject(Stock.class);

                    stok.setProduct(product);
                    stok.setSatuan(satuan);
                    stok.setJml(data.getStock() != null ? Integer.parseInt(data.getStock().getStock()) : 0);



                }
            }
        });

    }


    /**
     * Deletes all stock rows, then all prices, then all products, in one transaction.
     */
    private void delProduct2(){
        final RealmResults<Product> realmResults = realm.where(Product.class).findAll();
        final RealmResults<ProductPrice> priceRealmResults = realm.where(ProductPrice.class).findAll();
        final RealmResults<Stock> stocks = realm.where(Stock.class).findAll();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                stocks.deleteAllFromRealm();
                priceRealmResults.deleteAllFromRealm();
                realmResults.deleteAllFromRealm();
            }
        });
    }

    /**
     * Fetches promos for the outlet and, when data is present, hands the list to updatePromo,
     * which also flags promos missing from the list as deleted.
     */
    public void syncPromo(){
        view.showLoading();

        long id = SettingSession.getOutlet().getId();
        String outlet = String.valueOf(id);

        onSubscribe(service.syncPromo(outlet), new RequestCallback<SyncPromoModel>() {
            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onSyncPromoFail(message);

            }

            @Override
            public void onSuccess(SyncPromoModel syncPromoModel) {

                if(syncPromoModel.getData() != null){
                    updatePromo(syncPromoModel.getData());
                }

                view.hideLoading();
                view.onSyncPromoSuccess(syncPromoModel);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Fetches the outlet's loyalty program; the response carries one data object, stored by
     * updateLoyalty.
     */
    public void syncLoyalty(){
        view.showLoading();

        long id = SettingSession.getOutlet().getId();
        String outlet = String.valueOf(id);

        onSubscribe(service.syncLoyalty(outlet), new RequestCallback<SyncLoyaltyModel>() {
            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onSyncLoyaltyFail(message);

            }

            @Override
            public void onSuccess(SyncLoyaltyModel syncLoyaltyModel) {

                if(syncLoyaltyModel.getData() != null){
                    updateLoyalty(syncLoyaltyModel.getData());
                }

                view.hideLoading();
                view.onSyncLoyaltySuccess(syncLoyaltyModel);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Fetches settings with no outlet parameter and stores the model in SettingSession through
     * setStruk before telling the view.
     */
    public void syncSetting(){
        view.showLoading();

        onSubscribe(service.syncSetting(), new RequestCallback<SettingModel>() {
            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onSyncSettingFail(message);

            }

            @Override
            public void onSuccess(SettingModel settingModel) {

                SettingSession.setStruk(settingModel);

                view.hideLoading();
                view.onSyncSettingSuccess(settingModel);
            }

            @Override
            public void onFinish() {

            }
        });
    }



    /**
     * Keeps one Store row: the first stored row is overwritten with the synced values even if its
     * id differs, and a row is created only when none exists.
     */
    public void updateStore(final SyncMasterModel.Store store){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Store s = realm.where(Store.class)
                        .findFirst();

                if(s == null) s = realm.createObject(Store.class);
                s.setId(store.getId());
                s.setNama(store.getNama());
                s.setAlamat(store.getAlamat());
                s.setEmail(store.getEmail());
                s.setLogo(store.getLogo());
                s.setPhone(store.getPhone());
                s.setStatus(store.isStatus());

            }
        });
    }

    /**
     * Keeps one Outlet row the same way: the first stored row is overwritten, and one is created
     * only when the table is empty.
     */
    public void updateOutLets(final SyncMasterModel.Outlet outlet){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Outlet s = realm.where(Outlet.class)
                        .findFirst();

                if(s == null) s = realm.createObject(Outlet.class);
                s.setId(outlet.getId());
                s.setNama(outlet.getNama());
                s.setAlamat(outlet.getAlamat());
                s.setEmail(outlet.getEmail());
                s.setHo(outlet.isHo());
                s.setPhone(outlet.getPhone());
                s.setStatus(outlet.isStatus());

            }
        });
    }


    /**
     * Upserts payment methods by id; methods missing from the response stay stored.
     */
    public void updatePaymentMethod(final List<SyncMasterModel.Payment> paymentList){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SyncMasterModel.Payment payment: paymentList){
                    PaymentMethod method = realm.where(PaymentMethod.class)
                            .equalTo("id", payment.getId())
                            .findFirst();

                    if(method == null) method = realm.createObject(PaymentMethod.class);

                    method.setId(payment.getId());
                    method.setKode(payment.getKode());
                    method.setNama(payment.getNama());
                    method.setDesc(payment.getDesc());
                    method.setTipe(payment.getTipe());
                    method.setIstrx(payment.isIstrx());
                    method.setIsplus(payment.isIsplus());
                    method.setCustom(payment.isCustom());
                }
            }
        });
    }

    /**
     * Upserts categories by id and sets type 1 on every synced category.
     */
    public void updateCategory(final List<SyncMasterModel.Category> model){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SyncMasterModel.Category category: model){
                    Category cat = realm.where(Category.class)
                            .equalTo("id", category.getId())
                            .findFirst();

                    if(cat == null) cat  = realm.createObject(Category.class);
                    cat.setId(category.getId());
                    cat.setNama(category.getNama());
                    cat.setKet(category.getKet());
                    cat.setType(1);
                }
            }
        });
    }

    /**
     * Upserts sales types by id with their def flag, which getDefaultSalesType reads.
     */
    public void updateSalesType(final List<SyncMasterModel.SalesType> salesTypeList){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SyncMasterModel.SalesType salesType: salesTypeList){
                    SalesType type = realm.where(SalesType.class)
                            .equalTo("id", salesType.getId())
                            .findFirst();

                    if(type == null) type  = realm.createObject(SalesType.class);
                    type.setId(salesType.getId());
                    type.setNama(salesType.getNama());
                    type.setKet(salesType.getKet());
                    type.setDef(salesType.isDef());
                }
            }
        });
    }

    /**
     * Upserts units by id; units missing from the response stay stored.
     */
    public void updateSatuan(final List<SyncMasterModel.Satuan> list){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SyncMasterModel.Satuan satuan: list){
                    Satuan s = realm.where(Satuan.class)
                            .equalTo("id", satuan.getId())
                            .findFirst();

                    if(s == null) s  = realm.createObject(Satuan.class);
                    s.setId(satuan.getId());
                    s.setKode(satuan.getKode());
                    s.setNama(satuan.getNama());
                    s.setKet(satuan.getKet());
                }
            }
        });
    }

    /**
     * Removes every sales payment row so addSalesPayment can rebuild the list from the response.
     */
    private void delSalesPayment(){
        final RealmResults<SalesPayment> salesPayments = realm.where(SalesPayment.class)
                .findAll();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                salesPayments.deleteAllFromRealm();
            }
        });

    }

    /**
     * Creates one row per entry linking a sales type and a payment method, each found by id; an id
     * with no stored row leaves that link null.
     */
    private void addSalesPayment(final List<SyncMasterModel.SalesPayment> salesPaymentList){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for(SyncMasterModel.SalesPayment s: salesPaymentList){
                    SalesType salesType = realm.where(SalesType.class)
                            .equalTo("id", s.getSalesTypeId())
                            .findFirst();
                    PaymentMethod method = realm.where(PaymentMethod.class)
                            .equalTo("id", s.getPaymentMehodId())
                            .findFirst();

                    SalesPayment salesPayment = realm.createObject(SalesPayment.class);
                    salesPayment.setPaymentMethod(method);
                    salesPayment.setSalesType(salesType);

                }
            }
        });

    }


    /**
     * Upserts discounts by id and marks every synced row sync true.
     */
    public void updateDiskon(final List<SyncMasterModel.Diskon> databean){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SyncMasterModel.Diskon discon: databean){
                    Diskon d = realm.where(Diskon.class)
                            .equalTo("id", discon.getId())
                            .findFirst();

                    if(d == null){
                        d  = realm.createObject(Diskon.class);
                        // The count runs after createObject, so the new row is already included.
                        // With 3 stored discounts, the first new one gets key 4 and the next gets
                        // 5.
                        d.setKey(getDiskon().size());
                    }

                    d.setId(discon.getId());
                    d.setNama(discon.getNama());
                    d.setAmount(discon.isAmount());
                    d.setPotongan(discon.getPotongan());
                    d.setSync(true);
                }
            }
        });
    }

    /**
     * Upserts merks by id; merks missing from the response stay stored.
     */
    public void updateMerk(final List<SyncMasterModel.Merk> databean){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SyncMasterModel.Merk merk: databean){
                    Merk d = realm.where(Merk.class)
                            .equalTo("id", merk.getId())
                            .findFirst();

                    if(d == null) d  = realm.createObject(Merk.class);
                    d.setId(merk.getId());
                    d.setNama(merk.getNama());
                    d.setKet(merk.getKet());
                }
            }
        });
    }

    /**
     * The Merk is found by the entry's merk id, so merks must be stored first, as syncMaster does;
     * an unknown id stores a null link.
     */
    public void updateTypeMerk(final List<SyncMasterModel.TypeMerk> databean){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SyncMasterModel.TypeMerk merk: databean){
                    TypeMerk d = realm.where(TypeMerk.class)
                            .equalTo("id", merk.getId())
                            .findFirst();

                    if(d == null) d  = realm.createObject(TypeMerk.class);
                    Merk k = realm.where(Merk.class).equalTo("id", merk.getMerkId()).findFirst();
                    d.setId(merk.getId());
                    d.setNama(merk.getNama());
                    d.setMerk(k);
                    d.setKet(merk.getKet());
                }
            }
        });


    }

    /**
     * Upserts product types by id.
     */
    public void updateTypeProduct(final List<SyncMasterModel.TypeProduct> databean){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SyncMasterModel.TypeProduct product: databean){
                    TypeProduct d = realm.where(TypeProduct.class)
                            .equalTo("id", product.getId())
                            .findFirst();

                    if(d == null) d  = realm.createObject(TypeProduct.class);
                    d.setId(product.getId());
                    d.setNama(product.getNama());
                    d.setKet(product.getKet());
                }
            }
        });


    }



    /**
     * Upserts cost types by id.
     */
    public void updateBiaya(final List<SyncMasterModel.Biaya> databean){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SyncMasterModel.Biaya biaya: databean){
                    Biaya d = realm.where(Biaya.class)
                            .equalTo("id", biaya.getId())
                            .findFirst();

                    if(d == null)d  = realm.createObject(Biaya.class);

                    d.setId(biaya.getId());
                    d.setNama(biaya.getNama());
                    d.setKet(biaya.getKet());
                }
            }
        });


    }



    /**
     * All discounts; updateDiskon counts them to give a newly created row its key.
     */
    public List<Diskon> getDiskon(){
        return realm.where(Diskon.class)
                .findAll();
    }

    /**
     * Upserts the full product list by id with its links and multiple prices in one transaction.
     * Unlike addProduct2 it stores stock on the product itself through setStock and writes no
     * Stock rows.
     */
    public void updateProduct( final List<SyncProductModel.DataBean> databean){

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SyncProductModel.DataBean dataBean : databean){
                    Category category = realm.where(Category.class)
                            .equalTo("id", dataBean.getCategory_id())
                            .findFirst();

                    Satuan satuan = realm.where(Satuan.class)
                            .equalTo("id", dataBean.getSatuan_id())
                            .findFirst();


                    Merk merk = realm.where(Merk.class)
                            .equalTo("id", dataBean.getMerk_id())
                            .findFirst();


                    TypeMerk typeMerk = realm.where(TypeMerk.class)
                            .equalTo("id", dataBean.getType_merk_id())
                            .findFirst();


                    TypeProduct typeProduct = realm.where(TypeProduct.class)
                            .equalTo("id", dataBean.getType_product_id())
                            .findFirst();



                    Product product = realm.where(Product.class)
                            .equalTo("id", dataBean.getId())
                            .findFirst();

                    if (product == null) product = realm.createObject(Product.class);

                    product.setId(dataBean.getId());
                    product.setKode(dataBean.getKode());
                    product.setNama(dataBean.getNama());
                    product.setImage(dataBean.getImage());
                    product.setDesc(dataBean.getDesc());
                    product.setCategory(category);
                    product.setMerk(merk);
                    product.setTypeMerk(typeMerk);
                    product.setTypeProduct(typeProduct);
                    product.setJenisProduct(dataBean.getJenis_product());
                    product.setSatuan(satuan);
                    product.setHarga(dataBean.getHarga());
                    product.setMultiple_price(dataBean.isMultiple_price());
                    product.setWith_recipe(dataBean.isWith_recipe());
                    product.setTrack_alert(dataBean.isTrack_alert());
                    product.setTrack_stock(dataBean.isTrack_stock());
                    product.setStock(dataBean.getStock());
                    product.setStock_alert(dataBean.getStock_alert());
                    product.setSimbol(dataBean.getSimbol());

                    // Multiple Price
                    if(dataBean.getPrices().size() != 0){
                        // Prices are upserted by id and linked to their sales type; an unknown
                        // sales type id stores a null link, which the library listeners skip when
                        // choosing a price.
                        for(SyncProductModel.MultiplePrice price: dataBean.getPrices()){
                            SalesType type = realm.where(SalesType.class)
                                    .equalTo("id", price.getSales_type_id())
                                    .findFirst();

                            ProductPrice productPrice = realm.where(ProductPrice.class)
                                    .equalTo("id", price.getId())
                                    .findFirst();

                            if(productPrice == null) productPrice = realm.createObject(ProductPrice.class);
                            productPrice.setId(price.getId());
                            productPrice.setProduct(product);
                            productPrice.setSalesType(type);
                            productPrice.setHarga(price.getHarga());
                        }
                    }


                }
            }
        });

    }


    /**
     * Need products and reward products are upserted by their own ids and never cleared, while a
     * promo's sales types are deleted and rebuilt each sync, so a sales type dropped on the server
     * no longer allows that promo.
     */
    public void updatePromo(final List<SyncPromoModel.DataBean> databeans){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                List<Promo> promoList = new ArrayList<>();

                for(SyncPromoModel.DataBean bean: databeans){
                    // Upsert by id. Every promo field is overwritten on each sync, status is always
                    // set true and a promo sent again loses its deleted flag.
                    Promo promo = realm.where(Promo.class)
                            .equalTo("id", bean.getId())
                            .findFirst();

                    if (promo == null) promo = realm.createObject(Promo.class);

                    promo.setAmount(bean.isAmount());
                    promo.setApplyMultiple(bean.isApply_multiple());
                    promo.setNama(bean.getNama());
                    promo.setCustNeed(bean.getCust_needs());
                    promo.setReward(bean.getReward());
                    promo.setId(bean.getId());
                    promo.setEndDate(bean.getEnd_date());
                    promo.setEndTime(bean.getEnd_time());
                    promo.setOperatorGets(bean.getOperator_gets());
                    promo.setOperatorNeed(bean.getOperator_needs());
                    promo.setPotongan(bean.getPotongan());
                    promo.setStartDate(bean.getStart_date());
                    promo.setStartTime(bean.getStart_time());
                    promo.setStatus(true);
                    promo.setDeleted(false);
                    promo.setTipe(bean.getTipe());
                    promo.setIsqty(bean.isIsqty());
                    promo.setMin_buy(bean.getMin_buy());


                    promo.setWithKuota(bean.isWithKuota());
                    promo.setMaxKuota(bean.getMaxKuota());
                    promo.setTerpakai(bean.getTerpakai());
                    promo.setRestrictCust(bean.isRestrictCust());
                    promo.setMaxCust(bean.getMaxCust());


                    // Promo Need Categories
                    if(bean.getPromoNeedCategory() != null){
                        // Set only when the response carries a need category; otherwise the stored
                        // category need and its qty stay as they were.
                        promo.setCategoryFromNeed(realm.where(Category.class).equalTo("id", bean.getPromoNeedCategory().getCategory_id()).findFirst());
                        promo.setCategoryQtyNeed(bean.getPromoNeedCategory().getQty());

                    }

                    // Promo Need Products
                    for(SyncPromoModel.PromoNeedProduct product: bean.getPromoNeedProducts()){
                        Product prod = realm.where(Product.class)
                                .equalTo("id", product.getProduct_id())
                                .findFirst();

                        PromoByProduct byProduct = realm.where(PromoByProduct.class)
                                .equalTo("id", product.getId())
                                .findFirst();

                        if(byProduct == null) byProduct = realm.createObject(PromoByProduct.class);
                        byProduct.setId(product.getId());
                        byProduct.setPromo(promo);
                        byProduct.setQty(product.getQty());
                        byProduct.setProduct(prod);
                    }


                    // Delete All PromoSales Type
                    realm.where(PromoSalesType.class)
                            .equalTo("promo.id", promo.getId())
                            .findAll()
                            .deleteAllFromRealm();


                    // Promo Sales Types
                    for(SyncPromoModel.PromoRewardSalestype salestype: bean.getPromoSalesTypes()){
                        // This promo's sales type rows were just deleted, so the lookup by id
                        // finds a row only if that id is stored under another promo.
                        SalesType type = realm.where(SalesType.class)
                                .equalTo("id", salestype.getSales_type_id())
                                .findFirst();

                        PromoSalesType promoSalesType = realm.where(PromoSalesType.class)
                                .equalTo("id", salestype.getId())
                                .findFirst();

                        if(promoSalesType == null) promoSalesType = realm.createObject(PromoSalesType.class);
                        promoSalesType.setId(salestype.getId());
                        promoSalesType.setPromo(promo);
                        promoSalesType.setSalesType(type);
                    }


                    // Promo Reward Products
                    for(SyncPromoModel.PromoRewardItem item: bean.getPromoRewardItems()){
                        Product prod = realm.where(Product.class)
                                .equalTo("id", item.getProduct_id())
                                .findFirst();

                        PromoRewardProduct rewardProduct = realm.where(PromoRewardProduct.class)
                                .equalTo("id", item.getId())
                                .findFirst();

                        if(rewardProduct == null) rewardProduct = realm.createObject(PromoRewardProduct.class);
                        rewardProduct.setId(item.getId());
                        rewardProduct.setPromo(promo);
                        rewardProduct.setQty(item.getQty());
                        rewardProduct.setProduct(prod);
                    }

                    // Collected so the query below can exclude each promo that came in the
                    // response.
                    promoList.add(promo);
                }

                // Promos missing from the server response are marked deleted
                RealmQuery<Promo> query = realm.where(Promo.class);
                // The conditions chain as AND, leaving only promos absent from the response. An
                // empty response adds no condition, so every stored promo gets marked deleted.
                // Rows are only flagged here, and the promo checks skip flagged ones.
                for (Promo promo : promoList) {
                    query.notEqualTo("id", promo.getId());
                }
                RealmResults<Promo> results = query.findAll();

                for (Promo promo : results) {
                    promo.setDeleted(true);
                }

            }
        });

    }


    /**
     * Upserts the loyalty program by id and rebuilds its child rows, all in one transaction.
     */
    public void updateLoyalty(final SyncLoyaltyModel.DataBean dataBean){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Loyalty loyalty = realm.where(Loyalty.class)
                        .equalTo("id", dataBean.getId())
                        .findFirst();

                if(loyalty == null) loyalty = realm.createObject(Loyalty.class);
                loyalty.setCust_need(dataBean.getCust_need());
                loyalty.setFor_redeem_item(dataBean.getFor_redeem_item());
                loyalty.setGaint_point(dataBean.getGaint_point());
                loyalty.setId(dataBean.getId());
                loyalty.setMax_discount(dataBean.getMax_discount());
                loyalty.setMin_purchase(dataBean.getMin_purchase());
                loyalty.setPoint_new_member(dataBean.getPoint_new_member());
                loyalty.setRedeem_tipe(dataBean.getRedeem_tipe());
                loyalty.setSpend(dataBean.getSpend());
                loyalty.setType(dataBean.getTipe());
                loyalty.setWith_max_discount(dataBean.isWith_max_discount());
                loyalty.setWith_min_purchase(dataBean.isWith_min_purchase());
                loyalty.setPersen(dataBean.isPersen());


                // Loyalty Need
                if(loyalty.getType() == 62){
                    // For type 62, cust_need 1 replaces the need products and cust_need 2 replaces
                    // the need categories; any other value leaves both as stored. Products and
                    // categories are found by id, so an unknown id stores a null link.
                    if(loyalty.getCust_need() == 1){
                        realm.where(LoyaltyNeedProduct.class)
                                .equalTo("loyalty.id", loyalty.getId())
                                .findAll()
                                .deleteAllFromRealm();

                        for(SyncLoyaltyModel.NeedProduct product: dataBean.getBy_product()){
                            Product p = realm.where(Product.class)
                                    .equalTo("id", product.getProduct_id())
                                    .findFirst();

                            LoyaltyNeedProduct needProduct = realm.createObject(LoyaltyNeedProduct.class);
                            needProduct.setLoyalty(loyalty);
                            needProduct.setProduct(p);

                        }
                    }else if (loyalty.getCust_need() == 2){
                        realm.where(LoyaltyNeedCategory.class)
                                .equalTo("loyalty.id", loyalty.getId())
                                .findAll()
                                .deleteAllFromRealm();

                        for (SyncLoyaltyModel.NeedCategory byCategory: dataBean.getBy_category()){
                            Category category = realm.where(Category.class)
                                    .equalTo("id", byCategory.getCategory_id())
                                    .findFirst();

                            LoyaltyNeedCategory needCategory = realm.createObject(LoyaltyNeedCategory.class);
                            needCategory.setLoyalty(loyalty);
                            needCategory.setCategory(category);
                        }
                    }
                }


                // Loyalty Redeem
                realm.where(LoyaltyRedeem.class)
                        .equalTo("loyalty.id", loyalty.getId())
                        .findAll()
                        .deleteAllFromRealm();

                // Redeem rows are deleted and recreated on every sync, whatever the type, so they
                // hold only the values just received.
                for(SyncLoyaltyModel.Redeem redeem: dataBean.getRedeem()){
                    LoyaltyRedeem loyaltyRedeem = realm.createObject(LoyaltyRedeem.class);
                    loyaltyRedeem.setLoyalty(loyalty);
                    loyaltyRedeem.setDiskon(redeem.getDiskon());
                    loyaltyRedeem.setPoint(redeem.getPoint());
                    loyaltyRedeem.setType(redeem.getTipe());
                }
            }
        });

    }

}
