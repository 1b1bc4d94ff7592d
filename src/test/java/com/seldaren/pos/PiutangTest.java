/*
 * Drives the receivables (piutang) and retur screens of the tablet app: creditSale opens the main
 * screen, opens a shift, syncs loyalty and customers, then saves and uploads a 25.000 credit sale
 * to Budi. The static helpers switch drawer screens, reach list rows and dialogs and fill them,
 * mostly idling the main looper first so pending UI work has run. The tests then pay the debt,
 * read the payment history, try refused payments and return items, checking the screens, the shift
 * totals in Realm and the printed text. Some helpers, such as open and alert, are package-visible
 * and also used by PosTest.
 */
package com.seldaren.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.seldaren.pos.activity.tablet.MainTabletActivity;
import com.seldaren.pos.activity.tablet.dialog.DialogPiutangBayar;
import com.seldaren.pos.activity.tablet.dialog.DialogReturDetail;
import com.seldaren.pos.activity.tablet.dialog.PiutangHistoryDialog;
import com.seldaren.pos.activity.tablet.dialog.SuksesBayarDialog;
import com.seldaren.pos.adapter.PiutangHistoryAdapter;
import com.seldaren.pos.db.Customer;
import com.seldaren.pos.db.PaymentMethod;
import com.seldaren.pos.db.Sales;
import com.seldaren.pos.db.SalesItem;
import com.seldaren.pos.db.Shift;
import com.seldaren.pos.listener.PosTabletFragmentListener;
import com.seldaren.pos.listener.TabletCurrentShiftListener;
import com.seldaren.pos.model.HistoryBayarModel;
import com.seldaren.pos.model.LibraryAllItems;
import com.seldaren.pos.model.PrinterModel;
import com.seldaren.pos.presenter.PosTabletFragmentPresenter;
import com.seldaren.pos.presenter.TabletCurrentShiftPresenter;
import com.seldaren.pos.utils.SettingSession;
import com.seldaren.server.BackOffice;

import io.realm.Realm;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Retur, receivables and their payment, payment history, on a credit sale made in the app. */
@Config(qualifiers = "w1280dp-h800dp-land")
public class PiutangTest extends ServerTest {
    /**
     * A new folder for each test, so printed() reads only what that test printed.
     */
    @Rule public TemporaryFolder out = new TemporaryFolder();

    @Before
    public void printer() {
        // Runs before each test so every activity built in it finds printer connection 1
        // configured.
        epson(out.getRoot());
    }

    /** Printer connection 1: the Epson stand-in, printing into dir. */
    static void epson(File dir) {
        // The output directory travels through a system property; printed() reads the same
        // property back to find the file.
        System.setProperty("epos2.out", dir.getPath());
        SettingSession.setPrinterKoneksi(1);
        SettingSession.setPrinter(new PrinterModel("TM-T82", "127.0.0.1", "TCP:127.0.0.1"));
    }

    /** What the Epson stand-in printed. */
    static String printed() throws Exception {
        File f = new File(System.getProperty("epos2.out"), "epos2-TCP_127.0.0.1.txt");
        return f.exists() ? new String(Files.readAllBytes(f.toPath()), "UTF-8") : "";
    }

    /**
     * From the app's start: the main screen; a shift opened and customers synced (the shift screen's
     * calls); a credit sale to Budi (Mie Ayam 20.000, Es Teh Manis 5.000, nothing paid) saved as the
     * POS saves it and uploaded from the sales history.
     */
    static MainTabletActivity creditSale() throws Exception {
        MainTabletActivity activity = Robolectric.buildActivity(MainTabletActivity.class, ChooseOutletTest.toMain()).setup().get();
        // The outlet id kept in the session is passed as a string to each shift call.
        String outlet = String.valueOf(SettingSession.getOutlet().getId());
        Calls shift = new Calls();
        // Calls records the listener callbacks, and each step waits for its own success callback
        // before the next starts, so opening the shift, the loyalty sync and the customer sync run
        // strictly in order.
        TabletCurrentShiftPresenter shifts = new TabletCurrentShiftPresenter(shift.of(TabletCurrentShiftListener.class), activity);
        shifts.openShift(outlet, "100000");
        idleUntil(() -> shift.last("onSuccessOpenShift") != null);
        shifts.syncLoyalty(outlet);
        idleUntil(() -> shift.last("onSyncLoyaltySuccess") != null);
        shifts.syncCustomer(outlet, 0);
        idleUntil(() -> shift.last("onSyncCustomerSuccess") != null);
        // The customer sync must have finished here, since sellOnCredit looks Budi up by phone and
        // findFirst would otherwise give null.
        sellOnCredit(activity);
        return activity;
    }

