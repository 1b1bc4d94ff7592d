/*
 * Two success/failure pairs: one delivers a list of Customer records, the other a
 * SyncCustomerModel. Each failure method receives a String description.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.base.BaseListener;
import com.seldaren.pos.db.Customer;
import com.seldaren.pos.model.SyncCustomerModel;

import java.util.List;

public interface CustomerViewDialogListener extends BaseListener {
    void onSuccessLoad(List<Customer> customerList);

    void onFailLoad(String desc);

    void onSyncCustomerSuccess(SyncCustomerModel customerModel);

    void onSyncCustomerFail(String desc);
}
