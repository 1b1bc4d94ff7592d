/*
 * Callback contract for shift handling and the data syncs around it. Opening, closing and batch
 * results each have a success/failure pair. These are followed by pairs for master, product,
 * setting, promo, loyalty, KaryawanModel, shift data and customer syncs, and every failure method
 * receives a String description. No defaults are declared, so an implementer must supply every
 * method.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.base.BaseListener;
import com.seldaren.pos.db.Shift;
import com.seldaren.pos.model.DefaultModel;
import com.seldaren.pos.model.KaryawanModel;
import com.seldaren.pos.model.OpenShiftModel;
import com.seldaren.pos.model.SettingModel;
import com.seldaren.pos.model.Sync2ProductModel;
import com.seldaren.pos.model.SyncCustomerModel;
import com.seldaren.pos.model.SyncLoyaltyModel;
import com.seldaren.pos.model.SyncMasterModel;
import com.seldaren.pos.model.SyncProductModel;
import com.seldaren.pos.model.SyncPromoModel;

public interface TabletCurrentShiftListener extends BaseListener {
    /**
     * The isOpen flag accompanies the OpenShiftModel, so this one method reports both outcomes
     * that the flag distinguishes.
     */
    void onSuccessOpenShift(boolean isOpen, OpenShiftModel model);

    void onFailOpenShift(String desc);

    /**
     * Passes the affected Shift alongside the DefaultModel response.
     */
    void onCloseSuccessResponse(DefaultModel defaultModel, Shift shift);

    void onCloseFailResponse(String desc);

    void onBatchSuccessResponse(DefaultModel defaultModel);

    void onBatchFailResponse(String desc);

    void onSyncMasterSuccessfully(SyncMasterModel model);

    void onSyncMasterFail(String desc);

    void onSyncProductSuccess(SyncProductModel productModel);

    void onSyncProductFail(String desc);

    /**
     * Sync2ProductModel variant, without a failure method of its own.
     */
    void onSyncProduct2Success(Sync2ProductModel model);

    void onSyncSettingSuccess(SettingModel model);

    void onSyncSettingFail(String desc);

    void onSyncPromoSuccess(SyncPromoModel model);

    void onSyncPromoFail(String desc);

    void onSyncLoyaltySuccess(SyncLoyaltyModel loyaltyModel);

    void onSyncLoyaltyFail(String desc);

    void onSyncKaryawanSuccess(KaryawanModel karyawanModel);

    void onSyncKaryawanFail(String desc);

    void onSyncDataShiftSuccess(DefaultModel defaultModel);

    void onSyncDataShiftFail(String desc);

    void onSyncCustomerSuccess(SyncCustomerModel customerModel);

    void onSyncCustomerFail(String desc);


}
