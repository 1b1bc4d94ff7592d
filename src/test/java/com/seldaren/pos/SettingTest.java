/*
 * Exercises the tablet's settings screen: choosing an Epson TCP printer and a Bluetooth printer as
 * main and second printer, the sticker and CO print options, the promo list, and log out.
 * ReportTest reuses the helpers main, said and screen. The log out tests build a shift with a sale
 * and a cash out, then catch System.exit through a temporary SecurityManager so they can read the
 * exit status.
 */
package com.seldaren.pos;

import static com.seldaren.pos.PiutangTest.open;
import static com.seldaren.pos.PiutangTest.row;
import static com.seldaren.pos.PiutangTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.activity.login.LoginActivity;
import com.seldaren.pos.activity.tablet.MainTabletActivity;
import com.seldaren.pos.db.Biaya;
import com.seldaren.pos.db.ShiftDetail;
import com.seldaren.pos.listener.KeluarMasukDialogListener;
import com.seldaren.pos.presenter.KeluarMasukDialogPresenter;
import com.seldaren.pos.utils.SettingSession;

import io.realm.Realm;

import java.io.File;
import java.security.Permission;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

/** Printers and print options, log out, promos, from the settings screen. */
@Config(qualifiers = "w1280dp-h800dp-land")
public class SettingTest extends ServerTest {

    static MainTabletActivity main() throws Exception {
        // Built with the intent that ChooseOutletTest.toMain returns, so the activity starts as it
        // does after an outlet is picked.
        return Robolectric.buildActivity(MainTabletActivity.class, ChooseOutletTest.toMain()).setup().get();
    }

    /** The message the screen shows once the main looper ran. */
    static String said(MainTabletActivity activity) {
        // Messages posted to the main looper only appear after it runs.
        shadowOf(Looper.getMainLooper()).idle();
        return snackbar(activity);
    }

    static View screen(MainTabletActivity activity) {
        // Without executing pending transactions, a fragment that a click just requested may not
        // yet be in R.id.fragment.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment).getView();
    }

    @Test
    public void printersConnectionAndPrintOptions() throws Exception {
        MainTabletActivity activity = main();
        View screen = open(activity, R.id.nav_setting).getView();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        screen.findViewById(R.id.btn_cari_printer).performClick();
        // An empty IP field stops the search.
        assertEquals("Isian IP printer tidak boleh kosong!", said(activity));
        ((TextView) screen.findViewById(R.id.input_ip)).setText("192.168.1.20");
        screen.findViewById(R.id.btn_cari_printer).performClick();
        // Cleared so that the assertNotNull below proves the main-printer click created the
        // printer.
        MainTabletActivity.mPrinter = null;
        row(list, 0).findViewById(R.id.btn_utama).performClick();
        // Connection 1 is the TCP Epson; the Bluetooth printer below gives 2.
        assertEquals(1, SettingSession.getPrinterKoneksi());
        assertEquals("Epson (TCP:192.168.1.20)", text(screen, R.id.txt_printer));
        assertNotNull(MainTabletActivity.mPrinter);

        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        screen.findViewById(R.id.rb_bluetooth).performClick();
        screen.findViewById(R.id.btn_cari_printer).performClick();
        // The adapter starts disabled. The search warns until the adapter is enabled and has a
        // bonded device to list.
        assertEquals("Bluetooth tidak aktif!", said(activity));
        shadowOf(bluetooth).setEnabled(true);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("RPP02N");
        shadowOf(bluetooth).setBondedDevices(Collections.singleton(device));
        screen.findViewById(R.id.btn_cari_printer).performClick();
        // Setting the second printer leaves the connection unchanged. Making the same device the
        // main printer switches it to 2 and connects, which a toast announces.
        row(list, 0).findViewById(R.id.btn_kedua).performClick();
        assertEquals("RPP02N (00:11:22:33:44:55)", text(screen, R.id.txt_printer_kedua));
        row(list, 0).findViewById(R.id.btn_utama).performClick();
        assertEquals(2, SettingSession.getPrinterKoneksi());
        idleUntil(() -> "DeviceConnected".equals(ShadowToast.getTextOfLatestToast()));

        // Each checkbox writes its option to SettingSession at once.
        screen.findViewById(R.id.cb_sticker).performClick();
        screen.findViewById(R.id.cb_co).performClick();
        assertTrue(SettingSession.isCetakSticker() && SettingSession.isCetakCo());
    }

