/*
 * Drives loyalty redeem, customer lookup and customer registration through the tablet POS dialogs,
 * against the backend from ServerTest. Each test reaches the main screen through
 * ChooseOutletTest.toMain, clears the POS fragment's static customer and redeem, and opens a
 * LoyaltyTabletDialog. Helpers find the newest showing dialog of a type, type into and click
 * inside dialogs, and read the newest Snackbar text in a dialog's window. Robolectric's clock
 * moves only when the main looper is idled, so frames and quiet push it forward for layout, list
 * items and Snackbars. The redeem test also opens a shift, adds an item to the cart and feeds the
 * scanner QR bitmaps made with ZXing.
 */
package com.seldaren.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.seldaren.pos.activity.scanner.ScannerActivity;
import com.seldaren.pos.activity.tablet.MainTabletActivity;
import com.seldaren.pos.activity.tablet.PosTabletFragment;
import com.seldaren.pos.activity.tablet.dialog.BayarTabletDialog;
import com.seldaren.pos.activity.tablet.dialog.CustomerFormDialog;
import com.seldaren.pos.activity.tablet.dialog.CustomerViewDialog;
import com.seldaren.pos.activity.tablet.dialog.KonfirmasiRedeemTabletDialog;
import com.seldaren.pos.activity.tablet.dialog.LoyaltyTabletDialog;
import com.seldaren.pos.activity.tablet.dialog.RedeemVerifyDialog;
import com.seldaren.pos.db.Customer;
import com.seldaren.pos.db.Sales;
import com.seldaren.pos.listener.CustomerViewDialogListener;
import com.seldaren.pos.listener.TabletCurrentShiftListener;
import com.seldaren.pos.presenter.CustomerViewDialogPresenter;
import com.seldaren.pos.presenter.TabletCurrentShiftPresenter;

import io.realm.Realm;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Loyalty redeem and finding or registering a customer, from the POS customer dialog. */
@Config(qualifiers = "w1280dp-h800dp-land")
public class LoyaltyTest extends ServerTest {
    /**
     * The phone of the customer found by the search "siti"; a QR code holding it verifies her
     * redeem.
     */
    private static final String SITI = "081234567802";
    /**
     * Set by open; the redeem test uses it to open a shift, pick items and read which activity was
     * started.
     */
    private MainTabletActivity main;

    /** The main screen, then the customer dialog as the POS opens it. */
    private LoyaltyTabletDialog open() throws Exception {
        // The customer and the redeem are static on PosTabletFragment, so they are reset here to
        // stop one test's choice from reaching the next.
        main = Robolectric.buildActivity(MainTabletActivity.class, ChooseOutletTest.toMain()).setup().get();
        PosTabletFragment.setCustomer(null);
        PosTabletFragment.setLoyaltyRedeem(null);
        new LoyaltyTabletDialog(main, PosTabletFragment.getCustomer()).show();
        return shown(LoyaltyTabletDialog.class);
    }

    /** A new customer dialog with a phone searched that finds nobody, then its register button. */
    private static CustomerFormDialog register(Dialog old, String phone) {
        // The old dialog only lends its context; the new one starts with no customer.
        LoyaltyTabletDialog loyalty = new LoyaltyTabletDialog(old.getContext(), null);
        loyalty.show();
        type(loyalty, R.id.input_search, phone);
        loyalty.findViewById(R.id.btn_cari).performClick();
        loyalty.findViewById(R.id.btn_register).performClick();
        return shown(CustomerFormDialog.class);
    }

