/*
 * Starts the main tablet activity with printer connection 1 configured, then checks what setup
 * leaves behind: the POS fragment in the content area, a camera permission request, a printer
 * object and a registered SalesMonitor receiver. It then chooses each drawer item in the screens
 * table and checks which fragment class takes the content area. The screen helper runs pending
 * fragment transactions before the lookup, so each check sees the result of the last click.
 */
package com.seldaren.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.seldaren.pos.activity.tablet.AktivitasTabletFragment;
import com.seldaren.pos.activity.tablet.MainTabletActivity;
import com.seldaren.pos.activity.tablet.PosTabletFragment;
import com.seldaren.pos.activity.tablet.ShiftTabletFragment;
import com.seldaren.pos.activity.tablet.TerjualFragment;
import com.seldaren.pos.activity.tablet.piutang.PiutangFragment;
import com.seldaren.pos.activity.tablet.retur.ReturFragment;
import com.seldaren.pos.activity.tablet.setting.PengaturanTabletFragment;
import com.seldaren.pos.activity.tablet.stock.StockFragment;
import com.seldaren.pos.broadcast.SalesMonitor;
import com.seldaren.pos.model.PrinterModel;
import com.seldaren.pos.utils.SettingSession;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/** The main tablet shell. */
@Config(qualifiers = "w1280dp-h800dp-land")
public class MainTabletTest extends ServerTest {

    @Test
    public void drawerPermissionsPrinterAndSalesMonitor() throws Exception {
        // Clearing the static printer first means the later not-null check passes only if this
        // activity's setup assigned it, not an earlier test.
        MainTabletActivity.mPrinter = null;
        SettingSession.setPrinterKoneksi(1);
        SettingSession.setPrinter(new PrinterModel("TM-T82", "127.0.0.1", "TCP:127.0.0.1"));
        // setup() takes the activity through create, start and resume, so the checks below see
        // what those steps did.
        MainTabletActivity activity =
                Robolectric.buildActivity(MainTabletActivity.class, ChooseOutletTest.toMain()).setup().get();
        assertTrue(screen(activity) instanceof PosTabletFragment);
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));
        assertNotNull(MainTabletActivity.mPrinter);
        boolean monitor = false;
        // One registered SalesMonitor is enough; monitor ORs the matches, so other receivers and
        // their order don't matter.
        for (ShadowApplication.Wrapper w : shadowOf(activity.getApplication()).getRegisteredReceivers()) {
            BroadcastReceiver receiver = w.getBroadcastReceiver();
            monitor |= receiver instanceof SalesMonitor;
        }
        assertTrue(monitor);

        Menu menu = ((NavigationView) activity.findViewById(R.id.drawer)).getMenu();
        // Each pair is a drawer item id and the fragment class expected after choosing it; nav_pos
        // comes last, so the loop also checks the way back to the start screen.
        Object[][] screens = {{R.id.nav_shift, ShiftTabletFragment.class}, {R.id.nav_retur, ReturFragment.class},
                {R.id.nav_activity, AktivitasTabletFragment.class}, {R.id.nav_setting, PengaturanTabletFragment.class},
                {R.id.nav_piutang, PiutangFragment.class}, {R.id.nav_terjual, TerjualFragment.class},
                {R.id.nav_stock, StockFragment.class}, {R.id.nav_pos, PosTabletFragment.class}};
        for (Object[] s : screens) {
            menu.performIdentifierAction((int) s[0], 0);
            // Idling the main looper runs the posted navigation work before screen() looks at the
            // container.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(s[1], screen(activity).getClass());
        }
    }

    private static Fragment screen(MainTabletActivity activity) {
        // Commits are asynchronous, so without this findFragmentById could still return the
        // previous fragment.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }
}
