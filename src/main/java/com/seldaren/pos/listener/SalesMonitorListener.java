/*
 * Three success/failure pairs delivering ShiftDetailModel, ShiftDownloadModel and DefaultModel
 * results, with each failure carrying a String description. It does not extend BaseListener, so
 * only these six methods are required.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.model.DefaultModel;
import com.seldaren.pos.model.ShiftDetailModel;
import com.seldaren.pos.model.ShiftDownloadModel;

public interface SalesMonitorListener {
    void onSuccessShift(ShiftDetailModel shiftDetailModel);

    void onFailShift(String desc);

    void onSuccessDownload(ShiftDownloadModel shiftDownloadModel);

    void onFailDownload(String desc);

    void onSuccessResponse(DefaultModel defaultModel);

    void onFailResponse(String desc);
}
