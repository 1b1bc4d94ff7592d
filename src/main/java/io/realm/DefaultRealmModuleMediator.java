/*
 * Routes each per-model Realm operation to the proxy class of the model involved, for a fixed set
 * of 41 model classes. The static MODEL_CLASSES set and getExpectedObjectSchemaInfoMap describe
 * the schema, while createColumnInfo, getSimpleClassNameImpl and newInstance serve schema setup
 * and object creation. copyOrUpdate, the insert and insertOrUpdate overloads, the two JSON methods
 * and createDetachedCopy move object data in and out. Every operation is an if/else chain that
 * compares a Class against each model class in the same order and forwards to that proxy's static
 * method or constructor. When nothing matches, the chain throws the exception from
 * getMissingProxyClassException. No instance state is kept; the only state touched is the
 * immutable class set and, inside newInstance, the context in BaseRealm.objectContext.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A model class is supported only when it appears in three places: MODEL_CLASSES,
 * getExpectedObjectSchemaInfoMap, and as a branch in every dispatch chain below. Adding a model to
 * some places but not all makes the missed operations fall through to
 * getMissingProxyClassException for that class, while the others keep working. All routing
 * decisions are made by comparing Class objects. Nothing here depends on field values, JSON
 * content or row data, so the same class always takes the same branch.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {


    /**
     * Holds the Class objects themselves, not names, so membership and the equals tests in the
     * chains compare class identity. It is built once in the static initializer and then shared
     * unchanged by every getModelClasses call for the life of the class loader.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    static {
        // Capacity 41 matches the 41 add calls below. A HashSet built with 41 rounds its backing
        // table up to 64 buckets, with a resize threshold of 48 at the default 0.75 load factor,
        // so all entries fit without rehashing. The set iterates in hash order, not in the order
        // of these lines.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(41);
        // The same 41 classes appear in this same order in every dispatch chain below. When a
        // class is added or removed, comparing each chain against this list line by line shows
        // whether any chain was left out.
        modelClasses.add(com.seldaren.pos.db.LoyaltyNeedCategory.class);
        modelClasses.add(com.seldaren.pos.db.TempBillItemPromo.class);
        modelClasses.add(com.seldaren.pos.db.BillingPromo.class);
        modelClasses.add(com.seldaren.pos.db.CashFlow.class);
        modelClasses.add(com.seldaren.pos.db.SalesItemPromo.class);
        modelClasses.add(com.seldaren.pos.db.TypeProduct.class);
        modelClasses.add(com.seldaren.pos.db.Promo.class);
        modelClasses.add(com.seldaren.pos.db.ValidasiDetail.class);
        modelClasses.add(com.seldaren.pos.db.ShiftDetail.class);
        modelClasses.add(com.seldaren.pos.db.Absensi.class);
        modelClasses.add(com.seldaren.pos.db.Validasi.class);
        modelClasses.add(com.seldaren.pos.db.PromoSalesType.class);
        modelClasses.add(com.seldaren.pos.db.Favorite.class);
        modelClasses.add(com.seldaren.pos.db.PaymentMethod.class);
        modelClasses.add(com.seldaren.pos.db.Karyawan.class);
        modelClasses.add(com.seldaren.pos.db.SalesType.class);
        modelClasses.add(com.seldaren.pos.db.Satuan.class);
        modelClasses.add(com.seldaren.pos.db.SalesPayment.class);
        // TempBill and TempBillItems, like Sales, SalesItem, SalesType and SalesPayment further
        // down, are separate Class objects. A shared name prefix has no effect, because set
        // membership and every later comparison go by Class identity, never by name.
        modelClasses.add(com.seldaren.pos.db.TempBill.class);
        modelClasses.add(com.seldaren.pos.db.ProductPrice.class);
        modelClasses.add(com.seldaren.pos.db.Merk.class);
        modelClasses.add(com.seldaren.pos.db.LoyaltyRedeem.class);
        modelClasses.add(com.seldaren.pos.db.TempBillItems.class);
        modelClasses.add(com.seldaren.pos.db.SalesItem.class);
        modelClasses.add(com.seldaren.pos.db.CetakPrinter.class);
        modelClasses.add(com.seldaren.pos.db.Biaya.class);
        modelClasses.add(com.seldaren.pos.db.Loyalty.class);
        modelClasses.add(com.seldaren.pos.db.Stock.class);
        modelClasses.add(com.seldaren.pos.db.Diskon.class);
        modelClasses.add(com.seldaren.pos.db.Outlet.class);
        modelClasses.add(com.seldaren.pos.db.PromoRewardProduct.class);
        modelClasses.add(com.seldaren.pos.db.Billing.class);
        modelClasses.add(com.seldaren.pos.db.LoyaltyNeedProduct.class);
        modelClasses.add(com.seldaren.pos.db.PromoByProduct.class);
        modelClasses.add(com.seldaren.pos.db.Customer.class);
        modelClasses.add(com.seldaren.pos.db.TypeMerk.class);
        modelClasses.add(com.seldaren.pos.db.Category.class);
        modelClasses.add(com.seldaren.pos.db.Store.class);
        modelClasses.add(com.seldaren.pos.db.Product.class);
        modelClasses.add(com.seldaren.pos.db.Sales.class);
        modelClasses.add(com.seldaren.pos.db.Shift.class);
        // The set is wrapped as unmodifiable before it is published through the static final
        // field. Any add or remove through it throws UnsupportedOperationException. The local
        // modelClasses reference goes out of scope at the end of this block, so after class
        // initialization nothing can change the contents behind the wrapper.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Returns the expected schema of each model class, keyed by the same Class objects as
     * MODEL_CLASSES. Each value comes from the static getExpectedObjectSchemaInfo of that class's
     * proxy, so a model's schema is defined in its proxy and only collected here. A new HashMap is
     * built on every call, so a caller may change the returned map without affecting later calls
     * or MODEL_CLASSES.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Initial capacity 41 equals the 41 put calls below. As with the model set, the table
        // rounds up to 64 buckets with a threshold of 48, so the map never resizes while it is
        // filled.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(41);
        // Each key is a different class, so no put overwrites an earlier one and the finished map
        // holds exactly 41 entries. Repeating a class would replace its earlier schema entry
        // instead of adding a new one, and the map would then hold fewer entries than
        // MODEL_CLASSES.
        infoMap.put(com.seldaren.pos.db.LoyaltyNeedCategory.class, io.realm.com_seldaren_pos_db_LoyaltyNeedCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.TempBillItemPromo.class, io.realm.com_seldaren_pos_db_TempBillItemPromoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.BillingPromo.class, io.realm.com_seldaren_pos_db_BillingPromoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.CashFlow.class, io.realm.com_seldaren_pos_db_CashFlowRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.SalesItemPromo.class, io.realm.com_seldaren_pos_db_SalesItemPromoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.TypeProduct.class, io.realm.com_seldaren_pos_db_TypeProductRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.Promo.class, io.realm.com_seldaren_pos_db_PromoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.ValidasiDetail.class, io.realm.com_seldaren_pos_db_ValidasiDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.ShiftDetail.class, io.realm.com_seldaren_pos_db_ShiftDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.Absensi.class, io.realm.com_seldaren_pos_db_AbsensiRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.Validasi.class, io.realm.com_seldaren_pos_db_ValidasiRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.PromoSalesType.class, io.realm.com_seldaren_pos_db_PromoSalesTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.Favorite.class, io.realm.com_seldaren_pos_db_FavoriteRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.PaymentMethod.class, io.realm.com_seldaren_pos_db_PaymentMethodRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.Karyawan.class, io.realm.com_seldaren_pos_db_KaryawanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.SalesType.class, io.realm.com_seldaren_pos_db_SalesTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.Satuan.class, io.realm.com_seldaren_pos_db_SatuanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.SalesPayment.class, io.realm.com_seldaren_pos_db_SalesPaymentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.TempBill.class, io.realm.com_seldaren_pos_db_TempBillRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.ProductPrice.class, io.realm.com_seldaren_pos_db_ProductPriceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.Merk.class, io.realm.com_seldaren_pos_db_MerkRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.LoyaltyRedeem.class, io.realm.com_seldaren_pos_db_LoyaltyRedeemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.TempBillItems.class, io.realm.com_seldaren_pos_db_TempBillItemsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.SalesItem.class, io.realm.com_seldaren_pos_db_SalesItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.CetakPrinter.class, io.realm.com_seldaren_pos_db_CetakPrinterRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.Biaya.class, io.realm.com_seldaren_pos_db_BiayaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.Loyalty.class, io.realm.com_seldaren_pos_db_LoyaltyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.Stock.class, io.realm.com_seldaren_pos_db_StockRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.Diskon.class, io.realm.com_seldaren_pos_db_DiskonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.Outlet.class, io.realm.com_seldaren_pos_db_OutletRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.PromoRewardProduct.class, io.realm.com_seldaren_pos_db_PromoRewardProductRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.Billing.class, io.realm.com_seldaren_pos_db_BillingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.LoyaltyNeedProduct.class, io.realm.com_seldaren_pos_db_LoyaltyNeedProductRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.PromoByProduct.class, io.realm.com_seldaren_pos_db_PromoByProductRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.Customer.class, io.realm.com_seldaren_pos_db_CustomerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.TypeMerk.class, io.realm.com_seldaren_pos_db_TypeMerkRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.Category.class, io.realm.com_seldaren_pos_db_CategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.Store.class, io.realm.com_seldaren_pos_db_StoreRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.Product.class, io.realm.com_seldaren_pos_db_ProductRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.seldaren.pos.db.Sales.class, io.realm.com_seldaren_pos_db_SalesRealmProxy.getExpectedObjectSchemaInfo());
        // Shift is the last entry; after it the map's key set equals MODEL_CLASSES. A model class
        // left out of this list would be absent from the map while getModelClasses still reports
        // it.
        infoMap.put(com.seldaren.pos.db.Shift.class, io.realm.com_seldaren_pos_db_ShiftRealmProxy.getExpectedObjectSchemaInfo());
        // The map is returned as a plain mutable HashMap, not wrapped, and no reference to it is
        // kept here.
        return infoMap;
    }

    /**
     * Builds the column information for one model class from the given OsSchemaInfo by calling
     * that class's proxy createColumnInfo. The concrete type of the returned ColumnInfo is decided
     * by the proxy; this method only selects the proxy and passes schemaInfo through unchanged.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass, inherited from RealmProxyMediator, runs before any comparison. If it throws,
        // no proxy sees schemaInfo. Only a class that passes it and equals none of the 41 reaches
        // the throw at the end of the chain.
        checkClass(clazz);

        // Class.equals is identity for Class objects. A proxy subclass of LoyaltyNeedCategory
        // therefore does not match here, and callers must pass the model class itself. The chain
        // stops at the first match: LoyaltyNeedCategory is decided after one comparison, while
        // Shift at the end needs 41.
        if (clazz.equals(com.seldaren.pos.db.LoyaltyNeedCategory.class)) {
            return io.realm.com_seldaren_pos_db_LoyaltyNeedCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.TempBillItemPromo.class)) {
            return io.realm.com_seldaren_pos_db_TempBillItemPromoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.BillingPromo.class)) {
            return io.realm.com_seldaren_pos_db_BillingPromoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.CashFlow.class)) {
            return io.realm.com_seldaren_pos_db_CashFlowRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.SalesItemPromo.class)) {
            return io.realm.com_seldaren_pos_db_SalesItemPromoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.TypeProduct.class)) {
            return io.realm.com_seldaren_pos_db_TypeProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.Promo.class)) {
            return io.realm.com_seldaren_pos_db_PromoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.ValidasiDetail.class)) {
            // ValidasiDetail is tested before Validasi. Because equals compares Class objects
            // rather than names, this order cannot make either class take the other's branch.
            // Reordering the chain changes only how many comparisons each class costs.
            return io.realm.com_seldaren_pos_db_ValidasiDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.ShiftDetail.class)) {
            return io.realm.com_seldaren_pos_db_ShiftDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.Absensi.class)) {
            return io.realm.com_seldaren_pos_db_AbsensiRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.Validasi.class)) {
            return io.realm.com_seldaren_pos_db_ValidasiRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.PromoSalesType.class)) {
            return io.realm.com_seldaren_pos_db_PromoSalesTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.Favorite.class)) {
            return io.realm.com_seldaren_pos_db_FavoriteRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.PaymentMethod.class)) {
            return io.realm.com_seldaren_pos_db_PaymentMethodRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.Karyawan.class)) {
            return io.realm.com_seldaren_pos_db_KaryawanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.SalesType.class)) {
            return io.realm.com_seldaren_pos_db_SalesTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.Satuan.class)) {
            return io.realm.com_seldaren_pos_db_SatuanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.SalesPayment.class)) {
            return io.realm.com_seldaren_pos_db_SalesPaymentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.TempBill.class)) {
            return io.realm.com_seldaren_pos_db_TempBillRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.ProductPrice.class)) {
            return io.realm.com_seldaren_pos_db_ProductPriceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.Merk.class)) {
            return io.realm.com_seldaren_pos_db_MerkRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.LoyaltyRedeem.class)) {
            return io.realm.com_seldaren_pos_db_LoyaltyRedeemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.TempBillItems.class)) {
            return io.realm.com_seldaren_pos_db_TempBillItemsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.SalesItem.class)) {
            return io.realm.com_seldaren_pos_db_SalesItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.CetakPrinter.class)) {
            return io.realm.com_seldaren_pos_db_CetakPrinterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.Biaya.class)) {
            return io.realm.com_seldaren_pos_db_BiayaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.Loyalty.class)) {
            return io.realm.com_seldaren_pos_db_LoyaltyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.Stock.class)) {
            return io.realm.com_seldaren_pos_db_StockRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.Diskon.class)) {
            return io.realm.com_seldaren_pos_db_DiskonRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.Outlet.class)) {
            return io.realm.com_seldaren_pos_db_OutletRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.PromoRewardProduct.class)) {
            return io.realm.com_seldaren_pos_db_PromoRewardProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.Billing.class)) {
            return io.realm.com_seldaren_pos_db_BillingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.LoyaltyNeedProduct.class)) {
            return io.realm.com_seldaren_pos_db_LoyaltyNeedProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.PromoByProduct.class)) {
            return io.realm.com_seldaren_pos_db_PromoByProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.Customer.class)) {
            return io.realm.com_seldaren_pos_db_CustomerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.TypeMerk.class)) {
            return io.realm.com_seldaren_pos_db_TypeMerkRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.Category.class)) {
            return io.realm.com_seldaren_pos_db_CategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.Store.class)) {
            return io.realm.com_seldaren_pos_db_StoreRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.Product.class)) {
            return io.realm.com_seldaren_pos_db_ProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.Sales.class)) {
            return io.realm.com_seldaren_pos_db_SalesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seldaren.pos.db.Shift.class)) {
            return io.realm.com_seldaren_pos_db_ShiftRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only for a class that checkClass allowed and that equals none of the 41
            // model classes. Every other path in this method returns what a proxy's
            // createColumnInfo returns.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps each model class to a fixed string that is its simple name written as a literal, not
     * computed with clazz.getSimpleName(). Because the values are constants, renaming a Java model
     * class without editing its literal here keeps the old name in what this method returns.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // As in createColumnInfo, checkClass comes first, so a class it rejects never gets a name
        // from this method.
        checkClass(clazz);

        if (clazz.equals(com.seldaren.pos.db.LoyaltyNeedCategory.class)) {
            // Each literal equals the simple name of the class tested in its condition; for
            // example, LoyaltyNeedCategory yields "LoyaltyNeedCategory". No branch adds a prefix
            // or package or changes case.
            return "LoyaltyNeedCategory";
        } else if (clazz.equals(com.seldaren.pos.db.TempBillItemPromo.class)) {
            return "TempBillItemPromo";
        } else if (clazz.equals(com.seldaren.pos.db.BillingPromo.class)) {
            return "BillingPromo";
        } else if (clazz.equals(com.seldaren.pos.db.CashFlow.class)) {
            return "CashFlow";
        } else if (clazz.equals(com.seldaren.pos.db.SalesItemPromo.class)) {
            return "SalesItemPromo";
        } else if (clazz.equals(com.seldaren.pos.db.TypeProduct.class)) {
            return "TypeProduct";
        } else if (clazz.equals(com.seldaren.pos.db.Promo.class)) {
            return "Promo";
        } else if (clazz.equals(com.seldaren.pos.db.ValidasiDetail.class)) {
            return "ValidasiDetail";
        } else if (clazz.equals(com.seldaren.pos.db.ShiftDetail.class)) {
            return "ShiftDetail";
        } else if (clazz.equals(com.seldaren.pos.db.Absensi.class)) {
            return "Absensi";
        } else if (clazz.equals(com.seldaren.pos.db.Validasi.class)) {
            return "Validasi";
        } else if (clazz.equals(com.seldaren.pos.db.PromoSalesType.class)) {
            return "PromoSalesType";
        } else if (clazz.equals(com.seldaren.pos.db.Favorite.class)) {
            return "Favorite";
        } else if (clazz.equals(com.seldaren.pos.db.PaymentMethod.class)) {
            return "PaymentMethod";
        } else if (clazz.equals(com.seldaren.pos.db.Karyawan.class)) {
            return "Karyawan";
        } else if (clazz.equals(com.seldaren.pos.db.SalesType.class)) {
            return "SalesType";
        } else if (clazz.equals(com.seldaren.pos.db.Satuan.class)) {
            return "Satuan";
        } else if (clazz.equals(com.seldaren.pos.db.SalesPayment.class)) {
            return "SalesPayment";
        } else if (clazz.equals(com.seldaren.pos.db.TempBill.class)) {
            // All 41 literals are distinct, so each string returned identifies exactly one model
            // class; for example, TempBill yields "TempBill" and TempBillItems yields
            // "TempBillItems". Giving two classes the same literal would break that one-to-one
            // mapping without any error here.
            return "TempBill";
        } else if (clazz.equals(com.seldaren.pos.db.ProductPrice.class)) {
            return "ProductPrice";
        } else if (clazz.equals(com.seldaren.pos.db.Merk.class)) {
            return "Merk";
        } else if (clazz.equals(com.seldaren.pos.db.LoyaltyRedeem.class)) {
            return "LoyaltyRedeem";
        } else if (clazz.equals(com.seldaren.pos.db.TempBillItems.class)) {
            return "TempBillItems";
        } else if (clazz.equals(com.seldaren.pos.db.SalesItem.class)) {
            return "SalesItem";
        } else if (clazz.equals(com.seldaren.pos.db.CetakPrinter.class)) {
            return "CetakPrinter";
        } else if (clazz.equals(com.seldaren.pos.db.Biaya.class)) {
            return "Biaya";
        } else if (clazz.equals(com.seldaren.pos.db.Loyalty.class)) {
            return "Loyalty";
        } else if (clazz.equals(com.seldaren.pos.db.Stock.class)) {
            return "Stock";
        } else if (clazz.equals(com.seldaren.pos.db.Diskon.class)) {
            return "Diskon";
        } else if (clazz.equals(com.seldaren.pos.db.Outlet.class)) {
            return "Outlet";
        } else if (clazz.equals(com.seldaren.pos.db.PromoRewardProduct.class)) {
            return "PromoRewardProduct";
        } else if (clazz.equals(com.seldaren.pos.db.Billing.class)) {
            return "Billing";
        } else if (clazz.equals(com.seldaren.pos.db.LoyaltyNeedProduct.class)) {
            return "LoyaltyNeedProduct";
        } else if (clazz.equals(com.seldaren.pos.db.PromoByProduct.class)) {
            return "PromoByProduct";
        } else if (clazz.equals(com.seldaren.pos.db.Customer.class)) {
            return "Customer";
        } else if (clazz.equals(com.seldaren.pos.db.TypeMerk.class)) {
            return "TypeMerk";
        } else if (clazz.equals(com.seldaren.pos.db.Category.class)) {
            return "Category";
        } else if (clazz.equals(com.seldaren.pos.db.Store.class)) {
            return "Store";
        } else if (clazz.equals(com.seldaren.pos.db.Product.class)) {
            return "Product";
        } else if (clazz.equals(com.seldaren.pos.db.Sales.class)) {
            return "Sales";
        } else if (clazz.equals(com.seldaren.pos.db.Shift.class)) {
            // Shift is tested last, so a Shift lookup performs 41 equals comparisons. A class that
            // passes checkClass but is not a model class also performs all 41 before the throw
            // below.
            return "Shift";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a new proxy of the requested model class bound to the given row. The proxy
     * constructors take no arguments, so the realm, row, column info, default-value flag and
     * excluded field names are placed in the shared object context before construction and cleared
     * afterwards. That context is the only route by which this method passes those values on. The
     * result is typed as E through clazz.cast, which relies on each branch constructing the proxy
     * of the class it tested.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                           Object baseRealm,
                                           Row row,
                                           ColumnInfo columnInfo,
                                           boolean acceptDefaultValue,
                                           List<String> excludeFields) {
        // The context is fetched once into a local, so the finally block clears exactly the
        // instance that was set here.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Everything that can fail sits inside the try: the cast of baseRealm, checkClass and the
        // proxy constructor. The finally clear therefore runs after every set attempt, whether the
        // call returns or throws.
        try {
            // baseRealm arrives typed as Object and is cast to BaseRealm here. A value of any
            // other type throws ClassCastException on this line, before a proxy exists, and the
            // finally block still runs. acceptDefaultValue and excludeFields are stored as given
            // for the construction that follows.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context is set. A rejected class therefore still passes
            // through the finally clear, leaving no row or column info in the context for the next
            // call.
            checkClass(clazz);

            if (clazz.equals(com.seldaren.pos.db.LoyaltyNeedCategory.class)) {
                // clazz.cast checks the new proxy against clazz at run time and returns it as E.
                // It would throw ClassCastException only if the constructed proxy were not an
                // instance of clazz. The branch order is the same as in the other chains, so a
                // LoyaltyNeedCategory request builds its proxy after a single comparison.
                return clazz.cast(new io.realm.com_seldaren_pos_db_LoyaltyNeedCategoryRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.TempBillItemPromo.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_TempBillItemPromoRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.BillingPromo.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_BillingPromoRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.CashFlow.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_CashFlowRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.SalesItemPromo.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_SalesItemPromoRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.TypeProduct.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_TypeProductRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.Promo.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_PromoRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.ValidasiDetail.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_ValidasiDetailRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.ShiftDetail.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_ShiftDetailRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.Absensi.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_AbsensiRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.Validasi.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_ValidasiRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.PromoSalesType.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_PromoSalesTypeRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.Favorite.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_FavoriteRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.PaymentMethod.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_PaymentMethodRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.Karyawan.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_KaryawanRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.SalesType.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_SalesTypeRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.Satuan.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_SatuanRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.SalesPayment.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_SalesPaymentRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.TempBill.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_TempBillRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.ProductPrice.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_ProductPriceRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.Merk.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_MerkRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.LoyaltyRedeem.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_LoyaltyRedeemRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.TempBillItems.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_TempBillItemsRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.SalesItem.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_SalesItemRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.CetakPrinter.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_CetakPrinterRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.Biaya.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_BiayaRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.Loyalty.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_LoyaltyRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.Stock.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_StockRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.Diskon.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_DiskonRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.Outlet.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_OutletRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.PromoRewardProduct.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_PromoRewardProductRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.Billing.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_BillingRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.LoyaltyNeedProduct.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_LoyaltyNeedProductRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.PromoByProduct.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_PromoByProductRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.Customer.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_CustomerRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.TypeMerk.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_TypeMerkRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.Category.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_CategoryRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.Store.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_StoreRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.Product.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_ProductRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.Sales.class)) {
                return clazz.cast(new io.realm.com_seldaren_pos_db_SalesRealmProxy());
            } else if (clazz.equals(com.seldaren.pos.db.Shift.class)) {
                // Every constructor call, this last one included, runs inside the try while the
                // context still holds this call's values. Moving construction after the finally
                // block would run it after clear, when those values are no longer in the context.
                return clazz.cast(new io.realm.com_seldaren_pos_db_ShiftRealmProxy());
            } else {
                // No proxy is created on this path, but the exception still passes through
                // finally, so the context is cleared before the exception reaches the caller.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // A single clear in finally covers all 41 return paths and every exception. Without
            // it, the row, column info and flags of this call would stay in the context for
            // whatever reads it next.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable MODEL_CLASSES instance itself, not a copy. Every call
     * returns the same object, and a caller that needs a changeable set must copy it first.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or updates the stored one when update is true, by handing
     * it to its model's proxy along with the realm's column info for that model. The update flag,
     * cache map and ImportFlag set pass through unchanged, so their meaning is decided entirely by
     * the proxy. Unlike createColumnInfo, this method does not call checkClass; an unsupported
     * class is rejected only by the final throw.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // clazz names the model class whether obj is managed or not. For an unmanaged new
        // Product(), getClass() is Product itself; for a Product proxy, getSuperclass() gives
        // Product. Both reach the Product branch. An object whose class is some other subclass of
        // a model class, and is not a RealmObjectProxy, keeps its own class and matches no branch.
        if (clazz.equals(com.seldaren.pos.db.LoyaltyNeedCategory.class)) {
            // Column info is looked up from realm.getSchema() on every call and cast down to the
            // proxy's nested LoyaltyNeedCategoryColumnInfo type. The cast of obj to the model type
            // cannot fail, because clazz was derived from obj's own class. The proxy's result is
            // then cast back to E through clazz.cast.
            return clazz.cast(io.realm.com_seldaren_pos_db_LoyaltyNeedCategoryRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_LoyaltyNeedCategoryRealmProxy.LoyaltyNeedCategoryColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.LoyaltyNeedCategory.class), (com.seldaren.pos.db.LoyaltyNeedCategory) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.TempBillItemPromo.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_TempBillItemPromoRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_TempBillItemPromoRealmProxy.TempBillItemPromoColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.TempBillItemPromo.class), (com.seldaren.pos.db.TempBillItemPromo) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.BillingPromo.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_BillingPromoRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_BillingPromoRealmProxy.BillingPromoColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.BillingPromo.class), (com.seldaren.pos.db.BillingPromo) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.CashFlow.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_CashFlowRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_CashFlowRealmProxy.CashFlowColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.CashFlow.class), (com.seldaren.pos.db.CashFlow) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.SalesItemPromo.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_SalesItemPromoRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_SalesItemPromoRealmProxy.SalesItemPromoColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.SalesItemPromo.class), (com.seldaren.pos.db.SalesItemPromo) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.TypeProduct.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_TypeProductRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_TypeProductRealmProxy.TypeProductColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.TypeProduct.class), (com.seldaren.pos.db.TypeProduct) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.Promo.class)) {
            // This branch serves only objects whose model class is exactly Promo. PromoSalesType,
            // PromoRewardProduct, PromoByProduct and the classes whose names end in Promo each
            // have their own branch, with their own ColumnInfo downcast.
            return clazz.cast(io.realm.com_seldaren_pos_db_PromoRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_PromoRealmProxy.PromoColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.Promo.class), (com.seldaren.pos.db.Promo) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.ValidasiDetail.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_ValidasiDetailRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_ValidasiDetailRealmProxy.ValidasiDetailColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.ValidasiDetail.class), (com.seldaren.pos.db.ValidasiDetail) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.ShiftDetail.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_ShiftDetailRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_ShiftDetailRealmProxy.ShiftDetailColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.ShiftDetail.class), (com.seldaren.pos.db.ShiftDetail) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.Absensi.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_AbsensiRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_AbsensiRealmProxy.AbsensiColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.Absensi.class), (com.seldaren.pos.db.Absensi) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.Validasi.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_ValidasiRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_ValidasiRealmProxy.ValidasiColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.Validasi.class), (com.seldaren.pos.db.Validasi) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.PromoSalesType.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_PromoSalesTypeRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_PromoSalesTypeRealmProxy.PromoSalesTypeColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.PromoSalesType.class), (com.seldaren.pos.db.PromoSalesType) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.Favorite.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_FavoriteRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_FavoriteRealmProxy.FavoriteColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.Favorite.class), (com.seldaren.pos.db.Favorite) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.PaymentMethod.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_PaymentMethodRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_PaymentMethodRealmProxy.PaymentMethodColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.PaymentMethod.class), (com.seldaren.pos.db.PaymentMethod) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.Karyawan.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_KaryawanRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_KaryawanRealmProxy.KaryawanColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.Karyawan.class), (com.seldaren.pos.db.Karyawan) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.SalesType.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_SalesTypeRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_SalesTypeRealmProxy.SalesTypeColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.SalesType.class), (com.seldaren.pos.db.SalesType) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.Satuan.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_SatuanRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_SatuanRealmProxy.SatuanColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.Satuan.class), (com.seldaren.pos.db.Satuan) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.SalesPayment.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_SalesPaymentRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_SalesPaymentRealmProxy.SalesPaymentColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.SalesPayment.class), (com.seldaren.pos.db.SalesPayment) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.TempBill.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_TempBillRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_TempBillRealmProxy.TempBillColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.TempBill.class), (com.seldaren.pos.db.TempBill) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.ProductPrice.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_ProductPriceRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_ProductPriceRealmProxy.ProductPriceColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.ProductPrice.class), (com.seldaren.pos.db.ProductPrice) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.Merk.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_MerkRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_MerkRealmProxy.MerkColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.Merk.class), (com.seldaren.pos.db.Merk) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.LoyaltyRedeem.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_LoyaltyRedeemRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_LoyaltyRedeemRealmProxy.LoyaltyRedeemColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.LoyaltyRedeem.class), (com.seldaren.pos.db.LoyaltyRedeem) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.TempBillItems.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_TempBillItemsRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_TempBillItemsRealmProxy.TempBillItemsColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.TempBillItems.class), (com.seldaren.pos.db.TempBillItems) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.SalesItem.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_SalesItemRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_SalesItemRealmProxy.SalesItemColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.SalesItem.class), (com.seldaren.pos.db.SalesItem) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.CetakPrinter.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_CetakPrinterRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_CetakPrinterRealmProxy.CetakPrinterColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.CetakPrinter.class), (com.seldaren.pos.db.CetakPrinter) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.Biaya.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_BiayaRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_BiayaRealmProxy.BiayaColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.Biaya.class), (com.seldaren.pos.db.Biaya) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.Loyalty.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_LoyaltyRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_LoyaltyRealmProxy.LoyaltyColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.Loyalty.class), (com.seldaren.pos.db.Loyalty) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.Stock.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_StockRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_StockRealmProxy.StockColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.Stock.class), (com.seldaren.pos.db.Stock) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.Diskon.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_DiskonRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_DiskonRealmProxy.DiskonColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.Diskon.class), (com.seldaren.pos.db.Diskon) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.Outlet.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_OutletRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_OutletRealmProxy.OutletColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.Outlet.class), (com.seldaren.pos.db.Outlet) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.PromoRewardProduct.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_PromoRewardProductRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_PromoRewardProductRealmProxy.PromoRewardProductColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.PromoRewardProduct.class), (com.seldaren.pos.db.PromoRewardProduct) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.Billing.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_BillingRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_BillingRealmProxy.BillingColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.Billing.class), (com.seldaren.pos.db.Billing) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.LoyaltyNeedProduct.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_LoyaltyNeedProductRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_LoyaltyNeedProductRealmProxy.LoyaltyNeedProductColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.LoyaltyNeedProduct.class), (com.seldaren.pos.db.LoyaltyNeedProduct) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.PromoByProduct.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_PromoByProductRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_PromoByProductRealmProxy.PromoByProductColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.PromoByProduct.class), (com.seldaren.pos.db.PromoByProduct) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.Customer.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_CustomerRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_CustomerRealmProxy.CustomerColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.Customer.class), (com.seldaren.pos.db.Customer) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.TypeMerk.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_TypeMerkRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_TypeMerkRealmProxy.TypeMerkColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.TypeMerk.class), (com.seldaren.pos.db.TypeMerk) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.Category.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_CategoryRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_CategoryRealmProxy.CategoryColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.Category.class), (com.seldaren.pos.db.Category) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.Store.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_StoreRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_StoreRealmProxy.StoreColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.Store.class), (com.seldaren.pos.db.Store) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.Product.class)) {
            // Each branch names its model class twice, in getColumnInfo and in the cast of obj,
            // and names its proxy twice, for the call and for the nested ColumnInfo type. When
            // editing a branch such as Product's, all four must refer to the same model. Otherwise
            // the ColumnInfo downcast or the model cast no longer matches the object being copied.
            return clazz.cast(io.realm.com_seldaren_pos_db_ProductRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_ProductRealmProxy.ProductColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.Product.class), (com.seldaren.pos.db.Product) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.Sales.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_SalesRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_SalesRealmProxy.SalesColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.Sales.class), (com.seldaren.pos.db.Sales) obj, update, cache, flags));
        } else if (clazz.equals(com.seldaren.pos.db.Shift.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_ShiftRealmProxy.copyOrUpdate(realm, (io.realm.com_seldaren_pos_db_ShiftRealmProxy.ShiftColumnInfo) realm.getSchema().getColumnInfo(com.seldaren.pos.db.Shift.class), (com.seldaren.pos.db.Shift) obj, update, cache, flags));
        } else {
            // Reached for any non-null object whose derived class is none of the 41. A null obj
            // never gets here: instanceof is false for null, so obj.getClass() throws
            // NullPointerException first.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through its proxy's static insert. The caller's cache map is passed on as
     * the same instance, so anything the proxy keeps in it carries over between calls that share
     * the map. Nothing is returned and there is no update flag, unlike copyOrUpdate; the updating
     * variant is insertOrUpdate below. No checkClass call is made.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        //noinspection unchecked
        Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

        // Routing uses the class derived just above, so a managed proxy and an unmanaged instance
        // of LoyaltyNeedCategory take the same branch. The object is passed on as it is, cast only
        // to the model type.
        if (clazz.equals(com.seldaren.pos.db.LoyaltyNeedCategory.class)) {
            io.realm.com_seldaren_pos_db_LoyaltyNeedCategoryRealmProxy.insert(realm, (com.seldaren.pos.db.LoyaltyNeedCategory) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.TempBillItemPromo.class)) {
            io.realm.com_seldaren_pos_db_TempBillItemPromoRealmProxy.insert(realm, (com.seldaren.pos.db.TempBillItemPromo) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.BillingPromo.class)) {
            io.realm.com_seldaren_pos_db_BillingPromoRealmProxy.insert(realm, (com.seldaren.pos.db.BillingPromo) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.CashFlow.class)) {
            io.realm.com_seldaren_pos_db_CashFlowRealmProxy.insert(realm, (com.seldaren.pos.db.CashFlow) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.SalesItemPromo.class)) {
            io.realm.com_seldaren_pos_db_SalesItemPromoRealmProxy.insert(realm, (com.seldaren.pos.db.SalesItemPromo) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.TypeProduct.class)) {
            io.realm.com_seldaren_pos_db_TypeProductRealmProxy.insert(realm, (com.seldaren.pos.db.TypeProduct) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Promo.class)) {
            io.realm.com_seldaren_pos_db_PromoRealmProxy.insert(realm, (com.seldaren.pos.db.Promo) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.ValidasiDetail.class)) {
            io.realm.com_seldaren_pos_db_ValidasiDetailRealmProxy.insert(realm, (com.seldaren.pos.db.ValidasiDetail) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.ShiftDetail.class)) {
            io.realm.com_seldaren_pos_db_ShiftDetailRealmProxy.insert(realm, (com.seldaren.pos.db.ShiftDetail) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Absensi.class)) {
            io.realm.com_seldaren_pos_db_AbsensiRealmProxy.insert(realm, (com.seldaren.pos.db.Absensi) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Validasi.class)) {
            io.realm.com_seldaren_pos_db_ValidasiRealmProxy.insert(realm, (com.seldaren.pos.db.Validasi) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.PromoSalesType.class)) {
            io.realm.com_seldaren_pos_db_PromoSalesTypeRealmProxy.insert(realm, (com.seldaren.pos.db.PromoSalesType) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Favorite.class)) {
            io.realm.com_seldaren_pos_db_FavoriteRealmProxy.insert(realm, (com.seldaren.pos.db.Favorite) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.PaymentMethod.class)) {
            io.realm.com_seldaren_pos_db_PaymentMethodRealmProxy.insert(realm, (com.seldaren.pos.db.PaymentMethod) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Karyawan.class)) {
            io.realm.com_seldaren_pos_db_KaryawanRealmProxy.insert(realm, (com.seldaren.pos.db.Karyawan) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.SalesType.class)) {
            io.realm.com_seldaren_pos_db_SalesTypeRealmProxy.insert(realm, (com.seldaren.pos.db.SalesType) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Satuan.class)) {
            io.realm.com_seldaren_pos_db_SatuanRealmProxy.insert(realm, (com.seldaren.pos.db.Satuan) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.SalesPayment.class)) {
            io.realm.com_seldaren_pos_db_SalesPaymentRealmProxy.insert(realm, (com.seldaren.pos.db.SalesPayment) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.TempBill.class)) {
            io.realm.com_seldaren_pos_db_TempBillRealmProxy.insert(realm, (com.seldaren.pos.db.TempBill) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.ProductPrice.class)) {
            io.realm.com_seldaren_pos_db_ProductPriceRealmProxy.insert(realm, (com.seldaren.pos.db.ProductPrice) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Merk.class)) {
            io.realm.com_seldaren_pos_db_MerkRealmProxy.insert(realm, (com.seldaren.pos.db.Merk) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.LoyaltyRedeem.class)) {
            io.realm.com_seldaren_pos_db_LoyaltyRedeemRealmProxy.insert(realm, (com.seldaren.pos.db.LoyaltyRedeem) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.TempBillItems.class)) {
            io.realm.com_seldaren_pos_db_TempBillItemsRealmProxy.insert(realm, (com.seldaren.pos.db.TempBillItems) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.SalesItem.class)) {
            // SalesItem, Sales, SalesType and SalesPayment are four separate branches. An object
            // is routed by its exact model class, so a SalesItem is written only by the SalesItem
            // proxy, never by the Sales proxy.
            io.realm.com_seldaren_pos_db_SalesItemRealmProxy.insert(realm, (com.seldaren.pos.db.SalesItem) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.CetakPrinter.class)) {
            io.realm.com_seldaren_pos_db_CetakPrinterRealmProxy.insert(realm, (com.seldaren.pos.db.CetakPrinter) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Biaya.class)) {
            io.realm.com_seldaren_pos_db_BiayaRealmProxy.insert(realm, (com.seldaren.pos.db.Biaya) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Loyalty.class)) {
            io.realm.com_seldaren_pos_db_LoyaltyRealmProxy.insert(realm, (com.seldaren.pos.db.Loyalty) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Stock.class)) {
            io.realm.com_seldaren_pos_db_StockRealmProxy.insert(realm, (com.seldaren.pos.db.Stock) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Diskon.class)) {
            io.realm.com_seldaren_pos_db_DiskonRealmProxy.insert(realm, (com.seldaren.pos.db.Diskon) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Outlet.class)) {
            io.realm.com_seldaren_pos_db_OutletRealmProxy.insert(realm, (com.seldaren.pos.db.Outlet) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.PromoRewardProduct.class)) {
            io.realm.com_seldaren_pos_db_PromoRewardProductRealmProxy.insert(realm, (com.seldaren.pos.db.PromoRewardProduct) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Billing.class)) {
            io.realm.com_seldaren_pos_db_BillingRealmProxy.insert(realm, (com.seldaren.pos.db.Billing) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.LoyaltyNeedProduct.class)) {
            io.realm.com_seldaren_pos_db_LoyaltyNeedProductRealmProxy.insert(realm, (com.seldaren.pos.db.LoyaltyNeedProduct) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.PromoByProduct.class)) {
            io.realm.com_seldaren_pos_db_PromoByProductRealmProxy.insert(realm, (com.seldaren.pos.db.PromoByProduct) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Customer.class)) {
            io.realm.com_seldaren_pos_db_CustomerRealmProxy.insert(realm, (com.seldaren.pos.db.Customer) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.TypeMerk.class)) {
            io.realm.com_seldaren_pos_db_TypeMerkRealmProxy.insert(realm, (com.seldaren.pos.db.TypeMerk) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Category.class)) {
            io.realm.com_seldaren_pos_db_CategoryRealmProxy.insert(realm, (com.seldaren.pos.db.Category) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Store.class)) {
            // Store and Outlet, like every class here, route only to their own proxy's insert.
            // Nothing in this method relates one model class to another.
            io.realm.com_seldaren_pos_db_StoreRealmProxy.insert(realm, (com.seldaren.pos.db.Store) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Product.class)) {
            io.realm.com_seldaren_pos_db_ProductRealmProxy.insert(realm, (com.seldaren.pos.db.Product) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Sales.class)) {
            io.realm.com_seldaren_pos_db_SalesRealmProxy.insert(realm, (com.seldaren.pos.db.Sales) object, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Shift.class)) {
            io.realm.com_seldaren_pos_db_ShiftRealmProxy.insert(realm, (com.seldaren.pos.db.Shift) object, cache);
        } else {
            // A null object never reaches this throw; it fails earlier at object.getClass() with
            // NullPointerException.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection, routing on the class of its first element only. The first
     * element goes through the single-object proxy insert, and the remaining elements go to the
     * same proxy as a partly consumed iterator. One cache map, created here, is shared by both
     * calls and lives only for the duration of this call. An empty collection does nothing: no
     * class is inspected and no exception is thrown.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // A single iterator serves both steps. After next() below, it stands at the second
        // element, so the proxy's iterator-based insert starts there. Passing a fresh iterator
        // instead would hand the proxy the first element a second time.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Declared outside the if only to hold the first element. It stays null for an empty
        // collection and is not read on that path.
        RealmModel object = null;
        // Sized from objects.size(); for 100 objects, HashMap(100) rounds its table up to 128
        // buckets. The map is allocated even for an empty collection, where it is simply dropped
        // when the method returns.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // For an empty collection everything below is skipped: no element class is read and no
        // proxy is called. A null collection would already have thrown at objects.iterator()
        // above.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below

            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            //noinspection unchecked
            Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // Only this first element's class picks the proxy. For a list [p1, p2, p3] of Product
            // objects, p1 is inserted here through the Product branch, and p2 and p3 go to the
            // iterator call further down. A later element of a different model class would still
            // be handed to the proxy chosen for p1.
            if (clazz.equals(com.seldaren.pos.db.LoyaltyNeedCategory.class)) {
                io.realm.com_seldaren_pos_db_LoyaltyNeedCategoryRealmProxy.insert(realm, (com.seldaren.pos.db.LoyaltyNeedCategory) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.TempBillItemPromo.class)) {
                io.realm.com_seldaren_pos_db_TempBillItemPromoRealmProxy.insert(realm, (com.seldaren.pos.db.TempBillItemPromo) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.BillingPromo.class)) {
                io.realm.com_seldaren_pos_db_BillingPromoRealmProxy.insert(realm, (com.seldaren.pos.db.BillingPromo) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.CashFlow.class)) {
                io.realm.com_seldaren_pos_db_CashFlowRealmProxy.insert(realm, (com.seldaren.pos.db.CashFlow) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.SalesItemPromo.class)) {
                io.realm.com_seldaren_pos_db_SalesItemPromoRealmProxy.insert(realm, (com.seldaren.pos.db.SalesItemPromo) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.TypeProduct.class)) {
                io.realm.com_seldaren_pos_db_TypeProductRealmProxy.insert(realm, (com.seldaren.pos.db.TypeProduct) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Promo.class)) {
                io.realm.com_seldaren_pos_db_PromoRealmProxy.insert(realm, (com.seldaren.pos.db.Promo) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.ValidasiDetail.class)) {
                io.realm.com_seldaren_pos_db_ValidasiDetailRealmProxy.insert(realm, (com.seldaren.pos.db.ValidasiDetail) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.ShiftDetail.class)) {
                io.realm.com_seldaren_pos_db_ShiftDetailRealmProxy.insert(realm, (com.seldaren.pos.db.ShiftDetail) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Absensi.class)) {
                io.realm.com_seldaren_pos_db_AbsensiRealmProxy.insert(realm, (com.seldaren.pos.db.Absensi) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Validasi.class)) {
                io.realm.com_seldaren_pos_db_ValidasiRealmProxy.insert(realm, (com.seldaren.pos.db.Validasi) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.PromoSalesType.class)) {
                io.realm.com_seldaren_pos_db_PromoSalesTypeRealmProxy.insert(realm, (com.seldaren.pos.db.PromoSalesType) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Favorite.class)) {
                io.realm.com_seldaren_pos_db_FavoriteRealmProxy.insert(realm, (com.seldaren.pos.db.Favorite) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.PaymentMethod.class)) {
                io.realm.com_seldaren_pos_db_PaymentMethodRealmProxy.insert(realm, (com.seldaren.pos.db.PaymentMethod) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Karyawan.class)) {
                io.realm.com_seldaren_pos_db_KaryawanRealmProxy.insert(realm, (com.seldaren.pos.db.Karyawan) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.SalesType.class)) {
                io.realm.com_seldaren_pos_db_SalesTypeRealmProxy.insert(realm, (com.seldaren.pos.db.SalesType) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Satuan.class)) {
                io.realm.com_seldaren_pos_db_SatuanRealmProxy.insert(realm, (com.seldaren.pos.db.Satuan) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.SalesPayment.class)) {
                io.realm.com_seldaren_pos_db_SalesPaymentRealmProxy.insert(realm, (com.seldaren.pos.db.SalesPayment) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.TempBill.class)) {
                io.realm.com_seldaren_pos_db_TempBillRealmProxy.insert(realm, (com.seldaren.pos.db.TempBill) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.ProductPrice.class)) {
                io.realm.com_seldaren_pos_db_ProductPriceRealmProxy.insert(realm, (com.seldaren.pos.db.ProductPrice) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Merk.class)) {
                io.realm.com_seldaren_pos_db_MerkRealmProxy.insert(realm, (com.seldaren.pos.db.Merk) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.LoyaltyRedeem.class)) {
                io.realm.com_seldaren_pos_db_LoyaltyRedeemRealmProxy.insert(realm, (com.seldaren.pos.db.LoyaltyRedeem) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.TempBillItems.class)) {
                io.realm.com_seldaren_pos_db_TempBillItemsRealmProxy.insert(realm, (com.seldaren.pos.db.TempBillItems) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.SalesItem.class)) {
                io.realm.com_seldaren_pos_db_SalesItemRealmProxy.insert(realm, (com.seldaren.pos.db.SalesItem) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.CetakPrinter.class)) {
                io.realm.com_seldaren_pos_db_CetakPrinterRealmProxy.insert(realm, (com.seldaren.pos.db.CetakPrinter) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Biaya.class)) {
                io.realm.com_seldaren_pos_db_BiayaRealmProxy.insert(realm, (com.seldaren.pos.db.Biaya) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Loyalty.class)) {
                io.realm.com_seldaren_pos_db_LoyaltyRealmProxy.insert(realm, (com.seldaren.pos.db.Loyalty) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Stock.class)) {
                io.realm.com_seldaren_pos_db_StockRealmProxy.insert(realm, (com.seldaren.pos.db.Stock) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Diskon.class)) {
                io.realm.com_seldaren_pos_db_DiskonRealmProxy.insert(realm, (com.seldaren.pos.db.Diskon) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Outlet.class)) {
                io.realm.com_seldaren_pos_db_OutletRealmProxy.insert(realm, (com.seldaren.pos.db.Outlet) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.PromoRewardProduct.class)) {
                io.realm.com_seldaren_pos_db_PromoRewardProductRealmProxy.insert(realm, (com.seldaren.pos.db.PromoRewardProduct) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Billing.class)) {
                io.realm.com_seldaren_pos_db_BillingRealmProxy.insert(realm, (com.seldaren.pos.db.Billing) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.LoyaltyNeedProduct.class)) {
                io.realm.com_seldaren_pos_db_LoyaltyNeedProductRealmProxy.insert(realm, (com.seldaren.pos.db.LoyaltyNeedProduct) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.PromoByProduct.class)) {
                io.realm.com_seldaren_pos_db_PromoByProductRealmProxy.insert(realm, (com.seldaren.pos.db.PromoByProduct) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Customer.class)) {
                io.realm.com_seldaren_pos_db_CustomerRealmProxy.insert(realm, (com.seldaren.pos.db.Customer) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.TypeMerk.class)) {
                io.realm.com_seldaren_pos_db_TypeMerkRealmProxy.insert(realm, (com.seldaren.pos.db.TypeMerk) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Category.class)) {
                io.realm.com_seldaren_pos_db_CategoryRealmProxy.insert(realm, (com.seldaren.pos.db.Category) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Store.class)) {
                io.realm.com_seldaren_pos_db_StoreRealmProxy.insert(realm, (com.seldaren.pos.db.Store) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Product.class)) {
                io.realm.com_seldaren_pos_db_ProductRealmProxy.insert(realm, (com.seldaren.pos.db.Product) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Sales.class)) {
                io.realm.com_seldaren_pos_db_SalesRealmProxy.insert(realm, (com.seldaren.pos.db.Sales) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Shift.class)) {
                io.realm.com_seldaren_pos_db_ShiftRealmProxy.insert(realm, (com.seldaren.pos.db.Shift) object, cache);
            } else {
                // The first element matched no model class, so this throws before the iterator
                // step; nothing is passed to any proxy.
                throw getMissingProxyClassException(clazz);
            }
            // For a one-element collection this is false: next() above consumed the only element
            // and just the single-object insert ran. For three elements it is true, and the
            // iterator, now at the second element, is handed on.
            if (iterator.hasNext()) {
                // This second chain repeats the first chain's classes in the same order, so the
                // proxy that received the first element also receives the rest. Both chains must
                // be edited together when a model class is added or removed.
                if (clazz.equals(com.seldaren.pos.db.LoyaltyNeedCategory.class)) {
                    // The iterator and the same cache map are passed on. How far the proxy
                    // advances the iterator is up to the proxy; this method does not touch the
                    // iterator again afterwards.
                    io.realm.com_seldaren_pos_db_LoyaltyNeedCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.TempBillItemPromo.class)) {
                    io.realm.com_seldaren_pos_db_TempBillItemPromoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.BillingPromo.class)) {
                    io.realm.com_seldaren_pos_db_BillingPromoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.CashFlow.class)) {
                    io.realm.com_seldaren_pos_db_CashFlowRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.SalesItemPromo.class)) {
                    io.realm.com_seldaren_pos_db_SalesItemPromoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.TypeProduct.class)) {
                    io.realm.com_seldaren_pos_db_TypeProductRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Promo.class)) {
                    io.realm.com_seldaren_pos_db_PromoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.ValidasiDetail.class)) {
                    io.realm.com_seldaren_pos_db_ValidasiDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.ShiftDetail.class)) {
                    io.realm.com_seldaren_pos_db_ShiftDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Absensi.class)) {
                    io.realm.com_seldaren_pos_db_AbsensiRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Validasi.class)) {
                    io.realm.com_seldaren_pos_db_ValidasiRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.PromoSalesType.class)) {
                    io.realm.com_seldaren_pos_db_PromoSalesTypeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Favorite.class)) {
                    io.realm.com_seldaren_pos_db_FavoriteRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.PaymentMethod.class)) {
                    io.realm.com_seldaren_pos_db_PaymentMethodRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Karyawan.class)) {
                    io.realm.com_seldaren_pos_db_KaryawanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.SalesType.class)) {
                    io.realm.com_seldaren_pos_db_SalesTypeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Satuan.class)) {
                    io.realm.com_seldaren_pos_db_SatuanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.SalesPayment.class)) {
                    io.realm.com_seldaren_pos_db_SalesPaymentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.TempBill.class)) {
                    io.realm.com_seldaren_pos_db_TempBillRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.ProductPrice.class)) {
                    io.realm.com_seldaren_pos_db_ProductPriceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Merk.class)) {
                    io.realm.com_seldaren_pos_db_MerkRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.LoyaltyRedeem.class)) {
                    io.realm.com_seldaren_pos_db_LoyaltyRedeemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.TempBillItems.class)) {
                    io.realm.com_seldaren_pos_db_TempBillItemsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.SalesItem.class)) {
                    io.realm.com_seldaren_pos_db_SalesItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.CetakPrinter.class)) {
                    io.realm.com_seldaren_pos_db_CetakPrinterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Biaya.class)) {
                    io.realm.com_seldaren_pos_db_BiayaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Loyalty.class)) {
                    io.realm.com_seldaren_pos_db_LoyaltyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Stock.class)) {
                    io.realm.com_seldaren_pos_db_StockRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Diskon.class)) {
                    io.realm.com_seldaren_pos_db_DiskonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Outlet.class)) {
                    io.realm.com_seldaren_pos_db_OutletRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.PromoRewardProduct.class)) {
                    io.realm.com_seldaren_pos_db_PromoRewardProductRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Billing.class)) {
                    io.realm.com_seldaren_pos_db_BillingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.LoyaltyNeedProduct.class)) {
                    io.realm.com_seldaren_pos_db_LoyaltyNeedProductRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.PromoByProduct.class)) {
                    io.realm.com_seldaren_pos_db_PromoByProductRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Customer.class)) {
                    io.realm.com_seldaren_pos_db_CustomerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.TypeMerk.class)) {
                    io.realm.com_seldaren_pos_db_TypeMerkRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Category.class)) {
                    io.realm.com_seldaren_pos_db_CategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Store.class)) {
                    io.realm.com_seldaren_pos_db_StoreRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Product.class)) {
                    io.realm.com_seldaren_pos_db_ProductRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Sales.class)) {
                    io.realm.com_seldaren_pos_db_SalesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Shift.class)) {
                    io.realm.com_seldaren_pos_db_ShiftRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same dispatch as insert, but to insertOrUpdate. The comment below explains how clazz is
     * derived; a null obj throws NullPointerException at getClass() in the same way.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        //noinspection unchecked
        Class<RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<RealmModel>) obj.getClass().getSuperclass() : (Class<RealmModel>) obj.getClass();

        // Compared with insert, only the proxy method called differs; the class derivation, casts
        // and cache handling are the same. A change to routing or casting in one method therefore
        // has to be repeated in the other.
        if (clazz.equals(com.seldaren.pos.db.LoyaltyNeedCategory.class)) {
            io.realm.com_seldaren_pos_db_LoyaltyNeedCategoryRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.LoyaltyNeedCategory) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.TempBillItemPromo.class)) {
            io.realm.com_seldaren_pos_db_TempBillItemPromoRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.TempBillItemPromo) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.BillingPromo.class)) {
            io.realm.com_seldaren_pos_db_BillingPromoRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.BillingPromo) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.CashFlow.class)) {
            io.realm.com_seldaren_pos_db_CashFlowRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.CashFlow) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.SalesItemPromo.class)) {
            io.realm.com_seldaren_pos_db_SalesItemPromoRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.SalesItemPromo) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.TypeProduct.class)) {
            io.realm.com_seldaren_pos_db_TypeProductRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.TypeProduct) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Promo.class)) {
            io.realm.com_seldaren_pos_db_PromoRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Promo) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.ValidasiDetail.class)) {
            io.realm.com_seldaren_pos_db_ValidasiDetailRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.ValidasiDetail) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.ShiftDetail.class)) {
            io.realm.com_seldaren_pos_db_ShiftDetailRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.ShiftDetail) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Absensi.class)) {
            io.realm.com_seldaren_pos_db_AbsensiRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Absensi) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Validasi.class)) {
            io.realm.com_seldaren_pos_db_ValidasiRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Validasi) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.PromoSalesType.class)) {
            io.realm.com_seldaren_pos_db_PromoSalesTypeRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.PromoSalesType) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Favorite.class)) {
            io.realm.com_seldaren_pos_db_FavoriteRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Favorite) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.PaymentMethod.class)) {
            io.realm.com_seldaren_pos_db_PaymentMethodRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.PaymentMethod) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Karyawan.class)) {
            io.realm.com_seldaren_pos_db_KaryawanRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Karyawan) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.SalesType.class)) {
            io.realm.com_seldaren_pos_db_SalesTypeRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.SalesType) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Satuan.class)) {
            io.realm.com_seldaren_pos_db_SatuanRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Satuan) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.SalesPayment.class)) {
            io.realm.com_seldaren_pos_db_SalesPaymentRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.SalesPayment) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.TempBill.class)) {
            io.realm.com_seldaren_pos_db_TempBillRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.TempBill) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.ProductPrice.class)) {
            io.realm.com_seldaren_pos_db_ProductPriceRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.ProductPrice) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Merk.class)) {
            io.realm.com_seldaren_pos_db_MerkRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Merk) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.LoyaltyRedeem.class)) {
            io.realm.com_seldaren_pos_db_LoyaltyRedeemRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.LoyaltyRedeem) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.TempBillItems.class)) {
            io.realm.com_seldaren_pos_db_TempBillItemsRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.TempBillItems) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.SalesItem.class)) {
            io.realm.com_seldaren_pos_db_SalesItemRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.SalesItem) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.CetakPrinter.class)) {
            io.realm.com_seldaren_pos_db_CetakPrinterRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.CetakPrinter) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Biaya.class)) {
            io.realm.com_seldaren_pos_db_BiayaRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Biaya) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Loyalty.class)) {
            io.realm.com_seldaren_pos_db_LoyaltyRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Loyalty) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Stock.class)) {
            io.realm.com_seldaren_pos_db_StockRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Stock) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Diskon.class)) {
            io.realm.com_seldaren_pos_db_DiskonRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Diskon) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Outlet.class)) {
            io.realm.com_seldaren_pos_db_OutletRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Outlet) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.PromoRewardProduct.class)) {
            io.realm.com_seldaren_pos_db_PromoRewardProductRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.PromoRewardProduct) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Billing.class)) {
            io.realm.com_seldaren_pos_db_BillingRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Billing) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.LoyaltyNeedProduct.class)) {
            // LoyaltyNeedProduct and LoyaltyNeedCategory, like Loyalty and LoyaltyRedeem, have
            // separate branches. Each class reaches only its own proxy's insertOrUpdate.
            io.realm.com_seldaren_pos_db_LoyaltyNeedProductRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.LoyaltyNeedProduct) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.PromoByProduct.class)) {
            io.realm.com_seldaren_pos_db_PromoByProductRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.PromoByProduct) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Customer.class)) {
            io.realm.com_seldaren_pos_db_CustomerRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Customer) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.TypeMerk.class)) {
            io.realm.com_seldaren_pos_db_TypeMerkRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.TypeMerk) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Category.class)) {
            io.realm.com_seldaren_pos_db_CategoryRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Category) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Store.class)) {
            io.realm.com_seldaren_pos_db_StoreRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Store) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Product.class)) {
            io.realm.com_seldaren_pos_db_ProductRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Product) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Sales.class)) {
            io.realm.com_seldaren_pos_db_SalesRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Sales) obj, cache);
        } else if (clazz.equals(com.seldaren.pos.db.Shift.class)) {
            io.realm.com_seldaren_pos_db_ShiftRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Shift) obj, cache);
        } else {
            // No proxy was called on this path, so the cache map leaves this method exactly as it
            // arrived.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk form of insertOrUpdate, with the same two steps as the bulk insert. The first element's
     * class chooses the proxy, the first element goes through the single-object insertOrUpdate,
     * and the remaining elements go to the same proxy's iterator overload. The local cache map is
     * created per call, so it is never shared with another bulk call.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // As in the bulk insert, this one iterator must be the same object in both steps, so that
        // the iterator overload begins after the first element.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized from the collection; for a three-element list, HashMap(3) starts with a
        // four-bucket table.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection returns at once, with nothing written and no exception. A null
        // collection has already thrown at objects.iterator().
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below

            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            //noinspection unchecked
            Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // Routing for every element rests on this first object. If it is an unmanaged
            // Customer, the Customer branch is taken here and again in the iterator chain below,
            // whatever classes the later elements have.
            if (clazz.equals(com.seldaren.pos.db.LoyaltyNeedCategory.class)) {
                io.realm.com_seldaren_pos_db_LoyaltyNeedCategoryRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.LoyaltyNeedCategory) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.TempBillItemPromo.class)) {
                io.realm.com_seldaren_pos_db_TempBillItemPromoRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.TempBillItemPromo) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.BillingPromo.class)) {
                io.realm.com_seldaren_pos_db_BillingPromoRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.BillingPromo) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.CashFlow.class)) {
                io.realm.com_seldaren_pos_db_CashFlowRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.CashFlow) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.SalesItemPromo.class)) {
                io.realm.com_seldaren_pos_db_SalesItemPromoRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.SalesItemPromo) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.TypeProduct.class)) {
                io.realm.com_seldaren_pos_db_TypeProductRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.TypeProduct) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Promo.class)) {
                io.realm.com_seldaren_pos_db_PromoRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Promo) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.ValidasiDetail.class)) {
                io.realm.com_seldaren_pos_db_ValidasiDetailRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.ValidasiDetail) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.ShiftDetail.class)) {
                io.realm.com_seldaren_pos_db_ShiftDetailRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.ShiftDetail) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Absensi.class)) {
                io.realm.com_seldaren_pos_db_AbsensiRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Absensi) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Validasi.class)) {
                io.realm.com_seldaren_pos_db_ValidasiRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Validasi) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.PromoSalesType.class)) {
                io.realm.com_seldaren_pos_db_PromoSalesTypeRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.PromoSalesType) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Favorite.class)) {
                io.realm.com_seldaren_pos_db_FavoriteRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Favorite) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.PaymentMethod.class)) {
                io.realm.com_seldaren_pos_db_PaymentMethodRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.PaymentMethod) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Karyawan.class)) {
                io.realm.com_seldaren_pos_db_KaryawanRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Karyawan) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.SalesType.class)) {
                io.realm.com_seldaren_pos_db_SalesTypeRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.SalesType) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Satuan.class)) {
                io.realm.com_seldaren_pos_db_SatuanRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Satuan) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.SalesPayment.class)) {
                io.realm.com_seldaren_pos_db_SalesPaymentRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.SalesPayment) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.TempBill.class)) {
                io.realm.com_seldaren_pos_db_TempBillRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.TempBill) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.ProductPrice.class)) {
                io.realm.com_seldaren_pos_db_ProductPriceRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.ProductPrice) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Merk.class)) {
                io.realm.com_seldaren_pos_db_MerkRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Merk) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.LoyaltyRedeem.class)) {
                io.realm.com_seldaren_pos_db_LoyaltyRedeemRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.LoyaltyRedeem) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.TempBillItems.class)) {
                io.realm.com_seldaren_pos_db_TempBillItemsRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.TempBillItems) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.SalesItem.class)) {
                io.realm.com_seldaren_pos_db_SalesItemRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.SalesItem) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.CetakPrinter.class)) {
                io.realm.com_seldaren_pos_db_CetakPrinterRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.CetakPrinter) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Biaya.class)) {
                io.realm.com_seldaren_pos_db_BiayaRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Biaya) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Loyalty.class)) {
                io.realm.com_seldaren_pos_db_LoyaltyRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Loyalty) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Stock.class)) {
                io.realm.com_seldaren_pos_db_StockRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Stock) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Diskon.class)) {
                io.realm.com_seldaren_pos_db_DiskonRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Diskon) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Outlet.class)) {
                io.realm.com_seldaren_pos_db_OutletRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Outlet) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.PromoRewardProduct.class)) {
                io.realm.com_seldaren_pos_db_PromoRewardProductRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.PromoRewardProduct) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Billing.class)) {
                io.realm.com_seldaren_pos_db_BillingRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Billing) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.LoyaltyNeedProduct.class)) {
                io.realm.com_seldaren_pos_db_LoyaltyNeedProductRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.LoyaltyNeedProduct) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.PromoByProduct.class)) {
                io.realm.com_seldaren_pos_db_PromoByProductRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.PromoByProduct) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Customer.class)) {
                io.realm.com_seldaren_pos_db_CustomerRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Customer) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.TypeMerk.class)) {
                io.realm.com_seldaren_pos_db_TypeMerkRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.TypeMerk) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Category.class)) {
                io.realm.com_seldaren_pos_db_CategoryRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Category) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Store.class)) {
                io.realm.com_seldaren_pos_db_StoreRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Store) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Product.class)) {
                io.realm.com_seldaren_pos_db_ProductRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Product) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Sales.class)) {
                io.realm.com_seldaren_pos_db_SalesRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Sales) object, cache);
            } else if (clazz.equals(com.seldaren.pos.db.Shift.class)) {
                io.realm.com_seldaren_pos_db_ShiftRealmProxy.insertOrUpdate(realm, (com.seldaren.pos.db.Shift) object, cache);
            } else {
                // Thrown before the iterator step, so an unsupported first element stops the call
                // before any element reaches a proxy.
                throw getMissingProxyClassException(clazz);
            }
            // With a single element this is false, and only the call above ran. Otherwise the
            // iterator, already past the first element, goes to the same proxy.
            if (iterator.hasNext()) {
                if (clazz.equals(com.seldaren.pos.db.LoyaltyNeedCategory.class)) {
                    // Uses the same iterator and cache map as the first step. The branches are in
                    // the same order as the first chain, so a class matched there is matched here
                    // at the same position.
                    io.realm.com_seldaren_pos_db_LoyaltyNeedCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.TempBillItemPromo.class)) {
                    io.realm.com_seldaren_pos_db_TempBillItemPromoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.BillingPromo.class)) {
                    io.realm.com_seldaren_pos_db_BillingPromoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.CashFlow.class)) {
                    io.realm.com_seldaren_pos_db_CashFlowRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.SalesItemPromo.class)) {
                    io.realm.com_seldaren_pos_db_SalesItemPromoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.TypeProduct.class)) {
                    io.realm.com_seldaren_pos_db_TypeProductRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Promo.class)) {
                    io.realm.com_seldaren_pos_db_PromoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.ValidasiDetail.class)) {
                    io.realm.com_seldaren_pos_db_ValidasiDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.ShiftDetail.class)) {
                    io.realm.com_seldaren_pos_db_ShiftDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Absensi.class)) {
                    io.realm.com_seldaren_pos_db_AbsensiRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Validasi.class)) {
                    io.realm.com_seldaren_pos_db_ValidasiRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.PromoSalesType.class)) {
                    io.realm.com_seldaren_pos_db_PromoSalesTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Favorite.class)) {
                    io.realm.com_seldaren_pos_db_FavoriteRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.PaymentMethod.class)) {
                    io.realm.com_seldaren_pos_db_PaymentMethodRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Karyawan.class)) {
                    io.realm.com_seldaren_pos_db_KaryawanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.SalesType.class)) {
                    io.realm.com_seldaren_pos_db_SalesTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Satuan.class)) {
                    io.realm.com_seldaren_pos_db_SatuanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.SalesPayment.class)) {
                    io.realm.com_seldaren_pos_db_SalesPaymentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.TempBill.class)) {
                    io.realm.com_seldaren_pos_db_TempBillRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.ProductPrice.class)) {
                    io.realm.com_seldaren_pos_db_ProductPriceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Merk.class)) {
                    io.realm.com_seldaren_pos_db_MerkRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.LoyaltyRedeem.class)) {
                    io.realm.com_seldaren_pos_db_LoyaltyRedeemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.TempBillItems.class)) {
                    io.realm.com_seldaren_pos_db_TempBillItemsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.SalesItem.class)) {
                    io.realm.com_seldaren_pos_db_SalesItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.CetakPrinter.class)) {
                    io.realm.com_seldaren_pos_db_CetakPrinterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Biaya.class)) {
                    io.realm.com_seldaren_pos_db_BiayaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Loyalty.class)) {
                    io.realm.com_seldaren_pos_db_LoyaltyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Stock.class)) {
                    io.realm.com_seldaren_pos_db_StockRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Diskon.class)) {
                    io.realm.com_seldaren_pos_db_DiskonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Outlet.class)) {
                    io.realm.com_seldaren_pos_db_OutletRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.PromoRewardProduct.class)) {
                    io.realm.com_seldaren_pos_db_PromoRewardProductRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Billing.class)) {
                    io.realm.com_seldaren_pos_db_BillingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.LoyaltyNeedProduct.class)) {
                    io.realm.com_seldaren_pos_db_LoyaltyNeedProductRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.PromoByProduct.class)) {
                    io.realm.com_seldaren_pos_db_PromoByProductRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Customer.class)) {
                    io.realm.com_seldaren_pos_db_CustomerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.TypeMerk.class)) {
                    io.realm.com_seldaren_pos_db_TypeMerkRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Category.class)) {
                    io.realm.com_seldaren_pos_db_CategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Store.class)) {
                    io.realm.com_seldaren_pos_db_StoreRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Product.class)) {
                    io.realm.com_seldaren_pos_db_ProductRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Sales.class)) {
                    io.realm.com_seldaren_pos_db_SalesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seldaren.pos.db.Shift.class)) {
                    io.realm.com_seldaren_pos_db_ShiftRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates an object of the requested class from a JSONObject, or updates a stored one when
     * update is true, by calling the proxy's static method of the same name. Unlike the insert
     * methods, the class comes from the caller rather than from an object, and checkClass runs
     * first. Any JSONException from the proxy propagates unchanged; nothing here catches it.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm,
                                                                  JSONObject json, boolean update)
            throws JSONException {
        // checkClass runs before json is handed to any proxy, so a rejected class leaves the
        // JSONObject unread.
        checkClass(clazz);

        // Only the class decides the route; the JSON content is never inspected here. The proxy's
        // result is cast to E with clazz.cast, so the caller gets back the type it asked for.
        if (clazz.equals(com.seldaren.pos.db.LoyaltyNeedCategory.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_LoyaltyNeedCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.TempBillItemPromo.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_TempBillItemPromoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.BillingPromo.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_BillingPromoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.CashFlow.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_CashFlowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.SalesItemPromo.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_SalesItemPromoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.TypeProduct.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_TypeProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.Promo.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_PromoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.ValidasiDetail.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_ValidasiDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.ShiftDetail.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_ShiftDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.Absensi.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_AbsensiRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.Validasi.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_ValidasiRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.PromoSalesType.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_PromoSalesTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.Favorite.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_FavoriteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.PaymentMethod.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_PaymentMethodRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.Karyawan.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_KaryawanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.SalesType.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_SalesTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.Satuan.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_SatuanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.SalesPayment.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_SalesPaymentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.TempBill.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_TempBillRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.ProductPrice.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_ProductPriceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.Merk.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_MerkRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.LoyaltyRedeem.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_LoyaltyRedeemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.TempBillItems.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_TempBillItemsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.SalesItem.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_SalesItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.CetakPrinter.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_CetakPrinterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.Biaya.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_BiayaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.Loyalty.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_LoyaltyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.Stock.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_StockRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.Diskon.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_DiskonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.Outlet.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_OutletRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.PromoRewardProduct.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_PromoRewardProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.Billing.class)) {
            // Billing and BillingPromo are separate branches. A JSONObject passed with
            // BillingPromo.class is handled by the BillingPromo proxy, even if its fields would
            // also suit Billing.
            return clazz.cast(io.realm.com_seldaren_pos_db_BillingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.LoyaltyNeedProduct.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_LoyaltyNeedProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.PromoByProduct.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_PromoByProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.Customer.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_CustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.TypeMerk.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_TypeMerkRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.Category.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_CategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.Store.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_StoreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.Product.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_ProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.Sales.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_SalesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seldaren.pos.db.Shift.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_ShiftRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached for a class that checkClass allowed but that is none of the 41; json has not
            // been read at this point.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds one object of the requested class from an Android JsonReader through the proxy's
     * createUsingJsonStream. There is no update flag, unlike the JSONObject variant. Any
     * IOException from reading the stream passes straight through. This method neither opens nor
     * closes the reader; its position after the call is wherever the proxy left it.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm,
                                                          JsonReader reader)
            throws IOException {
        // checkClass runs before the reader is handed on, so a rejected class consumes nothing
        // from the stream.
        checkClass(clazz);

        // Class identity alone picks the proxy; the tokens in the stream play no part. A stream
        // describing a Product that is read with Stock.class therefore goes to the Stock proxy.
        if (clazz.equals(com.seldaren.pos.db.LoyaltyNeedCategory.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_LoyaltyNeedCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.TempBillItemPromo.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_TempBillItemPromoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.BillingPromo.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_BillingPromoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.CashFlow.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_CashFlowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.SalesItemPromo.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_SalesItemPromoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.TypeProduct.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_TypeProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.Promo.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_PromoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.ValidasiDetail.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_ValidasiDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.ShiftDetail.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_ShiftDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.Absensi.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_AbsensiRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.Validasi.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_ValidasiRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.PromoSalesType.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_PromoSalesTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.Favorite.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_FavoriteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.PaymentMethod.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_PaymentMethodRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.Karyawan.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_KaryawanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.SalesType.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_SalesTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.Satuan.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_SatuanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.SalesPayment.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_SalesPaymentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.TempBill.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_TempBillRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.ProductPrice.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_ProductPriceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.Merk.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_MerkRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.LoyaltyRedeem.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_LoyaltyRedeemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.TempBillItems.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_TempBillItemsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.SalesItem.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_SalesItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.CetakPrinter.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_CetakPrinterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.Biaya.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_BiayaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.Loyalty.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_LoyaltyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.Stock.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_StockRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.Diskon.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_DiskonRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.Outlet.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_OutletRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.PromoRewardProduct.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_PromoRewardProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.Billing.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_BillingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.LoyaltyNeedProduct.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_LoyaltyNeedProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.PromoByProduct.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_PromoByProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.Customer.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_CustomerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.TypeMerk.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_TypeMerkRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.Category.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_CategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.Store.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_StoreRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.Product.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_ProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.Sales.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_SalesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seldaren.pos.db.Shift.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_ShiftRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Thrown without touching the reader, for a class that checkClass allowed but that is
            // none of the 41.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces a detached copy of a managed object through its model's proxy createDetachedCopy,
     * passing a starting depth of 0, the caller's maxDepth and the caller's cache map. Unlike
     * copyOrUpdate, the class is always taken from getSuperclass(), with no RealmObjectProxy
     * check. For an unmanaged new Product(), getSuperclass() is Product's superclass rather than
     * Product, so the Product branch is not taken.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth,
                                                       Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The superclass of a managed proxy is the model class it was generated for
        //noinspection unchecked
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Every branch passes the literal 0 ahead of maxDepth, so each top-level copy starts from
        // the same value whatever the caller passes. The cache map is passed through unchanged,
        // and the proxy's result is cast back to E.
        if (clazz.equals(com.seldaren.pos.db.LoyaltyNeedCategory.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_LoyaltyNeedCategoryRealmProxy.createDetachedCopy((com.seldaren.pos.db.LoyaltyNeedCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.TempBillItemPromo.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_TempBillItemPromoRealmProxy.createDetachedCopy((com.seldaren.pos.db.TempBillItemPromo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.BillingPromo.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_BillingPromoRealmProxy.createDetachedCopy((com.seldaren.pos.db.BillingPromo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.CashFlow.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_CashFlowRealmProxy.createDetachedCopy((com.seldaren.pos.db.CashFlow) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.SalesItemPromo.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_SalesItemPromoRealmProxy.createDetachedCopy((com.seldaren.pos.db.SalesItemPromo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.TypeProduct.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_TypeProductRealmProxy.createDetachedCopy((com.seldaren.pos.db.TypeProduct) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.Promo.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_PromoRealmProxy.createDetachedCopy((com.seldaren.pos.db.Promo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.ValidasiDetail.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_ValidasiDetailRealmProxy.createDetachedCopy((com.seldaren.pos.db.ValidasiDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.ShiftDetail.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_ShiftDetailRealmProxy.createDetachedCopy((com.seldaren.pos.db.ShiftDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.Absensi.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_AbsensiRealmProxy.createDetachedCopy((com.seldaren.pos.db.Absensi) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.Validasi.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_ValidasiRealmProxy.createDetachedCopy((com.seldaren.pos.db.Validasi) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.PromoSalesType.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_PromoSalesTypeRealmProxy.createDetachedCopy((com.seldaren.pos.db.PromoSalesType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.Favorite.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_FavoriteRealmProxy.createDetachedCopy((com.seldaren.pos.db.Favorite) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.PaymentMethod.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_PaymentMethodRealmProxy.createDetachedCopy((com.seldaren.pos.db.PaymentMethod) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.Karyawan.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_KaryawanRealmProxy.createDetachedCopy((com.seldaren.pos.db.Karyawan) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.SalesType.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_SalesTypeRealmProxy.createDetachedCopy((com.seldaren.pos.db.SalesType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.Satuan.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_SatuanRealmProxy.createDetachedCopy((com.seldaren.pos.db.Satuan) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.SalesPayment.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_SalesPaymentRealmProxy.createDetachedCopy((com.seldaren.pos.db.SalesPayment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.TempBill.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_TempBillRealmProxy.createDetachedCopy((com.seldaren.pos.db.TempBill) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.ProductPrice.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_ProductPriceRealmProxy.createDetachedCopy((com.seldaren.pos.db.ProductPrice) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.Merk.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_MerkRealmProxy.createDetachedCopy((com.seldaren.pos.db.Merk) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.LoyaltyRedeem.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_LoyaltyRedeemRealmProxy.createDetachedCopy((com.seldaren.pos.db.LoyaltyRedeem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.TempBillItems.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_TempBillItemsRealmProxy.createDetachedCopy((com.seldaren.pos.db.TempBillItems) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.SalesItem.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_SalesItemRealmProxy.createDetachedCopy((com.seldaren.pos.db.SalesItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.CetakPrinter.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_CetakPrinterRealmProxy.createDetachedCopy((com.seldaren.pos.db.CetakPrinter) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.Biaya.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_BiayaRealmProxy.createDetachedCopy((com.seldaren.pos.db.Biaya) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.Loyalty.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_LoyaltyRealmProxy.createDetachedCopy((com.seldaren.pos.db.Loyalty) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.Stock.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_StockRealmProxy.createDetachedCopy((com.seldaren.pos.db.Stock) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.Diskon.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_DiskonRealmProxy.createDetachedCopy((com.seldaren.pos.db.Diskon) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.Outlet.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_OutletRealmProxy.createDetachedCopy((com.seldaren.pos.db.Outlet) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.PromoRewardProduct.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_PromoRewardProductRealmProxy.createDetachedCopy((com.seldaren.pos.db.PromoRewardProduct) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.Billing.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_BillingRealmProxy.createDetachedCopy((com.seldaren.pos.db.Billing) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.LoyaltyNeedProduct.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_LoyaltyNeedProductRealmProxy.createDetachedCopy((com.seldaren.pos.db.LoyaltyNeedProduct) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.PromoByProduct.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_PromoByProductRealmProxy.createDetachedCopy((com.seldaren.pos.db.PromoByProduct) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.Customer.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_CustomerRealmProxy.createDetachedCopy((com.seldaren.pos.db.Customer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.TypeMerk.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_TypeMerkRealmProxy.createDetachedCopy((com.seldaren.pos.db.TypeMerk) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.Category.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_CategoryRealmProxy.createDetachedCopy((com.seldaren.pos.db.Category) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.Store.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_StoreRealmProxy.createDetachedCopy((com.seldaren.pos.db.Store) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.Product.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_ProductRealmProxy.createDetachedCopy((com.seldaren.pos.db.Product) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.Sales.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_SalesRealmProxy.createDetachedCopy((com.seldaren.pos.db.Sales) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seldaren.pos.db.Shift.class)) {
            return clazz.cast(io.realm.com_seldaren_pos_db_ShiftRealmProxy.createDetachedCopy((com.seldaren.pos.db.Shift) realmObject, 0, maxDepth, cache));
        } else {
            // Thrown when realmObject's superclass is none of the 41 model classes, as for an
            // unmanaged model instance whose superclass is not itself a model class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always returns the constant true; the result depends on no state of this class and no
     * argument.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
