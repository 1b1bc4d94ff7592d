/*
 * Each public method builds one whole receipt text on a 32-column StrLayout and returns it without
 * printing. All three begin with the same outlet header. They read the outlet and the cashier name
 * from SettingSession, so both must be stored before any of them is called.
 */
package com.seldaren.pos.utils;

import com.seldaren.pos.db.Sales;
import com.seldaren.pos.db.SalesItem;
import com.seldaren.pos.db.Shift;
import com.seldaren.pos.db.ShiftDetail;

/**
 * The 32-column Bluetooth versions of the Epson receipt, CO slip and shift recap built in
 * MainTabletActivity (createReceiptData, createCoWireless, createCloseShift), as plain text with the
 * centred header lines padded here instead of by the printer.
 */
public class Struk32 {

    /**
     * The outlet name, address and phone are each centred. getCenter breaks any of them that is
     * longer than 32 characters at a space, and a rule line follows.
     */
    private static String header(StrLayout l) {
        return l.getCenter(SettingSession.getOutlet().getNama())
                + l.getCenter(SettingSession.getOutlet().getAlamat())
                + l.getCenter(SettingSession.getOutlet().getPhone())
                + l.garis();
    }

    /** The item name line as on the Epson receipt: product (1), custom amount (2) or promo (3). */
    private static String nama(SalesItem item, String potongan) {
        // The discount text is appended only for product and promo lines. A custom value other
        // than 1, 2 or 3 gives an empty string, so such a line prints with no name line.
        if (item.getCustom() == 1) return item.getProduct().getNama() + potongan + "\n";
        if (item.getCustom() == 3) return item.getPromo().getNama() + potongan + "\n";
        if (item.getCustom() == 2) return "Custom Amount\n";
        return "";
    }

    public static String cetak(Sales sales) {
        StrLayout l = new StrLayout(32);
        StringBuilder t = new StringBuilder(header(l));
        t.append(l.getCenter("#" + sales.getKode())).append(l.garis()).append("\n");
        t.append(l.getKiwoTengen(Tools.getDateTrx(sales.getDate()), Tools.getTimeTrx(sales.getDate())));
        t.append(l.getKiwoTengen("Tipe Penjualan", sales.getSalesType().getNama()));
        if (sales.getCustomer() != null) t.append(l.getKiwoTengen("Customer", sales.getCustomer().getNama()));
        // The due date line only appears for a sale that is not lunas. The paid or credit state is
        // printed again in capitals after the cashier.
        if (!sales.isLunas()) t.append(l.getKiwoTengen("Tgl. Jatuh Tempo", sales.getTglTempo()));
        t.append(l.getKiwoTengen("Kasir", SettingSession.getUsers().getNama())).append(l.garis());
        t.append(l.getCenter(sales.isLunas() ? "LUNAS" : "TEMPO")).append(l.garis());

        // totalHarga sums each line's getSub for the Subtotal line, and diskon sums each line's
        // discount amount.
        float totalHarga = 0f;
        float diskon = 0f;
        for (SalesItem item : sales.getSalesItems()) {
            String potongan = item.getDiskonAmount() > 0 ? " *(potongan " + Tools.rupiah(String.valueOf(item.getDiskonAmount())) + ")" : "";
            t.append(nama(item, potongan));
            // Quantity and price go through rupiah, so a float like 2.0 prints as "2". For
            // example, 2 x 20000 with a sub of 40000 gives "2 x 20.000" on the left and "40.000"
            // on the right. That is 10 + 6 characters, so they share one line with a 16-space gap.
            t.append(l.getKiwoTengen(Tools.rupiah(String.valueOf(item.getQty())) + " x " + Tools.rupiah(String.valueOf(item.getHarga())),
                    Tools.rupiah(String.valueOf(item.getSub()))));
            if (item.getNotes() != null && !item.getNotes().isEmpty()) t.append(item.getNotes()).append("\n");
            totalHarga += item.getSub();
            diskon += item.getDiskonAmount();
        }
        t.append(l.garis());

        t.append(l.getKiwoTengen("Subtotal", Tools.rupiah(String.valueOf(totalHarga))));
        // Diskon and Total are only printed when some line had a discount. Otherwise Subtotal is
        // the last amount before payment.
        if (diskon > 0f) {
            t.append(l.getKiwoTengen("Diskon", Tools.rupiah(String.valueOf(diskon)))).append(l.garis());
            t.append(l.getKiwoTengen("Total", Tools.rupiah(String.valueOf(sales.getTotal()))));
        }
        // A lunas sale shows the paid amount under the payment method's name, then getChange as
        // Kembalian. Any other sale shows a down payment only when cash is above zero, and prints
        // getChange under Kurang Bayar.
        if (sales.isLunas()) {
            t.append(l.getKiwoTengen(sales.getPaymentMethod().getNama(), Tools.rupiah(String.valueOf(sales.getCash())))).append(l.garis());
            t.append(l.getKiwoTengen("Kembalian", Tools.rupiah(String.valueOf(sales.getChange())))).append(l.garis());
        } else {
            if (sales.getCash() > 0f)
                t.append(l.getKiwoTengen("Uang Muka (" + sales.getPaymentMethod().getNama() + ")", Tools.rupiah(String.valueOf(sales.getCash()))));
            t.append(l.garis());
            t.append(l.getKiwoTengen("Kurang Bayar", Tools.rupiah(String.valueOf(sales.getChange())))).append(l.garis());
        }
        t.append("\n").append(l.getCenter("TERIMA KASIH ATAS KEDATANGAN ANDA")).append("\n\n\n");
        return t.toString();
    }

