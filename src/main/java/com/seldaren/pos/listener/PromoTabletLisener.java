/*
 * Delivers either one Promo or a Promo list; no failure path is declared.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.db.Promo;

import java.util.List;

public interface PromoTabletLisener {
    void onPromoDetail(Promo promo);

    void onLoadPromo(List<Promo> promoList);
}
