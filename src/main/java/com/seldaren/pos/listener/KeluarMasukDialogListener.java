/*
 * Callbacks for save and delete completion and for CashFlow and Biaya lists; only the save path
 * has a failure method, carrying a String.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.base.BaseListener;
import com.seldaren.pos.db.Biaya;
import com.seldaren.pos.db.CashFlow;

import java.util.List;

public interface KeluarMasukDialogListener extends BaseListener {
    void onSaveSuccess();

    void onDeleteSuccess();

    void onSaveFail(String desc);

    void onResulShow(List<CashFlow> cashFlowList);

    void onResultKategori(List<Biaya> biayaList);
}
