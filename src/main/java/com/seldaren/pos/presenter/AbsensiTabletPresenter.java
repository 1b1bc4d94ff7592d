/*
 * Keeps tablet attendance in the local Realm. It lists stored Karyawan rows, finds a Karyawan's
 * Absensi row for the current date string, creates a check-in row and completes it at check-out,
 * and refreshes the Karyawan table from the presensi/karyawan endpoint. Writes run inside Realm
 * transactions and flag Absensi rows with sync false.
 */
package com.seldaren.pos.presenter;

import com.seldaren.pos.base.BasePresenter;
import com.seldaren.pos.db.Absensi;
import com.seldaren.pos.db.Karyawan;
import com.seldaren.pos.listener.AbsensiTabletListener;
import com.seldaren.pos.model.KaryawanModel;
import com.seldaren.pos.network.RequestCallback;
import com.seldaren.pos.utils.Tools;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import rx.Observable;

public class AbsensiTabletPresenter extends BasePresenter<AbsensiTabletListener> {

  public AbsensiTabletPresenter(AbsensiTabletListener view) {
    this.attachView(view);
  }

  public void show() {
    RealmResults<Karyawan> results = realm.where(Karyawan.class).findAll();

    view.onSuccessLoadKaryawan(results);
  }

  /**
   * Matches on the same Tools.toTanggalString value that checkin stores as tgl, so only a row
   * stamped with that date string is found; the view receives null when none exists.
   */
  public void check(int karyawan_id) {
    String tgl = Tools.toTanggalString();

    Absensi absensi = realm.where(Absensi.class)
        .equalTo("tgl", tgl)
        .equalTo("karyawan.id", karyawan_id)
        .findFirst();

    view.onSuccessChecking(absensi);
  }

  public void checkin(final String foto, final Karyawan karyawan) {
    realm.executeTransaction(new Realm.Transaction() {
      @Override public void execute(Realm realm) {
        // Ids come from the current maximum plus one, read inside the transaction: with rows up to
        // id 7 the new row gets 8, and an empty table starts at 1.
        Number currentId = realm.where(Absensi.class).max("id");
        int nextId;
        if (currentId == null) {
          nextId = 1;
        } else {
          nextId = currentId.intValue() + 1;
        }

        Absensi absensi = realm.createObject(Absensi.class);

        absensi.setTgl(Tools.toTanggalString());
        absensi.setCheckIn(Tools.toDateString());
        absensi.setFotoIn(foto);
        absensi.setKaryawan(karyawan);
        absensi.setId(nextId);
        absensi.setSync(false);
      }
    });
  }

  public void checkOut(final int id, final String foto) {
    realm.executeTransaction(new Realm.Transaction() {
      @Override public void execute(Realm realm) {
        // The row with this id must exist, because the result is used without a null check.
        Absensi absensi = realm.where(Absensi.class).equalTo("id", id).findFirst();

        absensi.setCheckOut(Tools.toDateString());
        absensi.setFotoOut(foto);
        absensi.setSync(false);
      }
    });
  }

  public void karyawan() {
    view.showLoading();
    Observable<KaryawanModel> observable = service.presensiDataKaryawan();

    onSubscribe(observable, new RequestCallback<KaryawanModel>() {
      @Override public void onFailure(String msg) {
        view.hideLoading();
        view.onSyncKaryawanFail(msg);
      }

      @Override public void onSuccess(KaryawanModel model) {

        // A false status leaves the stored Karyawan rows unchanged, but the view is still told the
        // sync succeeded and receives the model.
        if (model.isStatus()) {
          addKaryawan(model.getData());
        }

        view.hideLoading();
        view.onSyncKaryawanSuccess(model);
      }

      @Override public void onFinish() {

      }
    });
  }

  public void addKaryawan(final List<KaryawanModel.DataBean> dataBean) {
    realm.executeTransaction(new Realm.Transaction() {
      @Override public void execute(Realm realm) {
        // Upserts by numeric id: an existing row keeps its id and gets the new nama and kode, a
        // missing one is created, and rows absent from the list stay. A non-numeric id makes
        // Integer.parseInt throw, which cancels the whole transaction.
        for (KaryawanModel.DataBean model : dataBean) {
          Karyawan karyawan = realm.where(Karyawan.class)
              .equalTo("id", Integer.parseInt(model.getId()))
              .findFirst();

          if (karyawan == null) {
            karyawan = realm.createObject(Karyawan.class);
            karyawan.setId(Integer.parseInt(model.getId()));
          }

          karyawan.setNama(model.getNama());
          karyawan.setKode(model.getKode());
        }
      }
    });
  }
}
