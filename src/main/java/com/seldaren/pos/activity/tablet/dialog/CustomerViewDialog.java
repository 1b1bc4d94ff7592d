/*
 * Lists customers and reports the phone of the one tapped. The presenter fills the list through
 * onSuccessLoad: once with an empty query at construction, then for each search sent from the
 * keyboard. The download button starts a paged sync, and each successful page asks for the next
 * one with the running count kept in customerSynced. That counter is shared between onClick and
 * the sync callbacks, and it is set back to zero when a run ends with an empty page or fails.
 */
package com.seldaren.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.seldaren.pos.R;
import com.seldaren.pos.db.Customer;
import com.seldaren.pos.listener.CustomerViewDialogListener;
import com.seldaren.pos.model.SyncCustomerModel;
import com.seldaren.pos.presenter.CustomerViewDialogPresenter;
import com.seldaren.pos.utils.SettingSession;
import com.seldaren.pos.view.Alert;
import com.seldaren.pos.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer picker: the newest customers or a search on name, phone or email. "Unduh Pelanggan" pages
 * the outlet's customers from the server until a page comes back empty. A picked customer's phone
 * goes to the listener.
 */
public class CustomerViewDialog extends Dialog implements View.OnClickListener, CustomerViewDialogListener {

    public interface OnPickListener {
        void onPick(String phone);
    }

    private LinearLayout content;
    private TextInputEditText inputSearch;
    private ArrayAdapter<String> adapter;
    /**
     * Kept parallel to the adapter rows: onSuccessLoad clears and refills both from the same list
     * in the same order, so ListView position i is customers.get(i).
     */
    private final List<Customer> customers = new ArrayList<>();
    private CustomerViewDialogPresenter presenter;
    private LoadingDialog loadingDialog;
    /**
     * Number of customers received so far in the current download run, sent with every page
     * request.
     */
    private int customerSynced = 0;

    public CustomerViewDialog(@NonNull Context context, OnPickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_customer_view);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        loadingDialog = new LoadingDialog(getContext());
        presenter = new CustomerViewDialogPresenter(this);
        content = findViewById(R.id.content);
        inputSearch = findViewById(R.id.input_search);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        ListView list = findViewById(R.id.list_customer);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes customers directly because both lists were filled in the same
            // order.
            listener.onPick(customers.get(position).getPhone());
            dismiss();
        });
        inputSearch.setOnEditorActionListener((textView, action, event) -> {
            // Only the keyboard's search action runs a query; returning false leaves other editor
            // actions to their default handling.
            if (action != EditorInfo.IME_ACTION_SEARCH) return false;
            presenter.show(inputSearch.getText().toString().trim());
            return true;
        });
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_download).setOnClickListener(this);

        // An empty query loads the initial list before any search.
        presenter.show("");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_cancel) {
            dismiss();
        } else if (view.getId() == R.id.btn_download) {
            // Sends the current count, which is zero at the start of a run because each finished
            // or failed run resets it.
            presenter.syncCustomer(String.valueOf(SettingSession.getOutlet().getId()), customerSynced);
        }
    }

    @Override
    public void onSuccessLoad(List<Customer> customerList) {
        customers.clear();
        customers.addAll(customerList);
        adapter.clear();
        for (Customer customer : customerList) adapter.add(customer.getNama() + "\n" + customer.getPhone());
    }

    @Override
    public void onFailLoad(String desc) {
        Alert.danger(content, desc);
    }

    @Override
    public void onSyncCustomerSuccess(SyncCustomerModel model) {
        if (!model.isStatus()) {
            Alert.danger(content, model.getMsg());
            return;
        }
        // An empty page ends the run. For example, if the first two pages bring 50 and 30
        // customers, requests go out with 0, 50 and 80; the third comes back empty, the count
        // returns to 0 and the success alert shows.
        if (model.getData().size() == 0) {
            customerSynced = 0;
            Alert.success(content, "Data pelanggan berhasil diunduh");
        } else {
            customerSynced += model.getData().size();
            presenter.syncCustomer(String.valueOf(SettingSession.getOutlet().getId()), customerSynced);
        }
    }

    @Override
    public void onSyncCustomerFail(String desc) {
        // Reset so the next press starts again from the first page.
        customerSynced = 0;
        Alert.danger(content, desc);
    }

    @Override
    public void showLoading() {
        loadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hideDialog();
    }
}