    /** The CO slip: no prices, only item names, quantities and notes. */
    public static String printCo(Sales sales) {
        StrLayout l = new StrLayout(32);
        StringBuilder t = new StringBuilder(header(l));
        t.append(l.getCenter("#" + sales.getKode())).append(l.garis()).append("\n");
        t.append(l.getKiwoTengen("Kasir", SettingSession.getUsers().getNama()));
        t.append(l.getKiwoTengen("Sales Type", sales.getSalesType().getNama())).append(l.garis());
        for (SalesItem item : sales.getSalesItems()) {
            t.append(nama(item, ""));
            // The quantity is printed alone at the left edge, because the right side is empty and
            // the gap fills the rest of the line.
            t.append(l.getKiwoTengen("x" + Tools.rupiah(String.valueOf(item.getQty())), ""));
            if (item.getNotes() != null && !item.getNotes().isEmpty()) t.append(item.getNotes()).append("\n");
        }
        t.append(l.garis()).append("\n\n\n");
        return t.toString();
    }

    public static String rekapShift(Shift shift) {
        StrLayout l = new StrLayout(32);
        StringBuilder t = new StringBuilder(header(l));
        t.append(l.getCenter("Rekap Shift")).append(l.garis()).append("\n");
        t.append(l.getKiwoTengen("Nama", SettingSession.getUsers().getNama()));
        // A missing start or end time is passed as "". reformat cannot parse it and returns it
        // unchanged, so the value column stays blank.
        t.append(l.getKiwoTengen("Mulai", Tools.getDateTimeTrx(shift.getStarting() != null ? shift.getStarting() : "")));
        t.append(l.getKiwoTengen("Selesai", Tools.getDateTimeTrx(shift.getEnding() != null ? shift.getEnding() : "")));
        t.append(l.getKiwoTengen("Jml. Transaksi", Tools.rupiah(String.valueOf(shift.getJml_trx()))));
        t.append(l.getKiwoTengen("Terjual", Tools.rupiah(String.valueOf(shift.getSold_item()))));
        t.append(l.getKiwoTengen("Refund Item", Tools.rupiah(String.valueOf(shift.getRefounded_item())))).append(l.garis());
        t.append(l.getKiwoTengen("Starting Cash", Tools.rupiah(String.valueOf(shift.getKas_awal())))).append(l.garis());

        // isplus methods add to the drawer total, the others subtract; the starting cash comes last.
        float totalHarga = 0f;
        for (ShiftDetail sd : shift.getShiftDetails()) {
            float total = sd.getPaymentMethod().isIsplus() ? sd.getTotal() : sd.getTotal() * -1;
            t.append(l.getKiwoTengen(sd.getPaymentMethod().getNama(), Tools.rupiah(String.valueOf(total))));
            totalHarga += total;
        }
        // With a cash row of 25.000, a non-isplus row of 5.000 and starting cash of 100.000,
        // Subtotal is 25.000 − 5.000 + 100.000 = 120.000.
        totalHarga += shift.getKas_awal();
        t.append(l.garis());
        t.append(l.getKiwoTengen("Subtotal", Tools.rupiah(String.valueOf(totalHarga)))).append("\n\n\n");
        return t.toString();
    }
}
