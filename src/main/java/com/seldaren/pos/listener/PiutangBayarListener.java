/*
 * Reports one operation's outcome: a HistorBayarDataModel on success, a String description on
 * failure.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.base.BaseListener;
import com.seldaren.pos.model.HistorBayarDataModel;

public interface PiutangBayarListener extends BaseListener {
    void onBayarSuccess(HistorBayarDataModel dataModel);

    void onBayarFail(String desc);
}
