/*
 * Success/failure callback pair for a SyncCustomerModel result, not tied to BaseListener.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.model.SyncCustomerModel;

public interface CustomerDownloadListener {
    void onCustomerSuccess(SyncCustomerModel model);

    void onCustomerFail(String desc);
}
