/*
 * Lets a logged-in user pick an outlet from a spinner, then runs a chain of presenter sync calls
 * for that outlet, one step at a time. Each success callback starts the next step, and each
 * failure or false status stops the chain with an alert. The order is master, category, merk,
 * paged type merk, type product, paged product, promo, loyalty, shift and sales, setting, and
 * finally karyawan. The outlet list is requested in onCreate and arrives through
 * onSuccessResponse. When setting succeeds, the receipt settings and the chosen outlet are saved
 * to SettingSession; when karyawan succeeds, the tablet or phone main screen opens.
 */
package com.seldaren.pos.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import com.seldaren.pos.R;
import com.seldaren.pos.activity.phone.home.MainActivity;
import com.seldaren.pos.activity.tablet.MainTabletActivity;
import com.seldaren.pos.adapter.ChooseOutletAdapter;
import com.seldaren.pos.base.BaseApp;
import com.seldaren.pos.listener.ChooseOutletListener;
import com.seldaren.pos.model.KaryawanModel;
import com.seldaren.pos.model.LoginModel;
import com.seldaren.pos.model.OutletModel;
import com.seldaren.pos.model.SettingModel;
import com.seldaren.pos.model.Sync2CategoryModel;
import com.seldaren.pos.model.Sync2MasterModel;
import com.seldaren.pos.model.Sync2MerkModel;
import com.seldaren.pos.model.Sync2ProductModel;
import com.seldaren.pos.model.Sync2TypeMerkModel;
import com.seldaren.pos.model.Sync2TypeProductModel;
import com.seldaren.pos.model.SyncCustomerModel;
import com.seldaren.pos.model.SyncLoyaltyModel;
import com.seldaren.pos.model.SyncProductModel;
import com.seldaren.pos.model.SyncPromoModel;
import com.seldaren.pos.model.SyncSalesShiftModel;
import com.seldaren.pos.presenter.ChooseOutletPresenter;
import com.seldaren.pos.utils.SettingSession;
import com.seldaren.pos.utils.Tools;
import com.seldaren.pos.view.Alert;

import java.util.ArrayList;
import java.util.List;

public class ChooseOutletActivity extends BaseApp implements View.OnClickListener, ChooseOutletListener {
    private RelativeLayout content;
    private AppCompatSpinner spinner;

    /**
     * Index 0 holds a null placeholder added in onSuccessResponse, so spinner positions match list
     * indexes and real outlets start at index 1.
     */
    private List<LoginModel.OutLet> list = new ArrayList<>();
    private ChooseOutletAdapter adapter;
    private ChooseOutletPresenter presenter;
    /**
     * Set in next() before the chain starts; every later sync callback reads its id, so no sync
     * step may run before an outlet is chosen.
     */
    private LoginModel.OutLet outLetModel;

