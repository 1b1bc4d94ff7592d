/*
 * Lists each discount currently attached to a Billing row and lets the cashier remove one. reload
 * reads all Billing rows and collects their Diskon objects without repeats. onDiskonItemDelete
 * clears the chosen discount from each billing that carries it inside a Realm transaction, then
 * reloads and tells BillingDiskonItemDlgListener.
 */
package com.seldaren.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.ArahApp;
import com.seldaren.pos.R;
import com.seldaren.pos.adapter.BillingDiskonItemAdapter;
import com.seldaren.pos.db.Billing;
import com.seldaren.pos.db.Diskon;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class BillingDiskonItemDialog extends Dialog implements View.OnClickListener, BillingDiskonItemAdapter.BillingDIskonAdapterListener {
    private List<Diskon> list = new ArrayList<>();
    /**
     * Billing rows from the last reload, reused by onDiskonItemDelete to find which rows use a
     * discount.
     */
    private List<Billing> billings = new ArrayList<>();
    private BillingDiskonItemAdapter adapter;
    private RecyclerView recyclerView;
    private BillingDiskonItemDlgListener listener;
    private Realm realm;
    public BillingDiskonItemDialog(Context context, BillingDiskonItemDlgListener listener) {
        super(context);
        /** 'Window.FEATURE_NO_TITLE' - Used to hide the title */
        this.listener = listener;
        realm   = ArahApp.getInstance().getRealm();

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_biling_diskon);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        initComponent();
    }

    private void initComponent(){
        // The adapter receives list while it is still empty; reload fills it and ends with
        // notifyDataSetChanged.
        adapter = new BillingDiskonItemAdapter(getContext(), list, this);

        recyclerView        = findViewById(R.id.recyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.btn_done).setOnClickListener(this);

        reload();
    }

    public interface BillingDiskonItemDlgListener{
        void onResultDeleteDiskonInBilling();
    }

    /**
     * Keeps discounts in order of first appearance and skips any whose id is already listed, so
     * three billings sharing discount id 4 produce one row.
     */
    private void reload(){
        billings.clear();
        list.clear();

        RealmResults<Billing> realmResults = realm.where(Billing.class).findAll();
        billings.addAll(realmResults);

        for(Billing billing : billings){
            // Billings with no discount add nothing.
            if(billing.getDiskon() != null){
                boolean isExist = false;
                for(Diskon diskon : list){
                    if(diskon.getId() == billing.getDiskon().getId()){
                        isExist = true;
                    }
                }

                if(!isExist){
                    list.add(billing.getDiskon());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_done) {
            dismiss();
        }
    }

    @Override
    public void onDiskonItemDelete(final int position) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for(Billing billing : billings){
                    // list.get(position) still refers to the displayed list here, because reload()
                    // only runs after the transaction.
                    if(billing.getDiskon() != null && list.get(position).getId() == billing.getDiskon().getId()){
                        // Removing the discount sets its amount to 0 and the total back to sub: a
                        // billing with sub 100000 and total 90000 ends with total 100000.
                        billing.setDiskon(null);
                        billing.setDiskonAmount(0);
                        billing.setTotal(billing.getSub());
                    }
                }
            }
        });

        // Runs after the transaction commits, so the list drops the removed discount before the
        // listener is told.
        reload();

        listener.onResultDeleteDiskonInBilling();
    }
}
