/*
 * Records cash flowing in or out of a shift's payment method, keeps it on the server and in Realm,
 * and keeps the shift detail's count and total in step. save posts the amount, note, category and
 * optional photo. Only after a true status does saveInter create the local CashFlow and add it to
 * the shift detail. hapus deletes on the server first, and delete then removes the local row and
 * subtracts it. kategori and show feed the dialog's category list and its existing flows.
 */
package com.seldaren.pos.presenter;

import com.seldaren.pos.base.BasePresenter;
import com.seldaren.pos.db.Biaya;
import com.seldaren.pos.db.CashFlow;
import com.seldaren.pos.db.ShiftDetail;
import com.seldaren.pos.listener.KeluarMasukDialogListener;
import com.seldaren.pos.model.CashFlowModel;
import com.seldaren.pos.model.DefaultModel;
import com.seldaren.pos.network.RequestCallback;
import com.seldaren.pos.utils.SettingSession;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class KeluarMasukDialogPresenter extends BasePresenter<KeluarMasukDialogListener> {
    public KeluarMasukDialogPresenter(KeluarMasukDialogListener view) {
        super.attachView(view);
    }

    public void kategori() {
        RealmResults<Biaya> results = realm.where(Biaya.class)
                .findAll();
        view.onResultKategori(results);
    }

    public void show(ShiftDetail shiftDetail) {
        // Flows are selected only by their masuk flag, which saveInter copies from the payment
        // method's isplus, so a plus method lists every incoming flow stored.
        boolean isplus = shiftDetail.getPaymentMethod().isIsplus();
        RealmResults<CashFlow> cashFlows = realm.where(CashFlow.class)
                .equalTo("masuk", isplus)
                .findAll();
        view.onResulShow(cashFlows);
    }

    public void hapus(final CashFlow cashFlow, final ShiftDetail shiftDetail) {
        view.showLoading();
        // The server id, not the local id, names the record to delete; concatenation with the
        // empty string turns it into text.
        onSubscribe(service.cashFlowDelete("" + cashFlow.getServerID()), new RequestCallback<DefaultModel>() {
            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.onSaveFail(msg);
            }

            @Override
            public void onSuccess(DefaultModel value) {
                // As in save, only a true status deletes locally; a false one keeps the record.
                if (value.isStatus()) {
                    delete(cashFlow, shiftDetail);
                    view.hideLoading();
                    view.onDeleteSuccess();
                } else {
                    view.hideLoading();
                    view.onSaveFail(value.getMsg());
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void delete(final CashFlow cashFlow, final ShiftDetail shiftDetail) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The count and total are reduced before deleteFromRealm, since a Realm object
                // cannot be read once deleted. For example, a total of 500 and a flow of 120 leave
                // 380 and one fewer entry.
                shiftDetail.setJml(shiftDetail.getJml() - 1);
                shiftDetail.setTotal(shiftDetail.getTotal() - cashFlow.getJumlah());
                cashFlow.deleteFromRealm();
                // The view gets onSaveSuccess here inside the transaction, and hapus then follows
                // with onDeleteSuccess.
                view.onSaveSuccess();
            }
        });
    }

    public void saveInter(final CashFlowModel cashFlowModel, final ShiftDetail shiftDetail, final float num, final String note, final Biaya kategori, final String foto) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                CashFlow cash = realm.createObject(CashFlow.class);
                // getMaxId runs inside this transaction, so it sees the ids of flows written
                // before and yields the next free one.
                cash.setId(getMaxId());
                cash.setDesc(note);
                cash.setJumlah(num);
                cash.setShiftDetail(shiftDetail);
                cash.setBiaya(kategori);
                // The id the server returned is kept so hapus can later name this record to the
                // server.
                cash.setServerID(cashFlowModel.getData().getId());
                // These are the defaults for no image; a non-empty foto path below replaces them.
                cash.setWithImage(false);
                cash.setImage("");
                cash.setSync(true);
                if (!foto.isEmpty()) {
                    cash.setWithImage(true);
                    cash.setImage(foto);
                }
                if (shiftDetail.getPaymentMethod().isIsplus()) {
                    cash.setMasuk(true);
                } else {
                    cash.setMasuk(false);
                }
                // The amount is added as given, e.g. a total of 200 plus num 50 gives 250, and the
                // count grows by one; delete reverses both.
                shiftDetail.setTotal(shiftDetail.getTotal() + num);
                shiftDetail.setJml(shiftDetail.getJml() + 1);
            }
        });
    }

    public void save(final ShiftDetail shiftDetail, final float num, final String note, final Biaya kategori, final String foto) {
        view.showLoading();
        // Every field goes as a text/plain part; the float num becomes its Java text, e.g. 1500
        // becomes "1500.0".
        RequestBody reqoutletid = RequestBody.create(MediaType.parse("text/plain"), "" + SettingSession.getOutlet().getId());
        RequestBody reqshiftid = RequestBody.create(MediaType.parse("text/plain"), "" + shiftDetail.getShift().getId());
        RequestBody reqpaymentmethodid = RequestBody.create(MediaType.parse("text/plain"), "" + shiftDetail.getPaymentMethod().getId());
        RequestBody reqbiayaid = RequestBody.create(MediaType.parse("text/plain"), "" + kategori.getId());
        RequestBody reqjumlah = RequestBody.create(MediaType.parse("text/plain"), "" + num);
        RequestBody reqdesc = RequestBody.create(MediaType.parse("text/plain"), note);
        // An empty foto path chooses the endpoint without an image; otherwise the file is attached
        // under the part name foto.
        if (!foto.isEmpty()) {
            File file = new File(foto);
            RequestBody mFilleinbody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part fotoin = MultipartBody.Part.createFormData("foto", file.getName(), mFilleinbody);
            onSubscribe(service.cashFLowStoreImage(reqoutletid, reqshiftid, reqpaymentmethodid, reqbiayaid, reqjumlah, reqdesc, fotoin), new RequestCallback<CashFlowModel>() {
                @Override
                public void onFailure(String msg) {
                    view.hideLoading();
                    view.onSaveFail(msg);
                }

                @Override
                public void onSuccess(CashFlowModel value) {
                    // Only a true status writes locally; otherwise the server message goes to the
                    // view and nothing changes in Realm.
                    if (value.isStatus()) {
                        saveInter(value, shiftDetail, num, note, kategori, foto);
                        view.hideLoading();
                        view.onSaveSuccess();
                    } else {
                        view.onSaveFail(value.getMsg());
                        view.hideLoading();
                    }
                }

                @Override
                public void onFinish() {

                }
            });
        } else {
            onSubscribe(service.cashFLowStore(reqoutletid, reqshiftid, reqpaymentmethodid, reqbiayaid, reqjumlah, reqdesc), new RequestCallback<CashFlowModel>() {
                @Override
                public void onFailure(String msg) {
                    view.hideLoading();
                    view.onSaveFail(msg);
                }

                @Override
                public void onSuccess(CashFlowModel value) {
                    if (value.isStatus()) {
                        saveInter(value, shiftDetail, num, note, kategori, foto);
                        view.hideLoading();
                        view.onSaveSuccess();
                    } else {
                        view.onSaveFail(value.getMsg());
                        view.hideLoading();
                    }
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    public int getMaxId() {
        // Takes the highest id plus one, e.g. ids 1, 2 and 5 give 6. With no flows, max returns
        // null and the first id is 1.
        Number number = realm.where(CashFlow.class).max("id");
        if (number == null) {
            return 1;
        } else {
            return number.intValue() + 1;
        }
    }
}