    /** The customer picker of the customer dialog: download the customers, search, pick the one found. */
    private static void pick(LoyaltyTabletDialog loyalty, String keyword) throws Exception {
        loyalty.findViewById(R.id.btn_list_customer).performClick();
        CustomerViewDialog picker = shown(CustomerViewDialog.class);
        ListView list = picker.findViewById(R.id.list_customer);
        picker.findViewById(R.id.btn_download).performClick();
        // The download is expected to load three customers, so the list is polled until it holds
        // all three.
        idleUntil(() -> list.getAdapter().getCount() == 3);
        type(picker, R.id.input_search, keyword);
        ((EditText) picker.findViewById(R.id.input_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> list.getAdapter().getCount() == 1);
        // Clicks row 0 of the one-row filtered list, which picks the customer that matched the
        // keyword.
        list.performItemClick(null, 0, 0);
    }

    private static void clickReward(Dialog d, int position) {
        // List item holders exist only after layout, so the looper runs first; without that,
        // findViewHolderForAdapterPosition could return null.
        frames();
        ((RecyclerView) d.findViewById(R.id.recycler_loyalty)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void redeemARewardVerifiedByTheCustomersQrCode() throws Exception {
        LoyaltyTabletDialog loyalty = open();
        Calls shift = new Calls();
        // A sale needs an open shift, so the test opens one with the arguments "1" and "100000"
        // and waits for the success callback.
        new TabletCurrentShiftPresenter(shift.of(TabletCurrentShiftListener.class), main).openShift("1", "100000");
        idleUntil(() -> shift.last("onSuccessOpenShift") != null);
        // Opens the All Item group first, so that Nasi Goreng can be found and added to the cart.
        PosTest.pick(main.findViewById(R.id.recyclerLibrary), "All Item");
        PosTest.pick(main.findViewById(R.id.recyclerLibrary), "Nasi Goreng");
        pick(loyalty, "siti");
        // After the pick, the loyalty dialog shown again is the newest one; reward 1 costs 100
        // points.
        clickReward(shown(LoyaltyTabletDialog.class), 1);
        assertEquals(100f, PosTabletFragment.getLoyaltyRedeem().getPoint(), 0f);
        shown(KonfirmasiRedeemTabletDialog.class).findViewById(R.id.btn_confirm).performClick();

        // Confirming opens the verification dialog. Once its timer shows, the resend button is
        // disabled.
        RedeemVerifyDialog verify = shown(RedeemVerifyDialog.class);
        View timer = verify.findViewById(R.id.txt_timer);
        idleUntil(() -> timer.getVisibility() == View.VISIBLE);
        assertFalse(verify.findViewById(R.id.btn_kirim_ulang).isEnabled());

        verify.findViewById(R.id.btn_scan).performClick();
        // The scan button starts ScannerActivity from the main screen, which is read as main's
        // next started activity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), next.getComponent().getClassName());
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, next).setup().get();
        // The scanner asks the camera for a result; the test answers that request with a bitmap in
        // the "data" extra.
        Intent camera = shadowOf(scanner).getNextStartedActivityForResult().intent;
        // A QR code holding another customer's phone is rejected with a message, and the scanner
        // stays open.
        shadowOf(scanner).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", qr("081234567801")));
        frames();
        assertEquals("QR Code tidak valid!", snackbar(scanner));
        assertFalse(scanner.isFinishing());
        // A QR code holding Siti's phone is accepted: the scanner finishes and the payment dialog
        // shows.
        shadowOf(scanner).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", qr(SITI)));
        assertTrue(scanner.isFinishing());
        BayarTabletDialog bayar = shown(BayarTabletDialog.class);
        type(bayar, R.id.input_cash, "25000");
        bayar.findViewById(R.id.btn_save).performClick();
        Sales sale = ArahApp.getInstance().getRealm().where(Sales.class).findFirst();
        assertEquals(100f, sale.getRedeemPoint(), 0f);
        // 15% of the 25.000 comes off; the reward's points come off the customer's.
        assertEquals(3750f, sale.getPotonganRedeem(), 0f);
        // The final total is 25000 minus the 3750 discount, which is 21250.
        assertEquals(21250f, sale.getFinalTotal(), 0f);
        // Paying 25000 in cash against 21250 leaves 3750 in change.
        assertEquals(3750f, sale.getChange(), 0f);
        // Siti starts with 120 points, so 20 are left.
        assertEquals(120f - 100f, sale.getCustomer().getPoint_actual(), 0f);
    }

    @Test
    public void aRewardNeedsACustomerWithEnoughPoints() throws Exception {
        LoyaltyTabletDialog loyalty = open();
        // Neither this click with no customer nor Budi's click on reward 1 may set a redeem, as
        // the null check below proves. Budi's points cover reward 0's 50 points but not reward 1's
        // 100.
        clickReward(loyalty, 0);
        pick(loyalty, "budi");
        clickReward(loyalty, 1);
        assertNull(PosTabletFragment.getLoyaltyRedeem());
        assertTrue(loyalty.isShowing());
        clickReward(loyalty, 0);
        assertEquals(50f, PosTabletFragment.getLoyaltyRedeem().getPoint(), 0f);
    }

    @Test
    public void downloadSearchAndPickACustomerThenRegisterANewOne() throws Exception {
        LoyaltyTabletDialog loyalty = open();
        // Before any download, searching for Siti's phone finds nobody and shows the register
        // section.
        type(loyalty, R.id.input_search, SITI);
        loyalty.findViewById(R.id.btn_cari).performClick();
        assertEquals(View.VISIBLE, loyalty.findViewById(R.id.content_register).getVisibility());
        pick(loyalty, "siti");
        assertEquals("Siti Aminah", ((TextView) loyalty.findViewById(R.id.txt_nama)).getText().toString());

        // The phone is typed with +62, spaces and dashes; the query below finds it stored as
        // 089912345678, with a leading 0 and digits only.
        CustomerFormDialog form = register(loyalty, "+62 899-1234-5678");
        type(form, R.id.input_nama, "Dewi Lestari");
        type(form, R.id.input_email, "dewi@contoh.test");
        form.findViewById(R.id.btn_save).performClick();
        TextView nama = shown(LoyaltyTabletDialog.class).findViewById(R.id.txt_nama);
        // The saved customer is shown only once the save completes, so the test waits for the name
        // to appear in the dialog.
        idleUntil(() -> nama.getText().toString().equals("Dewi Lestari"));
        // The stored customer has a positive id.
        assertTrue(ArahApp.getInstance().getRealm().where(Customer.class).equalTo("phone", "089912345678").findFirst().getId() > 0);
    }

    @Test
    public void aKnownPhoneOrEmailIsNotRegisteredAgain() throws Exception {
        LoyaltyTabletDialog loyalty = open();
        pick(loyalty, "budi");
        // 089912345678 is not yet registered. The phone is then changed to a registered number
        // written in +62 form, which must still be rejected.
        CustomerFormDialog form = register(loyalty, "089912345678");
        type(form, R.id.input_nama, "Budi Lain");
        type(form, R.id.input_phone, "+62 812-3456-7801");
        quiet();
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("No. Handphone sudah terdaftar!", snackbar(form));
        type(form, R.id.input_phone, "089912345678");
        // The phone goes back to the unused number, so the only duplicate left is the email.
        type(form, R.id.input_email, "budi@contoh.test");
        quiet();
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("Email sudah terdaftar!", snackbar(form));
        assertTrue(form.isShowing());
        // Still three customers: neither rejected save added a row.
        assertEquals(3, ArahApp.getInstance().getRealm().where(Customer.class).findAll().size());
    }

    @Test
    public void downloadUpdatesACustomerWhosePhoneDiffersInsteadOfAddingOne() throws Exception {
        open();
        Realm realm = ArahApp.getInstance().getRealm();
        Calls calls = new Calls();
        CustomerViewDialogPresenter customers = new CustomerViewDialogPresenter(calls.of(CustomerViewDialogListener.class));
        // Calls syncCustomer directly with the arguments "1" and 0, and counts success callbacks
        // through the recorded names.
        customers.syncCustomer("1", 0);
        idleUntil(() -> calls.names.contains("onSyncCustomerSuccess"));
        Customer siti = realm.where(Customer.class).equalTo("phone", SITI).findFirst();
        // Siti's phone is changed locally. The second download must still match her, set her phone
        // back and add no fourth customer.
        realm.executeTransaction(r -> siti.setPhone("081299999999"));
        customers.syncCustomer("1", 0);
        // A first index that differs from the last index means the success callback has come a
        // second time.
        idleUntil(() -> calls.names.indexOf("onSyncCustomerSuccess") != calls.names.lastIndexOf("onSyncCustomerSuccess"));
        assertEquals(3, realm.where(Customer.class).findAll().size());
        assertEquals(SITI, siti.getPhone());
    }

    /** Waits until earlier messages are gone, so the next one shows at once instead of queueing. */
    private static void quiet() {
        // Moves the looper clock four seconds ahead, so messages already shown go away before the
        // next one is posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    private static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    /** Lets the screen lay out and messages show (frames and Snackbars run on the main looper's clock). */
    private static void frames() {
        // Half a second of looper time, enough for layout and for a Snackbar that has just been
        // posted to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog backwards and skips any that are closed, so a dialog shown
        // again wins over an earlier dismissed one.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (type.isInstance(all.get(i)) && all.get(i).isShowing()) return (T) all.get(i);
        }
        return null;
    }

    /** The newest message (Alert) shown in a dialog. */
    private static String snackbar(Dialog dialog) {
        // Runs frames first, so that a Snackbar just posted is in the window's views.
        frames();
        TextView text = last(dialog.getWindow().getDecorView());
        return text == null ? null : text.getText().toString();
    }

    private static TextView last(View view) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) return (TextView) view;
        // Searches children from last to first, so the most recently added Snackbar is found
        // first. A view that is not a group starts at -1 and skips the loop.
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            TextView found = last(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A picture of a QR code holding text, as the camera hands it over. */
    private static Bitmap qr(String text) throws Exception {
        // Encodes the text as a 160 by 160 module matrix and copies it pixel by pixel into a
        // bitmap, with black for set modules and white for the rest.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 160, 160);
        Bitmap b = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 160; x++) {
            for (int y = 0; y < 160; y++) b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        return b;
    }
}
