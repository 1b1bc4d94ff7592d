/*
 * Drives the tablet's report screens against the backend server and checks what they show or
 * write: the stock list with its search and paging, the items sold in the shift, the JSON export
 * of the shift's sales, and employee attendance with a photo and an upload. withSale builds the
 * shared fixture by opening a shift, syncing loyalty and saving a 45.000 cash sale through the POS
 * presenter, so any test that reads the shift's sales calls it first. The attendance tests reach
 * their screen through absensi and answer the camera through foto.
 */
package com.seldaren.pos;

import static com.seldaren.pos.PiutangTest.open;
import static com.seldaren.pos.PiutangTest.row;
import static com.seldaren.pos.PiutangTest.text;
import static com.seldaren.pos.SettingTest.main;
import static com.seldaren.pos.SettingTest.said;
import static com.seldaren.pos.SettingTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.seldaren.pos.activity.tablet.MainTabletActivity;
import com.seldaren.pos.db.PaymentMethod;
import com.seldaren.pos.listener.PosTabletFragmentListener;
import com.seldaren.pos.listener.TabletCurrentShiftListener;
import com.seldaren.pos.model.LibraryAllItems;
import com.seldaren.pos.presenter.PosTabletFragmentPresenter;
import com.seldaren.pos.presenter.TabletCurrentShiftPresenter;
import com.seldaren.server.BackOffice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Stock, sold items, attendance, export of the shift's sales. */
@Config(qualifiers = "w1280dp-h800dp-land")
public class ReportTest extends ServerTest {

    /** The main screen, a shift opened and synced, and a cash sale saved as the POS saves it: Mie Ayam twice, Es Teh Manis. */
    static MainTabletActivity withSale() throws Exception {
        MainTabletActivity activity = main();
        // Calls records the listener callbacks the presenter makes, so each step can wait for its
        // success callback before the next one starts.
        Calls shift = new Calls();
        TabletCurrentShiftPresenter shifts = new TabletCurrentShiftPresenter(shift.of(TabletCurrentShiftListener.class), activity);
        // The shift must be open, and its callback seen, before the loyalty sync and the sale,
        // which belong to that shift.
        shifts.openShift("1", "100000");
        idleUntil(() -> shift.last("onSuccessOpenShift") != null);
        shifts.syncLoyalty("1");
        idleUntil(() -> shift.last("onSyncLoyaltySuccess") != null);
        // The POS presenter's callbacks are not checked, so a throwaway Calls receives them.
        PosTabletFragmentPresenter pos = new PosTabletFragmentPresenter(new Calls().of(PosTabletFragmentListener.class));
        pos.setSalesType(pos.getDefaultSalesType());
        // Mie Ayam is added as two separate lines, so the export counts 3 details while the
        // sold-items report sums them into one row: qty 2 and 20.000 + 20.000 = 40.000. With Es
        // Teh Manis the bill comes to 45.000.
        pos.addItemSalesBiling(new LibraryAllItems(2, 1, "Mie Ayam", 20000, 40, "", ""));
        pos.addItemSalesBiling(new LibraryAllItems(3, 1, "Es Teh Manis", 5000, 100, "", ""));
        pos.addItemSalesBiling(new LibraryAllItems(2, 1, "Mie Ayam", 20000, 40, "", ""));
        // The 45.000 figures passed here match the bill total built above.
        pos.saveSales(new ArrayList<>(pos.getBilingItems()), pos.getSalesType(),
                ArahApp.getInstance().getRealm().where(PaymentMethod.class).equalTo("id", 1).findFirst(),
                null, 45000, 45000, null, 0, 45000, 0, 45000, 0, 0, true, 0);
        return activity;
    }

    @Test
    public void stockListWithSearch() throws Exception {
        MainTabletActivity activity = main();
        View screen = open(activity, R.id.nav_stock).getView();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Row 0 is a header whose quantity column reads Stok, so 8 rows means the header plus 7
        // products.
        idleUntil(() -> list.getAdapter().getItemCount() == 8);
        assertEquals("Stok", text(row(list, 0), R.id.txt_qty));
        TextView search = screen.findViewById(R.id.input_search);
        // A 2-letter query is refused with a message. The later query teh leaves only the header
        // and Es Teh Manis.
        search.setText("te");
        screen.findViewById(R.id.btn_cari).performClick();
        assertEquals("Minimal 3 karakter untuk pencarian!", said(activity));
        search.setText("teh");
        screen.findViewById(R.id.btn_cari).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Es Teh Manis", text(row(list, 1), R.id.txt_nama));
        assertEquals("100", text(row(list, 1), R.id.txt_qty));
    }

    /** Runs the main looper for about a second, time for a request the screen made to come back. */
    private static void settle() throws InterruptedException {
        // 100 rounds of 10 ms give a late page time to arrive, so a count asserted afterwards
        // shows that none came.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void stockPagesLoadOnlyAtTheEndOfTheList() throws Exception {
        MainTabletActivity activity = main();
        BackOffice.moreProducts(server, 23); // 30 products: a page of 25, then 5
        RecyclerView list = open(activity, R.id.nav_stock).getView().findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Waiting after the first rows arrive shows that no second page is fetched before the list
        // is scrolled.
        settle();
        assertEquals(26, list.getAdapter().getItemCount()); // the first page only
        // Scrolling to row 25, the last product of the first page, loads the other 5 products: 1
        // header + 30 products = 31 rows.
        list.scrollToPosition(25);
        idleUntil(() -> list.getAdapter().getItemCount() == 31);
        // At the real end of the data, scrolling again must add no rows.
        list.scrollToPosition(30);
        settle();
        assertEquals(31, list.getAdapter().getItemCount());
    }

