/*
 * Reports a form result: success passes a CustomerNewModel plus an isNew flag telling the
 * implementer which case produced it, and failure passes a String.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.base.BaseListener;
import com.seldaren.pos.model.CustomerNewModel;

public interface CustomerFormDialogListener extends BaseListener {

    void onSuccessResponse(boolean isNew, CustomerNewModel customerModel);

    void onFailResponse(String desc);
}
