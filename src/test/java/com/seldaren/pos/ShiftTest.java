/*
 * Drives the tablet shift screen under Robolectric against the server from ServerTest. Each test
 * opens a shift with 100.000 cash, adds 25.000 sales through the POS presenter, and then checks
 * the screen, the local Realm data, the printer output or the back office after a refresh, sync,
 * cash out, close or failed upload. Screen actions go through click, which first waits for the
 * previous snackbar to clear and then runs the looper until the expected message appears, so each
 * step starts from a known state. The helpers all read the screen field, which opened sets and
 * which tests reassign when they switch tabs.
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.activity.tablet.MainTabletActivity;
import com.seldaren.pos.activity.tablet.dialog.KeluarMasukDialog;
import com.seldaren.pos.activity.tablet.dialog.TutupShiftDialog;
import com.seldaren.pos.activity.tablet.validasi.TabletValidasiPenjualanActivity;
import com.seldaren.pos.db.CashFlow;
import com.seldaren.pos.db.PaymentMethod;
import com.seldaren.pos.db.Product;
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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.Predicate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The shift screen. */
@Config(qualifiers = "w1280dp-h800dp-land")
public class ShiftTest extends ServerTest {
    /**
     * Holds the stub printer's output file (through the epos2.out property) and the photo picked
     * in the cash-out test; JUnit deletes it after each test.
     */
    @Rule public TemporaryFolder out = new TemporaryFolder();
    /**
     * The shift fragment, or the POS fragment while a test has switched tabs; view, click and
     * until all read it, so it must be reassigned whenever the tab changes.
     */
    private Fragment screen;

    /** From the app's start to the shift screen, where a shift is opened with 100.000 (then synced). */
    private void opened() throws Exception {
        // ChooseOutletTest.toMain() supplies the launching intent, and open selects nav_shift and
        // returns the fragment shown for it.
        screen = open(Robolectric.buildActivity(MainTabletActivity.class, ChooseOutletTest.toMain()).setup().get(), R.id.nav_shift);
        ((TextView) view(R.id.input_kas)).setText("100000");
        // The shift counts as opened only once the sync after the open button reports its message,
        // so later steps see synced master data.
        click(view(R.id.btn_open), "Sinkronisasi data selesai"::equals);
    }

    private View view(int id) {
        return screen.getView().findViewById(id);
    }

    /** Clicks a button of the screen or of a dialog over it, once no message shows, and waits for the screen's message. */
    private void click(View button, Predicate<String> message) throws Exception {
        // Waiting for no message first stops a snackbar left over from an earlier step from
        // satisfying the wait for this click's message.
        until(m -> m == null);
        button.performClick();
        until(message);
    }

