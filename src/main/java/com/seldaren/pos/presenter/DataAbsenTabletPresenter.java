/*
 * Shows today's attendance records and uploads unsent ones to the server with their photos. show
 * queries records whose tgl equals today's date string. checkSync picks the first record still
 * marked unsynced, and upload sends it as a multipart request. Records with no check-out go to the
 * check-in endpoint with one photo; others go to the full endpoint with both times and both
 * photos. Only a true status from the server flips the record's sync flag, so a rejected record
 * stays eligible for checkSync.
 */
package com.seldaren.pos.presenter;

import com.seldaren.pos.base.BasePresenter;
import com.seldaren.pos.db.Absensi;
import com.seldaren.pos.listener.DataAbsenTabletListener;
import com.seldaren.pos.model.DefaultModel;
import com.seldaren.pos.network.RequestCallback;
import com.seldaren.pos.utils.Tools;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DataAbsenTabletPresenter extends BasePresenter<DataAbsenTabletListener> {

    public DataAbsenTabletPresenter(DataAbsenTabletListener view) {
        super.attachView(view);
    }

    public void show() {
        // Matching is exact string equality, so the stored tgl must use the same format that
        // Tools.toTanggalString produces.
        RealmResults<Absensi> list = realm.where(Absensi.class)
                .equalTo("tgl", Tools.toTanggalString())
                .findAll();
        view.onSuccessLoad(list);
    }

    public Absensi checkSync() {
        // Returns null when every record is synced, so callers must handle that before calling
        // upload.
        return realm.where(Absensi.class)
                .equalTo("sync", false)
                .findFirst();
    }

    public void upload(final Absensi absensi) {
        view.showLoading();
        // Every field is sent as a text/plain part, and the employee id is turned into its decimal
        // string.
        RequestBody karyawan = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(absensi.getKaryawan().getId()));
        RequestBody date = RequestBody.create(MediaType.parse("text/plain"), absensi.getTgl());
        RequestBody checkin = RequestBody.create(MediaType.parse("text/plain"), absensi.getCheckIn());
        // The check-in photo is read from the stored file path and sent under the part name
        // fotoin; both endpoints receive this part.
        File file = new File(absensi.getFotoIn());
        RequestBody mFilleinbody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part fotoin = MultipartBody.Part.createFormData("fotoin", file.getName(), mFilleinbody);
        // A null check-out means the employee has only checked in, so the check-out text and photo
        // are left out.
        if (absensi.getCheckOut() == null) {
            onSubscribe(service.presensiAbsenCheckIn(karyawan, date, checkin, fotoin), new RequestCallback<DefaultModel>() {
                @Override
                public void onFailure(String msg) {
                    view.hideLoading();
                    view.onFailLoad(msg);
                }

                @Override
                public void onSuccess(DefaultModel value) {
                    if (value.isStatus()) {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // absensi must be a managed Realm object, as checkSync returns,
                                // for this change inside the transaction to be saved.
                                absensi.setSync(true);
                            }
                        });
                    }
                    view.hideLoading();
                    view.onSuccessUpload(value);
                }

                @Override
                public void onFinish() {

                }
            });
        } else {
            RequestBody checkout = RequestBody.create(MediaType.parse("text/plain"), absensi.getCheckOut());
            File fileout = new File(absensi.getFotoOut());
            RequestBody mFileoutbody = RequestBody.create(MediaType.parse("image/*"), fileout);
            MultipartBody.Part fotoout = MultipartBody.Part.createFormData("fotoout", fileout.getName(), mFileoutbody);
            onSubscribe(service.presensiAbsen(karyawan, date, checkin, fotoin, checkout, fotoout), new RequestCallback<DefaultModel>() {
                @Override
                public void onFailure(String msg) {
                    view.hideLoading();
                    view.onFailLoad(msg);
                }

                @Override
                public void onSuccess(DefaultModel value) {
                    if (value.isStatus()) {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                absensi.setSync(true);
                            }
                        });
                    }
                    view.hideLoading();
                    view.onSuccessUpload(value);
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }
}
