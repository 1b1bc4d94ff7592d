/*
 * Lists and searches locally stored customers for a dialog and refreshes them from the server.
 * show runs an asynchronous Realm query for at most 20 customers, newest first: either all
 * customers or those whose name, phone or email contains the keyword. A change listener hands each
 * result set to the view. The query is kept in results so the next call to show can detach the old
 * listener first. syncCustomer downloads customers and upserts them by id through addCustomer, and
 * the live query then reports those changes to the view.
 */
package com.seldaren.pos.presenter;

import com.seldaren.pos.base.BasePresenter;
import com.seldaren.pos.db.Customer;
import com.seldaren.pos.listener.CustomerViewDialogListener;
import com.seldaren.pos.model.SyncCustomerModel;
import com.seldaren.pos.network.RequestCallback;
import com.seldaren.pos.utils.Tools;

import io.realm.Case;
import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class CustomerViewDialogPresenter extends BasePresenter<CustomerViewDialogListener> {
    /**
     * Holds the latest live query; null until show is first called.
     */
    private RealmResults<Customer> results;

    public CustomerViewDialogPresenter(CustomerViewDialogListener view) {
        super.attachView(view);
    }

    public void show(String keyword) {
        // The previous query stops reporting, so its results cannot overwrite this one's.
        if (results != null) results.removeAllChangeListeners();
        if (keyword.isEmpty()) {
            // findAllAsync returns at once with an empty, unloaded set. The listener fires when
            // the query finishes and again whenever matching customers change.
            results = realm.where(Customer.class)
                    .sort("date", Sort.DESCENDING)
                    .limit(20L)
                    .findAllAsync();
            results.addChangeListener(new OrderedRealmCollectionChangeListener<RealmResults<Customer>>() {
                @Override
                public void onChange(RealmResults<Customer> element, OrderedCollectionChangeSet changeSet) {
                    view.onSuccessLoad(element);
                }
            });
        } else {
            // The three contains conditions are joined by or: name and email ignore case, while
            // phone is matched case-sensitively. Sorting by date descending before limit(20) keeps
            // the newest matches, e.g. 35 matches for "an" show only the newest 20.
            results = realm.where(Customer.class)
                    .contains("nama", keyword, Case.INSENSITIVE)
                    .or()
                    .contains("phone", keyword)
                    .or()
                    .contains("email", keyword, Case.INSENSITIVE)
                    .sort("date", Sort.DESCENDING)
                    .limit(20L)
                    .findAllAsync();
            results.addChangeListener(new OrderedRealmCollectionChangeListener<RealmResults<Customer>>() {
                @Override
                public void onChange(RealmResults<Customer> element, OrderedCollectionChangeSet changeSet) {
                    view.onSuccessLoad(element);
                }
            });
        }
    }

    public void syncCustomer(String outletId, int angka) {
        view.showLoading();
        onSubscribe(service.syncCustomer(outletId, angka, "true"), new RequestCallback<SyncCustomerModel>() {
            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.onSyncCustomerFail(msg);
            }

            @Override
            public void onSuccess(SyncCustomerModel value) {
                // Rows are written whatever the status flag says, and the view then gets the model
                // to judge the outcome.
                addCustomer(value.getData());
                view.hideLoading();
                view.onSyncCustomerSuccess(value);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * A row matches an existing customer by id alone, so a new phone from the server updates it.
     */
    public void addCustomer(List<SyncCustomerModel.DataBean> data) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The whole list is applied inside one transaction. An id already stored is
                // updated in place, and a new id gets a fresh object.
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
                    // Server rows are marked synced, unlike customers saved offline by the form
                    // presenter.
                    customer.setSync(true);
                    customer.setDate(Tools.getDate2Str(mData.getDate()));
                    customer.setJml_trx(mData.getJml_trx());
                    customer.setLast_visit(mData.getLast_visit());
                    customer.setPoint_actual(mData.getPoint());
                    customer.setPoint_redeem(mData.getRedeem());
                    customer.setTglExpired(mData.getTglExpired());
                    customer.setTglAktivasi(mData.getTglAktivasi());
                }
            }
        });
    }

}
