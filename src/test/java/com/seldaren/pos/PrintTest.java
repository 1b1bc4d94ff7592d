package com.seldaren.pos;

import static com.seldaren.pos.PiutangTest.creditSale;
import static com.seldaren.pos.PiutangTest.epson;
import static com.seldaren.pos.PiutangTest.open;
import static com.seldaren.pos.PiutangTest.printed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;
import android.view.View;

import com.seldaren.pos.activity.tablet.MainTabletActivity;
import com.seldaren.pos.db.Sales;
import com.seldaren.pos.db.Shift;
import com.seldaren.pos.model.PrinterModel;
import com.seldaren.pos.utils.SettingSession;

import io.realm.Realm;

import java.io.InputStream;
import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Receipt, CO slip, stickers and shift recap on the Epson printer; receipt and CO slip over Bluetooth. */
@Config(qualifiers = "w1280dp-h800dp-land")
public class PrintTest extends ServerTest {
    private static final String BT = "00:11:22:33:44:55";
    @Rule public TemporaryFolder out = new TemporaryFolder();

    @Test
    public void salesHistoryPrintsReceiptCoSlipAndStickersOnTheEpson() throws Exception {
        epson(out.getRoot());
        SettingSession.setCetakSticker(true);
        MainTabletActivity activity = creditSale();
        View screen = open(activity, R.id.nav_activity).getView();
        screen.findViewById(R.id.btn_co).performClick();
        screen.findViewById(R.id.btn_cetak).performClick();
        String kode = ArahApp.getInstance().getRealm().where(Sales.class).findFirst().getKode();
        String text = printed();
        assertTrue(kode + text, text.contains("#" + kode) && text.contains("TEMPO"));
        assertTrue(text, text.matches("(?s).*Kurang Bayar +25\\.000.*"));
        assertTrue(text, text.matches("(?s).*No:" + kode + " +2/2\\n.*Es Teh Manis.*"));
        // each slip once: the CO slip, the receipt, each sticker
        for (String slip : new String[]{"Sales Type", "Kurang Bayar", " 1/2\n", " 2/2\n"}) assertEquals(text, 2, text.split(slip, -1).length);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("Cetak berhasil"));
    }

    @Test
    public void shiftRecapPrintsWhenTheShiftEnded() throws Exception {
        epson(out.getRoot());
        creditSale();
        Realm realm = ArahApp.getInstance().getRealm();
        Shift shift = realm.where(Shift.class).findFirst();
        realm.executeTransaction(r -> {
            shift.setStarting("2024-05-01 08:00:00");
            shift.setEnding("2024-05-01 17:30:00");
        });
        assertTrue(MainTabletActivity.cetakShift(shift));
        String text = printed();
        assertTrue(text, text.contains("Rekap Shift\n"));
        assertTrue(text, text.matches("(?s).*Mulai .*08:00\\nSelesai .*17:30\\n.*"));
    }

    /** Printer connection 2: Robolectric's Bluetooth printer at BT; its socket. */
    private static BluetoothSocket bluetooth() throws Exception {
        // The app targets API 30, where the device needs no BLUETOOTH_CONNECT; Robolectric's shadow asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SettingSession.setPrinterKoneksi(2);
        SettingSession.setPrinter(new PrinterModel("RPP02N", BT, BT));
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(BT)
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
    }

    /** The sales history of the credit sale, once the Bluetooth printer is connected. */
    private static View history() throws Exception {
        MainTabletActivity activity = creditSale();
        idleUntil(() -> ShadowToast.showedToast("DeviceConnected"));
        return open(activity, R.id.nav_activity).getView();
    }

    @Test
    public void bluetoothPrinterGetsThe32ColumnReceipt() throws Exception {
        InputStream sink = shadowOf(bluetooth()).getOutputStreamSink();
        history().findViewById(R.id.btn_cetak).performClick();
        String receipt = read(sink);
        assertTrue(receipt, receipt.contains("Outlet Pusat"));
        assertTrue(receipt, receipt.matches("(?s).*\\n {13}TEMPO\\n.*Kurang Bayar +25\\.000\\n.*"));
        assertTrue(receipt, receipt.contains("TERIMA KASIH"));
        for (String line : receipt.split("\n")) assertTrue(line, line.length() <= 32);
    }

    @Test
    public void bluetoothPrintsTheCoSlipThenTheReceiptNoStickersAndTheCoSlipAlone() throws Exception {
        InputStream sink = shadowOf(bluetooth()).getOutputStreamSink();
        SettingSession.setCetakCo(true);
        SettingSession.setCetakSticker(true);
        View screen = history();
        screen.findViewById(R.id.btn_cetak).performClick();
        String slip = read(sink);
        assertTrue(slip, slip.matches("(?s).*Sales Type.*TERIMA KASIH.*"));
        Thread.sleep(1500); // a write waiting on the full pipe retries each second
        assertEquals(0, sink.available()); // no receipt again for the stickers
        screen.findViewById(R.id.btn_co).performClick();
        slip = read(sink);
        assertTrue(slip, slip.contains("Sales Type") && !slip.contains("TERIMA KASIH"));
    }

    @Test
    public void anUnreachableBluetoothPrinterLetsTheScreenGo() throws Exception {
        bluetooth().close(); // Robolectric's socket then fails to connect, as to a printer that is off
        Robolectric.buildActivity(MainTabletActivity.class, ChooseOutletTest.toMain()).setup();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog));
        idleUntil(() -> PiutangTest.shown(ProgressDialog.class) == null);
    }

    /** What the Bluetooth printer got, up to the end of one slip (the barcode width setting sent after it). */
    private static String read(InputStream sink) throws Exception {
        StringBuilder text = new StringBuilder();
        long deadline = System.currentTimeMillis() + 30_000;
        while (!text.toString().endsWith("\u001dw\u0002") && System.currentTimeMillis() < deadline) {
            if (sink.available() > 0) text.append((char) sink.read()); else Thread.sleep(10);
        }
        return text.toString();
    }
}