    @Test
    public void promosFromTheSettingsScreen() throws Exception {
        MainTabletActivity activity = main();
        open(activity, R.id.nav_setting).getView().findViewById(R.id.btn_promo).performClick();
        View screen = screen(activity);
        // Tapping the promo in row 1 fills the detail pane with its name and the reward Potongan.
        View promo = row(screen.findViewById(R.id.recyclerView), 1);
        promo.findViewById(R.id.content).performClick();
        View detail = screen.findViewById(R.id.content_detail);
        assertEquals(text(promo, R.id.txt_nama), text(detail, R.id.txt_nama));
        assertEquals("Potongan", text(detail, R.id.txt_reward));
    }

    /** A shift with a sale and a cash out of 20.000 saved as the shift screen saves it. */
    private static MainTabletActivity withCashOut() throws Exception {
        MainTabletActivity activity = ReportTest.withSale();
        Realm realm = ArahApp.getInstance().getRealm();
        Calls kas = new Calls();
        // Saves 20.000 against the shift detail whose payment method id is 6, with Es batu and the
        // first Biaya record.
        new KeluarMasukDialogPresenter(kas.of(KeluarMasukDialogListener.class)).save(
                realm.where(ShiftDetail.class).equalTo("paymentMethod.id", 6L).findFirst(), 20000, "Es batu",
                realm.where(Biaya.class).findFirst(), "");
        // names collects every callback called, so the wait ends once the save reports success.
        idleUntil(() -> kas.names.contains("onSaveSuccess"));
        return activity;
    }

    /** Clicks log out; System.exit throws instead of ending the JVM. The exit status, or null. */
    private Integer logout(MainTabletActivity activity) throws Exception {
        Integer[] status = {null};
        // The previous manager is restored in finally, so later tests exit and check permissions
        // as before.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allowing every other permission keeps the rest of the app running under this
            // manager.
            @Override public void checkPermission(Permission perm) { }

            @Override public void checkExit(int code) {
                // The code is recorded before the throw, so it survives whichever frame catches
                // the exception.
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            screen(activity).findViewById(R.id.btn_logout).performClick();
            // The wait ends on an exit or on a message. A failed request shows a message without
            // exiting, so null is returned.
            idleUntil(() -> status[0] != null || snackbar(activity) != null);
        } catch (SecurityException e) { // a log out made without a request
        } finally {
            System.setSecurityManager(before);
        }
        return status[0];
    }

    @Test
    public void logoutSendsTheCashFlowsThenWipesTheDataAndRestarts() throws Exception {
        MainTabletActivity activity = withCashOut();
        // Realm's default file exists while the shift data is kept.
        File store = new File(activity.getFilesDir(), "default.realm");
        assertTrue(store.exists());
        open(activity, R.id.nav_setting);
        // Exit status 0 after the cash flow is sent. The file is then gone and the login screen
        // restarts with CLEAR_TASK.
        assertEquals(Integer.valueOf(0), logout(activity));
        assertFalse(store.exists());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void aFailedCashFlowUploadKeepsTheData() throws Exception {
        MainTabletActivity activity = withCashOut();
        open(activity, R.id.nav_setting);
        // With the server down the upload fails. There is no exit, the message names the server's
        // address, and the Realm file stays.
        server.stop();
        assertNull(logout(activity));
        assertTrue(snackbar(activity).contains("127.0.0.1"));
        assertTrue(new File(activity.getFilesDir(), "default.realm").exists());
    }

    @Test
    public void withNoOpenShiftLogoutStillLogsOut() throws Exception {
        // main alone opens no shift, yet log out still ends with status 0.
        MainTabletActivity activity = main();
        open(activity, R.id.nav_setting);
        assertEquals(Integer.valueOf(0), logout(activity));
    }
}
