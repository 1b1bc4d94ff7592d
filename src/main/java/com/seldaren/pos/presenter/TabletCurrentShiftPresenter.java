/*
 * Keeps the tablet's local Realm database in step with the server for the cash-register shift and
 * reports each outcome to the attached TabletCurrentShiftListener. Each network call shows
 * loading, runs through onSubscribe with a RequestCallback, and hides loading on both success and
 * failure before telling the view. Sync calls rebuild or upsert master data, products, promos,
 * loyalty, customers and employees from the server reply. Batching marks local sales as sent, and
 * closing a shift clears them. Lookups by id link rows across tables, so master data must be
 * stored before products, and products before promos and loyalty; otherwise those links are stored
 * as null. The open shift is whichever Shift row has closing false, whether it was opened on the
 * server or, when offline, created as a local unsynced row.
 */
package com.seldaren.pos.presenter;

import android.content.Context;
import android.util.Log;

import com.seldaren.pos.base.BasePresenter;
import com.seldaren.pos.db.Biaya;
import com.seldaren.pos.db.CashFlow;
import com.seldaren.pos.db.Category;
import com.seldaren.pos.db.Customer;
import com.seldaren.pos.db.Diskon;
import com.seldaren.pos.db.Karyawan;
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
import com.seldaren.pos.db.TypeMerk;
import com.seldaren.pos.db.TypeProduct;
import com.seldaren.pos.listener.TabletCurrentShiftListener;
import com.seldaren.pos.model.DefaultModel;
import com.seldaren.pos.model.KaryawanModel;
import com.seldaren.pos.model.OpenShiftModel;
import com.seldaren.pos.model.SalesPostModel;
import com.seldaren.pos.model.SettingModel;
import com.seldaren.pos.model.Sync2ProductModel;
import com.seldaren.pos.model.SyncCustomerModel;
import com.seldaren.pos.model.SyncLoyaltyModel;
import com.seldaren.pos.model.SyncMasterModel;
import com.seldaren.pos.model.SyncProductModel;
import com.seldaren.pos.model.SyncPromoModel;
import com.seldaren.pos.model.TutupShiftModel;
import com.seldaren.pos.network.RequestCallback;
import com.seldaren.pos.utils.ConnectivityDetector;
import com.seldaren.pos.utils.SettingSession;
import com.seldaren.pos.utils.Tools;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * Uses the realm, service and view members it inherits from BasePresenter. The constructor
 * attaches the view first, because every network method calls view before any request is made.
 */
public class TabletCurrentShiftPresenter extends BasePresenter<TabletCurrentShiftListener> {
    /**
     * Kept only for the connectivity check in openShift.
     */
    private Context context;
    /**
     * Page size sent with every sync2Product request. A caller paging through products moves its
     * cursor by up to this many rows per reply.
     */
    private static final int PAGELIMIT = 500;

    public TabletCurrentShiftPresenter(TabletCurrentShiftListener view, Context context) {
        super.attachView(view);
        this.context = context;
    }

    /**
     * Returns the live Realm results of every sale still marked sync false. These results follow
     * later writes, so a sale set to sync true by batch drops out of an already-held list.
     */
    public List<Sales> getSalesNotSync() {
        return realm.where(Sales.class).equalTo("sync", false).findAll();
    }

    /**
     * Selects sales that are either not yet synced or flagged as updated after syncing, capped at
     * five rows. The or() joins the two equalTo conditions, so a synced sale with updated true is
     * picked up again for resending. The limit keeps each batch request small.
     */
    public List<Sales> salesSyncFalseWithLimit() {
        return realm.where(Sales.class)
                .equalTo("sync", false)
                .or().equalTo("updated", true)
                .limit(5)
                .findAll();
    }

    /**
     * Every CashFlow row, with no filter. delPasClose clears all of them when a shift closes, so
     * between closes this is the current shift's cash flow.
     */
    public List<CashFlow> getCashFlow() {
        return realm.where(CashFlow.class).findAll();
    }

