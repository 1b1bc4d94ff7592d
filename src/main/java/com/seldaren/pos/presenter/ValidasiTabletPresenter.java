/*
 * Fetches the server's sales for one shift, stores them locally and shows them. show runs the
 * request. On a true status it calls save and then passes the view the stored Validasi rows of
 * that shift. A failed request and a false status both go to onErrorSync with a message and store
 * nothing.
 */
package com.seldaren.pos.presenter;

import com.seldaren.pos.base.BasePresenter;
import com.seldaren.pos.db.Product;
import com.seldaren.pos.db.Validasi;
import com.seldaren.pos.db.ValidasiDetail;
import com.seldaren.pos.listener.ValidasiTabletListeber;
import com.seldaren.pos.model.ValidasiModel;
import com.seldaren.pos.network.RequestCallback;

import io.realm.RealmResults;

/** Sales validation of a closed shift: the sales the server holds for it, kept in Validasi rows. */
public class ValidasiTabletPresenter extends BasePresenter<ValidasiTabletListeber> {

    public ValidasiTabletPresenter(ValidasiTabletListeber view) {
        super.attachView(view);
    }

    public void show(final long shift) {
        view.showLoading();
        onSubscribe(service.getValidasiSales(String.valueOf(shift)), new RequestCallback<ValidasiModel>() {
            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.onErrorSync(message);
            }

            @Override
            public void onSuccess(ValidasiModel model) {
                view.hideLoading();
                // A false status returns before save, so rows stored earlier for this shift stay
                // as they were.
                if (!model.isStatus()) {
                    view.onErrorSync(model.getMsg());
                    return;
                }
                save(shift, model);
                // The rows are read back from Realm after save, not built from the model, so the
                // view gets the stored objects.
                view.onResultShow(realm.where(Validasi.class).equalTo("shift", shift).findAll());
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /** Replaces the shift's stored rows with the server's answer, in one transaction. */
    private void save(final long shift, final ValidasiModel model) {
        realm.executeTransaction(realm -> {
            RealmResults<Validasi> old = realm.where(Validasi.class).equalTo("shift", shift).findAll();
            // The details of each old row are deleted before the rows themselves, because
            // deleteAllFromRealm on old leaves those objects unusable.
            for (Validasi v : old) {
                v.getDetails().deleteAllFromRealm();
            }
            old.deleteAllFromRealm();
            for (ValidasiModel.DataBean bean : model.getData()) {
                Validasi v = realm.createObject(Validasi.class);
                v.setShift(shift);
                v.setKode(bean.getKode());
                v.setTgl(bean.getTgl());
                v.setTotal(bean.getFinalTotal());
                v.setDeleted(bean.isDeleted());
                for (ValidasiModel.Detail d : bean.getDetails()) {
                    ValidasiDetail detail = realm.createObject(ValidasiDetail.class);
                    detail.setValidasi(v);
                    Product product = realm.where(Product.class).equalTo("id", d.getProduct()).findFirst();
                    // A detail whose product id has no local Product row gets the name "Item".
                    // Each detail points back to its Validasi through setValidasi. For example,
                    // two sales holding three details give two Validasi and three ValidasiDetail
                    // rows.
                    detail.setNama(product == null ? "Item" : product.getNama());
                    detail.setQty(d.getQty());
                }
            }
        });
    }
}
