/*
 * Delivers a list of Absensi records, or a String on load failure; the upload result arrives as a
 * DefaultModel, with no upload failure method declared.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.base.BaseListener;
import com.seldaren.pos.db.Absensi;
import com.seldaren.pos.model.DefaultModel;

import java.util.List;

public interface DataAbsenTabletListener extends BaseListener {
    void onSuccessLoad(List<Absensi> absensiList);

    void onFailLoad(String desc);

    void onSuccessUpload(DefaultModel defaultModel);
}