    /**
     * Posts salesPost to the server in one request. On a true status it marks each object in
     * salesList as synced and not updated, so the next salesSyncFalseWithLimit call moves on to
     * other rows. salesList must hold managed Realm objects, because the setters run inside a
     * Realm transaction to be saved.
     */
    public void batch(final List<Sales> salesList, List<SalesPostModel> salesPost) {

        view.showLoading();
        onSubscribe(service.postSalesBaych(salesPost), new RequestCallback<DefaultModel>() {
            @Override
            public void onSuccess(DefaultModel model) {
                // A false status leaves every sale unsynced, so the same rows are offered again on
                // the next batch. The view still gets the model on the success path and must check
                // its status itself.
                if (model.isStatus()) {
                    // ambil semua yang sync false di sync true kan
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Both flags are reset: clearing sync alone would leave an updated
                            // sale matching the or() branch of salesSyncFalseWithLimit and being
                            // resent forever.
                            for (Sales s : salesList) {
                                s.setSync(true);
                                s.setUpdated(false);
                            }

                        }
                    });
                }
                view.hideLoading();
                view.onBatchSuccessResponse(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onBatchFailResponse(message);
            }

            @Override
            public void onFinish() {
            }
        });

    }


    /**
     * Sends the closing totals, then, on a true status, closes the local open shift and wipes the
     * local sales data. A false status leaves local data untouched but still goes to
     * onCloseSuccessResponse, with the shift that is still open.
     */
    public void closeShift(TutupShiftModel tutupShiftModel) {
        view.showLoading();
        onSubscribe(service.closeShift(tutupShiftModel), new RequestCallback<DefaultModel>() {
            @Override
            public void onSuccess(DefaultModel model) {
                // Read before delPasClose runs, because once closing is set to true checkIfOpened
                // would no longer find this shift. The view then gets the same object, now marked
                // closed with its ending time.
                Shift shift = checkIfOpened();
                if (model.isStatus()) {
                    delPasClose(shift);
                }
                view.hideLoading();
                view.onCloseSuccessResponse(model, shift);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onCloseFailResponse(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Runs in one transaction. It sets closing and an ending timestamp on the given shift and
     * deletes every SalesItem, Sales and CashFlow row in the database, not just this shift's.
     * Either all of that is stored or none of it is. The shift must be a managed object for its
     * setters to persist.
     */
    private void delPasClose(Shift shift) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                RealmResults<SalesItem> salesItemRealmResults = realm.where(SalesItem.class).findAll();
                RealmResults<Sales> salesRealmResults = realm.where(Sales.class).findAll();
                RealmResults<CashFlow> cashFlowResults = realm.where(CashFlow.class).findAll();
                shift.setClosing(true);
                shift.setEnding(Tools.toDateString());

                cashFlowResults.deleteAllFromRealm();
                salesItemRealmResults.deleteAllFromRealm();

                salesRealmResults.deleteAllFromRealm();

            }
        });
    }

    /**
     * Returns the first Shift with closing false, or null when none is open. Both branches return
     * the query result as is.
     */
    public Shift checkIfOpened() {
        Shift shift = realm.where(Shift.class).equalTo("closing", false)
                .findFirst();
        if (shift == null) {
            return null;
        } else {
            return shift;
        }
    }

    /**
     * Rows of the given shift whose payment method has tipe equal to selectBagi, so the view can
     * show one payment group at a time. shift must not be null, because its id is read before the
     * query runs.
     */
    public List<ShiftDetail> getCurrentShiftDetail(Shift shift, String selectBagi) {
        return realm.where(ShiftDetail.class)
                .equalTo("shift.id", shift.getId())
                .equalTo("paymentMethod.tipe", selectBagi)
                .findAll();
    }

    /**
     * Used only for its size, which numbers the key of each new shift.
     */
    private List<Shift> getShift() {
        return realm.where(Shift.class).findAll();
    }

    /**
     * Opens a shift on the server when the device has a connection. Otherwise it stores a local
     * shift with sync false and no server id. The offline branch reports success at once with a
     * null model and true as the offline flag. The online branch reports only after the server
     * replies, through saveCloud.
     */
    public void openShift(String user_id, String kas) {

        view.showLoading();
        if (ConnectivityDetector.isConnected(context)) {
            saveCloud(user_id, kas);
        } else {
            Shift shift = new Shift();
            // Keys count every stored shift, open or closed: with three Shift rows the new key is
            // 4. Because delPasClose never deletes shifts, the count keeps growing across closes.
            shift.setKey(getShift().size() + 1);
            // Float.valueOf throws NumberFormatException for a non-numeric kas, and it does so
            // before anything is saved.
            shift.setKas_awal(Float.valueOf(kas));
            shift.setStarting(Tools.toDate(null).toString());
            shift.setSync(false);
            // The offline row takes its user id from the session, not from the user_id argument,
            // and that id must parse as an int.
            shift.setUser_id(Integer.parseInt(SettingSession.getUsers().getId()));
            saveLocal(shift);
            view.hideLoading();
            view.onSuccessOpenShift(true, null);
        }

    }

    /**
     * Asks the server to open the shift. On success it copies the returned id, cash, user, start
     * time and sequence into a new local Shift marked synced. A failure saves nothing, so no shift
     * is open locally.
     */
    private void saveCloud(String user_id, String kas) {
        onSubscribe(service.openShift(user_id, kas), new RequestCallback<OpenShiftModel>() {
            @Override
            public void onSuccess(OpenShiftModel model) {

                Shift shift = new Shift();
                shift.setId(model.getData().getId());
                // Keyed the same way as the offline branch: current Shift count plus one.
                shift.setKey(getShift().size() + 1);
                shift.setSync(true);
                shift.setKas_awal(model.getData().getCash());
                // The server sends user_id as a string, so a non-numeric value throws
                // NumberFormatException here, before the shift is saved.
                shift.setUser_id(Integer.parseInt(model.getData().getUser_id()));
                shift.setStarting(model.getData().getStarting());
                shift.setSeq(model.getData().getSeq());
                saveLocal(shift);
                view.hideLoading();
                view.onSuccessOpenShift(false, model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onFailOpenShift(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Copies the unmanaged Shift built by the caller into Realm inside its own transaction. Later
     * edits to the passed object are not saved unless made through the managed copy.
     */
    private void saveLocal(final Shift shift) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                realm.copyToRealm(shift);

            }
        });
    }

    // Sync master

    public void syncMaster(String outletId) {
        view.showLoading();
        onSubscribe(service.syncMaster(outletId), new RequestCallback<SyncMasterModel>() {
            // Tables are replaced in an order where each add finds what it looks up (payment
            // methods, sales types and biaya, which the shift's rows link to, are upserted). Payment
            // methods come before ShiftDetail creation. Merk comes before TypeMerk, which resolves
            // its merk. Payment methods and sales types come before SalesPayment, which links
            // both.
            @Override
            public void onSuccess(SyncMasterModel model) {
                // A false status skips every delete and add, so the local master data stays as it
                // was, and the view still receives the model.
                if (model.isStatus()) {
                    delStore();
                    // Store and outlet are each deleted and then re-added from a single object,
                    // which keeps exactly one row of each for getStore and getOutlet.
                    addStore(model.getData().getStore());
                    delOutlet();
                    addOutLets(model.getData().getOutlet());
                    addPaymentMethod(model.getData().getPayments());
                    delCategories();
                    addCategory(model.getData().getCategories());
                    addSalesType(model.getData().getSalesTypes());
                    delSatuan();
                    addSatuan(model.getData().getSatuans());

                    // Biaya is upserted with no delete before it, so ids the server no longer
                    // sends stay in the table.
                    addBiaya(model.getData().getBiaya());
                    delMerk();
                    addMerk(model.getData().getMerk());
                    delTypeMerk();
                    addTypeMerk(model.getData().getTypemerk());
                    delTypeProduct();
                    addTypeProduct(model.getData().getTypeproduct());

                    // diskon
                    delDiskon();
                    // Discounts are wiped first, which is why addDiskon's size-based keys start
                    // again from 1.
                    addDiskon(model.getData().getDiskons());
                    delSalesPayment();
                    addSalesPayment(model.getData().getSalespayment());
                }

                view.hideLoading();
                view.onSyncMasterSuccessfully(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onSyncMasterFail(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Fetches the whole product list in one reply and rebuilds the Product and ProductPrice tables
     * from it. Categories, units, merks and types must already be stored by syncMaster, or the
     * product's links to them are saved as null.
     */
    public void syncProduct(String outletId) {
        view.showLoading();
        onSubscribe(service.syncProduct(outletId), new RequestCallback<SyncProductModel>() {
            @Override
            public void onSuccess(SyncProductModel model) {

                // Products are replaced only on a true status, as in sync2Product.
                if (model.isStatus()) {
                    delProduct();
                    addProduct(model.getData());
                }
                view.hideLoading();
                view.onSyncProductSuccess(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onSyncProductFail(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Loads one page of up to PAGELIMIT products. The page argument is always 1, and last is
     * passed through as the position to fetch from. Only the call with last equal to 0 wipes
     * products, prices and stocks, so a sync starts with 0 and later pages add to what is there.
     * The view receives each reply and decides whether to request the next page.
     */
    public void sync2Product(String outlet, final int last) {
        Log.d("SYNC", "==================================================================");
        Log.d("SYNC", "product Sync 2 " + last );
        view.showLoading();
        onSubscribe(service.sync2Product(outlet, 1, last, PAGELIMIT), new RequestCallback<Sync2ProductModel>() {
            @Override
            public void onSuccess(Sync2ProductModel model) {
                if (model.isStatus()) {
                    // If the first page comes back with a false status, nothing is wiped, and the
                    // old product set stays until a later first page succeeds.
                    if (last == 0) {
                        delProduct2();
                    }
                    addProduct2(model.getData());
                }
                view.hideLoading();
                view.onSyncProduct2Success(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoading();
                // Shares the failure callback with syncProduct, so the view cannot tell which
                // product sync failed from the callback alone.
                view.onSyncProductFail(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * For each product in the page, creates a Product linked to its stored category, unit, merk,
     * merk type and product type. It then adds one ProductPrice per sales-type price and one Stock
     * row. All products in the page are written in a single transaction.
     */
    public void addProduct2(final List<Sync2ProductModel.DataBean> dataBeans) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Sync2ProductModel.DataBean bean : dataBeans) {

                    // findFirst returns null when an id is not stored, and that null is saved as
                    // the link. Master data therefore has to be synced before products.
                    Category category = realm.where(Category.class).equalTo("id", bean.getCategory_id()).findFirst();
                    Satuan satuan = realm.where(Satuan.class).equalTo("id", bean.getSatuan_id()).findFirst();
                    Merk merk = realm.where(Merk.class).equalTo("id", bean.getMerk_id()).findFirst();
                    TypeMerk typeMerk = realm.where(TypeMerk.class).equalTo("id", bean.getType_merk_id()).findFirst();
                    TypeProduct typeProduct = realm.where(TypeProduct.class).equalTo("id", bean.getType_product_id()).findFirst();

                    Product product = realm.createObject(Product.class);
                    product.setId(bean.getId());
                    product.setKode(bean.getKode());
                    product.setNama(bean.getNama());
                    product.setImage(bean.getImage());
                    product.setDesc(bean.getDesc());
                    product.setCategory(category);
                    product.setMerk(merk);
                    product.setTypeMerk(typeMerk);
                    product.setTypeProduct(typeProduct);
                    product.setJenisProduct(bean.getJenis_product());
                    product.setSatuan(satuan);
                    product.setHarga(bean.getHarga());
                    product.setMultiple_price(bean.isMultiple_price());
                    product.setWith_recipe(bean.isWith_recipe());
                    product.setTrack_alert(bean.isTrack_alert());
                    product.setTrack_stock(bean.isTrack_stock());

                    product.setStock_alert(bean.getStock_alert());
                    product.setSimbol(bean.getSimbol());

                    // Each price links to a SalesType stored by syncMaster. A sales type the
                    // server sends here but not in master data leaves the price with a null sales
                    // type.
                    for (Sync2ProductModel.MultiplePrice multiplePrice : bean.getPrices()) {
                        SalesType salesType = realm.where(SalesType.class).equalTo("id", multiplePrice.getSales_type_id()).findFirst();
                        ProductPrice productPrice = realm.createObject(ProductPrice.class);
                        productPrice.setId(multiplePrice.getId());
                        productPrice.setProduct(product);
                        productPrice.setSalesType(salesType);
                        productPrice.setHarga(multiplePrice.getHarga());
                    }

                    // Every product gets exactly one Stock row, created with the product's unit.
                    // It is created even when the product does not track stock.
                    Stock stock = realm.createObject(Stock.class);
                    stock.setProduct(product);
                    stock.setSatuan(satuan);
                    // The server sends the count as a string, so a stock of "12" is stored as 12.
                    // A missing stock object gives 0, and a non-numeric string throws and aborts
                    // the whole page's transaction.
                    stock.setJml(bean.getStock() != null ? Integer.parseInt(bean.getStock().getStock()) : 0);


                }

            }
        });
    }

    /**
     * Deletes every Stock, ProductPrice and Product row in one transaction, so no reader sees
     * products without their prices or stocks.
     */
    private void delProduct2() {

        // Queried before the transaction opens. Realm results are live, so the delete still
        // removes every row current at commit.
        final RealmResults<Product> products = realm.where(Product.class).findAll();
        final RealmResults<ProductPrice> productPrices = realm.where(ProductPrice.class).findAll();
        final RealmResults<Stock> stocks = realm.where(Stock.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                stocks.deleteAllFromRealm();
                productPrices.deleteAllFromRealm();
                products.deleteAllFromRealm();
            }
        });

    }

    /**
     * Replaces all promos on every successful reply, with no status check. Products and sales
     * types must already be stored for the promo links to resolve.
     */
    public void syncPromo(String outletId) {
        view.showLoading();
        onSubscribe(service.syncPromo(outletId), new RequestCallback<SyncPromoModel>() {
            @Override
            public void onSuccess(SyncPromoModel model) {
                delPromo();
                addPromo(model.getData());
                view.hideLoading();
                view.onSyncPromoSuccess(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onSyncPromoFail(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Requests one page of customers and upserts it. No delete happens, so customers from earlier
     * pages and earlier syncs stay, and the view decides whether to ask for another page.
     */
    public void syncCustomer(String outletId, int page) {
        view.showLoading();
        onSubscribe(service.syncCustomer(outletId, page, "true"), new RequestCallback<SyncCustomerModel>() {
            @Override
            public void onSuccess(SyncCustomerModel model) {
                addCustomer(model.getData());
                view.hideLoading();
                view.onSyncCustomerSuccess(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onSyncCustomerFail(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Rebuilds the loyalty tables, then makes sure the open shift has a ShiftDetail for every
     * payment method and logs the shift. The loyalty tables are cleared even when the reply has no
     * data, leaving them empty.
     */
    public void syncLoyalty(String outletId) {
        view.showLoading();
        onSubscribe(service.syncLoyalty(outletId), new RequestCallback<SyncLoyaltyModel>() {
            @Override
            public void onSuccess(SyncLoyaltyModel model) {
                deleteLoyalty();
                if (model.getData() != null) {
                    addLoyalty(model.getData());
                }
                // Runs on every loyalty sync, not just after a shift opens. Because
                // loadShiftDetail skips methods that already have a row, repeating it adds rows
                // only for new payment methods.
                loadShiftDetail();
                logShiftDetail();
                view.hideLoading();
                view.onSyncLoyaltySuccess(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onSyncLoyaltyFail(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Passes the setting reply straight to the view; nothing is stored here.
     */
    public void syncSetting() {
        view.showLoading();
        onSubscribe(service.syncSetting(), new RequestCallback<SettingModel>() {
            @Override
            public void onSuccess(SettingModel model) {
                view.hideLoading();
                view.onSyncSettingSuccess(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onSyncSettingFail(message);

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends the cash detail lines for the given shift id. Nothing local changes on success or
     * failure; the view only hears the result.
     */
    public void syncCash(String shiftId, List<TutupShiftModel.Detail> details) {
        view.showLoading();
        onSubscribe(service.syncCashflow(shiftId, details), new RequestCallback<DefaultModel>() {
            @Override
            public void onSuccess(DefaultModel model) {
                view.hideLoading();
                view.onSyncDataShiftSuccess(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onSyncDataShiftFail(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Logs the open shift's start, opening cash and, for each ShiftDetail, the payment method
     * name, count and total. It only reads data, and logs a single marker when no shift is open.
     */
    private void logShiftDetail() {
        Shift shift = realm.where(Shift.class).equalTo("closing", false)
                .findFirst();
        if (shift != null) {
            Log.d("logShiftDetail", "===========================================================================");
            Log.d("logShiftDetail", "INFO SHIFT ");
            Log.d("logShiftDetail", "Start: " + shift.getStarting());
            Log.d("logShiftDetail", String.valueOf(shift.getKas_awal()));
            Log.d("logShiftDetail", "===========================================================================");
            for (ShiftDetail detail : shift.getShiftDetails()) {
                Log.d("logShiftDetail", "===========================================================================");
                Log.d("logShiftDetail", detail.getPaymentMethod().getNama());
                Log.d("logShiftDetail", String.valueOf(detail.getJml()));
                Log.d("logShiftDetail", String.valueOf(detail.getTotal()));
            }
        } else {
            Log.d("logShiftDetail", "===========================================================================");
            Log.d("logShiftDetail", "Kosong ");
        }
    }

    /**
     * Creates one zeroed ShiftDetail per payment method the open shift has no row for yet.
     */
    private void loadShiftDetail() {
        // The shift is read before the transaction. It is captured by the anonymous Transaction,
        // which is allowed only because the variable is never reassigned.
        Shift shift = realm.where(Shift.class).equalTo("closing", false)
                .findFirst();
        if (shift != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<PaymentMethod> methods = realm.where(PaymentMethod.class).findAll();
                    for (PaymentMethod method : methods) {
                        // Checks each payment method against this shift's rows by id, so calling
                        // this twice in a row creates nothing the second time.
                        if (realm.where(ShiftDetail.class).equalTo("shift.id", shift.getId())
                                .equalTo("paymentMethod.id", method.getId()).findFirst() != null) continue;
                        ShiftDetail shiftDetail = realm.createObject(ShiftDetail.class);
                        shiftDetail.setPaymentMethod(method);
                        shiftDetail.setShift(shift);
                        shiftDetail.setJml(0);
                        shiftDetail.setTotal(0f);
                        // Methods with istrx true get simbol 1 and every other method gets -1, so
                        // the sign is set when the row is created and never updated here.
                        shiftDetail.setSimbol(method.isIstrx() == true ? 1 : -1);

                    }

                }
            });
        } else {
            Log.d("INSERT DETAIL", "===========================================================================");
            Log.d("INSERT DETAIL", "Kosong ");
        }
    }

    /**
     * Every stored discount. addDiskon calls this while its own transaction is open to number
     * keys.
     */
    public List<Diskon> getDiskon() {
        return realm.where(Diskon.class).findAll();
    }

    /**
     * Adds one Diskon per server entry, marked synced and keyed by its position in the table. It
     * creates rows without checking ids, so syncMaster clears the table first to avoid duplicates.
     */
    public void addDiskon(final List<SyncMasterModel.Diskon> databean) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SyncMasterModel.Diskon diskon : databean) {
                    Diskon d = realm.createObject(Diskon.class);
                    d.setId(diskon.getId());
                    d.setNama(diskon.getNama());
                    d.setAmount(diskon.isAmount());
                    d.setPotongan(diskon.getPotongan());
                    d.setSync(true);
                    // getDiskon runs on the same Realm inside this transaction, so it counts rows
                    // created earlier in the loop and this one. After delDiskon empties the table,
                    // 3 discounts get keys 1, 2 and 3.
                    d.setKey(getDiskon().size());
                }
            }
        });
    }


    /**
     * Clears the loyalty rule and all its redeem, category and product rows in one transaction.
     * syncLoyalty then re-adds them from the reply.
     */
    public void deleteLoyalty() {


        final RealmResults<Loyalty> loyalties = realm.where(Loyalty.class).findAll();
        final RealmResults<LoyaltyNeedCategory> loyaltyNeedCategories = realm.where(LoyaltyNeedCategory.class).findAll();
        final RealmResults<LoyaltyNeedProduct> loyaltyNeedProducts = realm.where(LoyaltyNeedProduct.class).findAll();
        final RealmResults<LoyaltyRedeem> loyaltyRedeems = realm.where(LoyaltyRedeem.class).findAll();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                loyaltyRedeems.deleteAllFromRealm();
                loyaltyNeedCategories.deleteAllFromRealm();
                loyaltyNeedProducts.deleteAllFromRealm();
                loyalties.deleteAllFromRealm();

            }
        });

    }

    /**
     * Creates the single Loyalty rule from the reply, then its condition rows and redeem rows, all
     * in one transaction. Product and category conditions are linked by looking up stored rows, so
     * products and categories must be synced first or the links are null.
     */
    public void addLoyalty(final SyncLoyaltyModel.DataBean dataBean) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Loyalty loyalty = realm.createObject(Loyalty.class);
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

                // Condition rows are created only when the type is 62. With cust_need 1 each
                // listed product is linked, with 2 each listed category is linked, and any other
                // cust_need adds no condition rows.
                if (loyalty.getType() == 62) {
                    // harus beli produk tertentu atau kategori tertentu
                    if (loyalty.getCust_need() == 1) {
                        // product
                        for (SyncLoyaltyModel.NeedProduct needProduct : dataBean.getBy_product()) {
                            Product product = realm.where(Product.class).equalTo("id", needProduct.getProduct_id()).findFirst();
                            LoyaltyNeedProduct loyaltyNeedProduct = realm.createObject(LoyaltyNeedProduct.class);
                            loyaltyNeedProduct.setLoyalty(loyalty);
                            loyaltyNeedProduct.setProduct(product);
                        }
                    } else if (loyalty.getCust_need() == 2) {
                        // category
                        for (SyncLoyaltyModel.NeedCategory needCategory : dataBean.getBy_category()) {
                            Category category = realm.where(Category.class).equalTo("id", needCategory.getCategory_id()).findFirst();
                            LoyaltyNeedCategory loyaltyNeedCategory = realm.createObject(LoyaltyNeedCategory.class);
                            loyaltyNeedCategory.setLoyalty(loyalty);
                            loyaltyNeedCategory.setCategory(category);

                        }
                    }
                }

                // Redeem rows are created for every loyalty type, each linked back to the rule
                // created above.
                for (SyncLoyaltyModel.Redeem redeem : dataBean.getRedeem()) {
                    LoyaltyRedeem loyaltyRedeem = realm.createObject(LoyaltyRedeem.class);
                    loyaltyRedeem.setLoyalty(loyalty);
                    loyaltyRedeem.setDiskon(redeem.getDiskon());
                    loyaltyRedeem.setPoint(redeem.getPoint());
                    loyaltyRedeem.setType(redeem.getTipe());
                }

            }
        });
    }

    /**
     * For each promo, creates the Promo, always marked active, with its optional category
     * condition and its product, sales-type and reward rows. Each of those rows links back to the
     * promo. Products and sales types are found by id, so a missing one is stored as a null link.
     */
    public void addPromo(final List<SyncPromoModel.DataBean> databeans) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SyncPromoModel.DataBean bean : databeans) {

                    Promo promo = realm.createObject(Promo.class);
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
                    promo.setTipe(bean.getTipe());
                    promo.setIsqty(bean.isIsqty());
                    promo.setMin_buy(bean.getMin_buy());

                    // The category condition is optional. When the reply has none, the promo's
                    // category and category quantity are left unset.
                    if (bean.getPromoNeedCategory() != null) {
                        Category category = realm.where(Category.class).equalTo("id", bean.getPromoNeedCategory().getCategory_id()).findFirst();
                        promo.setCategoryFromNeed(category);
                        promo.setCategoryQtyNeed(bean.getPromoNeedCategory().getQty());
                    }

                    // A promo needs its product list even when empty; each entry links the promo
                    // to a stored product with a required quantity.
                    for (SyncPromoModel.PromoNeedProduct byProduct : bean.getPromoNeedProducts()) {

                        Product product = realm.where(Product.class).equalTo("id", byProduct.getProduct_id()).findFirst();
                        PromoByProduct promoNeedProduct = realm.createObject(PromoByProduct.class);
                        promoNeedProduct.setId(byProduct.getId());
                        promoNeedProduct.setPromo(promo);
                        promoNeedProduct.setQty(byProduct.getQty());
                        promoNeedProduct.setProduct(product);
                    }


                    // Each entry ties the promo to a stored sales type by id.
                    for (SyncPromoModel.PromoRewardSalestype rewardSalesType : bean.getPromoSalesTypes()) {
                        SalesType salesType = realm.where(SalesType.class).equalTo("id", rewardSalesType.getSales_type_id()).findFirst();
                        PromoSalesType promoSalesType = realm.createObject(PromoSalesType.class);
                        promoSalesType.setId(rewardSalesType.getId());
                        promoSalesType.setPromo(promo);
                        promoSalesType.setSalesType(salesType);
                    }


                    // Reward products are stored separately from required products so the two
                    // lists can hold the same product with different quantities.
                    for (SyncPromoModel.PromoRewardItem rewardItem : bean.getPromoRewardItems()) {
                        Product product = realm.where(Product.class).equalTo("id", rewardItem.getProduct_id()).findFirst();
                        PromoRewardProduct promoRewardProduct = realm.createObject(PromoRewardProduct.class);
                        promoRewardProduct.setId(rewardItem.getId());
                        promoRewardProduct.setPromo(promo);
                        promoRewardProduct.setQty(rewardItem.getQty());
                        promoRewardProduct.setProduct(product);
                    }

                }
            }
        });
    }

    /**
     * Deletes the promo rows and all three of their child tables in one transaction, so there are
     * no child rows left pointing at deleted promos between the deletes.
     */
    public void delPromo() {
        final RealmResults<Promo> list = realm.where(Promo.class).findAll();
        final RealmResults<PromoByProduct> promoByProducts = realm.where(PromoByProduct.class).findAll();
        final RealmResults<PromoRewardProduct> promoRewardProducts = realm.where(PromoRewardProduct.class).findAll();
        final RealmResults<PromoSalesType> promoSalesTypes = realm.where(PromoSalesType.class).findAll();


        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                promoSalesTypes.deleteAllFromRealm();
                promoRewardProducts.deleteAllFromRealm();
                promoByProducts.deleteAllFromRealm();
                list.deleteAllFromRealm();
            }
        });
    }

    /**
     * Deletes every Biaya row in its own transaction.
     */
    private void delBiaya() {
        final RealmResults<Biaya> list = realm.where(Biaya.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                list.deleteAllFromRealm();
            }
        });
    }

    /**
     * Updates biaya found by id and creates the rest. Rows not in the list stay stored, so
     * existing links to them keep working.
     */
    public void addBiaya(final List<SyncMasterModel.Biaya> biayaList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SyncMasterModel.Biaya biayaApi : biayaList) {
                    // Upserted by id: a wipe would unlink the shift's cash flows from their category.
                    Biaya biaya = realm.where(Biaya.class).equalTo("id", biayaApi.getId()).findFirst();
                    if (biaya == null) biaya = realm.createObject(Biaya.class);
                    biaya.setId(biayaApi.getId());
                    biaya.setKode(biayaApi.getKode());
                    biaya.setNama(biayaApi.getNama());
                    biaya.setKet(biayaApi.getKet());
                }
            }
        });
    }

    /**
     * Empties Merk. Any TypeMerk or Product linking to a deleted merk then holds a null link until
     * it is rebuilt.
     */
    private void delMerk() {
        final RealmResults<Merk> list = realm.where(Merk.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                list.deleteAllFromRealm();
            }
        });
    }

    /**
     * Creates one Merk per entry with no id check; calling it twice without delMerk stores
     * duplicates.
     */
    public void addMerk(final List<SyncMasterModel.Merk> merkList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SyncMasterModel.Merk merkApi : merkList) {
                    Merk merk = realm.createObject(Merk.class);
                    merk.setId(merkApi.getId());
                    merk.setNama(merkApi.getNama());
                    merk.setKet(merkApi.getKet());

                }
            }
        });
    }

    /**
     * Deletes every TypeMerk row in one transaction.
     */
    private void delTypeMerk() {
        final RealmResults<TypeMerk> list = realm.where(TypeMerk.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                list.deleteAllFromRealm();
            }
        });
    }

    /**
     * Each merk type is linked to a Merk looked up by id, so addMerk has to run first in the same
     * sync for the link to resolve.
     */
    public void addTypeMerk(final List<SyncMasterModel.TypeMerk> typeMerkList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SyncMasterModel.TypeMerk typeMerkApi : typeMerkList) {
                    Merk merk = realm.where(Merk.class).equalTo("id", typeMerkApi.getMerkId()).findFirst();
                    TypeMerk typeMerk = realm.createObject(TypeMerk.class);
                    typeMerk.setId(typeMerkApi.getId());
                    typeMerk.setMerk(merk);
                    typeMerk.setNama(typeMerkApi.getNama());
                    typeMerk.setKet(typeMerkApi.getKet());

                }
            }
        });
    }

    /**
     * Deletes every TypeProduct row in one transaction.
     */
    private void delTypeProduct() {
        final RealmResults<TypeProduct> list = realm.where(TypeProduct.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                list.deleteAllFromRealm();
            }
        });
    }

    /**
     * Creates one TypeProduct per entry without checking ids, so it relies on delTypeProduct
     * running first.
     */
    public void addTypeProduct(final List<SyncMasterModel.TypeProduct> typeProductList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SyncMasterModel.TypeProduct typeProductApi : typeProductList) {
                    TypeProduct typeProduct = realm.createObject(TypeProduct.class);
                    typeProduct.setId(typeProductApi.getId());
                    typeProduct.setNama(typeProductApi.getNama());
                    typeProduct.setKet(typeProductApi.getKet());
                }
            }
        });
    }

    /**
     * Deletes every SalesPayment pairing in one transaction.
     */
    private void delSalesPayment() {
        final RealmResults<SalesPayment> list = realm.where(SalesPayment.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                list.deleteAllFromRealm();
            }
        });
    }

    /**
     * Each row only pairs a sales type with a payment method, both looked up by id, so an id not
     * found stores a null in that side of the pair.
     */
    private void addSalesPayment(final List<SyncMasterModel.SalesPayment> salesPaymentList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SyncMasterModel.SalesPayment salesPayApi : salesPaymentList) {
                    SalesType salesType = realm.where(SalesType.class).equalTo("id", salesPayApi.getSalesTypeId()).findFirst();
                    PaymentMethod paymentMethodDb = realm.where(PaymentMethod.class).equalTo("id", salesPayApi.getPaymentMehodId()).findFirst();
                    SalesPayment salesPayment = realm.createObject(SalesPayment.class);
                    salesPayment.setPaymentMethod(paymentMethodDb);
                    salesPayment.setSalesType(salesType);
                }
            }
        });
    }

    /**
     * Deletes every Diskon row; addDiskon's keys start from 1 again afterwards.
     */
    private void delDiskon() {
        final RealmResults<Diskon> list = realm.where(Diskon.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                list.deleteAllFromRealm();
            }
        });
    }

    /**
     * Every stored customer, including those added from earlier sync pages.
     */
    public List<Customer> getCustomer() {
        return realm.where(Customer.class).findAll();
    }

    /**
     * Upserts each customer from the page and marks it synced. The point fields take the server's
     * point and redeem values, replacing local ones.
     */
    public void addCustomer(final List<SyncCustomerModel.DataBean> dataBeans) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SyncCustomerModel.DataBean bean : dataBeans) {
                    // A customer is matched on id alone, so a changed phone updates the row.
                    Customer customer = realm.where(Customer.class)
                            .equalTo("id", bean.getId())
                            .findFirst();

                    if (customer == null) {
                        customer = realm.createObject(Customer.class);
                    }

                    customer.setId(bean.getId());
                    customer.setPhone(bean.getPhone());
                    customer.setNama(bean.getNama());
                    customer.setEmail(bean.getEmail());
                    customer.setStatus(bean.isStatus());
                    customer.setSync(true);
                    // The server date is converted by Tools.getDate2Str before storing, so the
                    // stored form is whatever that helper returns, not the raw reply.
                    customer.setDate(Tools.getDate2Str(bean.getDate()));
                    customer.setJml_trx(bean.getJml_trx());
                    customer.setLast_visit(bean.getLast_visit());
                    customer.setPoint_actual(bean.getPoint());
                    customer.setPoint_redeem(bean.getRedeem());
                }
            }
        });
    }

    /**
     * Deletes every Customer row in one transaction.
     */
    private void delCustomer() {
        final RealmResults<Customer> cust = realm.where(Customer.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                cust.deleteAllFromRealm();
            }
        });
    }

    /**
     * Every stored product, live.
     */
    public List<Product> getProduct() {
        return realm.where(Product.class).findAll();
    }

    /**
     * Same build as addProduct2, except stock is stored as a field on the Product and no Stock
     * rows are created. Products and prices are created without id checks, so delProduct must run
     * first.
     */
    public void addProduct(final List<SyncProductModel.DataBean> dataBeans) {

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SyncProductModel.DataBean bean : dataBeans) {

                    Category category = realm.where(Category.class).equalTo("id", bean.getCategory_id()).findFirst();
                    Satuan satuan = realm.where(Satuan.class).equalTo("id", bean.getSatuan_id()).findFirst();
                    Merk merk = realm.where(Merk.class).equalTo("id", bean.getMerk_id()).findFirst();
                    TypeMerk typeMerk = realm.where(TypeMerk.class).equalTo("id", bean.getType_merk_id()).findFirst();
                    TypeProduct typeProduct = realm.where(TypeProduct.class).equalTo("id", bean.getType_product_id()).findFirst();

                    Product product = realm.createObject(Product.class);
                    product.setId(bean.getId());
                    product.setKode(bean.getKode());
                    product.setNama(bean.getNama());
                    product.setImage(bean.getImage());
                    product.setDesc(bean.getDesc());
                    product.setCategory(category);
                    product.setMerk(merk);
                    product.setTypeMerk(typeMerk);
                    product.setTypeProduct(typeProduct);
                    product.setJenisProduct(bean.getJenis_product());
                    product.setSatuan(satuan);
                    product.setHarga(bean.getHarga());
                    product.setMultiple_price(bean.isMultiple_price());
                    product.setWith_recipe(bean.isWith_recipe());
                    product.setTrack_alert(bean.isTrack_alert());
                    product.setTrack_stock(bean.isTrack_stock());

                    product.setStock(bean.getStock());
                    product.setStock_alert(bean.getStock_alert());
                    product.setSimbol(bean.getSimbol());

                    for (SyncProductModel.MultiplePrice multiplePrice : bean.getPrices()) {
                        SalesType salesType = realm.where(SalesType.class).equalTo("id", multiplePrice.getSales_type_id()).findFirst();
                        ProductPrice productPrice = realm.createObject(ProductPrice.class);
                        productPrice.setId(multiplePrice.getId());
                        productPrice.setProduct(product);
                        productPrice.setSalesType(salesType);
                        productPrice.setHarga(multiplePrice.getHarga());
                    }
                }

            }
        });
    }

    /**
     * Deletes every Product and ProductPrice row in one transaction; Stock rows are left as they
     * are.
     */
    private void delProduct() {

        final RealmResults<Product> products = realm.where(Product.class).findAll();
        final RealmResults<ProductPrice> productPrices = realm.where(ProductPrice.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                products.deleteAllFromRealm();
                productPrices.deleteAllFromRealm();
            }
        });

    }

    /**
     * Every stored unit.
     */
    public List<Satuan> getSatuan() {
        return realm.where(Satuan.class).findAll();
    }

    /**
     * The size check skips opening a write transaction when the table is already empty.
     */
    public void delSatuan() {
        final RealmResults<Satuan> list = realm.where(Satuan.class).findAll();
        if (list.size() > 0) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    list.deleteAllFromRealm();
                }
            });
        }
    }

    /**
     * Creates one Satuan per entry; ids are not checked, so it relies on delSatuan running first.
     */
    public void addSatuan(final List<SyncMasterModel.Satuan> satuanList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SyncMasterModel.Satuan satuanApi : satuanList) {

                    Satuan satuan = realm.createObject(Satuan.class);
                    satuan.setId(satuanApi.getId());
                    satuan.setKode(satuanApi.getKode());
                    satuan.setNama(satuanApi.getNama());
                    satuan.setKet(satuanApi.getKet());
                }
            }
        });
    }

    /**
     * Every stored sales type.
     */
    public List<SalesType> getSalesTypes() {
        return realm.where(SalesType.class).findAll();
    }

    /**
     * Updates each sales type found by id and creates the rest. The def flag is copied as sent, so
     * which type is the default follows the server.
     */
    public void addSalesType(final List<SyncMasterModel.SalesType> salesTypeList) {

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SyncMasterModel.SalesType salesTypeApi : salesTypeList) {
                    // Upserted by id: a wipe would unlink the local sales from their sales type.
                    SalesType salesType = realm.where(SalesType.class).equalTo("id", salesTypeApi.getId()).findFirst();
                    if (salesType == null) salesType = realm.createObject(SalesType.class);
                    salesType.setId(salesTypeApi.getId());
                    salesType.setNama(salesTypeApi.getNama());
                    salesType.setKet(salesTypeApi.getKet());
                    salesType.setDef(salesTypeApi.isDef());
                }
            }
        });
    }

    /**
     * Skips the transaction when there are no sales types to delete.
     */
    public void delSalesType() {
        final RealmResults<SalesType> salesTypes = realm.where(SalesType.class).findAll();
        if (salesTypes.size() > 0) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    salesTypes.deleteAllFromRealm();
                }
            });
        }
    }

    /**
     * Every stored payment method.
     */
    public List<PaymentMethod> getPaymentMethod() {
        return realm.where(PaymentMethod.class).findAll();
    }

    /**
     * Updates each payment method found by id and creates the rest. Its istrx value later sets the
     * sign given to new ShiftDetail rows in loadShiftDetail.
     */
    public void addPaymentMethod(final List<SyncMasterModel.Payment> paymentList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SyncMasterModel.Payment paymentApi : paymentList) {
                    // Upserted by id: a wipe would unlink the open shift's ShiftDetail rows.
                    PaymentMethod payment = realm.where(PaymentMethod.class).equalTo("id", paymentApi.getId()).findFirst();
                    if (payment == null) payment = realm.createObject(PaymentMethod.class);
                    payment.setId(paymentApi.getId());
                    payment.setKode(paymentApi.getKode());
                    payment.setNama(paymentApi.getNama());
                    payment.setDesc(paymentApi.getDesc());
                    payment.setTipe(paymentApi.getTipe());
                    payment.setIstrx(paymentApi.isIstrx());
                    payment.setIsplus(paymentApi.isIsplus());
                    payment.setCustom(paymentApi.isCustom());
                }
            }
        });
    }

    /**
     * Skips the transaction when there are no payment methods to delete.
     */
    public void delPaymentMethod() {
        final RealmResults<PaymentMethod> paymentMethods = realm.where(PaymentMethod.class).findAll();
        if (paymentMethods.size() > 0) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    paymentMethods.deleteAllFromRealm();
                }
            });
        }
    }

    /**
     * The first Outlet row. syncMaster keeps only one, and this returns null before the first
     * sync.
     */
    public Outlet getOutlet() {
        return realm.where(Outlet.class).findFirst();
    }

    /**
     * Creates one Outlet from the reply without removing the old one, so delOutlet must run first
     * to keep a single row.
     */
    public void addOutLets(final SyncMasterModel.Outlet outlet) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Outlet out = realm.createObject(Outlet.class);
                out.setId(outlet.getId());
                out.setNama(outlet.getNama());
                out.setAlamat(outlet.getAlamat());
                out.setEmail(outlet.getEmail());
                out.setHo(outlet.isHo());
                out.setPhone(outlet.getPhone());
                out.setStatus(outlet.isStatus());
            }
        });
    }

    /**
     * Skips the transaction when no outlet is stored.
     */
    public void delOutlet() {
        final RealmResults<Outlet> outlets = realm.where(Outlet.class).findAll();
        if (outlets.size() > 0) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    outlets.deleteAllFromRealm();
                }
            });
        }
    }

    /**
     * The first Store row, or null before the first master sync.
     */
    public Store getStore() {
        return realm.where(Store.class).findFirst();
    }

    /**
     * Creates one Store from the reply; paired with delStore so getStore finds the current store.
     */
    public void addStore(final SyncMasterModel.Store store) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Store storeDb = realm.createObject(Store.class);
                storeDb.setId(store.getId());
                storeDb.setNama(store.getNama());
                storeDb.setAlamat(store.getAlamat());
                storeDb.setEmail(store.getEmail());
                storeDb.setLogo(store.getLogo());
                storeDb.setPhone(store.getPhone());
                storeDb.setStatus(store.isStatus());
            }
        });
    }

    /**
     * Skips the transaction when no store is stored.
     */
    public void delStore() {
        final RealmResults<Store> stores = realm.where(Store.class).findAll();
        if (stores.size() > 0) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    stores.deleteAllFromRealm();
                }
            });
        }
    }

    /**
     * Skips the transaction when no categories are stored. Products, promos and loyalty rows
     * linking a deleted category hold a null link until they are rebuilt.
     */
    public void delCategories() {
        final RealmResults<Category> categories = realm.where(Category.class).findAll();
        if (categories.size() > 0) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    categories.deleteAllFromRealm();
                }
            });
        }
    }

    /**
     * Every stored category.
     */
    public List<Category> getCategories() {
        return realm.where(Category.class).findAll();
    }

    /**
     * Creates one Category per entry, all with type 1. Ids are not checked, so delCategories must
     * run first to avoid duplicates.
     */
    public void addCategory(final List<SyncMasterModel.Category> categoryList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SyncMasterModel.Category categoryApi : categoryList) {
                    Category category = realm.createObject(Category.class);
                    category.setId(categoryApi.getId());
                    category.setNama(categoryApi.getNama());
                    category.setKet(categoryApi.getKet());
                    category.setType(1);
                }
            }
        });
    }

    /**
     * Fetches the employee list and upserts it on a true status. A false status stores nothing but
     * still reaches onSyncKaryawanSuccess with the model.
     */
    public void karyawan() {
        view.showLoading();
        onSubscribe(service.presensiDataKaryawan(), new RequestCallback<KaryawanModel>() {
            @Override
            public void onSuccess(KaryawanModel model) {
                if (model.isStatus()) {
                    addKaryawan(model.getData());
                }
                view.hideLoading();
                view.onSyncKaryawanSuccess(model);

            }

            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onSyncKaryawanFail(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Upserts employees by numeric id in one transaction. A new row gets its id set once, and both
     * new and existing rows take the server's name and code. Employees missing from the reply are
     * kept.
     */
    public void addKaryawan(final List<KaryawanModel.DataBean> dataBean) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (KaryawanModel.DataBean databean : dataBean) {
                    // The id arrives as a string and is parsed for the lookup; a non-numeric id
                    // throws NumberFormatException and rolls back the whole transaction, so none
                    // of the list is stored.
                    Karyawan karyawan = realm.where(Karyawan.class)
                            .equalTo("id", Integer.parseInt(databean.getId()))
                            .findFirst();

                    if (karyawan == null) {
                        karyawan = realm.createObject(Karyawan.class);
                        karyawan.setId(Integer.parseInt(databean.getId()));
                    }

                    karyawan.setNama(databean.getNama());
                    karyawan.setKode(databean.getKode());
                }
            }
        });
    }
}
