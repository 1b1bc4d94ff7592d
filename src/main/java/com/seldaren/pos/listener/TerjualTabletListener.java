/*
 * Single callback delivering a TerjualModel list, with no failure method.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.model.TerjualModel;

import java.util.List;

public interface TerjualTabletListener {
    void onLoadData(List<TerjualModel> terjualList);
}
