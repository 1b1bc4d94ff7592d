/*
 * Builds one row per refundable sale item at construction, filling items and models together so
 * the two lists stay aligned. Tapping a row opens DialogReturDetail; its answer sets that row's
 * quantity and amount and recomputes the total over all rows. Save is refused while that total is
 * not above zero. Otherwise a single Realm transaction writes the item, sale and shift changes,
 * then the dialog closes and the listener is called. Nothing is written to the database before
 * save.
 */
package com.seldaren.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.ArahApp;
import com.seldaren.pos.R;
import com.seldaren.pos.adapter.ReturDetailAdapter;
import com.seldaren.pos.db.Sales;
import com.seldaren.pos.db.SalesItem;
import com.seldaren.pos.db.Shift;
import com.seldaren.pos.db.ShiftDetail;
import com.seldaren.pos.model.ReturDetailModel;
import com.seldaren.pos.utils.Tools;
import com.seldaren.pos.view.Alert;

import java.util.ArrayList;
import java.util.List;

/**
 * Refunds items of a past sale on the device: a row per item still unrefunded, its quantity chosen
 * in DialogReturDetail (price times quantity, as in the retur). Saving marks the items, lowers the
 * sale and the open shift as a retur does, and flags the sale updated so the history sends it
 * again.
 */
public class RefundSalesItemDialog extends Dialog implements ReturDetailAdapter.ReturDetailAdapterListener, View.OnClickListener {
    /**
     * A Realm object, changed in place in save() inside the transaction.
     */
    private Sales sales;
    private RefundSalesItemDialogListener listener;
    /** models.get(i) is the row of items.get(i). */
    private List<SalesItem> items = new ArrayList<>();
    private List<ReturDetailModel> models = new ArrayList<>();
    private ReturDetailAdapter adapter;
    private AppCompatTextView txtRefund;
    private ViewGroup content;
    /**
     * Sum of all rows' refund amounts, recomputed in full after each quantity change; save() takes
     * it off the sale and the shift.
     */
    private float refundAmount = 0;

    public RefundSalesItemDialog(Context context, Sales sales, RefundSalesItemDialogListener listener) {
        super(context);
        this.sales = sales;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_refund_sales_item);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        // Promo discount lines (custom 3 without a product) are no goods to give back.
        for (SalesItem si : sales.getSalesItems()) {
            // Quantity left to refund. For example, qty 5 with 2 already refunded leaves 3, which
            // becomes the row's maximum; fully refunded items are skipped.
            int sisa = si.getQty() - si.getRefundQty();
            if (sisa <= 0 || (si.getCustom() == 3 && si.getProduct() == null)) continue;
            // Custom 2 shows "Custom Amount"; otherwise the product's name, or the promo's name
            // when there is no product.
            String nama = si.getCustom() == 2 ? "Custom Amount"
                    : si.getProduct() != null ? si.getProduct().getNama() : si.getPromo().getNama();
            items.add(si);
            // The row gets the remaining quantity, the unit price, and the subtotal minus what was
            // already refunded.
            models.add(new ReturDetailModel(si.getId(), sales.getKode(), nama, "", sisa, si.getHarga(),
                    si.getSub() - si.getRefundAmount(), false, 0, 0));
        }

