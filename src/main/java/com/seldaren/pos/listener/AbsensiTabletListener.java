/*
 * Callback contract through which results are handed back to an implementer. It declares four
 * success/failure pairs: each success method receives a loaded record, model or list, and each
 * failure method receives only a String description.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.base.BaseListener;
import com.seldaren.pos.db.Absensi;
import com.seldaren.pos.db.Karyawan;
import com.seldaren.pos.model.DefaultModel;
import com.seldaren.pos.model.KaryawanModel;

import java.util.List;

public interface AbsensiTabletListener extends BaseListener {
    void onSuccessChecking(Absensi absensi);

    void onFailCheck(String desc);

    void onSyncKaryawanSuccess(KaryawanModel karyawanModel);

    void onSyncKaryawanFail(String desc);

    void onSuccessLoadKaryawan(List<Karyawan> karyawanList);

    void onFailLoadKaryawan(String desc);

    void onSuccessUpload(DefaultModel defaultModel);

    void onFailUpload(String desc);
}