    /** Runs the main looper and its clock (messages time out) until the message shown matches. */
    private void until(Predicate<String> message) throws Exception {
        // Real time bounds the loop to 30 seconds, while the looper's clock advances 50 ms per
        // pass so that snackbars expire and posted work runs; the 10 ms sleep gives threads
        // outside the looper time to finish.
        for (long end = System.currentTimeMillis() + 30_000; !message.test(snackbar(screen.getActivity())); Thread.sleep(10)) {
            // On timeout, the failure message is the snackbar text shown at that moment.
            assertTrue(snackbar(screen.getActivity()), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static Realm realm() {
        // The app's own Realm, so the test reads the same objects that the screens write.
        return ArahApp.getInstance().getRealm();
    }

    /** A sale of 25.000 paid in full by the payment method, saved as the POS saves it, not uploaded; the first sale's kode. */
    private static String sale(int paymentMethod) {
        // The listener's callbacks are not checked here; the saved sale is read back from Realm
        // instead.
        PosTabletFragmentPresenter pos = new PosTabletFragmentPresenter(new Calls().of(PosTabletFragmentListener.class));
        pos.setSalesType(pos.getDefaultSalesType());
        // 20.000 + 5.000 makes the 25.000 that the amounts passed to saveSales repeat.
        pos.addItemSalesBiling(new LibraryAllItems(2, 1, "Mie Ayam", 20000, 40, "", ""));
        pos.addItemSalesBiling(new LibraryAllItems(3, 1, "Es Teh Manis", 5000, 100, "", ""));
        pos.saveSales(new ArrayList<>(pos.getBilingItems()), pos.getSalesType(), realm().where(PaymentMethod.class).equalTo("id", paymentMethod).findFirst(),
                null, 25000, 25000, null, 0, 25000, 0, 25000, 0, 0, true, 0);
        return realm().where(Sales.class).findFirst().getKode();
    }

    /** Close: the counting dialog and the expected cash it shows. */
    private TutupShiftDialog tutup(String expected) throws Exception {
        view(R.id.btn_tutup).performClick();
        // The dialog only appears after the looper runs, so the click alone is not enough before
        // looking it up.
        idleUntil(() -> shown(TutupShiftDialog.class) != null);
        TutupShiftDialog dialog = shown(TutupShiftDialog.class);
        // Amounts show a dot as the thousands separator, so 125000 reads 125.000.
        assertEquals(expected, text(dialog.getWindow().getDecorView(), R.id.txt_total_diharapkan));
        return dialog;
    }

    private void close() throws Exception {
        // 125.000 = 100.000 opening cash + one 25.000 cash sale, so close() only fits a shift with
        // exactly one cash sale since opening.
        TutupShiftDialog dialog = tutup("125.000");
        ((TextView) dialog.findViewById(R.id.input_aktual)).setText("125000");
        // Saving the count uploads and closes the shift; the wait ends only on the success
        // message.
        click(dialog.findViewById(R.id.btn_save), "Shift berhasil ditutup"::equals);
    }

    /** The cash out (Kas Keluar) dialog with 20.000 typed in. */
    private KeluarMasukDialog cashOut() {
        // Row 3 of the shift list is the Kas Keluar row (see the first test), and the click opens
        // the dialog at once, so shown finds it without idling.
        row(view(R.id.recyclerView), 3).performClick();
        KeluarMasukDialog dialog = shown(KeluarMasukDialog.class);
        ((TextView) dialog.findViewById(R.id.input_jumlah)).setText("20000");
        return dialog;
    }

    @Test
    public void openingAShiftGivesItARowPerPaymentMethod() throws Exception {
        opened();
        // Opening stores the typed cash as the shift's opening amount.
        assertEquals(100000f, shift().getKas_awal(), 0f);
        // Later tests check that this count of six stays the same after syncs.
        assertEquals(6, shift().getShiftDetails().size());
        assertEquals("Tunai", text(row(view(R.id.recyclerView), 0), R.id.txt_title));
        assertEquals("Kas Keluar (0)", text(row(view(R.id.recyclerView), 3), R.id.txt_title));
    }

    @Test
    public void resyncKeepsTheSalesLinkedAndRefreshSendsTheUnsentSalesFirst() throws Exception {
        opened();
        // Two 25.000 cash sales, both left unsynced so that the refresh has something to send.
        sale(1);
        sale(1);
        // Master data is re-synced on the POS screen (Sinkron).
        screen = open((MainTabletActivity) screen.getActivity(), R.id.nav_pos);
        // After the resync of master data, the asserts below check that the sales and the shift
        // rows still point at products, a sales type and payment methods.
        click(view(R.id.btn_sync), "Sinkronisasi selesai"::equals);
        for (SalesItem item : realm().where(SalesItem.class).findAll()) assertNotNull(item.getProduct());
        assertNotNull(realm().where(Sales.class).findFirst().getSalesType());
        for (ShiftDetail d : shift().getShiftDetails()) assertNotNull(d.getPaymentMethod());

        screen = open((MainTabletActivity) screen.getActivity(), R.id.nav_shift);
        // The cash row is read before the refresh and checked after it.
        ShiftDetail tunai = realm().where(ShiftDetail.class).equalTo("paymentMethod.id", 1L).findFirst();
        click(view(R.id.btn_refresh), "Data shift diperbarui"::equals);
        assertEquals(0, realm().where(Sales.class).equalTo("sync", false).findAll().size());
        // 50.000 = 2 × 25.000 cash sales.
        assertEquals(50000f, tunai.getTotal(), 0f);
        // 150.000 = 100.000 opening cash + 50.000 in cash sales.
        tutup("150.000");
    }

    @Test
    public void closingUploadsTheSalesDeletesThemLocallyAndPrintsTheRecap() throws Exception {
        // Sends the stub printer's text file to the temporary folder.
        System.setProperty("epos2.out", out.getRoot().getPath());
        SettingSession.setPrinterKoneksi(1);
        SettingSession.setPrinter(new PrinterModel("TM-T82", "127.0.0.1", "TCP:127.0.0.1"));
        opened();
        sale(1);
        close();
        assertEquals(0, realm().where(Sales.class).findAll().size());
        assertNull(shift());
        // The recap lists the 25.000 cash sale and a 125.000 subtotal, which is the opening cash
        // plus that sale; (?s) lets .* span line breaks.
        assertTrue(printed(), printed().matches("(?s).*Rekap Shift.*Tunai +25\\.000.*Subtotal +125\\.000.*"));
    }

    @Test
    public void cashOutWithAPhotoLowersTheExpectedCashAndCanBeDeleted() throws Exception {
        opened();
        KeluarMasukDialog dialog = cashOut();
        // The photo button starts a picker for a result; the file is written before the result is
        // delivered so that the dialog can copy it.
        dialog.findViewById(R.id.btn_foto).performClick();
        File foto = out.newFile("nota.png");
        try (FileOutputStream o = new FileOutputStream(foto)) {
            // An 8×8 PNG is enough to give the file a known length for the copy check.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        Intent picker = shadowOf(screen.getActivity()).getNextStartedActivityForResult().intent;
        shadowOf(screen.getActivity()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(foto)));
        String copy = text(dialog.getWindow().getDecorView(), R.id.txt_foto);
        // The dialog shows the name of its copy in the app's files folder; equal lengths show that
        // the whole file was copied.
        assertEquals(foto.length(), new File(screen.getActivity().getFilesDir(), copy).length());
        dialog.findViewById(R.id.btn_save).performClick();
        RecyclerView entries = dialog.findViewById(R.id.recyclerView);
        // Saving runs asynchronously, and one entry in the dialog's list means the cash out was
        // stored.
        idleUntil(() -> entries.getAdapter().getItemCount() == 1);
        assertEquals("-20.000", text(row(view(R.id.recyclerView), 3), R.id.txt_nominal));
        // Expected cash drops to 80.000 = 100.000 − 20.000; the close dialog is dismissed without
        // closing the shift.
        tutup("80.000").dismiss();

        row(entries, 0).findViewById(R.id.btn_hapus).performClick();
        idleUntil(() -> entries.getAdapter().getItemCount() == 0);
        // The row of payment method 6 carries the cash-out total, which is back to 0 after the
        // delete.
        assertEquals(0f, realm().where(ShiftDetail.class).equalTo("paymentMethod.id", 6L).findFirst().getTotal(), 0f);
    }

    @Test
    public void aCashOutTheServerRefusesToDeleteStays() throws Exception {
        opened();
        KeluarMasukDialog dialog = cashOut();
        dialog.findViewById(R.id.btn_save).performClick();
        RecyclerView entries = dialog.findViewById(R.id.recyclerView);
        idleUntil(() -> entries.getAdapter().getItemCount() == 1);
        // Marks every shift on the server closed after the cash out was saved, so the delete
        // request that follows is refused.
        BackOffice.closeShifts(server);
        row(entries, 0).findViewById(R.id.btn_hapus).performClick();
        idleUntil(() -> alert(dialog) != null);
        assertEquals("Shift sudah ditutup", alert(dialog));
        // The refused delete leaves the CashFlow and the 20.000 total on method 6 in place.
        assertEquals(1, realm().where(CashFlow.class).findAll().size());
        assertEquals(20000f, realm().where(ShiftDetail.class).equalTo("paymentMethod.id", 6L).findFirst().getTotal(), 0f);
    }

    @Test
    public void refreshSkipsAMethodWithoutARowAndDropsADeletedSaleWithItsItems() throws Exception {
        opened();
        String kode = sale(1);
        // Removes the local detail row of payment method 2, so the refresh meets a method that has
        // no row.
        realm().executeTransaction(r -> r.where(ShiftDetail.class).equalTo("paymentMethod.id", 2L).findAll().deleteAllFromRealm());
        click(view(R.id.btn_refresh), "Data shift diperbarui"::equals);
        // The sale was sent by the first refresh; with the server now marking it deleted, the
        // second refresh must drop it along with its items.
        BackOffice.deleteSale(server, kode);
        click(view(R.id.btn_refresh), "Data shift diperbarui"::equals);
        assertEquals(0, realm().where(SalesItem.class).findAll().size());
        // Five rows remain because the refresh does not recreate the removed one.
        assertEquals(5, shift().getShiftDetails().size());
    }

    @Test
    public void repeatedSyncsKeepOneLinkedRowPerMethodAndARefusedProductSyncKeepsTheProducts() throws Exception {
        opened();
        sale(1);
        int products = realm().where(Product.class).findAll().size();
        // Records the listener calls, so the test can wait on callback names.
        Calls calls = new Calls();
        TabletCurrentShiftPresenter shifts = new TabletCurrentShiftPresenter(calls.of(TabletCurrentShiftListener.class), screen.getActivity());
        shifts.syncMaster("1");
        idleUntil(() -> calls.last("onSyncMasterSuccessfully") != null);
        shifts.syncProduct("99");
        idleUntil(() -> calls.last("onSyncProductSuccess") != null || calls.last("onSyncProductFail") != null);
        // Products exist beforehand, and the product sync, whether it succeeds or fails, leaves
        // their count unchanged.
        assertTrue(products > 0 && products == realm().where(Product.class).findAll().size());
        shifts.syncLoyalty("1");
        idleUntil(() -> calls.last("onSyncLoyaltySuccess") != null || calls.last("onSyncLoyaltyFail") != null);
        assertNull(calls.last("onSyncLoyaltyFail"));
        assertEquals(6, shift().getShiftDetails().size());
        for (ShiftDetail d : shift().getShiftDetails()) assertNotNull(d.getPaymentMethod());
        assertNotNull(realm().where(Sales.class).findFirst().getSalesType());
    }

    @Test
    public void historyShowsTheClosedShiftAndValidatesItsSales() throws Exception {
        opened();
        String kode = sale(1);
        sale(2); // OVO: not in the drawer, so not in the expected cash
        // close() still expects 125.000 because only the cash sale counts toward the drawer.
        close();
        view(R.id.btn_history).performClick();
        // Runs the pending fragment transaction so that the history fragment exists before it is
        // looked up.
        screen.getChildFragmentManager().executePendingTransactions();
        View history = screen.getChildFragmentManager().findFragmentById(R.id.content_history).getView();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        assertEquals("125.000", text(history, R.id.txt_total_diharapkan));
        history.findViewById(R.id.btn_validasi).performClick();
        // Robolectric only records the started intent, so the test builds the validation activity
        // from it.
        Intent next = shadowOf(screen.getActivity()).getNextStartedActivity();
        Activity validasi = Robolectric.buildActivity(TabletValidasiPenjualanActivity.class, next).setup().get();
        ListView sales = validasi.findViewById(R.id.listView);
        idleUntil(() -> sales.getCount() == 2);
        assertTrue(sales.getAdapter().getItem(0).toString().contains(kode));
        // The total counts both sales, 2 × 25.000, unlike the expected cash.
        assertEquals("2 penjualan, total 50.000", text(validasi.getWindow().getDecorView(), R.id.txt_info));
    }

    @Test
    public void aFailedUploadShowsTheMessageAndKeepsTheShiftAndItsSales() throws Exception {
        opened();
        sale(1);
        // Stops the test server, so the upload that the close button starts fails.
        server.stop();
        click(view(R.id.btn_tutup), m -> m != null && m.contains("127.0.0.1"));
        assertNotNull(shift());
        // The sale stays unsynced for a later try.
        assertEquals(1, realm().where(Sales.class).equalTo("sync", false).findAll().size());
    }
}
