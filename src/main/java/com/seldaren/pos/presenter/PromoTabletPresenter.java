/*
 * Reads promos straight from the local realm, with no network call, and hands them to the
 * PromoTabletLisener synchronously.
 */
package com.seldaren.pos.presenter;

import com.seldaren.pos.base.BasePresenter;
import com.seldaren.pos.db.Promo;
import com.seldaren.pos.listener.PromoTabletLisener;

import io.realm.RealmResults;

public class PromoTabletPresenter extends BasePresenter<PromoTabletLisener> {


    public PromoTabletPresenter(PromoTabletLisener view) {
        super.attachView(view);
    }

    /**
     * Only promos whose deleted flag is false are listed.
     */
    public void showPromo(){
        RealmResults<Promo> promos = realm.where(Promo.class).equalTo("deleted", false).findAll();
        view.onLoadPromo(promos);
    }

    public void showDetail(long id){

        // findFirst yields null when no promo has this id, and that null is passed on to
        // onPromoDetail.
        Promo promo = realm.where(Promo.class).equalTo("id", id).findFirst();

        view.onPromoDetail(promo);

    }
}
