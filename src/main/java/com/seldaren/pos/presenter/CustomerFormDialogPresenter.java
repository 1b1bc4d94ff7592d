/*
 * Creates a customer from a form and checks local customers for a duplicate phone or email. save
 * picks a path from the connectivity check. Offline, it builds an unsynced customer with no id and
 * reports success at once. Online, it posts to the server and, on a true status, stores the
 * server's copy marked synced. Both paths store through saveLocalCustomer and close the loading
 * state that save opens.
 */
package com.seldaren.pos.presenter;

import android.content.Context;

import com.seldaren.pos.base.BasePresenter;
import com.seldaren.pos.db.Customer;
import com.seldaren.pos.listener.CustomerFormDialogListener;
import com.seldaren.pos.model.CustomerNewModel;
import com.seldaren.pos.network.RequestCallback;
import com.seldaren.pos.utils.ConnectivityDetector;
import com.seldaren.pos.utils.Tools;

import io.realm.Realm;

public class CustomerFormDialogPresenter extends BasePresenter<CustomerFormDialogListener> {
    private Context context;

    public CustomerFormDialogPresenter(CustomerFormDialogListener view, Context context) {
        super.attachView(view);
        this.context = context;
    }

    public void save(String email, String phone, String nama) {
        view.showLoading();
        if (ConnectivityDetector.isConnected(context)) {
            saveCloud(email, phone, nama);
        } else {
            // No id is set on this path, and sync false marks the record as not yet sent to the
            // server.
            final Customer customer = new Customer();
            customer.setSync(false);
            customer.setStatus(true);
            customer.setPhone(phone);
            customer.setEmail(email);
            customer.setNama(nama);
            customer.setDate(Tools.toDateString());
            saveLocalCustomer(customer);
            view.hideLoading();
            // The true flag with a null model tells the view the customer was saved offline; the
            // online path passes false and the server response.
            view.onSuccessResponse(true, null);
        }
    }

    public boolean checkPhoneExist(String phone) {
        // Matches the exact phone text against locally stored customers only, so a customer known
        // only to the server is not found.
        Customer customer = realm.where(Customer.class)
                .equalTo("phone", phone)
                .findFirst();
        return customer != null;
    }

    public boolean checkEmailExist(String email) {
        Customer customer = realm.where(Customer.class)
                .equalTo("email", email)
                .findFirst();
        return customer != null;
    }

    private void saveCloud(final String email, final String phone, final String nama) {
        onSubscribe(service.customerNew(phone, email, nama), new RequestCallback<CustomerNewModel>() {
            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.onFailResponse(msg);
            }

            @Override
            public void onSuccess(CustomerNewModel value) {
                // With a false status nothing is stored, but onSuccessResponse still fires, so the
                // view reads the status from the model.
                if (value.isStatus()) {
                    Customer customer = new Customer();
                    customer.setPhone(value.getData().getPhone());
                    customer.setId(value.getData().getId());
                    customer.setNama(value.getData().getNama());
                    customer.setEmail(value.getData().getEmail());
                    customer.setStatus(value.getData().isStatus());
                    customer.setSync(true);
                    customer.setDate(Tools.toDateString());
                    saveLocalCustomer(customer);
                }
                view.hideLoading();
                view.onSuccessResponse(false, value);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void saveLocalCustomer(Customer customer) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // copyToRealm stores a managed copy of the unmanaged customer built by the caller;
                // later changes to that Java object do not reach the database.
                realm.copyToRealm(customer);
            }
        });
    }
}
