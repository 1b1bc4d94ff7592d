/*
 * Reports one request's outcome: a HistoryShiftModel on success, a String description on failure.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.base.BaseListener;
import com.seldaren.pos.model.HistoryShiftModel;

public interface TabletShiftHistoryListener extends BaseListener {

    void onSuccessResponse(HistoryShiftModel historyShiftModel);

    void onFailResponse(String desc);
}
