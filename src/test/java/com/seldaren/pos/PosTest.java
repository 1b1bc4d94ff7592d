/*
 * Drives the POS screen of the tablet app from its start with a printer on connection 1, ringing
 * up sales through the library, cart and pay dialogs and checking the resulting Realm records,
 * totals and printed text. toPos builds the activity before each test and points printer output at
 * a new temporary directory, so receipt() and printed(text) read only that test's printout.
 * Helpers find views, click and idle the main looper, lay out a list to find a row by title, and
 * read the cart (Billing rows) and the first Sales row from Realm. The tests cover discounts,
 * favourites, held bills, new items, sales type repricing, item, total and quota promos, credit
 * sales with points, and promo sync.
 */
package com.seldaren.pos;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.activity.tablet.MainTabletActivity;
import com.seldaren.pos.activity.tablet.PosTabletFragment;
import com.seldaren.pos.activity.tablet.dialog.ThankSuccessDialog;
import com.seldaren.pos.db.Billing;
import com.seldaren.pos.db.Category;
import com.seldaren.pos.db.Customer;
import com.seldaren.pos.db.Favorite;
import com.seldaren.pos.db.Product;
import com.seldaren.pos.db.Promo;
import com.seldaren.pos.db.PromoByProduct;
import com.seldaren.pos.db.PromoRewardProduct;
import com.seldaren.pos.db.PromoSalesType;
import com.seldaren.pos.db.Sales;
import com.seldaren.pos.db.SalesType;
import com.seldaren.pos.db.SalesItem;
import com.seldaren.pos.db.Stock;
import com.seldaren.pos.db.TempBill;
import com.seldaren.pos.listener.PosTabletFragmentListener;
import com.seldaren.pos.listener.TabletCurrentShiftListener;
import com.seldaren.pos.model.PrinterModel;
import com.seldaren.pos.model.SyncPromoModel;
import com.seldaren.pos.presenter.PosTabletFragmentPresenter;
import com.seldaren.pos.presenter.TabletCurrentShiftPresenter;
import com.seldaren.pos.utils.SettingSession;
import com.seldaren.pos.utils.Tools;

