/*
 * Reads every stored SalesType from the app-wide Realm and hands the list to its own nested
 * listener interface, without the shared base presenter and without any network call.
 */
package com.seldaren.pos.presenter;

import com.seldaren.pos.ArahApp;
import com.seldaren.pos.db.SalesType;

import io.realm.Realm;

import java.util.List;

public class SalesTypeTabletDbPresenter {

    private Realm realm;
    private SalesTypeTableDbListener listener;

    /**
     * The realm is taken from ArahApp when the presenter is constructed, so the app instance has
     * to exist before this presenter is created.
     */
    public SalesTypeTabletDbPresenter(SalesTypeTableDbListener listener) {
        this.listener = listener;
        this.realm = ArahApp.getInstance().getRealm();
    }

    public void show(){

        List<SalesType> salesTypes = realm.where(SalesType.class).findAll();

        listener.onLoadResponse(salesTypes);

    }


    public interface SalesTypeTableDbListener{
        public void onLoadResponse(List<SalesType> salesTypes);
    }

}
