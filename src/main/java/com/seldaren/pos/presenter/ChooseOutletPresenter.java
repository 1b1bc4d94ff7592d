/*
 * Pulls one store's data from the server one group at a time and rebuilds the local Realm tables
 * from it, reporting each outcome to a ChooseOutletListener view. Every public request method
 * shows the loading state and subscribes to one service call. On failure it hides loading and
 * passes the message on. On success most of them delete and re-add, or upsert, the matching tables
 * before hiding loading and passing the whole response to the view. New rows are linked to rows
 * from earlier syncs by id, so master data, categories, merks and types have to be synced before
 * products, and products before promos, loyalty, and shifts and sales.
 */
package com.seldaren.pos.presenter;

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
import com.seldaren.pos.listener.ChooseOutletListener;
import com.seldaren.pos.model.KaryawanModel;
import com.seldaren.pos.model.OutletModel;
import com.seldaren.pos.model.SettingModel;
import com.seldaren.pos.model.Sync2CategoryModel;
import com.seldaren.pos.model.Sync2MasterModel;
import com.seldaren.pos.model.Sync2MerkModel;
import com.seldaren.pos.model.Sync2ProductModel;
import com.seldaren.pos.model.Sync2TypeMerkModel;
import com.seldaren.pos.model.Sync2TypeProductModel;
import com.seldaren.pos.model.SyncCustomerModel;
import com.seldaren.pos.model.SyncLoyaltyModel;
import com.seldaren.pos.model.SyncProductModel;
import com.seldaren.pos.model.SyncPromoModel;
import com.seldaren.pos.model.SyncSalesShiftModel;
import com.seldaren.pos.network.RequestCallback;
import com.seldaren.pos.utils.Tools;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * view, service, realm and onSubscribe are used throughout but are inherited from BasePresenter.
 * Every read and write below goes through that single realm field, including the helpers called
 * from inside transactions.
 */
public class ChooseOutletPresenter extends BasePresenter<ChooseOutletListener> {

    /**
     * Sent with lastID on every paged type-merk and product request. The presenter never counts
     * the returned rows against it, so deciding whether another page exists is left to whoever
     * handles the response.
     */
    private static final int PAGELIMIT = 500;

    /**
     * The listener goes to attachView before any request can start, because every callback below
     * reports through view.
     */
    public ChooseOutletPresenter(ChooseOutletListener view) {
        super.attachView(view);
    }

