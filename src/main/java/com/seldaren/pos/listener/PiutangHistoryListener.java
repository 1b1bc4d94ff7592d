/*
 * Reports one request's outcome: a HistoryBayarModel on success, a String description on failure.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.base.BaseListener;
import com.seldaren.pos.model.HistoryBayarModel;

public interface PiutangHistoryListener extends BaseListener {
    void onSuccessHistory(HistoryBayarModel historyBayarModel);

    void onFailHistory(String desc);
}
