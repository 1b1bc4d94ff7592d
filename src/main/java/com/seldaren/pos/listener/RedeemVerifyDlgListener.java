/*
 * Reports an email-sending outcome: a DefaultModel on success, a String description on failure.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.base.BaseListener;
import com.seldaren.pos.model.DefaultModel;

public interface RedeemVerifyDlgListener extends BaseListener {
    void onSuccessSentEmail(DefaultModel model);

    void onFailSentEmail(String desc);
}
