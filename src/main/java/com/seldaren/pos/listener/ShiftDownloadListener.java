/*
 * Reports a download outcome: a ShiftDownloadModel on success, a String description on failure.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.base.BaseListener;
import com.seldaren.pos.model.ShiftDownloadModel;

public interface ShiftDownloadListener extends BaseListener {
    void onSuccessDownload(ShiftDownloadModel downloadModel);

    void onFailDownload(String desc);
}
