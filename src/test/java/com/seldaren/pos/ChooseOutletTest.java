/*
 * Drives the outlet choice screen end to end against the backend that ServerTest runs. open logs
 * in, builds the activity from the login's intent and waits for the spinner to get its three
 * entries. chooseAndNext then selects a position, clicks next and waits until the activity either
 * finishes or shows a message. The tests read the intent that was started, the session's outlet
 * and the row counts in the store. Other tests reuse toMain to reach the main screen, so that path
 * must keep working with outlet 1.
 */
package com.seldaren.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.seldaren.pos.activity.login.ChooseOutletActivity;
import com.seldaren.pos.activity.phone.home.MainActivity;
import com.seldaren.pos.activity.tablet.MainTabletActivity;
import com.seldaren.pos.db.Category;
import com.seldaren.pos.db.Karyawan;
import com.seldaren.pos.db.PaymentMethod;
import com.seldaren.pos.db.Product;
import com.seldaren.pos.db.Promo;
import com.seldaren.pos.db.SalesType;
import com.seldaren.pos.utils.SettingSession;

import io.realm.Realm;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Choosing an outlet syncs its master data and opens the main screen. */
@Config(qualifiers = "w1280dp-h800dp-land")
public class ChooseOutletTest extends ServerTest {

    /** From the launcher screen through login and outlet 1's sync: the intent of the main screen. */
    static Intent toMain() throws Exception {
        // Position 1 is the first real outlet; position 0 starts nothing.
        return chooseAndNext(open(), 1);
    }

    private static ChooseOutletActivity open() throws Exception {
        Intent next = login("kasir@seldaren.test", "rahasia123");
        ChooseOutletActivity activity = Robolectric.buildActivity(ChooseOutletActivity.class, next).setup().get();
        Spinner spinner = activity.findViewById(R.id.spinner);
        // The adapter is set only once the outlets have loaded, so the count check has to wait for
        // it. The three entries are position 0, which the code treats as no outlet, and two
        // outlets.
        idleUntil(() -> spinner.getAdapter() != null);
        assertEquals(3, spinner.getAdapter().getCount());
        return activity;
    }

    private static Intent chooseAndNext(ChooseOutletActivity activity, int position) throws Exception {
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(position);
        activity.findViewById(R.id.btn_next).performClick();
        // Either outcome ends the wait: a sync that succeeds finishes the activity, and one that
        // fails leaves it open with a message. A wait on finishing alone would never be met on
        // failure.
        idleUntil(() -> activity.isFinishing() || snackbar(activity) != null);
        // This is null when no activity was started, which is what the failure tests assert.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void nextSyncsTheChosenOutletAndOpensTheMainScreen() throws Exception {
        ChooseOutletActivity activity = open();
        // Position 2 is Outlet Dago; the counts below are what its sync writes into the store.
        Intent main = chooseAndNext(activity, 2);
        assertEquals(MainTabletActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Outlet Dago", SettingSession.getOutlet().getNama());
        Realm realm = ArahApp.getInstance().getRealm();
        assertEquals(6, realm.where(Product.class).findAll().size());
        assertEquals(3, realm.where(Category.class).findAll().size());
        assertEquals(6, realm.where(PaymentMethod.class).findAll().size());
        assertEquals(2, realm.where(SalesType.class).findAll().size());
        assertEquals(2, realm.where(Promo.class).findAll().size());
        assertEquals(3, realm.where(Karyawan.class).findAll().size());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneNextOpensThePhoneMainScreenWhereEveryControlHasRoom() throws Exception {
        Intent main = chooseAndNext(open(), 1);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The MainActivity is held as a MainTabletActivity, which the assignment requires it to
        // be, so that PiutangTest.open can switch between its screens.
        MainTabletActivity phone = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Header rows scroll sideways; the POS cart goes below the library, as wide as the screen.
        int[][] screens = {{R.id.nav_setting, R.id.btn_logout, R.id.input_ip}, {R.id.nav_pos, R.id.btn_menu, R.id.btn_favorite,
                R.id.btn_manual, R.id.btn_new_item, R.id.btn_sync, R.id.btn_sales_type, R.id.btn_simpan_bill, R.id.btn_bill_tersimpan, R.id.btn_clear}};
        View root = null;
        for (int[] screen : screens) {
            // The first id in each row is the navigation entry that opens the screen; the other
            // ids are controls on that screen.
            root = PiutangTest.open(phone, screen[0]).getView();
            // Runs the looper so the opened screen is laid out and its widths are measured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int i = 1; i < screen.length; i++) {
                // Each control must be at least 48 wide; the resource entry name is the failure
                // message, so a failure names the control.
                assertTrue(phone.getResources().getResourceEntryName(screen[i]), root.findViewById(screen[i]).getWidth() >= 48);
            }
        }
        // After the loop, root is the POS screen, so the billing list is checked against that
        // screen's width minus 16.
        assertEquals(root.getWidth() - 16, root.findViewById(R.id.recyclerBilling).getWidth());
    }

    @Test
    public void nextWithoutAnOutletShowsTheMessage() throws Exception {
        ChooseOutletActivity activity = open();
        // Position 0 starts no activity and shows the err_outlet_empty message.
        assertNull(chooseAndNext(activity, 0));
        assertEquals(activity.getString(R.string.err_outlet_empty), snackbar(activity));
    }

    @Test
    public void aFailingStepShowsAnAlertAndStopsTheChain() throws Exception {
        ChooseOutletActivity activity = open();
        server.stop();
        assertNull(chooseAndNext(activity, 1));
        assertFalse(activity.isFinishing());
        assertTrue(snackbar(activity).contains("127.0.0.1"));
        assertEquals(0, ArahApp.getInstance().getRealm().where(Category.class).findAll().size());
    }
}