    /**
     * Running offset for customer paging; it is reset to 0 when an empty page arrives or the
     * request fails.
     */
    private int customerSynced = 0;
    private int productLast = 0;
    /**
     * Offset shared by the paged type merk and product steps: each non-empty page adds its size,
     * and an empty page resets it to 0 before the next step.
     */
    private int modelLastSync = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_outlet);
        Tools.setSystemBarColor(this, R.color.white);
        Tools.setSystemBarLight(this);
        presenter = new ChooseOutletPresenter(this);
        initComponent();
        // The outlet list comes back through onSuccessResponse or onFailResponse, which fill or
        // reject the spinner.
        presenter.show();
    }

    private void initComponent() {
        content = findViewById(R.id.content);
        spinner = findViewById(R.id.spinner);
        findViewById(R.id.btn_next).setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_next) {
            next();
        }
    }

    private void next() {
        int selected = spinner.getSelectedItemPosition();
        // position 0 is the empty placeholder; negative means nothing loaded yet
        if (selected <= 0) {
            Alert.danger(content, getString(R.string.err_outlet_empty));
            spinner.requestFocus();
            return;
        }

        // Stored here because the callbacks after syncMaster read the outlet from this field, not
        // from the spinner, so changing the spinner mid-chain does not change the outlet id.
        outLetModel = list.get(selected);

        // Starts the sync chain; nothing else happens on this screen until a callback returns.
        presenter.syncMaster(String.valueOf(list.get(selected).getId()));

    }

    /**
     * Chooses the main screen from SettingSession.isTablet(); the clear-top and new-task flags
     * plus finish() keep this screen from being reached again with back.
     */
    private void showMain() {
        if (SettingSession.isTablet()) {
            Intent intent = new Intent(this, MainTabletActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onFailResponse(String msg) {
        Alert.danger(content, msg);
    }

    @Override
    public void onSuccessResponse(OutletModel model) {
        // Clearing first keeps a repeated response from duplicating outlets; the null re-added at
        // index 0 is the placeholder that next() rejects.
        list.clear();
        list.add(null);
        list.addAll(model.getData());
        adapter = new ChooseOutletAdapter(this, list);
        spinner.setAdapter(adapter);

    }

    @Override
    public void onSyncMasterFail(String msg) {
        Alert.danger(content, msg);
    }

    @Override
    public void onSyncMasterSuccessfully(Sync2MasterModel model) {
        // A transport success can still carry status false; then the server message is shown and
        // no further sync is started, which ends the chain.
        if (!model.isStatus()) {
            Alert.danger(content, model.getMsg());
            return;
        }

        presenter.syncCategory(String.valueOf(outLetModel.getId()));
    }

    @Override
    public void onSyncCategoryFail(String msg) {
        Alert.danger(content, msg);
    }

    @Override
    public void onSyncCategorySuccessfully(Sync2CategoryModel model) {
        if (!model.isStatus()) {
            Alert.danger(content, model.getMsg());
            return;
        }

        presenter.syncMerk(String.valueOf(outLetModel.getId()));
    }

    @Override
    public void onSyncMerkFail(String msg) {
        Alert.danger(content, msg);
    }

    @Override
    public void onSyncMerkSuccessfully(Sync2MerkModel model) {
        if (!model.isStatus()) {
            Alert.danger(content, model.getMsg());
            return;
        }

        // Resetting to 0 makes type merk paging start from the first record even if an earlier run
        // left a count behind.
        modelLastSync = 0;
        presenter.syncTypeMerk(String.valueOf(outLetModel.getId()), modelLastSync);
    }

    @Override
    public void onSyncTypeMerkFail(String msg) {
        Alert.danger(content, msg);
    }

    @Override
    public void onSyncTypeMerkSuccessfully(Sync2TypeMerkModel model) {
        if (!model.isStatus()) {
            Alert.danger(content, model.getMsg());
            return;
        }
        // The loop ends on an empty page: pages of 50, 50 and 0 records send offsets 0, 50 and
        // 100, then reset the counter to 0 and move on to type product.
        if (model.getData().size() == 0) {
            modelLastSync = 0;
            presenter.syncTypeProduct(String.valueOf(outLetModel.getId()));
        } else {
            modelLastSync += model.getData().size();
            presenter.syncTypeMerk(String.valueOf(outLetModel.getId()), modelLastSync);
        }
    }

    @Override
    public void onSyncTypeProductFail(String msg) {
        Alert.danger(content, msg);
    }

    @Override
    public void onSyncTypeProductSuccessfully(Sync2TypeProductModel model) {
        if (!model.isStatus()) {
            Alert.danger(content, model.getMsg());
            return;
        }

        // Resets the shared counter so product paging does not start from the type merk total.
        modelLastSync = 0;
        presenter.sync2Product(String.valueOf(outLetModel.getId()), modelLastSync);

    }

    @Override
    public void onSyncProductFail(String msg) {
        Alert.danger(content, msg);
    }

    @Override
    public void onSyncProductSuccess(SyncProductModel model) {
        if (!model.isStatus()) {
            Alert.danger(content, model.getMsg());
            return;
        }

        // This non-paged product result leads to promo, the same next step as the paged variant
        // below.
        presenter.syncPromo(String.valueOf(outLetModel.getId()));

    }

    @Override
    public void onSyncProductSuccess2(Sync2ProductModel model) {
        if (!model.isStatus()) {
            Alert.danger(content, model.getMsg());
            return;
        }

        // An empty page means all products are fetched; for example, pages of 30 and 0 send
        // offsets 0 and 30, then promo starts.
        if (model.getData().size() == 0) {
            modelLastSync = 0;
            presenter.syncPromo(String.valueOf(outLetModel.getId()));
        } else {
            modelLastSync += model.getData().size();
            presenter.sync2Product(String.valueOf(outLetModel.getId()), modelLastSync);
        }

    }

    @Override
    public void onSyncCustomerFail(String msg) {
        // Resetting on failure makes a later customer sync start again from offset 0.
        customerSynced = 0;
        Alert.danger(content, msg);
    }

    @Override
    public void onSyncCustomerSuccess(SyncCustomerModel model) {
        if (!model.isStatus()) {
            Alert.danger(content, model.getMsg());
            return;
        }

        // The page size is added before the empty check; an empty page then resets the count and
        // moves on to promo instead of asking for another page.
        customerSynced += model.getData().size();
        if (model.getData().size() == 0) {
            customerSynced = 0;
            presenter.syncPromo(String.valueOf(outLetModel.getId()));

        } else {
            presenter.syncCustomer(String.valueOf(outLetModel.getId()), customerSynced);
        }
    }

    @Override
    public void onSyncPromoFail(String msg) {
        Alert.danger(content, msg);
    }

    @Override
    public void onSyncPromoSuccess(SyncPromoModel model) {
        if (!model.isStatus()) {
            Alert.danger(content, model.getMsg());
            return;
        }

        presenter.syncLoyalty(String.valueOf(outLetModel.getId()));

    }

    @Override
    public void onSyncLoyaltyFail(String msg) {
        Alert.danger(content, msg);
    }

    @Override
    public void onSyncLoyaltySuccess(SyncLoyaltyModel model) {
        if (!model.isStatus()) {
            Alert.danger(content, model.getMsg());
            return;
        }

        presenter.syncShiftAndSales(String.valueOf(outLetModel.getId()));
    }

    @Override
    public void onSyncSalesFail(String msg) {
        Alert.danger(content, msg);
    }

    @Override
    public void onSyncSalesSuccess(SyncSalesShiftModel model) {
        if (!model.isStatus()) {
            Alert.danger(content, model.getMsg());
            return;
        }

        presenter.syncSetting();

    }

    @Override
    public void onSyncSettingFail(String msg) {
        Alert.danger(content, msg);
    }

    @Override
    public void onSyncSettingSuccess(SettingModel settingModel) {
        if (!settingModel.isStatus()) {
            Alert.danger(content, settingModel.getMsg());
            return;
        }

        // The receipt settings and outlet are saved only after every earlier step has succeeded,
        // just before the karyawan request.
        SettingSession.setStruk(settingModel);
        SettingSession.setOutlet(outLetModel);
        presenter.karyawan();
    }

    @Override
    public void onSyncKaryawanFail(String msg) {
        Alert.danger2(content, msg);
    }

    @Override
    public void onSyncKaryawanSuccess(KaryawanModel model) {
        if (!model.isStatus()) {
            Alert.danger(content, model.getMsg());
            return;
        }
        // The success message is shown and navigation follows at once; showMain() finishes this
        // activity.
        Alert.success(content, model.getMsg());
        showMain();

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