    /* Outlet */
    public void show() {
        // Fetches the outlet list only. Nothing is written to Realm, so the view gets the raw
        // OutletModel once loading is hidden.
        view.showLoading();
        onSubscribe(service.getOutlets(), new RequestCallback<OutletModel>() {
            @Override
            public void onFailure(String msg) {
                // Loading is hidden before the failure is reported, the same way as on success, so
                // the spinner ends whichever way the request goes.
                view.hideLoading();
                view.onFailResponse(msg);
            }

            @Override
            public void onSuccess(OutletModel response) {
                view.hideLoading();
                view.onSuccessResponse(response);
            }

            // Nothing to do here, because onFailure and onSuccess each hide loading themselves.
            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Replaces eight master tables from a single response: store, outlet, payment methods, sales
     * types, satuan, biaya, discounts and sales payments. outletID is forwarded to the request
     * unchanged.
     */
    public void syncMaster(String outletID) {
        Log.d("SYNC", "==================================================================");
        Log.d("SYNC", "Master");
        view.showLoading();
        onSubscribe(service.sync2Master(outletID), new RequestCallback<Sync2MasterModel>() {
            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.onSyncMasterFail(msg);
            }

            @Override
            public void onSuccess(Sync2MasterModel response) {
                // When status is false, nothing is deleted or added, yet the view still receives
                // onSyncMasterSuccessfully with the response. A listener has to read isStatus
                // itself to tell a rejected sync from a good one.
                if (response.isStatus()) {
                    /* Store */
                    delStore();
                    // Each delete and add pair runs as two separate transactions, delete first.
                    // After both, the table holds only what this response carried.
                    addStore(response.getData().getStore());

                    /* Outlet */
                    delOutlet();
                    // addOutLets takes a single outlet object, so once delOutlet has emptied the
                    // table, exactly one Outlet row exists, and that row is what getOutlet
                    // returns.
                    addOutLets(response.getData().getOutlet());

                    /* Payment method */
                    delPaymentMethod();
                    // Payment methods and sales types must be stored before addSalesPayment at the
                    // end, which looks up both by id. Moving that last pair earlier would store
                    // sales payments with null links.
                    addPaymentMethod(response.getData().getPayments());

                    /* Sales Type */
                    delSalesType();
                    addSalesType(response.getData().getSalesTypes());

                    /* Satuan */
                    delSatuan();
                    // Products synced later find their Satuan here by id, so this master sync has
                    // to finish before any product sync.
                    addSatuan(response.getData().getSatuans());

                    delBiaya();
                    // Biaya rows are looked up by id when setShiftSales stores cash flows, so
                    // syncMaster must have run before syncShiftAndSales for those links to
                    // resolve.
                    addBiaya(response.getData().getBiaya());

                    delDiskon();
                    addDiskon(response.getData().getDiskons());

                    delSalesPayment();
                    // Comes last because each sales payment links a sales type and a payment
                    // method that the steps above just stored.
                    addSalesPayment(response.getData().getSalespayment());
                }

                view.hideLoading();
                view.onSyncMasterSuccessfully(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * A single, unpaged request. A true status wipes every category and stores the returned list,
     * so products, promos and loyalty rows synced afterwards can link to categories by id.
     */
    public void syncCategory(String outletID) {
        Log.d("SYNC", "==================================================================");
        Log.d("SYNC", "Category");
        view.showLoading();
        onSubscribe(service.sync2Category(outletID), new RequestCallback<Sync2CategoryModel>() {
            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.onSyncCategoryFail(msg);
            }

            @Override
            public void onSuccess(Sync2CategoryModel response) {

                if (response.isStatus()) {
                    delCategories();
                    // addCategory marks every row it stores with type 1.
                    addCategory(response.getData());
                }

                view.hideLoading();
                view.onSyncCategorySuccessfully(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Must run before syncTypeMerk, because type merks find their Merk by id. Type merks stored
     * before their merk exists keep a null merk.
     */
    public void syncMerk(String outletID) {
        Log.d("SYNC", "==================================================================");
        Log.d("SYNC", "Merk");
        view.showLoading();
        onSubscribe(service.sync2Merk(outletID), new RequestCallback<Sync2MerkModel>() {
            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.onSyncMerkFail(msg);
            }

            @Override
            public void onSuccess(Sync2MerkModel response) {

                if (response.isStatus()) {
                    delMerk();
                    addMerk(response.getData());
                }

                view.hideLoading();
                view.onSyncMerkSuccessfully(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * The presenter keeps no paging state. The caller passes lastID on every call, and only a call
     * with lastID 0 empties TypeMerk first. So a call with 0 replaces the table, and any later
     * call with another value appends its rows to what is already stored.
     */
    public void syncTypeMerk(String outletID, int lastID) {
        Log.d("SYNC", "==================================================================");
        Log.d("SYNC", "Type Merk " + lastID);
        view.showLoading();
        // outletID, the constant 1, lastID and PAGELIMIT are forwarded as the request arguments,
        // in that order.
        onSubscribe(service.sync2TypeMerk(outletID, 1, lastID, PAGELIMIT), new RequestCallback<Sync2TypeMerkModel>() {
            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.onSyncTypeMerkFail(msg);
            }

            @Override
            public void onSuccess(Sync2TypeMerkModel response) {

                if (response.isStatus()) {
                    // A first call made with a non-zero lastID skips the delete and appends onto
                    // whatever type merks were stored before.
                    if (lastID == 0) {
                        delTypeMerk();
                    }
                    addTypeMerk(response.getData());
                }

                view.hideLoading();
                view.onSyncTypeMerkSuccessfully(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Unpaged like syncCategory. A true status replaces every TypeProduct row, and product syncs
     * link to these by id afterwards.
     */
    public void syncTypeProduct(String outletID) {
        Log.d("SYNC", "==================================================================");
        Log.d("SYNC", "Type Product");
        view.showLoading();
        onSubscribe(service.sync2TypeProduct(outletID), new RequestCallback<Sync2TypeProductModel>() {
            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.onSyncTypeProductFail(msg);
            }

            @Override
            public void onSuccess(Sync2TypeProductModel response) {

                if (response.isStatus()) {
                    delTypeProduct();
                    addTypeProduct(response.getData());
                }

                view.hideLoading();
                view.onSyncTypeProductSuccessfully(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Uses the same lastID scheme as syncTypeMerk. The call with lastID 0 clears products together
     * with their prices and Stock rows, and later calls append through addProduct2. Success goes
     * to onSyncProductSuccess2, while failure shares onSyncProductFail with syncProduct.
     */
    public void sync2Product(String outletID, int lastID) {
        Log.d("SYNC", "==================================================================");
        Log.d("SYNC", "product Sync 2 " + lastID);
        view.showLoading();
        onSubscribe(service.sync2Product(outletID, 1, lastID, PAGELIMIT), new RequestCallback<Sync2ProductModel>() {
            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.onSyncProductFail(msg);
            }

            @Override
            public void onSuccess(Sync2ProductModel response) {
                if (response.isStatus()) {
                    // Because delProduct also removes ProductPrice and Stock rows, the first page
                    // starts from empty price and stock tables, not only an empty product table.
                    if (lastID == 0) {
                        delProduct();
                    }
                    addProduct2(response.getData());
                }
                view.hideLoading();
                view.onSyncProductSuccess2(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * A page-numbered variant with no status check and no delete: every successful page is
     * appended through addProduct. addProduct never looks for an existing id, so requesting the
     * same page twice stores each of its products twice.
     */
    public void syncProduct(String outletID, int page) {
        Log.d("SYNC", "==================================================================");
        Log.d("SYNC", "Product " + page);
        view.showLoading();
        // outletID, page and the constant 1 are forwarded as the request arguments.
        onSubscribe(service.syncProductWithParam(outletID, page, 1), new RequestCallback<SyncProductModel>() {
            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.onSyncProductFail(msg);
            }

            @Override
            public void onSuccess(SyncProductModel response) {
                // addProduct stores stock on the Product row itself and creates no Stock rows,
                // unlike the addProduct2 path.
                addProduct(response.getData());
                view.hideLoading();
                view.onSyncProductSuccess(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Only forwards the settings response to the view. Nothing here writes to Realm.
     */
    public void syncSetting() {
        Log.d("SYNC", "==================================================================");
        Log.d("SYNC", "Setting");
        view.showLoading();
        onSubscribe(service.syncSetting(), new RequestCallback<SettingModel>() {
            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.onSyncSettingFail(msg);
            }

            @Override
            public void onSuccess(SettingModel response) {
                view.hideLoading();
                view.onSyncSettingSuccess(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * No status check. Any successful response first deletes all promos with their product, reward
     * and sales-type links, then stores the new list. Promos link to Category, Product and
     * SalesType by id, so those tables should already be synced.
     */
    public void syncPromo(String outletID) {
        Log.d("SYNC", "==================================================================");
        Log.d("SYNC", "PRomo");
        view.showLoading();
        onSubscribe(service.syncPromo(outletID), new RequestCallback<SyncPromoModel>() {
            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.onSyncPromoFail(msg);

            }

            @Override
            public void onSuccess(SyncPromoModel response) {
                delPromo();
                addPromo(response.getData());
                view.hideLoading();
                view.onSyncPromoSuccess(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * page and the literal string "true" are forwarded to the request. Customers are upserted by
     * id, not replaced, so pages can arrive in any order, and a repeated page only overwrites the
     * same rows.
     */
    public void syncCustomer(String outletID, int page) {
        Log.d("SYNC", "==================================================================");
        Log.d("SYNC", "Customer");
        view.showLoading();
        onSubscribe(service.syncCustomer(outletID, page, "true"), new RequestCallback<SyncCustomerModel>() {
            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.onSyncCustomerFail(msg);
            }

            @Override
            public void onSuccess(SyncCustomerModel response) {
                // No status check: every successful response is written through addCustomer.
                addCustomer(response.getData());
                view.hideLoading();
                view.onSyncCustomerSuccess(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Stores the single loyalty program along with its need and redeem rows.
     */
    public void syncLoyalty(String outletID) {
        Log.d("SYNC", "==================================================================");
        Log.d("SYNC", "Loyalty");
        view.showLoading();
        onSubscribe(service.syncLoyalty(outletID), new RequestCallback<SyncLoyaltyModel>() {
            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.onSyncLoyaltyFail(msg);
            }

            @Override
            public void onSuccess(SyncLoyaltyModel response) {
                // The loyalty tables are emptied on every successful response but refilled only
                // when data is non-null. A response without data therefore leaves no loyalty
                // program stored.
                deleteLoyalty();
                if (response.getData() != null) {
                    addLoyalty(response.getData());
                }

                view.hideLoading();
                view.onSyncLoyaltySuccess(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Replaces the stored shift, shift details, cash flows, sales and sales items with the single
     * shift the server returns for outletID.
     */
    public void syncShiftAndSales(String outletID) {
        Log.d("SYNC", "==================================================================");
        Log.d("SYNC", "Shift & Sales");
        view.showLoading();
        onSubscribe(service.syncSalesAndShift(outletID), new RequestCallback<SyncSalesShiftModel>() {
            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.onSyncSalesFail(msg);
            }

            @Override
            public void onSuccess(SyncSalesShiftModel response) {

                // With null data nothing is cleared, so the shift and sales rows already stored
                // survive. With data, all five tables are emptied and then rebuilt from this one
                // shift.
                if (response.getData() != null) {
                    clearShiftAndSales();
                    setShiftSales(response.getData());
                }

                view.hideLoading();
                view.onSyncSalesSuccess(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Takes no outlet id. When status is true, employees are upserted by numeric id and none are
     * ever removed.
     */
    public void karyawan() {
        Log.d("SYNC", "==================================================================");
        Log.d("SYNC", "Karyawan");
        view.showLoading();
        onSubscribe(service.presensiDataKaryawan(), new RequestCallback<KaryawanModel>() {
            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.onSyncKaryawanFail(msg);
            }

            @Override
            public void onSuccess(KaryawanModel response) {

                if (response.isStatus()) {
                    addKaryawan(response.getData());
                }

                view.hideLoading();
                view.onSyncKaryawanSuccess(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Employee ids arrive as strings and are parsed with Integer.parseInt both to find a row and
     * to create one, so id "17" matches the stored row with id 17. A non-numeric id throws
     * NumberFormatException. executeTransaction then cancels the transaction and rethrows, so
     * nothing from the list is saved.
     */
    public void addKaryawan(List<KaryawanModel.DataBean> dataBean) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (KaryawanModel.DataBean r : dataBean) {
                    Karyawan karyawan = realm.where(Karyawan.class)
                            .equalTo("id", Integer.parseInt(r.getId())).findFirst();
                    if (karyawan == null) {
                        karyawan = realm.createObject(Karyawan.class);
                        karyawan.setId(Integer.parseInt(r.getId()));
                    }
                    // Name and code are overwritten on both new and existing rows, so a re-sync
                    // refreshes changed values.
                    karyawan.setNama(r.getNama());
                    karyawan.setKode(r.getKode());
                }
            }
        });
    }

    /**
     * Builds one Shift inside a single transaction, then its details with their cash flows, then
     * its sales with their items. Links are resolved through findFirst by id, or by phone for
     * Customer. Any link with no matching stored row is set to null, which is why master,
     * customer, promo and product data should be synced first.
     */
    public void setShiftSales(SyncSalesShiftModel.DataBean dataBean) {
        // add new Sales

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Shift shift = realm.createObject(Shift.class);
                shift.setCash_sales(dataBean.getCashSales());
                shift.setDiskon(dataBean.getDiskon());
                shift.setId(dataBean.getId());
                shift.setJml_trx(dataBean.getJml_trx());
                shift.setKas_awal(dataBean.getKasAwal());
                shift.setPromo(dataBean.getPromo());
                shift.setRefounded_item(dataBean.getRefunded_item());
                shift.setSold_item(dataBean.getSold_item());
                shift.setStarting(dataBean.getStarting());
                shift.setTotal(dataBean.getTotal());
                shift.setUser_id(dataBean.getUser_id());
                shift.setSeq(dataBean.getSeq());
                // Shift, sales and every linked row created here come from the server, so they are
                // marked as synced.
                shift.setSync(true);
                shift.setPiutangTrx(dataBean.getPiutang_trx());
                shift.setPiutangAmount(dataBean.getPiutang_amount());


                for (SyncSalesShiftModel.ShiftDetail sd : dataBean.getShiftDetails()) {
                    // The payment method is looked up before the detail is created. An unknown id
                    // leaves the detail's payment method null.
                    PaymentMethod paymentMethod = realm.where(PaymentMethod.class).equalTo("id", sd.getPayment_method()).findFirst();
                    ShiftDetail dtl = realm.createObject(ShiftDetail.class);

                    dtl.setTotal(sd.getTotal());
                    dtl.setJml(sd.getJml());
                    dtl.setKet(sd.getKet());
                    dtl.setShift(shift);
                    dtl.setSimbol(sd.getSimbol());
                    dtl.setPaymentMethod(paymentMethod);
                    // cashflow
                    int i = 1;
                    for (SyncSalesShiftModel.CashFlow cf : sd.getCashFlows()) {
                        // The cost link comes from the Biaya table that syncMaster filled. An
                        // unknown id stores a cash flow with a null biaya.
                        Biaya biaya = realm.where(Biaya.class).equalTo("id", cf.getBiaya()).findFirst();
                        CashFlow cashFlow = realm.createObject(CashFlow.class);
                        cashFlow.setId(i);
                        cashFlow.setServerID(cf.getId());
                        cashFlow.setMasuk(cf.isMasuk());
                        cashFlow.setShiftDetail(dtl);
                        cashFlow.setJumlah(cf.getTotal());
                        cashFlow.setBiaya(biaya);
                        // The id that stays is the one from getMaxIdCashFlow. Because it reads the
                        // CashFlow table inside this same transaction, rows created earlier in
                        // this loop already count toward the maximum.
                        cashFlow.setId(getMaxIdCashFlow());
                        i++;
                    }
                }

                // Each sale is linked to the shift built above, and its items are linked back to
                // the sale through setSales.
                for (SyncSalesShiftModel.Sales s : dataBean.getSales()) {
                    Sales sales = realm.createObject(Sales.class);
                    sales.setFinalTotal(s.getFinalTotal());
                    sales.setPotonganRedeem(s.getPotonganRedeem());

                    sales.setSync(true);

                    sales.setGrandTotal(s.getGrandTotal());
                    sales.setPromoAmount(s.getPromoAmount());
                    // PotPromo is filled from the same promoAmount value as PromoAmount.
                    sales.setPotPromo(s.getPromoAmount());
                    sales.setSubtotal(s.getSubtotal());
                    sales.setRefundAmount(s.getRefundAmount());

                    sales.setCash(s.getCash());
                    sales.setChange(s.getChange());

                    sales.setLunas(s.isLunas());
                    sales.setTglLunas(s.getTgl_lunas());
                    sales.setTglTempo(s.getTgl_tempo());
                    sales.setTempo(s.getTempo());

                    // The customer is matched on phone, not id. A sale whose phone number is not
                    // stored locally gets a null customer.
                    sales.setCustomer(realm.where(Customer.class).equalTo("phone", s.getCustomer()).findFirst());

                    sales.setDate(s.getTgl());
                    // The server id is narrowed by the int cast, so only values that fit in an int
                    // are kept unchanged.
                    sales.setId((int) s.getId());
                    sales.setKode(s.getKode());
                    sales.setPaymentMethod(realm.where(PaymentMethod.class).equalTo("id", s.getPaymentMethod()).findFirst());
                    sales.setPoint(s.getPoint());
                    sales.setSalesType(realm.where(SalesType.class).equalTo("id", s.getSalestype()).findFirst());
                    // seq is one more than the highest seq stored. clearShiftAndSales has just
                    // emptied Sales, so three sales get seq 1, 2 and 3 in order: each call sees
                    // the rows created before it in this transaction.
                    sales.setSeq(getMaxIdSales());
                    sales.setShift(shift);
                    sales.setTotal(s.getTotal());

                    // Every item gets the fixed id 1. Rows are told apart only by their link to
                    // this sale.
                    for (SyncSalesShiftModel.SalesDetail sd : s.getDetails()) {
                        SalesItem item = realm.createObject(SalesItem.class);
                        item.setId(1);
                        item.setSyaratPromo(sd.isSyaratPromo());
                        item.setPromoSyarat(realm.where(Promo.class).equalTo("id", sd.getPromoSyaratId()).findFirst());
                        item.setCustom(sd.getCustom());
                        item.setDiskon(realm.where(Diskon.class).equalTo("id", sd.getDiskonId()).findFirst());
                        item.setDiskonAmount(sd.getDiskonAmount());
                        item.setPromo(realm.where(Promo.class).equalTo("id", sd.getPromoId()).findFirst());
                        item.setPromoAmount(sd.getPromoAmount());
                        item.setHarga(sd.getHarga());
                        item.setNotes(sd.getNotes());
                        // Products come from the earlier product syncs. An unknown product id
                        // leaves the item without a product.
                        item.setProduct(realm.where(Product.class).equalTo("id", sd.getProduct()).findFirst());
                        item.setQty(sd.getQty());
                        item.setSales(sales);
                        item.setSub(sd.getSub());
                        item.setTotal(sd.getTotal());
                        item.setRefundQty(sd.getRefundQty());
                        item.setRefundAmount(sd.getRefundAmount());
                    }

                }
            }
        });

    }

    /**
     * Returns one more than the largest CashFlow id, or 1 when the table is empty. With ids 3 and
     * 7 stored it returns 8. executeTransaction passes this same realm in, so a call inside a
     * transaction sees rows that are not yet committed.
     */
    public int getMaxIdCashFlow() {
        Number maxId = realm.where(CashFlow.class).max("id");
        if (maxId == null) {
            return 1;
        } else {
            return maxId.intValue() + 1;
        }
    }

    /**
     * Works on seq, not id. With seq values 1 and 2 stored it returns 3, and on an empty table it
     * returns 1.
     */
    public int getMaxIdSales() {
        Number maxId = realm.where(Sales.class).max("seq");
        if (maxId == null) {
            return 1;
        } else {
            return maxId.intValue() + 1;
        }
    }

    /**
     * Every query is built before the transaction and deleted inside it, because
     * deleteAllFromRealm needs an open write transaction. All five tables empty in one commit,
     * with items and details removed before the sales and shifts they point to.
     */
    private void clearShiftAndSales() {

        final RealmResults<Shift> shifts = realm.where(Shift.class).findAll();
        final RealmResults<ShiftDetail> shiftDetails = realm.where(ShiftDetail.class).findAll();
        final RealmResults<CashFlow> cashFlows = realm.where(CashFlow.class).findAll();
        final RealmResults<Sales> sales = realm.where(Sales.class).findAll();
        final RealmResults<SalesItem> salesItems = realm.where(SalesItem.class).findAll();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                salesItems.deleteAllFromRealm();
                sales.deleteAllFromRealm();
                cashFlows.deleteAllFromRealm();
                shiftDetails.deleteAllFromRealm();
                shifts.deleteAllFromRealm();
            }
        });
    }

    /**
     * Returns the live results, so its size follows rows added in the current transaction, which
     * is what the key in addDiskon counts on.
     */
    public List<Diskon> getDiskon() {
        return realm.where(Diskon.class).findAll();
    }

    public void addDiskon(final List<Sync2MasterModel.Diskon> diskonList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Sync2MasterModel.Diskon r : diskonList) {
                    // A new row is always created and never matched to an existing one, so two
                    // calls without delDiskon in between store each discount twice.
                    Diskon diskon = realm.createObject(Diskon.class);
                    diskon.setId(r.getId());
                    diskon.setNama(r.getNama());
                    diskon.setAmount(r.isAmount());
                    diskon.setPotongan(r.getPotongan());
                    diskon.setSync(true);
                    // The key is the current Diskon count, read inside the transaction, so it
                    // already holds this row and each new row raises it for the next. delDiskon
                    // empties the table first in syncMaster, so three discounts get keys 1, 2 and
                    // 3. Without that delete, keys would continue after the existing rows.
                    diskon.setKey(getDiskon().size());
                }
            }
        });
    }

    /**
     * Removes every loyalty program together with its redeem, need-category and need-product rows
     * in a single commit, child tables first.
     */
    public void deleteLoyalty() {
        final RealmResults<Loyalty> loyalty = realm.where(Loyalty.class).findAll();
        final RealmResults<LoyaltyNeedCategory> loyaltyNeedCategories = realm.where(LoyaltyNeedCategory.class).findAll();
        final RealmResults<LoyaltyNeedProduct> loyaltyNeedProducts = realm.where(LoyaltyNeedProduct.class).findAll();
        final RealmResults<LoyaltyRedeem> loyaltyRedeems = realm.where(LoyaltyRedeem.class).findAll();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                loyaltyRedeems.deleteAllFromRealm();
                loyaltyNeedCategories.deleteAllFromRealm();
                loyaltyNeedProducts.deleteAllFromRealm();
                loyalty.deleteAllFromRealm();
            }
        });
    }

    /**
     * Creates exactly one Loyalty row per call, so a call made without deleteLoyalty first leaves
     * two programs stored.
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
                loyalty.setPersen(dataBean.isPersen());

                // loyalty type 62: needs specific products or categories
                if (loyalty.getType() == 62) {

                    // Only type 62 stores need rows. cust_need 1 links products and cust_need 2
                    // links categories, while any other value stores neither. A product or
                    // category not yet stored becomes a null link.
                    if (loyalty.getCust_need() == 1) {
                        for (SyncLoyaltyModel.NeedProduct needProduct : dataBean.getBy_product()) {

                            Product product = realm.where(Product.class).equalTo("id", needProduct.getProduct_id()).findFirst();
                            LoyaltyNeedProduct loyaltyNeedProduct = realm.createObject(LoyaltyNeedProduct.class);
                            loyaltyNeedProduct.setLoyalty(loyalty);
                            loyaltyNeedProduct.setProduct(product);
                        }

                    } else if (loyalty.getCust_need() == 2) {
                        for (SyncLoyaltyModel.NeedCategory needCategory : dataBean.getBy_category()) {
                            Category category = realm.where(Category.class).equalTo("id", needCategory.getCategory_id()).findFirst();
                            LoyaltyNeedCategory loyaltyNeedCategory = realm.createObject(LoyaltyNeedCategory.class);
                            loyaltyNeedCategory.setLoyalty(loyalty);
                            loyaltyNeedCategory.setCategory(category);
                        }
                    }
                }
                // redeem loyalty
                for (SyncLoyaltyModel.Redeem redeem:dataBean.getRedeem()) {
                    // Redeem rows are added for every loyalty type, not only for type 62.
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
     * Every promo from the list is created fresh with status true, whatever it was before. Its
     * need products, sales types and reward products are stored as separate rows that point back
     * to it.
     */
    public void addPromo(final List<SyncPromoModel.DataBean> databeans) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SyncPromoModel.DataBean r : databeans) {
                    Promo promo = realm.createObject(Promo.class);

                    promo.setAmount(r.isAmount());
                    promo.setApplyMultiple(r.isApply_multiple());
                    promo.setNama(r.getNama());
                    promo.setCustNeed(r.getCust_needs());
                    promo.setReward(r.getReward());

                    promo.setId(r.getId());
                    promo.setEndDate(r.getEnd_date());
                    promo.setEndTime(r.getEnd_time());

                    promo.setOperatorGets(r.getOperator_gets());
                    promo.setOperatorNeed(r.getOperator_needs());
                    promo.setPotongan(r.getPotongan());
                    promo.setStartDate(r.getStart_date());
                    promo.setStartTime(r.getStart_time());
                    promo.setStatus(true);
                    promo.setTipe(r.getTipe());
                    promo.setIsqty(r.isIsqty());
                    promo.setMin_buy(r.getMin_buy());

                    promo.setWithKuota(r.isWithKuota());
                    promo.setMaxKuota(r.getMaxKuota());
                    promo.setTerpakai(r.getTerpakai());

                    promo.setRestrictCust(r.isRestrictCust());
                    promo.setMaxCust(r.getMaxCust());


                    // The need category is optional. When it is absent, categoryFromNeed and
                    // categoryQtyNeed keep their defaults on the new promo.
                    if (r.getPromoNeedCategory() != null) {
                        promo.setCategoryFromNeed(realm.where(Category.class).equalTo("id", r.getPromoNeedCategory().getCategory_id()).findFirst());
                        promo.setCategoryQtyNeed(r.getPromoNeedCategory().getQty());
                    }

                    for (SyncPromoModel.PromoNeedProduct pnp : r.getPromoNeedProducts()) {
                        // Products are found by id in what the product syncs stored. An unknown id
                        // gives a link row with a null product that still counts toward the promo.
                        Product product = realm.where(Product.class).equalTo("id", pnp.getProduct_id()).findFirst();
                        PromoByProduct promoByProduct = realm.createObject(PromoByProduct.class);
                        promoByProduct.setId(pnp.getId());
                        promoByProduct.setPromo(promo);
                        promoByProduct.setQty(pnp.getQty());
                        promoByProduct.setProduct(product);
                    }

                    for (SyncPromoModel.PromoRewardSalestype prst : r.getPromoSalesTypes()) {
                        // Sales types come from syncMaster. An unmatched id stores a
                        // PromoSalesType with a null sales type.
                        SalesType salesType = realm.where(SalesType.class).equalTo("id", prst.getSales_type_id()).findFirst();
                        PromoSalesType promoSalesType = realm.createObject(PromoSalesType.class);
                        promoSalesType.setId(prst.getId());
                        promoSalesType.setPromo(promo);
                        promoSalesType.setSalesType(salesType);
                    }

                    for (SyncPromoModel.PromoRewardItem pri : r.getPromoRewardItems()) {
                        // Reward products are resolved the same way as need products, against the
                        // already-synced Product table.
                        Product product = realm.where(Product.class).equalTo("id", pri.getProduct_id()).findFirst();
                        PromoRewardProduct promoRewardProduct = realm.createObject(PromoRewardProduct.class);
                        promoRewardProduct.setId(pri.getId());
                        promoRewardProduct.setPromo(promo);
                        promoRewardProduct.setQty(pri.getQty());
                        promoRewardProduct.setProduct(product);
                    }
                }
            }
        });
    }

    /**
     * Clears promos and all three of their link tables in one commit, link rows first, so no link
     * row is left pointing at a deleted promo.
     */
    public void delPromo() {
        final RealmResults<Promo> list = realm.where(Promo.class).findAll();
        final RealmResults<PromoByProduct> listPromoByProduct = realm.where(PromoByProduct.class).findAll();
        final RealmResults<PromoRewardProduct> listPromoRewardProducts = realm.where(PromoRewardProduct.class).findAll();
        final RealmResults<PromoSalesType> listPromoSalesTypes = realm.where(PromoSalesType.class).findAll();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                listPromoSalesTypes.deleteAllFromRealm();
                listPromoRewardProducts.deleteAllFromRealm();
                listPromoByProduct.deleteAllFromRealm();
                list.deleteAllFromRealm();
            }
        });
    }

    /**
     * Unlike delSatuan and the other size-checked deletes, this one opens a transaction even when
     * the table is already empty.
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
     * Rows are created with no lookup, so biaya ids stay unique only because delBiaya runs first
     * in syncMaster.
     */
    public void addBiaya(final List<Sync2MasterModel.Biaya> list) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Sync2MasterModel.Biaya r : list) {
                    Biaya biaya = realm.createObject(Biaya.class);
                    biaya.setId(r.getId());
                    biaya.setKode(r.getKode());
                    biaya.setNama(r.getNama());
                    biaya.setKet(r.getKet());

                }
            }
        });
    }

    /**
     * Empties Merk without touching TypeMerk or Product rows that point at the deleted merks.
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
     * Stores each merk with the server's id, which is the value later type merks and products
     * match on.
     */
    public void addMerk(final List<Sync2MerkModel.DataBean> list) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Sync2MerkModel.DataBean r : list) {
                    Merk merk = realm.createObject(Merk.class);
                    merk.setId(r.getId());
                    merk.setNama(r.getNama());
                    merk.setKet(r.getKet());
                }
            }
        });
    }

    /**
     * Clears all type merks. syncTypeMerk calls it only for the lastID 0 request.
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
     * Each type merk looks up its Merk by id before it is created. Merks missing locally give a
     * null merk.
     */
    public void addTypeMerk(final List<Sync2TypeMerkModel.DataBean> list) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Sync2TypeMerkModel.DataBean r : list) {
                    Merk merk = realm.where(Merk.class).equalTo("id", r.getMerkId()).findFirst();
                    TypeMerk typeMerk = realm.createObject(TypeMerk.class);
                    typeMerk.setId(r.getId());
                    typeMerk.setMerk(merk);
                    typeMerk.setNama(r.getNama());
                    typeMerk.setKet(r.getKet());
                }
            }
        });
    }

    /**
     * Clears every TypeProduct row in one transaction, even when the table is already empty.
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
     * Type product ids are kept exactly as the server sent them, because products match on them.
     */
    public void addTypeProduct(final List<Sync2TypeProductModel.DataBean> list) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Sync2TypeProductModel.DataBean r : list) {
                    TypeProduct typeProduct = realm.createObject(TypeProduct.class);
                    typeProduct.setId(r.getId());
                    typeProduct.setNama(r.getNama());
                    typeProduct.setKet(r.getKet());
                }
            }
        });
    }

    /**
     * Empties the sales-type and payment-method pairings ahead of addSalesPayment in syncMaster.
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
     * Each row only pairs a sales type with a payment method, both found by id. Either side is
     * null when its id is not stored.
     */
    private void addSalesPayment(final List<Sync2MasterModel.SalesPayment> salesPaymentList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Sync2MasterModel.SalesPayment r : salesPaymentList) {
                    SalesType salesType = realm.where(SalesType.class).equalTo("id", r.getSalesTypeId()).findFirst();
                    PaymentMethod paymentMethod = realm.where(PaymentMethod.class).equalTo("id", r.getPaymentMehodId()).findFirst();
                    SalesPayment salesPayment = realm.createObject(SalesPayment.class);
                    salesPayment.setPaymentMethod(paymentMethod);
                    salesPayment.setSalesType(salesType);
                }
            }
        });
    }

    /**
     * Returns live results for every stored customer, with no filter.
     */
    public List<Customer> getCustomer() {
        return realm.where(Customer.class).findAll();
    }

    public void addCustomer(final List<SyncCustomerModel.DataBean> dataBeans) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The id, phone and all other fields are written on both new and matched rows, so
                // the server's values always win.
                for (SyncCustomerModel.DataBean r : dataBeans) {
                    // The match is on id alone, so a customer whose phone has changed is updated.
                    // Customers missing from the response are never removed here.
                    Customer customer = realm.where(Customer.class)
                            .equalTo("id", r.getId())
                            .findFirst();
                    if (customer == null) {
                        customer = realm.createObject(Customer.class);
                    }
                    customer.setId(r.getId());
                    customer.setPhone(r.getPhone());
                    customer.setNama(r.getNama());
                    customer.setEmail(r.getEmail());
                    customer.setStatus(r.isStatus());
                    customer.setSync(true);

                    // The date passes through Tools.getDate2Str before it is stored, while last
                    // visit and the activation and expiry dates are stored as received.
                    customer.setDate(Tools.getDate2Str(r.getDate()));
                    customer.setJml_trx(r.getJml_trx());
                    customer.setLast_visit(r.getLast_visit());
                    customer.setPoint_actual(r.getPoint());
                    customer.setPoint_redeem(r.getRedeem());

                    customer.setTglAktivasi(r.getTglAktivasi());
                    customer.setTglExpired(r.getTglExpired());
                }
            }
        });
    }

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
     * Returns live results over every stored product.
     */
    public List<Product> getProduct() {
        return realm.where(Product.class).findAll();
    }

    /**
     * Used by the page-based syncProduct. Stock is stored as a field on Product, and no Stock row
     * is created.
     */
    public void addProduct(final List<SyncProductModel.DataBean> dataBeans) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SyncProductModel.DataBean r : dataBeans) {
                    // The five lookups run before the product is created. Any id not stored
                    // locally leaves that link null.
                    Category category = realm.where(Category.class).equalTo("id", r.getCategory_id()).findFirst();
                    Satuan satuan = realm.where(Satuan.class).equalTo("id", r.getSatuan_id()).findFirst();
                    Merk merk = realm.where(Merk.class).equalTo("id", r.getMerk_id()).findFirst();
                    TypeMerk typeMerk = realm.where(TypeMerk.class).equalTo("id", r.getType_merk_id()).findFirst();
                    TypeProduct typeProduct = realm.where(TypeProduct.class).equalTo("id", r.getType_product_id()).findFirst();
                    Product product = realm.createObject(Product.class);

                    product.setId(r.getId());
                    product.setKode(r.getKode());
                    product.setNama(r.getNama());
                    product.setImage(r.getImage());
                    product.setDesc(r.getDesc());
                    product.setCategory(category);
                    product.setMerk(merk);
                    product.setTypeMerk(typeMerk);
                    product.setTypeProduct(typeProduct);
                    product.setJenisProduct(r.getJenis_product());
                    product.setSatuan(satuan);
                    product.setHarga(r.getHarga());
                    product.setMultiple_price(r.isMultiple_price());
                    product.setWith_recipe(r.isWith_recipe());
                    product.setTrack_alert(r.isTrack_alert());
                    product.setTrack_stock(r.isTrack_stock());
                    product.setStock(r.getStock());
                    product.setStock_alert(r.getStock_alert());
                    product.setSimbol(r.getSimbol());

                    // One ProductPrice per sales type, each pointing back to this product. Unknown
                    // sales type ids give a price with a null sales type.
                    for (SyncProductModel.MultiplePrice mp : r.getPrices()) {
                        SalesType salesType = realm.where(SalesType.class).equalTo("id", mp.getSales_type_id()).findFirst();
                        ProductPrice productPrice = realm.createObject(ProductPrice.class);
                        productPrice.setId(mp.getId());
                        productPrice.setProduct(product);
                        productPrice.setSalesType(salesType);
                        productPrice.setHarga(mp.getHarga());
                    }
                }
            }
        });
    }

    /**
     * Used by the lastID-based sync2Product. It does not set the product's stock field. Instead it
     * creates one Stock row per product, in the product's satuan.
     */
    public void addProduct2(final List<Sync2ProductModel.DataBean> dataBeans) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Sync2ProductModel.DataBean r : dataBeans) {
                    Category category = realm.where(Category.class).equalTo("id", r.getCategory_id()).findFirst();
                    Satuan satuan = realm.where(Satuan.class).equalTo("id", r.getSatuan_id()).findFirst();
                    Merk merk = realm.where(Merk.class).equalTo("id", r.getMerk_id()).findFirst();
                    TypeMerk typeMerk = realm.where(TypeMerk.class).equalTo("id", r.getType_merk_id()).findFirst();
                    TypeProduct typeProduct = realm.where(TypeProduct.class).equalTo("id", r.getType_product_id()).findFirst();
                    Product product = realm.createObject(Product.class);

                    product.setId(r.getId());
                    product.setKode(r.getKode());
                    product.setNama(r.getNama());
                    product.setImage(r.getImage());
                    product.setDesc(r.getDesc());
                    product.setCategory(category);
                    product.setMerk(merk);
                    product.setTypeMerk(typeMerk);
                    product.setTypeProduct(typeProduct);
                    product.setJenisProduct(r.getJenis_product());
                    product.setSatuan(satuan);
                    product.setHarga(r.getHarga());
                    product.setMultiple_price(r.isMultiple_price());
                    product.setWith_recipe(r.isWith_recipe());
                    product.setTrack_alert(r.isTrack_alert());
                    product.setTrack_stock(r.isTrack_stock());
                    product.setStock_alert(r.getStock_alert());
                    product.setSimbol(r.getSimbol());

                    // Prices are built the same way as in addProduct, one row per sales type
                    // entry.
                    for (Sync2ProductModel.MultiplePrice mp : r.getPrices()) {
                        SalesType salesType = realm.where(SalesType.class).equalTo("id", mp.getSales_type_id()).findFirst();
                        ProductPrice productPrice = realm.createObject(ProductPrice.class);
                        productPrice.setId(mp.getId());
                        productPrice.setProduct(product);
                        productPrice.setSalesType(salesType);
                        productPrice.setHarga(mp.getHarga());
                    }

                    // add stock
                    Stock stok = realm.createObject(Stock.class);
                    stok.setProduct(product);
                    stok.setSatuan(satuan);
                    // A missing stock object stores 0. A stock string such as "12" is parsed to
                    // 12, while a non-numeric string throws and cancels this page's whole
                    // transaction.
                    stok.setJml(r.getStock() != null ? Integer.parseInt(r.getStock().getStock()) : 0);
                }
            }
        });
    }

    /**
     * Clears stock, prices and products in one commit, so none of the three is left pointing at a
     * deleted product.
     */
    private void delProduct() {
        final RealmResults<Product> products = realm.where(Product.class).findAll();
        final RealmResults<ProductPrice> prices = realm.where(ProductPrice.class).findAll();
        final RealmResults<Stock> stocks = realm.where(Stock.class).findAll();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                stocks.deleteAllFromRealm();
                prices.deleteAllFromRealm();
                products.deleteAllFromRealm();
            }
        });
    }

    /**
     * Returns live results over every stored satuan.
     */
    public List<Satuan> getSatuan() {
        return realm.where(Satuan.class).findAll();
    }

    public void delSatuan() {
        final RealmResults<Satuan> list = realm.where(Satuan.class).findAll();
        // The empty check skips the write transaction when there is nothing to delete. The same
        // check appears in the other master-table deletes below.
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
     * Creates rows without checking ids, so it relies on delSatuan having emptied the table first.
     */
    public void addSatuan(final List<Sync2MasterModel.Satuan> list) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Sync2MasterModel.Satuan r : list) {
                    Satuan satuan = realm.createObject(Satuan.class);
                    satuan.setId(r.getId());
                    satuan.setKode(r.getKode());
                    satuan.setNama(r.getNama());
                    satuan.setKet(r.getKet());
                }
            }
        });
    }

    /**
     * Returns live results over every stored sales type.
     */
    public List<SalesType> getSalesTypes() {
        return realm.where(SalesType.class).findAll();
    }

    /**
     * def is copied as given, so how many sales types are marked as the default depends only on
     * the server data.
     */
    public void addSalesType(final List<Sync2MasterModel.SalesType> salesTypeList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Sync2MasterModel.SalesType r : salesTypeList) {
                    SalesType salesType = realm.createObject(SalesType.class);
                    salesType.setId(r.getId());
                    salesType.setNama(r.getNama());
                    salesType.setKet(r.getKet());
                    salesType.setDef(r.isDef());
                }
            }
        });
    }

    /**
     * Empties SalesType only when it has rows. syncMaster refills it right afterwards.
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
     * Returns live results over every stored payment method.
     */
    public List<PaymentMethod> getPaymentMethod() {
        return realm.where(PaymentMethod.class).findAll();
    }

    /**
     * Stores each payment method with its server id, which shift details, sales and sales payments
     * later match on.
     */
    public void addPaymentMethod(final List<Sync2MasterModel.Payment> paymentList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Sync2MasterModel.Payment r : paymentList) {
                    PaymentMethod paymentMethod = realm.createObject(PaymentMethod.class);
                    paymentMethod.setId(r.getId());
                    paymentMethod.setKode(r.getKode());
                    paymentMethod.setNama(r.getNama());
                    paymentMethod.setDesc(r.getDesc());
                    paymentMethod.setTipe(r.getTipe());
                    paymentMethod.setIstrx(r.isIstrx());
                    paymentMethod.setIsplus(r.isIsplus());
                    paymentMethod.setCustom(r.isCustom());
                }
            }
        });
    }

    /**
     * Skips the transaction when no payment methods are stored.
     */
    public void delPaymentMethod() {
        final RealmResults<PaymentMethod> payments = realm.where(PaymentMethod.class).findAll();
        if (payments.size() > 0) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    payments.deleteAllFromRealm();
                }
            });
        }
    }

    /**
     * Returns the first Outlet row, or null before syncMaster has stored one.
     */
    public Outlet getOutlet() {
        return realm.where(Outlet.class).findFirst();
    }

    /**
     * Creates one row per call. Only the delOutlet call before it keeps the table at a single
     * outlet.
     */
    public void addOutLets(final Sync2MasterModel.Outlet outletModel) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Outlet outlet = realm.createObject(Outlet.class);
                outlet.setId(outletModel.getId());
                outlet.setNama(outletModel.getNama());
                outlet.setAlamat(outletModel.getAlamat());
                outlet.setEmail(outletModel.getEmail());
                outlet.setHo(outletModel.isHo());
                outlet.setPhone(outletModel.getPhone());
                outlet.setStatus(outletModel.isStatus());
            }
        });
    }

    /**
     * Deletes every stored outlet when any exist.
     */
    public void delOutlet() {
        final RealmResults<Outlet> outlet = realm.where(Outlet.class).findAll();
        if (outlet.size() > 0) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    outlet.deleteAllFromRealm();
                }
            });
        }
    }

    /**
     * Returns the first Store row, or null before syncMaster has stored one.
     */
    public Store getStore() {
        return realm.where(Store.class).findFirst();
    }

    /**
     * Creates one row per call. syncMaster runs delStore first, so a single store remains.
     */
    public void addStore(final Sync2MasterModel.Store storeModel) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Store store = realm.createObject(Store.class);
                store.setId(storeModel.getId());
                store.setNama(storeModel.getNama());
                store.setAlamat(storeModel.getAlamat());
                store.setEmail(storeModel.getEmail());
                store.setLogo(storeModel.getLogo());
                store.setPhone(storeModel.getPhone());
                store.setStatus(storeModel.isStatus());
            }
        });
    }

    /**
     * Deletes every stored store when any exist.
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
     * Clears every category, including any stored by other means, without touching products or
     * promos that still point at them.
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
     * Returns live results over every stored category.
     */
    public List<Category> getCategories() {
        return realm.where(Category.class).findAll();
    }

    /**
     * Creates one row per entry with the server id, which products, promos and loyalty rows match
     * on.
     */
    public void addCategory(final List<Sync2CategoryModel.DataBean> model) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Sync2CategoryModel.DataBean data : model) {
                    Category category = realm.createObject(Category.class);
                    category.setId(data.getId());
                    category.setNama(data.getNama());
                    category.setKet(data.getKet());
                    // Every category stored by this sync gets type 1, whatever the server sent.
                    category.setType(1);
                }
            }
        });
    }

}
