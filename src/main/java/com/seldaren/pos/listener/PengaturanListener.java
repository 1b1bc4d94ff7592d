/*
 * Reports a shift-data sync outcome: a DefaultModel on success, a String description on failure.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.base.BaseListener;
import com.seldaren.pos.model.DefaultModel;

public interface PengaturanListener extends BaseListener {
    void onSyncDataShiftSuccess(DefaultModel defaultModel);

    void onSyncDataShiftFail(String desc);
}
