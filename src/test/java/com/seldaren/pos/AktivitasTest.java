/*
 * Robolectric tests on a landscape 1280x800 configuration that run MainTabletActivity against the
 * test server from ServerTest. Each test starts the app with start, records sales through
 * PosTabletFragmentPresenter with sell, and then works through the activity screen, a connectivity
 * broadcast or SalesJob. It checks the managed Realm objects, the current shift's counters and the
 * server's copy read through BackOffice. The screen and row helpers come from PiutangTest.
 */
package com.seldaren.pos;

import static com.seldaren.pos.PiutangTest.alert;
import static com.seldaren.pos.PiutangTest.open;
import static com.seldaren.pos.PiutangTest.printed;
import static com.seldaren.pos.PiutangTest.row;
import static com.seldaren.pos.PiutangTest.shift;
import static com.seldaren.pos.PiutangTest.shown;
import static com.seldaren.pos.PiutangTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.activity.tablet.MainTabletActivity;
import com.seldaren.pos.activity.tablet.dialog.DialogReturDetail;
import com.seldaren.pos.activity.tablet.dialog.RefundSalesItemDialog;
import com.seldaren.pos.broadcast.SalesJob;
import com.seldaren.pos.db.Customer;
import com.seldaren.pos.db.PaymentMethod;
import com.seldaren.pos.db.Sales;
import com.seldaren.pos.db.SalesItem;
import com.seldaren.pos.db.ShiftDetail;
import com.seldaren.pos.listener.PosTabletFragmentListener;
import com.seldaren.pos.listener.TabletCurrentShiftListener;
import com.seldaren.pos.model.LibraryAllItems;
import com.seldaren.pos.model.PrinterModel;
import com.seldaren.pos.presenter.PosTabletFragmentPresenter;
import com.seldaren.pos.presenter.TabletCurrentShiftPresenter;
import com.seldaren.pos.utils.SettingSession;
import com.seldaren.server.BackOffice;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Sales history, refund, the sales monitor, the customer download and the sales check job. */
@Config(qualifiers = "w1280dp-h800dp-land")
public class AktivitasTest extends ServerTest {
    @Rule public TemporaryFolder out = new TemporaryFolder();
    private MainTabletActivity main;
    private Realm realm;

    /** From the app's start to the main screen; with shift, a shift opened and its payment rows synced. */
    private void start(boolean shift) throws Exception {
        // The epos2.out property is set to this test's temporary folder. Printer connection 1 with
        // a TCP printer on the loopback address sends printing down the ePOS2 path.
        System.setProperty("epos2.out", out.getRoot().getPath());
        SettingSession.setPrinterKoneksi(1);
        SettingSession.setPrinter(new PrinterModel("TM-T82", "127.0.0.1", "TCP:127.0.0.1"));
        // setup() takes the activity through create, start and resume, using the intent
        // ChooseOutletTest.toMain builds.
        main = Robolectric.buildActivity(MainTabletActivity.class, ChooseOutletTest.toMain()).setup().get();
        realm = ArahApp.getInstance().getRealm();
        if (shift) openShift();
    }

    private void openShift() throws Exception {
        String outlet = String.valueOf(SettingSession.getOutlet().getId());
        Calls calls = new Calls();
        // Calls records each listener callback. The shift is opened with a starting cash of
        // 100000, and syncLoyalty is sent only after onSuccessOpenShift has been recorded.
        TabletCurrentShiftPresenter shifts = new TabletCurrentShiftPresenter(calls.of(TabletCurrentShiftListener.class), main);
        shifts.openShift(outlet, "100000");
        idleUntil(() -> calls.last("onSuccessOpenShift") != null);
        shifts.syncLoyalty(outlet);
        idleUntil(() -> calls.last("onSyncLoyaltySuccess") != null);
    }

    /** Mie Ayam 20.000 and Es Teh Manis 5.000 saved as the POS saves them: 30.000 paid in cash, or on credit. */
    private Sales sell(boolean lunas) {
        PosTabletFragmentPresenter pos = new PosTabletFragmentPresenter(new Calls().of(PosTabletFragmentListener.class));
        pos.setSalesType(pos.getDefaultSalesType());
        pos.addItemSalesBiling(new LibraryAllItems(2, 1, "Mie Ayam", 20000, 40, "", ""));
        pos.addItemSalesBiling(new LibraryAllItems(3, 1, "Es Teh Manis", 5000, 100, "", ""));
        // The total is 25000. A lunas sale pays 30000 with payment method 1, which leaves 5000
        // change. A credit sale pays nothing and has no payment method.
        pos.saveSales(new ArrayList<>(pos.getBilingItems()), pos.getSalesType(),
                lunas ? realm.where(PaymentMethod.class).equalTo("id", 1).findFirst() : null, null,
                25000, lunas ? 30000 : 0, null, 0, 25000, 0, 25000, 0, 0, lunas, 7);
        // The newest sale by seq is returned as a managed object, so the tests see every later
        // change to it, such as isSync, without reading it again.
        return realm.where(Sales.class).sort("seq", Sort.DESCENDING).findFirst();
    }

