/*
 * Manages the sales activity list and its upload to the server. show streams all Sales newest
 * first to the view, salesSyncFalse and its limited variant pick the sales still to send, and
 * batch posts them and marks each code the server returns. checkingSales asks the server about the
 * open shift's sales, deletes locally those reported deleted and rolls their amounts out of the
 * shift. The open shift is the first Shift with closing false, and the sync and updated flags on
 * Sales track what remains to send.
 */
package com.seldaren.pos.presenter;

import android.util.Log;

import com.seldaren.pos.ArahApp;
import com.seldaren.pos.base.BasePresenter;
import com.seldaren.pos.db.Sales;
import com.seldaren.pos.db.SalesItem;
import com.seldaren.pos.db.Shift;
import com.seldaren.pos.db.ShiftDetail;
import com.seldaren.pos.listener.AktivitasTabletListener;
import com.seldaren.pos.model.BatchSyncModel;
import com.seldaren.pos.model.SalesCheckingModel;
import com.seldaren.pos.model.SalesPostModel;
import com.seldaren.pos.network.RequestCallback;
import com.seldaren.pos.utils.SettingSession;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import rx.Observable;

public class AktivitasTabletPresenter extends BasePresenter<AktivitasTabletListener> {
  private Realm realm;

  public AktivitasTabletPresenter(AktivitasTabletListener view) {
    this.attachView(view);
    realm = ArahApp.getInstance().getRealm();
  }

  public void show() {
    // findAllAsync returns at once and fills in later; the listener fires when the query loads and
    // again on each change, handing the live results to the view each time.
    final RealmResults<Sales> results = realm.where(Sales.class)
        .sort("date", Sort.DESCENDING)
        .findAllAsync();
    results.addChangeListener(new OrderedRealmCollectionChangeListener<RealmResults<Sales>>() {
      @Override public void onChange(RealmResults<Sales> sales, OrderedCollectionChangeSet changeSet) {
        view.onResultSales(results);
      }
    });
  }

  public List<Sales> salesSyncFalse() {
    // A sale is pending when it was never sent (sync false) or was edited after sending (updated
    // true).
    return realm.where(Sales.class)
        .equalTo("sync", false).or()
        .equalTo("updated", true)
        .findAll();
  }

  public List<Sales> salesSyncFalseWithLimit() {
    // Same filter, capped at five matches.
    return realm.where(Sales.class)
        .equalTo("sync", false).or()
        .equalTo("updated", true)
        .limit(5)
        .findAll();
  }

  public Shift getShift() {

    return realm.where(Shift.class).equalTo("closing", false).findFirst();
  }

  public void checkingSales() {
    view.showLoading();
    Shift shift = getShift();
    // Nothing to check while no shift is open.
    if (shift == null) {
      view.hideLoading();
      return;
    }
    String outlet = String.valueOf(SettingSession.getOutlet().getId());
    String shift_id = String.valueOf(shift.getId());
    Observable<SalesCheckingModel> observable = service.checkSales(outlet, shift_id);
    onSubscribe(observable, new RequestCallback<SalesCheckingModel>() {
      @Override public void onFailure(String msg) {
        view.hideLoading();
        view.onFailSync(msg);
      }

      @Override public void onSuccess(SalesCheckingModel model) {
        if (model.isStatus()) {
          updateSales(model.getData());
        }
        view.hideLoading();
        view.onCheckingSuccess(model);
      }

      @Override public void onFinish() {

      }
    });
  }

  // Removes sales deleted on the server and rolls their totals back out of the open shift.
  private void updateSales(final List<SalesCheckingModel.DataBean> dataBeen) {
    realm.executeTransaction(new Realm.Transaction() {
      @Override public void execute(Realm realm) {
        for (SalesCheckingModel.DataBean dataBean : dataBeen) {
          Sales sales = realm.where(Sales.class)
              .equalTo("kode", dataBean.getKode())
              .findFirst();

          // Codes with no matching local sale, and sales not flagged deleted, are left alone.
          if (sales != null) {

            if (dataBean.isDeleted()) {
              Shift shift = getShift();
              // With no open shift the sale is still deleted, but no shift totals change.
              if (shift != null) {
                int qtyTotal = 0;
                // Realm does not cascade deletes, so the items are removed here while their
                // quantities are summed.
                for (SalesItem salesItem : sales.getSalesItems()) {
                  qtyTotal += salesItem.getQty();
                  salesItem.deleteFromRealm();
                }

                // Reverses the sale, e.g. 3 items at a final total of 50000 lower sold_item by 3,
                // jml_trx by 1, and cash_sales and total by 50000 each (on credit by the cash paid,
                // as saveSales counted it).
                float masuk = sales.isLunas() ? sales.getFinalTotal() : sales.getCash();
                shift.setSold_item(shift.getSold_item() - qtyTotal);
                shift.setJml_trx(shift.getJml_trx() - 1);
                shift.setCash_sales(shift.getCash_sales() - masuk);
                shift.setTotal(shift.getTotal() - masuk);

                // A sale with no payment method skips the per-method detail; otherwise the first
                // ShiftDetail for that method has the same amount and one transaction taken off.
                ShiftDetail shiftDetail = sales.getPaymentMethod() == null ? null : realm.where(ShiftDetail.class)
                    .equalTo("paymentMethod.id", sales.getPaymentMethod().getId())
                    .findFirst();
                if (shiftDetail != null) {
                  shiftDetail.setTotal(shiftDetail.getTotal() - masuk);
                  shiftDetail.setJml(shiftDetail.getJml() - 1);
                }
              }
              sales.deleteFromRealm();
            }
          }
        }
      }
    });
  }

  public void batch(List<SalesPostModel> data) {
    view.showLoading();

    Log.d("SYNC", "==================================================================");

    Observable<BatchSyncModel> observable = service.postSalesBaych2(data);
    onSubscribe(observable, new RequestCallback<BatchSyncModel>() {
      @Override public void onFailure(String msg) {
        Log.d("SYNC ERROR", String.valueOf(msg));
        view.hideLoading();
        view.onFailSync(msg);
      }

      @Override public void onSuccess(BatchSyncModel batchSyncModel) {

        Log.d("SYNC SUKSES", "SUKSES");

        // Only codes listed in the response are marked, so sales the server left out stay pending
        // for the next run.
        for (String kode : batchSyncModel.getData()) {
          Log.d("SYNC PROSES", kode);
          updateSalesSync(kode);
        }

        view.hideLoading();
        view.onSuccessSync(batchSyncModel);
      }

      @Override public void onFinish() {

      }
    });
  }

  private void updateSalesSync(final String kode) {
    Log.d("UPDATE SALES", kode);
    final Sales sales = realm.where(Sales.class)
        .equalTo("kode", kode)
        .findFirst();

    if (sales != null) {
      realm.executeTransaction(new Realm.Transaction() {
        @Override public void execute(Realm realm) {
          // A first upload sets sync to true; a sale already synced was pending because of an
          // edit, so updated is cleared instead. For example, sync false becomes sync true, while
          // sync true with updated true becomes updated false.
          if (!sales.isSync()) {
            sales.setSync(true);
          } else {
            sales.setUpdated(false);
          }
        }
      });
    }

  }
}
