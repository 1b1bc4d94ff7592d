/*
 * Downloads customers for an outlet from the server and upserts them into the local Realm store.
 * sync sends the request through onSubscribe. On success with a true status, the returned rows go
 * to addCustomer, and the view is told of the result either way; a request failure reaches the
 * view only as a message. addCustomer matches rows by id and overwrites every mirrored field, so
 * repeated syncs refresh customers rather than duplicate them.
 */
package com.seldaren.pos.presenter;

import com.seldaren.pos.base.BasePresenter;
import com.seldaren.pos.db.Customer;
import com.seldaren.pos.listener.CustomerDownloadListener;
import com.seldaren.pos.model.SyncCustomerModel;
import com.seldaren.pos.network.RequestCallback;
import com.seldaren.pos.utils.Tools;

import io.realm.Realm;

import java.util.List;

public class CustomerDownloadPresenter extends BasePresenter<CustomerDownloadListener> {
    public CustomerDownloadPresenter(CustomerDownloadListener view) {
        super.attachView(view);
    }

    public void sync(String outletId, long start) {
        onSubscribe(service.syncCustomerService(outletId, start, "true"), new RequestCallback<SyncCustomerModel>() {
            @Override
            public void onFailure(String msg) {
                view.onCustomerFail(msg);
            }

            @Override
            public void onSuccess(SyncCustomerModel value) {
                if (value.isStatus()) {
                    addCustomer(value.getData());
                }
                // onCustomerSuccess fires even when the status is false and nothing was written,
                // so the view must check the status in the model itself.
                view.onCustomerSuccess(value);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void addCustomer(List<SyncCustomerModel.DataBean> data) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // One transaction covers the whole list, so the rows are committed together, and
                // an empty list commits nothing. Queries inside the transaction see its own
                // writes, so a repeated id later in the list finds the object made earlier and
                // overwrites it.
                for (SyncCustomerModel.DataBean mData : data) {
                    Customer customer = realm.where(Customer.class)
                            .equalTo("id", mData.getId())
                            .findFirst();
                    if (customer == null) {
                        customer = realm.createObject(Customer.class);
                    }
                    customer.setId(mData.getId());
                    customer.setPhone(mData.getPhone());
                    customer.setNama(mData.getNama());
                    customer.setEmail(mData.getEmail());
                    customer.setStatus(mData.isStatus());
                    // Rows from the server are flagged synced, unlike customers saved offline with
                    // sync false.
                    customer.setSync(true);
                    customer.setDate(Tools.getDate2Str(mData.getDate()));
                    customer.setJml_trx(mData.getJml_trx());
                    customer.setLast_visit(mData.getLast_visit());
                    customer.setPoint_actual(mData.getPoint());
                    customer.setPoint_redeem(mData.getRedeem());
                    customer.setTglAktivasi(mData.getTglAktivasi());
                    customer.setTglExpired(mData.getTglExpired());
                }
            }
        });
    }
}