    private static void runJob() throws Exception {
        SalesJob job = Robolectric.buildService(SalesJob.class).create().get();
        // By the JobService contract, true means the work goes on asynchronously. The helper then
        // idles until jobFinished has been called.
        assertTrue(job.onStartJob(null));
        idleUntil(() -> shadowOf(job).getIsJobFinished());
    }

    private void network() {
        // The broadcast goes through the activity, and idling the main looper runs the receivers
        // it registered before the helper returns.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The refund dialog of the sale shown; if nama, that item's quantity set to qty. */
    private RefundSalesItemDialog refund(View screen, String nama, String qty) throws Exception {
        idleUntil(() -> screen.findViewById(R.id.content_detail).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.btn_refund).performClick();
        RefundSalesItemDialog dialog = shown(RefundSalesItemDialog.class);
        RecyclerView items = dialog.findViewById(R.id.recyclerView);
        // A null nama skips the loop, leaving the dialog with nothing selected. Otherwise each row
        // with that name is opened, and the quantity is typed into its detail dialog and saved.
        for (int i = 0; nama != null && i < items.getAdapter().getItemCount(); i++) {
            if (!text(row(items, i), R.id.txt_nama).equals(nama)) continue;
            row(items, i).performClick();
            DialogReturDetail detail = shown(DialogReturDetail.class);
            ((TextView) detail.findViewById(R.id.input_qty)).setText(qty);
            detail.findViewById(R.id.btn_save).performClick();
        }
        return dialog;
    }

    @Test
    public void historyShowsReprintsUploadsAndDropsWhatTheServerDeleted() throws Exception {
        start(true);
        Sales cash = sell(true), credit = sell(false);
        View screen = open(main, R.id.nav_activity).getView();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // The list order is not fixed, so the cash sale's row is found by its code.
        row(list, text(row(list, 0), R.id.txt_kode).equals("#" + cash.getKode()) ? 0 : 1).performClick();
        assertEquals("Tunai", text(screen, R.id.txt_pembayaran));
        // The change is 30.000 paid minus 25.000 total.
        assertEquals("5.000", text(screen, R.id.txt_kembali));
        screen.findViewById(R.id.btn_cetak).performClick();
        assertTrue(printed().contains("#" + cash.getKode()));

        screen.findViewById(R.id.btn_upload).performClick();
        idleUntil(() -> cash.isSync() && credit.isSync());
        assertTrue(BackOffice.sale(server, cash.getKode()).get("lunas").getAsBoolean());
        // Once the server deletes the credit sale, the next upload drops it from the list. The
        // shift's figures then count only the cash sale: two items, one transaction and 25.000 in
        // cash.
        BackOffice.deleteSale(server, credit.getKode());
        screen.findViewById(R.id.btn_upload).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(2, shift().getSold_item());
        assertEquals(1, shift().getJml_trx());
        assertEquals(25000f, shift().getCash_sales(), 0f);
    }

    @Test
    public void refundAnItemLowersSaleAndShiftAndTheMonitorSendsItAgain() throws Exception {
        start(true);
        Sales sale = sell(true);
        network();
        idleUntil(sale::isSync);
        View screen = open(main, R.id.nav_activity).getView();
        RefundSalesItemDialog dialog = refund(screen, "Es Teh Manis", "1");
        // Refunding one Es Teh Manis gives 5.000. The sale's final total becomes 20.000, and the
        // change becomes 30.000 − 20.000 = 10.000.
        assertEquals("5.000", text(dialog.getWindow().getDecorView(), R.id.txt_total));
        dialog.findViewById(R.id.btn_save).performClick();
        assertTrue(sale.isUpdated());
        assertEquals(20000f, sale.getFinalTotal(), 0f);
        assertEquals(10000f, sale.getChange(), 0f);
        idleUntil(() -> text(screen, R.id.txt_refund).equals("-5.000"));

        // The local transaction count is set to a wrong 9. Its return to 1 after the broadcast
        // shows that the shift figures are taken back from the server once the updated sale is
        // sent.
        realm.executeTransaction(r -> shift().setJml_trx(9));
        network();
        idleUntil(() -> !sale.isUpdated() && shift().getJml_trx() == 1);
        assertEquals(5000f, BackOffice.sale(server, sale.getKode()).get("refundAmount").getAsFloat(), 0f);
        assertEquals(1, shift().getRefounded_item());
        assertEquals(20000f, shift().getCash_sales(), 0f);
    }

    @Test
    public void refundOfACreditSaleLowersTheDebtAndOffersOnlyWhatIsLeft() throws Exception {
        start(true);
        Sales credit = sell(false);
        View screen = open(main, R.id.nav_activity).getView();
        RefundSalesItemDialog dialog = refund(screen, null, null);
        dialog.findViewById(R.id.btn_save).performClick();
        // Saving with no item chosen only shows the alert and leaves the sale unchanged.
        idleUntil(() -> alert(dialog) != null);
        assertEquals("Silahkan pilih item yang direfund dahulu!", alert(dialog));
        assertFalse(credit.isUpdated());
        dialog.dismiss();

        // Only one Mie Ayam was sold, and entering 5 still refunds 20.000. What is left owed is
        // 25.000 − 20.000 = 5.000, which is also the shift's receivable, while cash sales stay 0.
        refund(screen, "Mie Ayam", "5").findViewById(R.id.btn_save).performClick();
        assertEquals(20000f, credit.getRefundAmount(), 0f);
        assertEquals(5000f, credit.getChange(), 0f);
        assertEquals(5000f, shift().getPiutangAmount(), 0f);
        assertEquals(0f, shift().getCash_sales(), 0f);
        // After that refund, the dialog offers only the one item left.
        assertEquals(1, ((RecyclerView) refund(screen, null, null).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aCreditSaleWithoutDueDateShowsNoneAfterOneWithIt() throws Exception {
        start(true);
        Sales dated = sell(false), undated = sell(false);
        // The undated sale is shown after the dated one, so a due date left over from the earlier
        // sale would make the "-" check fail.
        realm.executeTransaction(r -> undated.setTglTempo(null));
        View screen = open(main, R.id.nav_activity).getView();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        int first = text(row(list, 0), R.id.txt_kode).equals("#" + dated.getKode()) ? 0 : 1;
        row(list, first).performClick();
        assertEquals(dated.getTglTempo(), text(screen, R.id.txt_tgl_tempo));
        row(list, 1 - first).performClick();
        assertEquals("-", text(screen, R.id.txt_tgl_tempo));
    }

    @Test
    public void salesMonitorWaitsForTheNetworkThenSendsAndTakesTheServersShift() throws Exception {
        start(true);
        Sales sale = sell(true);
        ConnectivityManager cm = main.getSystemService(ConnectivityManager.class);
        NetworkInfo on = cm.getActiveNetworkInfo();
        // With no active network, the broadcast sends nothing, and the server has no copy of the
        // sale.
        shadowOf(cm).setActiveNetworkInfo(null);
        network();
        assertNull(BackOffice.sale(server, sale.getKode()));
        // The local sold count is set to a wrong 99, so reaching 2 proves the shift was replaced
        // with the server's figures once the network returned.
        realm.executeTransaction(r -> shift().setSold_item(99));
        shadowOf(cm).setActiveNetworkInfo(on);
        network();
        idleUntil(() -> sale.isSync() && shift().getSold_item() == 2);
        assertEquals(25000f, shift().getCash_sales(), 0f);
        // After the server deletes the sale, the next broadcast removes the local sale and its
        // lines and brings cash sales back to 0.
        BackOffice.deleteSale(server, sale.getKode());
        network();
        idleUntil(() -> realm.where(SalesItem.class).findAll().isEmpty());
        assertEquals(0, realm.where(Sales.class).findAll().size());
        assertEquals(0f, shift().getCash_sales(), 0f);
    }

    @Test
    public void salesMonitorSkipsAServerDetailTheShiftHasNoRowFor() throws Exception {
        start(true);
        realm.executeTransaction(r -> {
            // The shift's row for payment method 2 is removed before syncing. The sync still
            // completes, bringing sold_item to 0, and the number of detail rows stays at 5, so no
            // row is added for the missing method.
            r.where(ShiftDetail.class).equalTo("paymentMethod.id", 2L).findAll().deleteAllFromRealm();
            shift().setSold_item(99);
        });
        network();
        idleUntil(() -> shift().getSold_item() == 0);
        assertEquals(5, shift().getShiftDetails().size());
    }

    @Test
    public void customerDownloadPagesTheCustomersWhenTheNetworkReturns() throws Exception {
        start(false);
        // start(false) opens no shift. All local customers are deleted, so the three checked for
        // afterwards can only come from the download started by the broadcast.
        realm.executeTransaction(r -> r.where(Customer.class).findAll().deleteAllFromRealm());
        network();
        idleUntil(() -> realm.where(Customer.class).findAll().size() == 3);
        assertEquals(120f, realm.where(Customer.class).equalTo("phone", "081234567802").findFirst().getPoint_actual(), 0f);
    }

    @Test
    public void salesJobIsScheduledSendsTheSalesAndDropsWhatTheServerDeleted() throws Exception {
        start(false);
        // Job 123 is already scheduled as periodic once the main screen is up. With no open shift,
        // onStartJob returns false, meaning there is no work to run.
        assertTrue(main.getSystemService(JobScheduler.class).getPendingJob(123).isPeriodic());
        assertFalse(Robolectric.buildService(SalesJob.class).create().get().onStartJob(null));
        // An upload click with no shift open has to go through without an error before the shift
        // is opened.
        open(main, R.id.nav_activity).getView().findViewById(R.id.btn_upload).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        openShift();
        Sales sale = sell(true);
        runJob();
        assertTrue(sale.isSync());
        BackOffice.deleteSale(server, sale.getKode());
        // The second job run drops the local sale that the server deleted.
        runJob();
        assertEquals(0, realm.where(Sales.class).findAll().size());
    }
}