        content = findViewById(R.id.content);
        txtRefund = findViewById(R.id.txt_total);
        ((AppCompatTextView) findViewById(R.id.txt_kode)).setText("#" + sales.getKode());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ReturDetailAdapter(context, models, this);
        recyclerView.setAdapter(adapter);
        txtRefund.setText(Tools.rupiah("0"));
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void onItemDetailClick(final int posisi) {
        final ReturDetailModel m = models.get(posisi);
        new DialogReturDetail(getContext(), m, new DialogReturDetail.DialogReturDetailListener() {
            @Override
            public void onReturDialogResult(int qty) {
                // Clamped to 0..remaining: asking for 7 with 3 left gives 3, and a negative value
                // gives 0. The amount is price times quantity, so 3 at 15000 is 45000, and 0
                // unselects the row.
                qty = Math.max(0, Math.min(qty, m.getQty()));
                m.setRefundQty(qty);
                m.setRefundAmount(m.getHarga() * qty);
                m.setRefund(qty > 0);
                // The total is rebuilt from every row rather than adjusted, so editing the same
                // row twice never counts it twice.
                refundAmount = 0;
                for (ReturDetailModel r : models) refundAmount += r.getRefundAmount();
                txtRefund.setText(Tools.rupiah(String.valueOf(refundAmount)));
                adapter.notifyDataSetChanged();
            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            dismiss();
        } else if (v.getId() == R.id.btn_save) {
            // With no row chosen the total is 0, and the save is refused.
            if (refundAmount <= 0) {
                Alert.danger2(content, "Silahkan pilih item yang direfund dahulu!");
                return;
            }
            // executeTransaction runs synchronously, so the data is written before dismiss and
            // before the listener is called.
            save();
            dismiss();
            listener.onResultRefundedItems();
        }
    }

    private void save() {
        // The amount and date are taken before the transaction; every item refunded now gets the
        // same date.
        final float amount = refundAmount;
        final String tgl = Tools.toDateString();
        ArahApp.getInstance().getRealm().executeTransaction(realm -> {
            // Counts items refunded for the first time, so a second partial refund of the same
            // item does not raise the shift's refunded-item count again.
            int baru = 0;
            for (int i = 0; i < models.size(); i++) {
                ReturDetailModel m = models.get(i);
                // i indexes both models and items, which were filled together.
                if (!m.isRefund()) continue;
                SalesItem si = items.get(i);
                if (!si.isRefunded()) baru++;
                si.setRefunded(true);
                si.setRefund_date(tgl);
                // Adds to the earlier values so partial refunds accumulate: 2 refunded before plus
                // 1 now gives 3.
                si.setRefundQty(si.getRefundQty() + m.getRefundQty());
                si.setRefundAmount(si.getRefundAmount() + m.getRefundAmount());
            }
            // Totals drop as in a retur; the change follows the final total (on credit it is the
            // debt left).
            sales.setRefundAmount(sales.getRefundAmount() + amount);
            sales.setTotal(sales.getTotal() - amount);
            sales.setGrandTotal(sales.getGrandTotal() - amount);
            sales.setFinalTotal(sales.getFinalTotal() - amount);
            // Example with cash 100000 and a final total of 80000 after the refund: a settled sale
            // gets change 20000. On credit, cash 30000 against a final total of 80000 gives 50000.
            sales.setChange(sales.isLunas() ? sales.getCash() - sales.getFinalTotal() : sales.getFinalTotal() - sales.getCash());
            sales.setUpdated(true);

            // The open shift: refunded lines counted; money back out of cash sales and the
            // payment method on a settled sale, off the receivables on credit.
            Shift shift = realm.where(Shift.class).equalTo("closing", false).findFirst();
            if (shift != null) {
                shift.setRefounded_item(shift.getRefounded_item() + baru);
                if (sales.isLunas()) {
                    shift.setCash_sales(shift.getCash_sales() - amount);
                    shift.setTotal(shift.getTotal() - amount);
                    // With no payment method on the sale, no shift detail is looked up or changed.
                    ShiftDetail sd = sales.getPaymentMethod() == null ? null : realm.where(ShiftDetail.class)
                            .equalTo("shift.id", shift.getId())
                            .equalTo("paymentMethod.id", sales.getPaymentMethod().getId())
                            .findFirst();
                    if (sd != null) sd.setTotal(sd.getTotal() - amount);
                } else {
                    shift.setPiutangAmount(shift.getPiutangAmount() - amount);
                }
            }
        });
    }

    /**
     * Called after the transaction and the dismiss.
     */
    public interface RefundSalesItemDialogListener {
        void onResultRefundedItems();
    }
}