    /** The credit sale to Budi of creditSale, saved and uploaded. */
    static void sellOnCredit(MainTabletActivity activity) throws Exception {
        Realm realm = ArahApp.getInstance().getRealm();
        // The presenter gets a Calls listener instead of the POS fragment, so the sale is built
        // and saved without the POS screen.
        PosTabletFragmentPresenter pos = new PosTabletFragmentPresenter(new Calls().of(PosTabletFragmentListener.class));
        pos.setSalesType(pos.getDefaultSalesType());
        // Product 2 at 20.000 and product 3 at 5.000 make the 25.000 passed as amounts below.
        pos.addItemSalesBiling(new LibraryAllItems(2, 1, "Mie Ayam", 20000, 40, "", ""));
        pos.addItemSalesBiling(new LibraryAllItems(3, 1, "Es Teh Manis", 5000, 100, "", ""));
        // The positional amounts must stay consistent with the two lines: the receivables screen
        // is later expected to show 25.000 for this sale.
        pos.saveSales(new ArrayList<>(pos.getBilingItems()), pos.getSalesType(),
                realm.where(PaymentMethod.class).equalTo("id", 1).findFirst(),
                realm.where(Customer.class).equalTo("phone", "081234567801").findFirst(),
                25000, 0, null, 0, 25000, 0, 25000, 0, 0, false, 7);

        // Waiting until no Sales row has sync false makes sure the upload finished before callers
        // go on.
        open(activity, R.id.nav_activity).getView().findViewById(R.id.btn_upload).performClick();
        idleUntil(() -> realm.where(Sales.class).equalTo("sync", false).findAll().isEmpty());
    }

