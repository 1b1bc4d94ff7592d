/*
 * Shows the sales validation for one closed shift. onCreate reads the shift from the intent and
 * asks ValidasiTabletPresenter for that shift's sales by id. The presenter answers through
 * onResultShow or onErrorSync. onResultShow rebuilds the text rows in the shared list and a
 * summary line. Sales the server marks as deleted are still listed, but they are left out of the
 * count and the total.
 */
package com.seldaren.pos.activity.tablet.validasi;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.seldaren.pos.R;
import com.seldaren.pos.db.Validasi;
import com.seldaren.pos.db.ValidasiDetail;
import com.seldaren.pos.listener.ValidasiTabletListeber;
import com.seldaren.pos.model.HistoryShiftModel;
import com.seldaren.pos.presenter.ValidasiTabletPresenter;
import com.seldaren.pos.utils.Tools;
import com.seldaren.pos.view.Alert;
import com.seldaren.pos.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Sales validation of one closed shift (extra "237"): the sales the server holds for it, with
 * their items, those the server deleted marked.
 */
public class TabletValidasiPenjualanActivity extends AppCompatActivity implements ValidasiTabletListeber {

    private LinearLayout content;
    private AppCompatTextView txtInfo;
    private LoadingDialog loadingDialog;
    private HistoryShiftModel.DataBean shift;
    /**
     * Passed to the ArrayAdapter by reference, so onResultShow refills it and then notifies.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tablet_validasi);
        // The caller must put a HistoryShiftModel.DataBean under "237"; without it the next lines
        // fail on null.
        shift = (HistoryShiftModel.DataBean) getIntent().getSerializableExtra("237");
        content = findViewById(R.id.content);
        txtInfo = findViewById(R.id.txt_info);
        ((AppCompatTextView) findViewById(R.id.txt_shift)).setText(shift.getStarting() + " - " + shift.getClosing());
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        ((ListView) findViewById(R.id.listView)).setAdapter(adapter);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        loadingDialog = new LoadingDialog(this);
        // The presenter isn't kept; its results come back through this activity's listener
        // methods.
        new ValidasiTabletPresenter(this).show(shift.getId());
    }

    @Override
    public void onResultShow(List<Validasi> validasiList) {
        // Each result replaces the previous rows instead of adding to them.
        rows.clear();
        int dihapus = 0;
        float total = 0;
        for (Validasi v : validasiList) {
            StringBuilder row = new StringBuilder(v.getKode() + "   " + Tools.getDateTimeTrx(v.getTgl()) + "   "
                    + Tools.rupiah(String.valueOf(v.getTotal())) + (v.isDeleted() ? "   (dihapus)" : "") + "\n");
            for (ValidasiDetail d : v.getDetails()) {
                // The items follow on the row's second line, each as "qty x name".
                row.append(d.getQty()).append("x ").append(d.getNama()).append("   ");
            }
            rows.add(row.toString());
            // Example: sales of 20,000, 30,000, and 50,000 deleted give count 2 and total 50,000,
            // plus "1 dihapus".
            dihapus += v.isDeleted() ? 1 : 0;
            total += v.isDeleted() ? 0 : v.getTotal();
        }
        adapter.notifyDataSetChanged();
        txtInfo.setText((validasiList.size() - dihapus) + " penjualan, total " + Tools.rupiah(String.valueOf(total))
                + (dihapus > 0 ? ", " + dihapus + " dihapus" : ""));
    }

    @Override
    public void onErrorSync(String desc) {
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
