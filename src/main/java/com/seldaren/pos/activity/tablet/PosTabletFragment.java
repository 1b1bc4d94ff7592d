package com.seldaren.pos.activity.tablet;

import androidx.fragment.app.Fragment;

import com.seldaren.pos.db.Customer;
import com.seldaren.pos.db.LoyaltyRedeem;
import com.seldaren.pos.db.PaymentMethod;
import com.seldaren.pos.db.SalesType;

/* Bare place of this screen: it is written in full by the issue that owns it. */
public class PosTabletFragment extends Fragment {

    private static float total;
    private static boolean paymentCash = true;
    private static int lamaTermin;
    private static Customer customer;
    private static SalesType salesType;
    private static LoyaltyRedeem loyaltyRedeem;

    public static float getTotal() {
        return total;
    }

    public static boolean getIsPaymentCash() {
        return paymentCash;
    }

    public static void setPaymentCash(boolean cash) {
        paymentCash = cash;
    }

    public static int getLamaTermin() {
        return lamaTermin;
    }

    public static void setLamaTermin(int termin) {
        lamaTermin = termin;
    }

    public static Customer getCustomer() {
        return customer;
    }

    public static void setCustomer(Customer cust) {
        customer = cust;
    }

    public static SalesType getSalesType() {
        return salesType;
    }

    public static LoyaltyRedeem getLoyaltyRedeem() {
        return loyaltyRedeem;
    }

    public static void setGetRedeem(boolean redeem) {
    }

    public static void setPaymentMethod(PaymentMethod paymentMethod, float bayar) {
    }

    public static void saveSales() {
    }
}