import io.realm.Realm;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The POS screen (the app's start, Epson printer), then the rules of its sales. */
@Config(qualifiers = "w1280dp-h800dp-land")
public class PosTest extends ServerTest {
    private MainTabletActivity activity;
    private Realm realm;
    private File printed;

    @Before
    public void toPos() throws Exception {
        // A new directory per test keeps earlier printouts out of the counts taken by
        // printed(text).
        File out = Files.createTempDirectory("epos2").toFile();
        System.setProperty("epos2.out", out.getPath());
        printed = new File(out, "epos2-TCP_127.0.0.1.txt");
        SettingSession.setPrinterKoneksi(1);
        SettingSession.setPrinter(new PrinterModel("TM-T82", "127.0.0.1", "TCP:127.0.0.1"));
        activity = Robolectric.buildActivity(MainTabletActivity.class, ChooseOutletTest.toMain()).setup().get();
        realm = ArahApp.getInstance().getRealm();
        // Idling after setup lets posted work finish, so the library and cart are shown before the
        // test starts.
        idle();
    }

    /** A shift opened as the shift screen opens it. */
    private static void openShift() throws Exception {
        Calls shift = new Calls();
        new TabletCurrentShiftPresenter(shift.of(TabletCurrentShiftListener.class), RuntimeEnvironment.getApplication()).openShift("1", "100000");
        // Tests that pay call this first, since Bayar without a shift leads to the shift screen
        // instead of payment.
        idleUntil(() -> shift.last("onSuccessOpenShift") != null);
    }

    /** How often the text stands in what the Epson printed. */
    private int printed(String text) throws Exception {
        // The limit -1 keeps trailing empty parts, so n occurrences always give n + 1 pieces, even
        // at the text's end; quote makes the text literal. Example: "a Kembalian" splits into "a "
        // and "", count 1.
        return receipt().split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T v(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        v(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    /** The row of a list whose title starts with the text. */
    private static View row(RecyclerView list, String title) {
        // A large fixed size makes the list attach rows that fit in 1200 by 5000 pixels as
        // children; only attached children are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1200, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first child in order whose title starts with the text is returned, so "X" would
            // also match a "Xy" row listed before it.
            if (((TextView) list.getChildAt(i).findViewById(R.id.txt_title)).getText().toString().startsWith(title)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    static void pick(RecyclerView list, String title) {
        // The click goes to the row's content view, not to the row itself.
        row(list, title).findViewById(R.id.content).performClick();
        idle();
    }

    private void library(String... titles) {
        for (String t : titles) pick(v(R.id.recyclerLibrary), t);
    }

    private static Dialog dialog() {
        // The latest created dialog, which may already be dismissed.
        return ShadowDialog.getLatestDialog();
    }

    private List<Billing> cart() {
        return realm.where(Billing.class).findAll();
    }

    private Sales sale() {
        return realm.where(Sales.class).findFirst();
    }

    private String receipt() throws Exception {
        return new String(Files.readAllBytes(printed.toPath()), UTF_8);
    }

    /** Budi, as the customer download stores him. */
    private Customer budi() {
        // Sets only what the tests use: id 1, the phone searched in the credit sale, status true
        // and 60 points.
        realm.executeTransaction(r -> {
            Customer c = r.createObject(Customer.class);
            c.setId(1);
            c.setNama("Budi Santoso");
            c.setPhone("081234567801");
            c.setStatus(true);
            c.setPoint_actual(60);
        });
        return realm.where(Customer.class).findFirst();
    }

    private void payCash(String cash) {
        // Bayar first opens a loyalty dialog; btn_skip passes it, and the latest dialog is then
        // the payment one whose cash input and save finish the sale.
        click(R.id.btn_bayar);
        dialog().findViewById(R.id.btn_skip).performClick();
        idle();
        Dialog bayar = dialog();
        ((EditText) bayar.findViewById(R.id.input_cash)).setText(cash);
        bayar.findViewById(R.id.btn_save).performClick();
        idle();
    }

    @Test
    public void ringUpADiscountedSalePaidInCash() throws Exception {
        ((EditText) v(R.id.input_search)).setText("goreng");
        idle();
        RecyclerView found = v(R.id.recyclerLibrary);
        assertEquals(3, found.getAdapter().getItemCount()); // of the 7 seeded: Kentang, Nasi, Pisang Goreng
        // row() alone asserts Pisang Goreng is among the results without adding it.
        row(found, "Pisang Goreng");
        pick(found, "Nasi Goreng");
        click(R.id.btn_back_library);
        library("All Item", "Es Teh Manis", "Kopi Susu");
        RecyclerView lines = v(R.id.recyclerBilling);
        // Kopi Susu is removed by its delete button; the Es Teh Manis editor then raises its
        // quantity to 2.
        row(lines, "Kopi Susu").findViewById(R.id.btn_hapus).performClick();
        pick(lines, "Es Teh Manis");
        dialog().findViewById(R.id.btn_plus).performClick();
        dialog().findViewById(R.id.btn_save).performClick();
        click(R.id.btn_back_library);
        // Nasi Goreng 25.000 plus two Es Teh Manis at 5.000 make 35.000; Potongan 5rb takes 5.000
        // off, giving 30.000.
        library("Discount", "Potongan 5rb");
        assertEquals("30.000", text(R.id.txt_grand_total));

        // No shift yet: Bayar leads to the shift screen, where opening one keeps the cart.
        click(R.id.btn_bayar);
        ((EditText) v(R.id.input_kas)).setText("100000");
        click(R.id.btn_open);
        // The shift screen's sync ends with this snackbar; only then is the drawer used to return
        // to POS.
        idleUntil(() -> "Sinkronisasi data selesai".equals(snackbar(activity)));
        PiutangTest.open(activity, R.id.nav_pos);
        assertEquals("Nasi Goreng", cart().get(0).getProduct().getNama());
        assertEquals("30.000", text(R.id.txt_grand_total));
        SettingSession.setCetakCo(true);
        SettingSession.setCetakSticker(true);
        payCash("50000");

        Sales sale = sale();
        // 35.000 less the 5.000 discount is 30.000; 50.000 cash gives 20.000 change.
        assertEquals(35000, sale.getSubtotal(), 0);
        assertEquals(5000, sale.getPotDiskon(), 0);
        assertEquals(30000, sale.getFinalTotal(), 0);
        assertEquals(20000, sale.getChange(), 0);
        assertEquals("Tunai", sale.getPaymentMethod().getNama());
        assertEquals(2, sale.getSalesItems().size());
        // Stock falls by the quantities sold: one Nasi Goreng (product 1) and two Es Teh Manis
        // (product 3), three items in all.
        assertEquals(49, realm.where(Stock.class).equalTo("product.id", 1L).findFirst().getJml());
        assertEquals(98, realm.where(Stock.class).equalTo("product.id", 3L).findFirst().getJml());
        assertEquals(1, sale.getShift().getJml_trx());
        assertEquals(3, sale.getShift().getSold_item());
        assertEquals(30000, sale.getShift().getCash_sales(), 0);
        assertTrue(cart().isEmpty());
        for (SalesItem item : sale.getSalesItems()) assertNotNull(item.getProduct());
        assertTrue(receipt().contains("#" + sale.getKode()));
        // each slip once: the receipt, the CO slip and a sticker per item
        assertEquals(1, printed("Kembalian"));
        assertEquals(1, printed("Sales Type"));
        // Stickers are numbered n/3 for the three items; the leading space and trailing newline
        // keep " 1/3" from matching other text.
        for (int n = 1; n <= 3; n++) assertEquals(1, printed(" " + n + "/3\n"));

        Dialog thanks = dialog();
        assertTrue(thanks instanceof ThankSuccessDialog);
        ((EditText) thanks.findViewById(R.id.input_email)).setText("pembeli@contoh.test");
        thanks.findViewById(R.id.btn_kirim).performClick();
        // The send result appears as an alert inside the thank-you dialog.
        idleUntil(() -> "Struk terkirim ke pembeli@contoh.test".equals(PiutangTest.alert(thanks)));
    }

    @Test
    public void favouriteTilesAddPickRemove() throws Exception {
        click(R.id.btn_favorite);
        // Each favourite is added through its own add dialog.
        for (String fav : new String[]{"Diskon", "Makanan"}) {
            click(R.id.btn_add_favorite);
            pick(dialog().findViewById(R.id.recyclerView), fav);
        }
        RecyclerView tiles = v(R.id.recyclerFavorite);
        // A tile opens a dialog of its entries; Diskon 10% then applies to the Nasi Goreng line:
        // 10% of 25.000 is 2.500.
        pick(tiles, "Makanan");
        pick(dialog().findViewById(R.id.recyclerView), "Nasi Goreng");
        pick(tiles, "Diskon");
        pick(dialog().findViewById(R.id.recyclerView), "Diskon 10%");
        assertEquals("Nasi Goreng", cart().get(0).getProduct().getNama());
        assertEquals(2500, cart().get(0).getDiskonAmount(), 0);

        // In delete mode, choosing a tile removes it, leaving only the Diskon favourite.
        click(R.id.btn_hapus_favorite);
        pick(tiles, "Makanan");
        List<Favorite> left = realm.where(Favorite.class).findAll();
        assertEquals(1, left.size());
        assertEquals("Diskon", left.get(0).getTipe());
    }

    @Test
    public void anEmptyQuantityIsRefusedInTheLineEditor() throws Exception {
        library("All Item", "Es Teh Manis");
        pick(v(R.id.recyclerBilling), "Es Teh Manis");
        Dialog edit = dialog();
        ((EditText) edit.findViewById(R.id.input_qty)).setText("");
        edit.findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals("Isian Qty tidak boleh kosong/0!", PiutangTest.alert(edit));
        assertTrue(edit.isShowing());
        assertEquals(1, cart().get(0).getQty());
    }

    /** Category "Z" (id 18) with item "X" (id 8), and item "Xy" (id 88) in Makanan (id 1). */
    @Test
    public void oneLetterNamesShowAndItemFavoritesReferToTheirProducts() throws Exception {
        realm.executeTransaction(r -> {
            Category z = r.createObject(Category.class);
            z.setId(18);
            z.setNama("Z");
            Category makanan = r.where(Category.class).equalTo("id", 1L).findFirst();
            for (Object[] p : new Object[][]{{8L, "X", z}, {88L, "Xy", makanan}}) {
                Product product = r.createObject(Product.class);
                product.setId((long) p[0]);
                product.setNama((String) p[1]);
                product.setCategory((Category) p[2]);
            }
        });
        click(R.id.btn_back_library);
        // A one-letter name shows that letter itself as the icon text.
        assertEquals("Z", ((TextView) row(v(R.id.recyclerLibrary), "Z").findViewById(R.id.txt_icon)).getText().toString());
        library("All Item");
        assertEquals("X", ((TextView) row(v(R.id.recyclerLibrary), "X").findViewById(R.id.txt_icon)).getText().toString());

        click(R.id.btn_favorite);
        for (String fav : new String[]{"X", "Xy"}) {
            click(R.id.btn_add_favorite);
            pick(dialog().findViewById(R.id.recyclerView), fav);
        }
        // Each item favorite refers to its own product, as a category favorite to its category.
        for (long id : new long[]{8, 88}) assertEquals(1, realm.where(Favorite.class).equalTo("ref_id", id).findAll().size());
    }

    @Test
    public void holdABillAndRestoreIt() throws Exception {
        // Two Nasi Goreng make one line plus the Beli 2 promo line; with Es Teh Manis that is
        // three Billing rows, 50.000 after the 5.000 off.
        library("All Item", "Nasi Goreng", "Nasi Goreng", "Es Teh Manis");
        assertEquals(3, cart().size());
        click(R.id.btn_simpan_bill);
        AlertDialog hold = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(hold).getView()).setText("Meja 4");
        hold.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(cart().isEmpty());

        click(R.id.btn_bill_tersimpan);
        AlertDialog bills = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(bills).getItems()[0].toString().startsWith("Meja 4"));
        shadowOf(bills).clickOnItem(0);
        idle();
        assertEquals(3, cart().size()); // the promo line is found again
        assertEquals("50.000", text(R.id.txt_grand_total));
        // Restoring the held bill deletes its TempBill.
        assertTrue(realm.where(TempBill.class).findAll().isEmpty());
    }

    @Test
    public void createANewItem() throws Exception {
        click(R.id.btn_new_item);
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.input_nama)).setText("Es Jeruk");
        ((Spinner) d.findViewById(R.id.spinner_category)).setSelection(1);
        RecyclerView prices = d.findViewById(R.id.recyclerPrice);
        ((EditText) row(prices, "Dine In").findViewById(R.id.input_price)).setText("7000");
        ((EditText) row(prices, "Online").findViewById(R.id.input_price)).setText("8000");
        d.findViewById(R.id.btn_save).performClick();
        idle();

        Product p = realm.where(Product.class).equalTo("nama", "Es Jeruk").findFirst();
        assertEquals("Minuman", p.getCategory().getNama());
        assertEquals(2, p.getProductPrices().size());
        library("All Item", "Es Jeruk");
        assertEquals(7000, cart().get(0).getHarga(), 0);
    }

    @Test
    public void changeTheSalesTypeAndPricesFollow() throws Exception {
        library("All Item", "Nasi Goreng", "Es Teh Manis");
        // A manual 10.000 line is added alongside the two items.
        click(R.id.btn_manual);
        ((EditText) v(R.id.input_custom)).setText("10000");
        click(R.id.btn_add_custom);
        click(R.id.btn_sales_type);
        // Item 1 of the sales type list is Online.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();

        assertEquals("Online", text(R.id.btn_sales_type));
        // Online makes Nasi Goreng 28.000: 28.000 + 5.000 for Es Teh Manis + the 10.000 manual
        // line is 43.000, and the library tile shows the new price too.
        assertEquals(28000, cart().get(0).getHarga(), 0);
        assertEquals("43.000", text(R.id.txt_grand_total));
        assertEquals("28.000", ((TextView) row(v(R.id.recyclerLibrary), "Nasi Goreng").findViewById(R.id.txt_harga)).getText().toString());
    }

    @Test
    public void anItemPromoAndATotalPromoGoOnTheSale() throws Exception {
        openShift();
        // Two Nasi Goreng meet "Beli 2" (5.000 off); the 105.000 then meets the 10% total promo.
        library("All Item", "Nasi Goreng", "Nasi Goreng", "Mie Ayam", "Mie Ayam", "Mie Ayam");
        // 2 × 25.000 − 5.000 + 3 × 20.000 = 105.000; less 10% (10.500) gives 94.500.
        assertEquals("94.500", text(R.id.txt_grand_total));
        payCash("100000");

        Sales sale = sale();
        assertEquals(5000, sale.getPotPromo(), 0);
        assertEquals(2, sale.getPromo().getId());
        assertEquals(10500, sale.getPromoAmount(), 0);
        // 100.000 less 94.500 is 5.500 change; the shift's promo sum adds the item promo's 5.000
        // to the total promo's 10.500.
        assertEquals(5500, sale.getChange(), 0);
        assertEquals(15500, sale.getShift().getPromo(), 0);
        // The Nasi Goreng item keeps promo 1 as the one whose condition it met.
        assertEquals(1, realm.where(SalesItem.class).equalTo("product.id", 1L).findFirst().getPromoSyarat().getId());
    }

    @Test
    public void aCreditSaleLeavesTheDebtAndEarnsPoints() throws Exception {
        openShift();
        budi();
        library("All Item", "Nasi Goreng", "Kopi Susu");
        click(R.id.btn_bayar);
        Dialog loyalty = dialog();
        // btn_tempo makes the sale on credit; the customer is found by phone and 14 typed into
        // input_qty gives a due date 14 days on.
        loyalty.findViewById(R.id.btn_tempo).performClick();
        ((EditText) loyalty.findViewById(R.id.input_search)).setText("081234567801");
        loyalty.findViewById(R.id.btn_cari).performClick();
        ((EditText) loyalty.findViewById(R.id.input_qty)).setText("14");
        loyalty.findViewById(R.id.btn_skip).performClick();
        idle();
        Dialog bayar = dialog();
        ((EditText) bayar.findViewById(R.id.input_dp)).setText("10000");
        // The down payment is 10.000 in Cash; Nasi Goreng 25.000 + Kopi Susu 18.000 = 43.000
        // leaves 33.000, kept as the sale's change and the shift's receivable sum.
        pick(bayar.findViewById(R.id.recyclerCash), "Cash");
        bayar.findViewById(R.id.btn_save).performClick();
        idle();

        Sales sale = sale();
        assertFalse(sale.isLunas());
        assertEquals(33000, sale.getChange(), 0);
        assertEquals(Tools.dateAddDays(14), sale.getTglTempo());
        assertEquals(33000, sale.getShift().getPiutangAmount(), 0);
        assertEquals(10000, sale.getShift().getCash_sales(), 0);
        assertEquals(4, sale.getPoint(), 0); // 43.000 of loyalty products, 1 point per 10.000
        // Budi's 60 points plus the 4 earned.
        assertEquals(64, sale.getCustomer().getPoint_actual(), 0);
        assertTrue(receipt().contains("Kurang Bayar"));
    }

    @Test
    public void aQuotaPromoNeedsACustomerAndRoomLeft() throws Exception {
        // Promo 1, the Beli 2 promo, is given a quota of one use.
        Promo promo = realm.where(Promo.class).equalTo("id", 1L).findFirst();
        realm.executeTransaction(r -> {
            promo.setWithKuota(true);
            promo.setMaxKuota(1);
        });
        library("All Item", "Nasi Goreng", "Nasi Goreng");
        // Without a customer the quota promo isn't applied, so there is one row and no promo line.
        assertEquals(1, cart().size());
        click(R.id.btn_clear);
        // With Budi set through the static setter, the promo line appears.
        PosTabletFragment.setCustomer(budi());
        library("Nasi Goreng", "Nasi Goreng");
        assertEquals(2, cart().size());
        click(R.id.btn_clear);
        // With one use counted the quota is full, and the promo is left out again.
        realm.executeTransaction(r -> promo.setTerpakai(1));
        library("Nasi Goreng", "Nasi Goreng");
        assertEquals(1, cart().size());
    }

    /** An apply-multiple item promo (Dine In) giving a Kopi Susu free: for one Es Teh Manis (41) or two Minuman (42). */
    private Promo freeKopi(int custNeed) {
        // The rule has a product need (one of product 3) and a category need (two of category 2)
        // joined by "AND"; the reward is one of product 4, and the promo is limited to sales type
        // 1.
        realm.executeTransaction(r -> {
            Promo p = r.createObject(Promo.class);
            p.setId(3);
            p.setNama("Gratis Kopi");
            p.setTipe(81);
            p.setReward(51);
            p.setCustNeed(custNeed);
            p.setApplyMultiple(true);
            p.setOperatorNeed("AND");
            p.setCategoryFromNeed(r.where(Category.class).equalTo("id", 2L).findFirst());
            p.setCategoryQtyNeed(2);
            PromoByProduct need = r.createObject(PromoByProduct.class);
            need.setPromo(p);
            need.setQty(1);
            need.setProduct(r.where(Product.class).equalTo("id", 3L).findFirst());
            PromoRewardProduct free = r.createObject(PromoRewardProduct.class);
            free.setPromo(p);
            free.setQty(1);
            free.setProduct(r.where(Product.class).equalTo("id", 4L).findFirst());
            PromoSalesType dineIn = r.createObject(PromoSalesType.class);
            dineIn.setPromo(p);
            dineIn.setSalesType(r.where(SalesType.class).equalTo("id", 1L).findFirst());
        });
        return realm.where(Promo.class).equalTo("id", 3L).findFirst();
    }

    private Billing freeLine() {
        return realm.where(Billing.class).equalTo("custom", 3).findFirst();
    }

    @Test
    public void anApplyMultipleFreeItemIsWorthItsPriceTimesItsQty() throws Exception {
        Promo promo = freeKopi(42);
        library("All Item", "Es Teh Manis", "Es Teh Manis", "Es Teh Manis", "Es Teh Manis", "Es Teh Manis", "Es Teh Manis");
        // Six Es Teh Manis give a free line of qty 6 worth 6 × 18.000, the Kopi Susu price times
        // its qty.
        assertEquals(6, freeLine().getQty());
        assertEquals(6 * 18000, freeLine().getPromoAmount(), 0);
        click(R.id.btn_clear);
        realm.executeTransaction(r -> promo.setCustNeed(41));
        library("Es Teh Manis", "Es Teh Manis", "Es Teh Manis");
        // With custNeed 41, three Es Teh Manis give three free Kopi Susu, 54.000.
        assertEquals(3 * 18000, freeLine().getPromoAmount(), 0);

        // A new sales type reprices the items, not the free line.
        click(R.id.btn_sales_type);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        // The free line's total stays 0 under Online, so 15.000 is the three Es Teh Manis alone.
        assertEquals(0, freeLine().getTotal(), 0);
        assertEquals("15.000", text(R.id.txt_grand_total));
    }

    @Test
    public void anEditedLineTakesItsDiscountFromItsQtyOrDropsIt() throws Exception {
        freeKopi(41);
        library("All Item", "Es Teh Manis");
        RecyclerView lines = v(R.id.recyclerBilling);
        pick(lines, "Kopi Susu"); // the free line: promo off, 10% on two
        dialog().findViewById(R.id.btn_hapus_promo).performClick();
        pick(dialog().findViewById(R.id.recyclerDiskon), "Diskon 10%");
        dialog().findViewById(R.id.btn_plus).performClick();
        dialog().findViewById(R.id.btn_save).performClick();
        idle();
        Billing kopi = freeLine();
        // 10% of two Kopi Susu at 18.000: 36.000 × 10% = 3.600.
        assertEquals(3600, kopi.getDiskonAmount(), 0);

        pick(lines, "Kopi Susu"); // the discount off, and no amount typed
        pick(dialog().findViewById(R.id.recyclerDiskon), "Diskon 10%");
        ((EditText) dialog().findViewById(R.id.input_diskon)).setText("0");
        dialog().findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals(0, kopi.getDiskonAmount(), 0);
        assertEquals(36000, kopi.getTotal(), 0);
    }

    @Test
    public void aPromoLeftOutOfOneSyncIsBackWithTheNext() throws Exception {
        Calls calls = new Calls();
        PosTabletFragmentPresenter pos = new PosTabletFragmentPresenter(calls.of(PosTabletFragmentListener.class));
        pos.syncPromo();
        idleUntil(() -> calls.last("onSyncPromoSuccess") != null);
        // The synced promos come from the recorded onSyncPromoSuccess call, so parts of them can
        // be stored with updatePromo.
        List<SyncPromoModel.DataBean> promos = ((SyncPromoModel) calls.last("onSyncPromoSuccess")[0]).getData();
        pos.updatePromo(promos.subList(0, 1)); // without the 10% total promo
        library("All Item", "Mie Ayam", "Mie Ayam", "Mie Ayam", "Mie Ayam", "Mie Ayam");
        // Five Mie Ayam at 20.000 make 100.000 with no total promo; once the full list is stored
        // again the 10% promo gives 90.000.
        assertEquals("100.000", text(R.id.txt_grand_total));
        click(R.id.btn_clear);
        pos.updatePromo(promos);
        library("Mie Ayam", "Mie Ayam", "Mie Ayam", "Mie Ayam", "Mie Ayam");
        assertEquals("90.000", text(R.id.txt_grand_total));
    }
}