    @Test
    public void soldItemsOfTheShiftSummedByProduct() throws Exception {
        View screen = open(withSale(), R.id.nav_terjual).getView();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Two rows for three bill lines, because the two Mie Ayam lines are merged.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Mie Ayam", text(row(list, 0), R.id.txt_nama));
        assertEquals("2", text(row(list, 0), R.id.txt_qty));
        assertEquals("40.000", text(row(list, 0), R.id.txt_total));
    }

    @Test
    public void exportWritesTheShiftsSalesAsJson() throws Exception {
        MainTabletActivity activity = withSale();
        open(activity, R.id.nav_setting).getView().findViewById(R.id.btn_eksport).performClick();
        // The success message carries the file path after a fixed prefix, so stripping the prefix
        // gives the file to read.
        String path = said(activity).replace("Data penjualan disimpan di ", "");
        JsonArray sales = new Gson().fromJson(new String(Files.readAllBytes(new File(path).toPath()), "UTF-8"), JsonArray.class);
        assertEquals(1, sales.size());
        // Details are one per bill line and are not merged by product.
        assertEquals(3, sales.get(0).getAsJsonObject().getAsJsonArray("details").size());
        assertEquals(45000f, sales.get(0).getAsJsonObject().get("grandTotal").getAsFloat(), 0f);
    }

    @Test
    public void exportWithoutAnOpenShiftSaysSo() throws Exception {
        MainTabletActivity activity = main();
        // Without withSale no shift is open, so the export stops with a message.
        open(activity, R.id.nav_setting).getView().findViewById(R.id.btn_eksport).performClick();
        assertEquals("Belum ada shift yang dibuka!", said(activity));
    }

    /** Clicks the attendance button; the camera (the test) writes a picture to the file it was given. */
    private static void foto(MainTabletActivity activity) throws Exception {
        // FileProvider keeps the folders of an earlier test (each has its own) in a static cache.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field. Clearing it makes the Uri handed to the camera be
        // built from this test's folders.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        screen(activity).findViewById(R.id.btn_absen).performClick();
        // The click starts the camera for a result, and its EXTRA_OUTPUT Uri names the file to
        // fill.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri uri = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picture goes into the Pictures folder under the Uri's last segment, as an 8x8 JPEG.
        try (OutputStream o = new FileOutputStream(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.getLastPathSegment()))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // RESULT_OK lets the screen save the attendance record from that file.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
    }

    private static View absensi(MainTabletActivity activity) {
        // Attendance opens from the settings screen into the main fragment container, which
        // screen() returns.
        open(activity, R.id.nav_setting).getView().findViewById(R.id.btn_absensi).performClick();
        return screen(activity);
    }

    @Test
    public void checkInAndOutWithAPhotoThenUpload() throws Exception {
        MainTabletActivity activity = main();
        View screen = absensi(activity);
        // Before an employee is chosen, the button only warns.
        screen.findViewById(R.id.btn_absen).performClick();
        assertEquals("Pilih karyawan terlebih dahulu!", said(activity));
        Spinner spinner = screen.findViewById(R.id.spinner);
        assertEquals(4, spinner.getAdapter().getCount());
        // Picks entry 1 of the 4. Idling lets the selection take effect before the photo.
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The first photo checks in and turns the button to Check Out. The second checks out,
        // after which a third try that day is refused.
        foto(activity);
        assertEquals("Check Out", text(screen, R.id.btn_absen));
        foto(activity);
        assertTrue(text(screen, R.id.txt_status).contains("check out"));
        screen.findViewById(R.id.btn_absen).performClick();
        assertEquals("Karyawan sudah check out hari ini!", said(activity));

        // Row 0 stays unsent until the upload. The test waits for its success message before
        // reading the row again.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals("Belum terkirim", text(row(list, 0), R.id.txt_status));
        screen.findViewById(R.id.btn_upload).performClick();
        idleUntil(() -> "Semua data absensi sudah terkirim".equals(snackbar(activity)));
        assertEquals("Terkirim", text(row(list, 0), R.id.txt_status));
    }

    @Test
    public void aFailedUploadLeavesTheRecordUnsent() throws Exception {
        MainTabletActivity activity = main();
        View screen = absensi(activity);
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        foto(activity);
        // With the server stopped the upload fails, and the error names the base URL's address.
        // String.valueOf keeps the wait from failing while the snackbar is still null.
        server.stop();
        screen.findViewById(R.id.btn_upload).performClick();
        idleUntil(() -> String.valueOf(snackbar(activity)).contains("127.0.0.1"));
        assertEquals("Belum terkirim", text(row(screen.findViewById(R.id.recyclerView), 0), R.id.txt_status));
    }
}
