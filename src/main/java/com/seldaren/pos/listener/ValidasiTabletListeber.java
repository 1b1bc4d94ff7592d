/*
 * Delivers a list of Validasi records, or a String description when the sync fails.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.base.BaseListener;
import com.seldaren.pos.db.Validasi;

import java.util.List;

public interface ValidasiTabletListeber extends BaseListener {
    void onResultShow(List<Validasi> validasiList);

    void onErrorSync(String desc);
}
