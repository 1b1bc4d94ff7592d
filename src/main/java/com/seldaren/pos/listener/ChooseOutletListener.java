/*
 * Callback contract for a series of separate results. Each result is reported through a success
 * method carrying a typed model and a failure method carrying a String description. The interface
 * declares no defaults, so an implementer must provide every method, even for results it never
 * requests. The pairs cover an OutletModel response, settings, products, customers, loyalty,
 * promos, master data and its sub-parts, sales shift data and KaryawanModel.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.base.BaseListener;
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

public interface ChooseOutletListener extends BaseListener {
    void onSuccessResponse(OutletModel outletModel);

    void onFailResponse(String desc);

    void onSyncSettingSuccess(SettingModel settingModel);

    void onSyncSettingFail(String desc);

    void onSyncProductSuccess(SyncProductModel syncProductModel);

    void onSyncProductFail(String desc);

    /**
     * Second product result, taking a Sync2ProductModel; unlike its neighbours, it has no failure
     * counterpart of its own declared here.
     */
    void onSyncProductSuccess2(Sync2ProductModel syncProductModel);

    void onSyncCustomerSuccess(SyncCustomerModel customerModel);

    void onSyncCustomerFail(String desc);

    void onSyncLoyaltySuccess(SyncLoyaltyModel loyaltyModel);

    void onSyncLoyaltyFail(String desc);

    void onSyncPromoSuccess(SyncPromoModel promoModel);

    void onSyncPromoFail(String desc);

    /**
     * The methods from here through onSyncTypeMerkFail take Sync2-prefixed models, unlike the
     * Sync-prefixed ones above.
     */
    void onSyncMasterSuccessfully(Sync2MasterModel model);

    void onSyncMasterFail(String desc);

    void onSyncTypeProductSuccessfully(Sync2TypeProductModel model);

    void onSyncTypeProductFail(String desc);

    void onSyncCategorySuccessfully(Sync2CategoryModel model);

    void onSyncCategoryFail(String desc);

    void onSyncMerkSuccessfully(Sync2MerkModel model);

    void onSyncMerkFail(String desc);

    void onSyncTypeMerkSuccessfully(Sync2TypeMerkModel model);

    void onSyncTypeMerkFail(String desc);

    void onSyncSalesSuccess(SyncSalesShiftModel salesModel);

    void onSyncSalesFail(String desc);

    void onSyncKaryawanSuccess(KaryawanModel karyawanModel);

    void onSyncKaryawanFail(String desc);

}
