/*
 * Exercises the data store that the presenters query, without the backend. In one transaction,
 * seed writes a shift with id 7, one ShiftDetail for each of the Cash and EDC payment methods, and
 * seven sales with one item each; only sale 7 is marked synced. The tests read this data back
 * through TabletCurrentShiftPresenter, ChooseOutletPresenter and AktivitasTabletPresenter, whose
 * listeners are Calls proxies that record each callback. They also check that the async sales list
 * follows later commits, that a transaction which throws is rolled back, and that a store
 * rewritten in its version 1 shape is migrated when the app restarts.
 */
package com.seldaren.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.seldaren.pos.db.PaymentMethod;
import com.seldaren.pos.db.Sales;
import com.seldaren.pos.db.SalesItem;
import com.seldaren.pos.db.Shift;
import com.seldaren.pos.db.ShiftDetail;
import com.seldaren.pos.listener.AktivitasTabletListener;
import com.seldaren.pos.listener.ChooseOutletListener;
import com.seldaren.pos.listener.TabletCurrentShiftListener;
import com.seldaren.pos.presenter.AktivitasTabletPresenter;
import com.seldaren.pos.presenter.ChooseOutletPresenter;
import com.seldaren.pos.presenter.TabletCurrentShiftPresenter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data store under the app's presenters. */
@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {
    /**
     * The Robolectric application, cast to ArahApp; it supplies the Realm that both the tests and
     * the presenters use.
     */
    private final ArahApp app = (ArahApp) RuntimeEnvironment.getApplication();

    /**
     * The same number serves as id, code suffix, sequence and item quantity, so sale 3 has code S3
     * and one item of quantity 3. Both callers run it inside executeTransaction.
     */
    private void addSale(Realm realm, int id, String date, boolean sync, Shift shift) {
        Sales sales = realm.createObject(Sales.class);
        sales.setId(id);
        sales.setKode("S" + id);
        sales.setSeq(id);
        sales.setDate(date);
        sales.setSync(sync);
        sales.setShift(shift);
        SalesItem item = realm.createObject(SalesItem.class);
        item.setId(id);
        item.setQty(id);
        item.setSales(sales);
    }

    /**
     * Returns the shift read back by a query after the transaction has committed, not the object
     * created inside it.
     */
    private Shift seed() {
        Realm realm = app.getRealm();
        realm.executeTransaction(r -> {
            Shift shift = r.createObject(Shift.class);
            shift.setId(7);
            for (String tipe : new String[]{"Cash", "EDC"}) {
                PaymentMethod method = r.createObject(PaymentMethod.class);
                method.setTipe(tipe);
                ShiftDetail detail = r.createObject(ShiftDetail.class);
                detail.setShift(shift);
                detail.setPaymentMethod(method);
            }
            // The condition i > 6 marks only sale 7 as synced, leaving sales 1 to 6 unsynced; the
            // day of the month is i, so S7 is the latest sale.
            for (int i = 1; i <= 7; i++) addSale(r, i, "2026-12-0" + i + " 10:00:00", i > 6, shift);
        });
        return realm.where(Shift.class).findFirst();
    }

    @Test
    public void queriesByFieldLinkPathSortLimitAndMax() {
        Shift shift = seed();
        TabletCurrentShiftPresenter shiftPresenter =
                new TabletCurrentShiftPresenter(new Calls().of(TabletCurrentShiftListener.class), app);
        // checkIfOpened finds the shift with id 7 that seed wrote.
        assertEquals(7, shiftPresenter.checkIfOpened().getId());
        // Filters the shift's details through the link to their payment method by its tipe, so
        // only one of the two details matches.
        List<ShiftDetail> edc = shiftPresenter.getCurrentShiftDetail(shift, "EDC");
        assertEquals(1, edc.size());
        assertEquals("EDC", edc.get(0).getPaymentMethod().getTipe());
        // There are six unsynced sales, but the limited query caps them at five.
        assertEquals(5, shiftPresenter.salesSyncFalseWithLimit().size());
        assertEquals(6, shiftPresenter.getSalesNotSync().size());
        // With sale ids 1 to 7 seeded, the expected 8 is one more than the highest id.
        assertEquals(8, new ChooseOutletPresenter(new Calls().of(ChooseOutletListener.class)).getMaxIdSales());
        Sales third = app.getRealm().where(Sales.class).equalTo("kode", "S3").findFirst();
        // The item linked by SalesItem.setSales shows up in the sale's own item list.
        assertEquals(1, third.getSalesItems().size());
        assertEquals(3, third.getSalesItems().get(0).getQty());
    }

    @Test
    public void asyncSalesListIsSortedAndFollowsLaterCommits() {
        seed();
        Calls calls = new Calls();
        // show delivers onResultSales only after the main looper runs, so the looper must be idled
        // before the call is read.
        new AktivitasTabletPresenter(calls.of(AktivitasTabletListener.class)).show();
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps the delivered list; the later assertion reads this same object, so the list must
        // update itself after the commit.
        List<?> sales = (List<?>) calls.last("onResultSales")[0];
        // The newest sale, S7, comes first.
        assertEquals("S7", ((Sales) sales.get(0)).getKode());
        // Sale 9 is unsynced, has no shift and is dated after S7.
        app.getRealm().executeTransaction(r -> addSale(r, 9, "2026-12-09 10:00:00", false, null));
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one callback follows the commit, and the list held since the first callback now
        // has S9 at its head.
        assertEquals(2, calls.names.size());
        assertEquals("S9", ((Sales) sales.get(0)).getKode());
    }

    @Test
    public void aFailingTransactionLeavesTheStoreAsItWas() {
        seed();
        try {
            // The delete and the throw happen in one transaction, so the delete must be undone.
            // The exception is caught here only so the store can be checked afterwards.
            app.getRealm().executeTransaction(r -> {
                r.where(Sales.class).findAll().deleteAllFromRealm();
                throw new IllegalStateException("gagal");
            });
        } catch (IllegalStateException expected) {
        }
        // All seven seeded sales are still there.
        assertEquals(7, app.getRealm().where(Sales.class).findAll().size());
    }

    @Test
    public void dataSurvivesARestartAndAVersion1StoreIsMigrated() throws Exception {
        seed();
        // The default store file, which holds JSON text with version, schema and rows, as the
        // parse below relies on.
        File store = new File(app.getFilesDir(), "default.realm");
        // the same store as written by version 1 of the app: SalesItem had no refund columns
        JsonObject v1 = new JsonParser().parse(new String(Files.readAllBytes(store.toPath()), "UTF-8")).getAsJsonObject();
        // Sets version 1 and removes both refund fields from the SalesItem schema list and from
        // every SalesItem row.
        v1.addProperty("version", 1);
        JsonArray fields = v1.getAsJsonObject("schema").getAsJsonArray("SalesItem");
        fields.remove(new JsonPrimitive("refundQty"));
        fields.remove(new JsonPrimitive("refundAmount"));
        for (JsonElement row : v1.getAsJsonObject("rows").getAsJsonArray("SalesItem")) {
            row.getAsJsonObject().remove("refundQty");
            row.getAsJsonObject().remove("refundAmount");
        }
        Files.write(store.toPath(), v1.toString().getBytes("UTF-8"));

        // Restarting the application reopens the store, which must migrate it from version 1 to
        // version 2.
        app.onCreate();

        assertEquals(7, app.getRealm().where(Sales.class).findAll().size());
        assertEquals(7, new TabletCurrentShiftPresenter(new Calls().of(TabletCurrentShiftListener.class), app)
                .checkIfOpened().getId());
        String v2 = new String(Files.readAllBytes(store.toPath()), "UTF-8");
        // The rewritten file records version 2, and refundQty is filled in as 0 for rows that
        // lacked it.
        assertTrue(v2.contains("\"version\":2"));
        assertTrue(v2.contains("\"refundQty\":0"));
        // After the migration, no shift comes back with closing set to true.
        assertNull(app.getRealm().where(Shift.class).equalTo("closing", true).findFirst());
    }
}
