/*
 * Declares the Realm accessor pairs for a Sales record. These cover its id, kode and seq, a Shift
 * link, the read-only salesItems collection and a chain of float amounts from subtotal to
 * finalTotal. They also cover payment and customer links, settlement fields and sync flags.
 * Setters on a managed Sales object must run inside a Realm write transaction, or Realm throws.
 */
package io.realm;

import com.seldaren.pos.db.Customer;
import com.seldaren.pos.db.PaymentMethod;
import com.seldaren.pos.db.Promo;
import com.seldaren.pos.db.SalesItem;
import com.seldaren.pos.db.SalesType;
import com.seldaren.pos.db.Shift;

public interface com_seldaren_pos_db_SalesRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$kode();
    public void realmSet$kode(String value);
    public int realmGet$seq();
    public void realmSet$seq(int value);
    public Shift realmGet$shift();
    public void realmSet$shift(Shift value);
    /**
     * No setter, because a RealmResults field is read-only in Realm and holds the SalesItem
     * objects linking back to this Sales. The only Sales link in SalesItem is its sales field, so
     * the collection changes only through that field.
     */
    public RealmResults<SalesItem> realmGet$salesItems();
    /**
     * Each amount from subtotal through refundAmount is an independent float column. Nothing in
     * these accessors derives one from another, so callers must keep them consistent.
     */
    public float realmGet$subtotal();
    public void realmSet$subtotal(float value);
    public float realmGet$potDiskon();
    public void realmSet$potDiskon(float value);
    public float realmGet$potPromo();
    public void realmSet$potPromo(float value);
    public float realmGet$potonganRedeem();
    public void realmSet$potonganRedeem(float value);
    public float realmGet$redeemPoint();
    public void realmSet$redeemPoint(float value);
    public float realmGet$total();
    public void realmSet$total(float value);
    public SalesType realmGet$salesType();
    public void realmSet$salesType(SalesType value);
    public PaymentMethod realmGet$paymentMethod();
    public void realmSet$paymentMethod(PaymentMethod value);
    public float realmGet$cash();
    public void realmSet$cash(float value);
    public float realmGet$change();
    public void realmSet$change(float value);
    public boolean realmGet$lunas();
    public void realmSet$lunas(boolean value);
    public float realmGet$grandTotal();
    public void realmSet$grandTotal(float value);
    /**
     * Dates such as date, tglTempo and tglLunas are plain String columns with no format enforced
     * by Realm.
     */
    public String realmGet$date();
    public void realmSet$date(String value);
    public float realmGet$finalTotal();
    public void realmSet$finalTotal(float value);
    public Customer realmGet$customer();
    public void realmSet$customer(Customer value);
    public float realmGet$point();
    public void realmSet$point(float value);
    public boolean realmGet$sync();
    public void realmSet$sync(boolean value);
    public boolean realmGet$updated();
    public void realmSet$updated(boolean value);
    public int realmGet$tempo();
    public void realmSet$tempo(int value);
    public String realmGet$tglTempo();
    public void realmSet$tglTempo(String value);
    public String realmGet$tglLunas();
    public void realmSet$tglLunas(String value);
    public Promo realmGet$promo();
    public void realmSet$promo(Promo value);
    public float realmGet$promoAmount();
    public void realmSet$promoAmount(float value);
    public float realmGet$refundAmount();
    public void realmSet$refundAmount(float value);
}
