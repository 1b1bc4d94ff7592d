/*
 * A promo sync success carrying a SyncPromoModel, plus a DefaultModel success and a failure
 * carrying a String; no failure method is declared for the promo sync.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.base.BaseListener;
import com.seldaren.pos.model.DefaultModel;
import com.seldaren.pos.model.SyncPromoModel;

public interface ThankSuccessDlgListener extends BaseListener {
    void onSyncPromoSuccess(SyncPromoModel syncPromoModel);

    void onSuccessResponse(DefaultModel defaultModel);

    void onFailResponse(String desc);
}
