/*
 * Persists one sale as a RealmObject that links to its Shift, SalesType, PaymentMethod, Customer
 * and Promo and keeps the amounts, dates and flags recorded for that sale. Its line items are
 * reached through a backlink from SalesItem rather than a stored list. Each field's public getter
 * and setter and its realmGet$/realmSet$ pair read or write that same private field, so both
 * routes agree. No method computes or checks a value; each amount, date string and flag is exactly
 * what a caller last stored.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.com_seldaren_pos_db_SalesRealmProxyInterface;

public class Sales extends RealmObject implements com_seldaren_pos_db_SalesRealmProxyInterface {
    /**
     * id is an int, while PromoByProduct, PromoSalesType and SalesType use long ids, so copying
     * one of those into it needs a narrowing cast that drops any bits beyond int range.
     */
    private int id;
    private String kode;
    private int seq;
    /**
     * shift ties the sale to a Shift whose cash_sales, total and jml_trx are separate fields;
     * nothing here updates them when a sale is stored or changed.
     */
    private Shift shift;
    /**
     * The amount fields are plain floats that start at 0; nothing in this class ties them
     * together, so subtotal, the pot fields, total, grandTotal and finalTotal hold only what
     * callers set.
     */
    private float subtotal;
    private float potDiskon;
    private float potPromo;
    private float potonganRedeem;
    private float redeemPoint;
    private float total;
    private SalesType salesType;
    private PaymentMethod paymentMethod;
    /**
     * cash and change are stored independently; change is not derived from cash or any total here,
     * so updating cash leaves change as it was.
     */
    private float cash;
    private float change;
    /**
     * lunas starts false on a new object and changes only through setLunas or realmSet$lunas; it
     * is not linked to tglLunas, which may stay null while lunas is true.
     */
    private boolean lunas;
    private float grandTotal;
    /**
     * date, tglTempo and tglLunas are plain strings; no format is parsed or checked here, so any
     * comparison or sort on them depends on the format callers write.
     */
    private String date;
    private float finalTotal;
    private Customer customer;
    /**
     * point is a float held on the sale with no link to the customer field, so changing customer
     * leaves point unchanged.
     */
    private float point;
    /**
     * sync and updated are separate flags, each starting false; setting one never changes the
     * other.
     */
    private boolean sync;
    private boolean updated;
    /**
     * tempo is an int kept independently of tglTempo; neither is computed from the other here.
     */
    private int tempo;
    private String tglTempo;
    private String tglLunas;
    /**
     * promo links a Promo object, while promoAmount and potPromo are separate floats; setting the
     * link fills neither amount.
     */
    private Promo promo;
    private float promoAmount;
    /**
     * This refundAmount is separate from the refundAmount on each SalesItem; neither is summed
     * from the other here.
     */
    private float refundAmount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public Shift getShift() {
        return shift;
    }

    public void setShift(Shift shift) {
        this.shift = shift;
    }

    public float getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(float subtotal) {
        this.subtotal = subtotal;
    }

    public float getPotDiskon() {
        return potDiskon;
    }

    public void setPotDiskon(float potDiskon) {
        this.potDiskon = potDiskon;
    }

    public float getPotPromo() {
        return potPromo;
    }

    public void setPotPromo(float potPromo) {
        this.potPromo = potPromo;
    }

    public float getPotonganRedeem() {
        return potonganRedeem;
    }

    public void setPotonganRedeem(float potonganRedeem) {
        this.potonganRedeem = potonganRedeem;
    }

    public float getRedeemPoint() {
        return redeemPoint;
    }

    public void setRedeemPoint(float redeemPoint) {
        this.redeemPoint = redeemPoint;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public SalesType getSalesType() {
        return salesType;
    }

    public void setSalesType(SalesType salesType) {
        this.salesType = salesType;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public float getCash() {
        return cash;
    }

    public void setCash(float cash) {
        this.cash = cash;
    }

    public float getChange() {
        return change;
    }

    public void setChange(float change) {
        this.change = change;
    }

    public boolean isLunas() {
        return lunas;
    }

    public void setLunas(boolean lunas) {
        this.lunas = lunas;
    }

    public float getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(float grandTotal) {
        this.grandTotal = grandTotal;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getFinalTotal() {
        return finalTotal;
    }

    public void setFinalTotal(float finalTotal) {
        this.finalTotal = finalTotal;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public float getPoint() {
        return point;
    }

    public void setPoint(float point) {
        this.point = point;
    }

    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    public int getTempo() {
        return tempo;
    }

    public void setTempo(int tempo) {
        this.tempo = tempo;
    }

    public String getTglTempo() {
        return tglTempo;
    }

    public void setTglTempo(String tglTempo) {
        this.tglTempo = tglTempo;
    }

    public String getTglLunas() {
        return tglLunas;
    }

    public void setTglLunas(String tglLunas) {
        this.tglLunas = tglLunas;
    }

    public Promo getPromo() {
        return promo;
    }

    public void setPromo(Promo promo) {
        this.promo = promo;
    }

    public float getPromoAmount() {
        return promoAmount;
    }

    public void setPromoAmount(float promoAmount) {
        this.promoAmount = promoAmount;
    }

    public float getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(float refundAmount) {
        this.refundAmount = refundAmount;
    }

    /**
     * Line items are not stored on the sale: backlink is asked for SalesItem objects by the name
     * of SalesItem's sales field. Renaming that field therefore needs this string changed too, and
     * the compiler does not check the string.
     */
    public RealmResults<SalesItem> getSalesItems() {
        return backlink(SalesItem.class, "sales");
    }

    // Realm's accessors (com_seldaren_pos_db_SalesRealmProxyInterface)
    @Override public int realmGet$id() { return id; }
    /**
     * setId and realmSet$id write the same field, so whichever runs last sets the value.
     */
    @Override public void realmSet$id(int value) { id = value; }
    @Override public String realmGet$kode() { return kode; }
    @Override public void realmSet$kode(String value) { kode = value; }
    @Override public int realmGet$seq() { return seq; }
    @Override public void realmSet$seq(int value) { seq = value; }
    @Override public Shift realmGet$shift() { return shift; }
    @Override public void realmSet$shift(Shift value) { shift = value; }
    @Override public float realmGet$subtotal() { return subtotal; }
    @Override public void realmSet$subtotal(float value) { subtotal = value; }
    @Override public float realmGet$potDiskon() { return potDiskon; }
    @Override public void realmSet$potDiskon(float value) { potDiskon = value; }
    @Override public float realmGet$potPromo() { return potPromo; }
    @Override public void realmSet$potPromo(float value) { potPromo = value; }
    @Override public float realmGet$potonganRedeem() { return potonganRedeem; }
    @Override public void realmSet$potonganRedeem(float value) { potonganRedeem = value; }
    @Override public float realmGet$redeemPoint() { return redeemPoint; }
    @Override public void realmSet$redeemPoint(float value) { redeemPoint = value; }
    @Override public float realmGet$total() { return total; }
    @Override public void realmSet$total(float value) { total = value; }
    @Override public SalesType realmGet$salesType() { return salesType; }
    @Override public void realmSet$salesType(SalesType value) { salesType = value; }
    @Override public PaymentMethod realmGet$paymentMethod() { return paymentMethod; }
    @Override public void realmSet$paymentMethod(PaymentMethod value) { paymentMethod = value; }
    @Override public float realmGet$cash() { return cash; }
    @Override public void realmSet$cash(float value) { cash = value; }
    @Override public float realmGet$change() { return change; }
    @Override public void realmSet$change(float value) { change = value; }
    @Override public boolean realmGet$lunas() { return lunas; }
    @Override public void realmSet$lunas(boolean value) { lunas = value; }
    @Override public float realmGet$grandTotal() { return grandTotal; }
    @Override public void realmSet$grandTotal(float value) { grandTotal = value; }
    @Override public String realmGet$date() { return date; }
    @Override public void realmSet$date(String value) { date = value; }
    @Override public float realmGet$finalTotal() { return finalTotal; }
    @Override public void realmSet$finalTotal(float value) { finalTotal = value; }
    @Override public Customer realmGet$customer() { return customer; }
    @Override public void realmSet$customer(Customer value) { customer = value; }
    @Override public float realmGet$point() { return point; }
    @Override public void realmSet$point(float value) { point = value; }
    @Override public boolean realmGet$sync() { return sync; }
    @Override public void realmSet$sync(boolean value) { sync = value; }
    @Override public boolean realmGet$updated() { return updated; }
    @Override public void realmSet$updated(boolean value) { updated = value; }
    @Override public int realmGet$tempo() { return tempo; }
    @Override public void realmSet$tempo(int value) { tempo = value; }
    @Override public String realmGet$tglTempo() { return tglTempo; }
    @Override public void realmSet$tglTempo(String value) { tglTempo = value; }
    @Override public String realmGet$tglLunas() { return tglLunas; }
    @Override public void realmSet$tglLunas(String value) { tglLunas = value; }
    @Override public Promo realmGet$promo() { return promo; }
    @Override public void realmSet$promo(Promo value) { promo = value; }
    @Override public float realmGet$promoAmount() { return promoAmount; }
    @Override public void realmSet$promoAmount(float value) { promoAmount = value; }
    @Override public float realmGet$refundAmount() { return refundAmount; }
    @Override public void realmSet$refundAmount(float value) { refundAmount = value; }
    /**
     * realmGet$salesItems has no backing field or setter; it returns whatever getSalesItems
     * returns, so both share one lookup path.
     */
    @Override public RealmResults<SalesItem> realmGet$salesItems() { return getSalesItems(); }
}
