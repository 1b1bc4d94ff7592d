/*
 * Callback contract for billing and catalogue data. Billing items, discounts, a saved Sales record
 * and billing clearance arrive through success-only methods. Master, product, setting, promo and
 * loyalty syncs come as success/failure pairs, with each failure method receiving a String
 * description. Library categories and items arrive as lists. No defaults are declared, so an
 * implementer must provide all of them.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.base.BaseListener;
import com.seldaren.pos.db.Billing;
import com.seldaren.pos.db.Diskon;
import com.seldaren.pos.db.Promo;
import com.seldaren.pos.db.Sales;
import com.seldaren.pos.model.LibraryAllItems;
import com.seldaren.pos.model.LibraryCategory;
import com.seldaren.pos.model.SettingModel;
import com.seldaren.pos.model.Sync2ProductModel;
import com.seldaren.pos.model.SyncLoyaltyModel;
import com.seldaren.pos.model.SyncMasterModel;
import com.seldaren.pos.model.SyncProductModel;
import com.seldaren.pos.model.SyncPromoModel;

import java.util.List;

public interface PosTabletFragmentListener extends BaseListener {

    void onGetItemsBilling(List<Billing> billingList);

    void onDiscountSuccess(List<Diskon> diskonList);

    void onSaveSalesSuccess(Sales sales);

    void onClearBillingSuccessfully();

    /**
     * Pairs a Billing entry with a Promo in one call, so the implementer receives both together.
     */
    void onResultGetPromo(Billing billing, Promo promo);

    void onSyncMasterSuccessfully(SyncMasterModel model);

    void onSyncMasterFail(String desc);

    void onSyncProductSuccess(SyncProductModel productModel);

    void onSyncProductFail(String desc);

    /**
     * Takes the Sync2ProductModel variant; no matching failure method is declared.
     */
    void onSyncProduct2Success(Sync2ProductModel model);

    void onSyncSettingSuccess(SettingModel model);

    void onSyncSettingFail(String desc);

    void onSyncPromoSuccess(SyncPromoModel model);

    void onSyncPromoFail(String desc);

    void onSyncLoyaltySuccess(SyncLoyaltyModel model);

    void onSyncLoyaltyFail(String desc);

    void onLibraryCategorySuccess(List<LibraryCategory> categoryList);

    void onLibraryAllItemsSuccess(List<LibraryAllItems> itemList);

}