    static Fragment open(MainTabletActivity activity, int item) {
        ((NavigationView) activity.findViewById(R.id.drawer)).getMenu().performIdentifierAction(item, 0);
        // Idling runs the drawer's navigation, so the fragment returned is the one just chosen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    static View row(View list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // The looper is idled so the adapter's latest data is bound; a position without a bound
        // holder makes findViewHolderForAdapterPosition return null and the call fail.
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The last shown dialog of that type still on screen, or null. */
    @SuppressWarnings("unchecked")
    static <T extends Dialog> T shown(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        T found = null;
        // Later matches overwrite earlier ones, so the last shown dialog wins; dismissed ones are
        // skipped through isShowing.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) found = (T) d;
        return found;
    }

    /** The text of the Alert shown in a dialog, or null. */
    static String alert(Dialog dialog) {
        // The alert is looked up by the Material snackbar text id in the dialog's own window, so
        // an alert on the activity isn't found here.
        TextView t = dialog.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    static Shift shift() {
        // The open shift is the one whose closing flag is false; with none open the result is
        // null.
        return ArahApp.getInstance().getRealm().where(Shift.class).equalTo("closing", false).findFirst();
    }

    /** On the receivables screen: pays the one open sale in cash (Tunai); the pay dialog. */
    static DialogPiutangBayar pay(MainTabletActivity activity, String amount) throws Exception {
        View screen = open(activity, R.id.nav_piutang).getView();
        RecyclerView sales = screen.findViewById(R.id.recyclerProduct);
        // Waits for exactly one sale on the list, so pay must be called with only one open
        // receivable.
        idleUntil(() -> sales.getAdapter().getItemCount() == 1);
        assertEquals("25.000", text(screen, R.id.txt_total));
        row(sales, 0).findViewById(R.id.btn_bayar).performClick();
        DialogPiutangBayar dialog = shown(DialogPiutangBayar.class);
        ((TextView) dialog.findViewById(R.id.input_bayar)).setText(amount);
        // Row 0 of the dialog's method list is selected before saving.
        row(dialog.findViewById(R.id.recyclerView), 0).performClick();
        dialog.findViewById(R.id.btn_save).performClick();
        // Returns either when a successful save closes the dialog or when an alert appears in it,
        // so refusal tests can inspect the dialog still open.
        idleUntil(() -> !dialog.isShowing() || alert(dialog) != null);
        return dialog;
    }

    @Test
    public void payAReceivableThenItsProofIsShownAndPrinted() throws Exception {
        MainTabletActivity activity = creditSale();
        // Paying 10.000 of the 25.000 leaves 15.000, which the success dialog and later the list
        // total show.
        pay(activity, "10000");
        View sukses = shown(SuksesBayarDialog.class).getWindow().getDecorView();
        assertEquals("10.000", text(sukses, R.id.txt_bayar));
        assertEquals("15.000", text(sukses, R.id.txt_sisa));
        assertEquals(10000f, shift().getBayar(), 0f);
        sukses.findViewById(R.id.btn_cetak).performClick();
        String proof = printed();
        // (?s) lets .* cross line breaks, so the three parts need only appear in this order
        // anywhere in the printout.
        assertTrue(proof, proof.matches("(?s).*PEMBAYARAN PIUTANG.*Budi Santoso.*Kurang Bayar +15\\.000.*"));
        View screen = activity.getSupportFragmentManager().findFragmentById(R.id.fragment).getView();
        // The receivables total refreshes after the payment, from 25.000 to 15.000.
        idleUntil(() -> text(screen, R.id.txt_total).equals("15.000"));
        View detail = screen.findViewById(R.id.content_detail); // of the customer chosen on load
        assertEquals("Budi Santoso", text(detail, R.id.txt_nama));
        assertEquals("081234567801", text(detail, R.id.txt_phone));
    }

    @Test
    public void paymentHistoryOfTheSaleAndOfAllReprintsTheProof() throws Exception {
        // Runs before the app's first sale; the ids in the comments below count it.
        BackOffice.otherTillSale(server);
        MainTabletActivity activity = creditSale(); // sales id 2, receivable 1
        // Paying the full 25.000 settles the first receivable, so only the second sale is open
        // when pay runs again and waits for one row.
        pay(activity, "25000");
        shown(SuksesBayarDialog.class).dismiss();
        sellOnCredit(activity); // sales id 3, receivable 2
        pay(activity, "10000");
        shown(SuksesBayarDialog.class).dismiss();
        View screen = activity.getSupportFragmentManager().findFragmentById(R.id.fragment).getView();
        // Row 0 is the one open sale; its own history holds just the 10.000 payment, while the
        // screen-wide button below lists both.
        row(screen.findViewById(R.id.recyclerProduct), 0).findViewById(R.id.btn_history).performClick();
        PiutangHistoryDialog history = shown(PiutangHistoryDialog.class);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount()); // its own payment only
        assertEquals("10.000", text(row(list, 0), R.id.txt_total));
        row(list, 0).findViewById(R.id.btn_cetak).performClick();
        assertTrue(printed().contains("PEMBAYARAN PIUTANG"));
        history.dismiss();

        screen.findViewById(R.id.btn_history).performClick();
        RecyclerView all = shown(PiutangHistoryDialog.class).findViewById(R.id.recyclerView);
        // Two payments in all: 25.000 on the first receivable and 10.000 on the second.
        idleUntil(() -> all.getAdapter().getItemCount() == 2);
    }

    @Test
    public void payingWithoutAnOpenShiftIsRefused() throws Exception {
        MainTabletActivity activity = creditSale();
        // Setting closing inside a Realm transaction leaves no open shift, which the payment save
        // must refuse.
        ArahApp.getInstance().getRealm().executeTransaction(r -> shift().setClosing(true));
        DialogPiutangBayar dialog = pay(activity, "10000");
        assertEquals("Belum ada shift yang dibuka", alert(dialog));
        assertNull(shown(SuksesBayarDialog.class));
    }

    /** A history row without a payment method, bound to the holder of a row with one. */
    @Test
    public void aRecycledHistoryRowWithoutPaymentMethodShowsNone() {
        // The %s slot adds either a paymentMethod object or nothing; single quotes and unquoted
        // keys are accepted by Gson's lenient parsing.
        String json = "{kode:'BYR-1',customer:{nama:'Budi Santoso'},detail:{sales:{kode:'S-1'}}%s}";
        List<HistoryBayarModel.DataBean> list = new ArrayList<>();
        list.add(new Gson().fromJson(String.format(json, ",paymentMethod:{nama:'Tunai'}"), HistoryBayarModel.DataBean.class));
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        PiutangHistoryAdapter adapter = new PiutangHistoryAdapter(context, list, null);
        // Binding position 0 twice to one holder mirrors recycling: the second, method-less row
        // must replace the Tunai text left by the first.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        list.set(0, new Gson().fromJson(String.format(json, ""), HistoryBayarModel.DataBean.class));
        adapter.onBindViewHolder(holder, 0);
        assertEquals("-", text(holder.itemView, R.id.txt_payment));
    }

    @Test
    public void payingMoreThanTheDebtIsRefused() throws Exception {
        DialogPiutangBayar dialog = pay(creditSale(), "30000");
        // 30.000 is more than the 25.000 owed; the alert text doubles as the failure message.
        assertTrue(alert(dialog), alert(dialog).startsWith("Jumlah bayar melebihi"));
        assertTrue(dialog.isShowing());
        assertEquals(0f, shift().getBayar(), 0f);
        assertNull(shown(SuksesBayarDialog.class));
    }

    /** On the retur screen: finds today's sale by its kode and returns qty of its Es Teh Manis. */
    static View retur(MainTabletActivity activity, String qty) throws Exception {
        View screen = open(activity, R.id.nav_retur).getView();
        // In the tests that call this only creditSale's sale exists, so findFirst finds it.
        Sales sale = ArahApp.getInstance().getRealm().where(Sales.class).findFirst();
        ((TextView) screen.findViewById(R.id.input_tgl)).setText(new SimpleDateFormat("d-M-yyyy").format(new Date()));
        ((TextView) screen.findViewById(R.id.input_qty)).setText(sale.getKode());
        screen.findViewById(R.id.btn_cari).performClick();
        // The detail pane turning visible marks the search result as loaded.
        idleUntil(() -> screen.findViewById(R.id.content_detail).getVisibility() == View.VISIBLE);
        RecyclerView items = screen.findViewById(R.id.recyclerProduct);
        // The two lines may come in either order, so the index is chosen by reading row 0's name.
        row(items, text(row(items, 0), R.id.txt_nama).equals("Es Teh Manis") ? 0 : 1).performClick();
        DialogReturDetail detail = shown(DialogReturDetail.class);
        ((TextView) detail.findViewById(R.id.input_qty)).setText(qty);
        detail.findViewById(R.id.btn_save).performClick();
        // The line dialog only sets the quantity; the screen's own save submits the retur, and a
        // snackbar marks the outcome either way.
        screen.findViewById(R.id.btn_save).performClick();
        idleUntil(() -> snackbar(activity) != null);
        return screen;
    }

    static SalesItem esTeh() {
        // Product 3 is the Es Teh Manis line of the sale made by sellOnCredit.
        return ArahApp.getInstance().getRealm().where(SalesItem.class).equalTo("product.id", 3).findFirst();
    }

    @Test
    public void returnAnItemOfTheSale() throws Exception {
        // Returning one Es Teh Manis refunds its 5.000 price and brings the screen back to the
        // search pane.
        View screen = retur(creditSale(), "1");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.content_cari).getVisibility());
        assertEquals(1, esTeh().getRefundQty());
        assertEquals(5000f, esTeh().getSales().getRefundAmount(), 0f);
        assertEquals(1, shift().getRefounded_item());
    }

    @Test
    public void returningMoreThanWasSoldIsRefused() throws Exception {
        MainTabletActivity activity = creditSale();
        // Only one Es Teh Manis was sold, so 3 is too many: nothing is written and the detail pane
        // stays open.
        View screen = retur(activity, "3");
        assertEquals("Jumlah retur melebihi sisa item", snackbar(activity));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.content_detail).getVisibility());
        assertEquals(0, esTeh().getRefundQty());
        assertEquals(0, shift().getRefounded_item());
    }
}
