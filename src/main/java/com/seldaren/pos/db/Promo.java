/*
 * Models a Promo for Realm: its nama, dates and times as strings, a tipe, min_buy, potongan and
 * reward, an amount flag, maxKuota, terpakai and withKuota, custNeed, maxCust and restrictCust,
 * categoryFromNeed with categoryQtyNeed, operatorNeed and operatorGets strings, and status and
 * deleted flags. Plain getters and setters and the realmGet$/realmSet$ pairs share the same
 * private fields. Three backlink queries, each passing "promo" as the field name, return
 * PromoByProduct, PromoRewardProduct and PromoSalesType objects. Billing links to a Promo through
 * its promo field.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.com_seldaren_pos_db_PromoRealmProxyInterface;

public class Promo extends RealmObject implements com_seldaren_pos_db_PromoRealmProxyInterface {
    private long id;
    private String nama;
    /**
     * startDate, endDate, startTime and endTime are plain strings with no format or order check,
     * so an endDate before startDate is stored as given; they have setters only and are read back
     * through realmGet$.
     */
    private String startDate;
    private String endDate;
    /**
     * tipe and reward are ints stored unchanged; nothing here checks them against a set of allowed
     * values.
     */
    private int tipe;
    /**
     * applyMultiple is only stored and read here; no code in this class acts on it.
     */
    private boolean applyMultiple;
    private float min_buy;
    /**
     * potongan and min_buy are floats stored as given; amount is a separate flag, and this class
     * never combines it with potongan.
     */
    private float potongan;
    private int reward;
    private boolean status;
    private String startTime;
    private String endTime;
    /**
     * isqty is a flag with a getter and a setter; nothing here links it to min_buy.
     */
    private boolean isqty;
    /**
     * maxKuota, terpakai and withKuota are independent: setTerpakai does not compare against
     * maxKuota, so maxKuota 5 with terpakai 7 is stored as is.
     */
    private int maxKuota;
    private int terpakai;
    /**
     * deleted and status are set through setters only; reads go through realmGet$deleted and
     * realmGet$status.
     */
    private boolean deleted;
    /**
     * restrictCust and maxCust have setters only, while custNeed has both a getter and a setter;
     * none of them is checked against another.
     */
    private boolean restrictCust;
    private int custNeed;
    private int maxCust;
    /**
     * categoryFromNeed is a Category link that stays null until set; categoryQtyNeed is an int
     * stored beside it with no check that it is positive.
     */
    private Category categoryFromNeed;
    private int categoryQtyNeed;
    /**
     * operatorGets and operatorNeed are strings stored unchanged; only operatorNeed has a plain
     * getter, and operatorGets is read through realmGet$operatorGets.
     */
    private String operatorGets;
    private String operatorNeed;
    private boolean withKuota;
    /**
     * amount here is separate from Diskon's amount field; each class stores its own flag.
     */
    private boolean amount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getTipe() {
        return tipe;
    }

    public void setTipe(int tipe) {
        this.tipe = tipe;
    }

    public boolean isApplyMultiple() {
        return applyMultiple;
    }

    public void setApplyMultiple(boolean applyMultiple) {
        this.applyMultiple = applyMultiple;
    }

    public float getMin_buy() {
        return min_buy;
    }

    public void setMin_buy(float min_buy) {
        this.min_buy = min_buy;
    }

    public float getPotongan() {
        return potongan;
    }

    public void setPotongan(float potongan) {
        this.potongan = potongan;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isIsqty() {
        return isqty;
    }

    public void setIsqty(boolean isqty) {
        this.isqty = isqty;
    }

    public int getMaxKuota() {
        return maxKuota;
    }

    public void setMaxKuota(int maxKuota) {
        this.maxKuota = maxKuota;
    }

    public int getTerpakai() {
        return terpakai;
    }

    public void setTerpakai(int terpakai) {
        this.terpakai = terpakai;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setRestrictCust(boolean restrictCust) {
        this.restrictCust = restrictCust;
    }

    public int getCustNeed() {
        return custNeed;
    }

    public void setCustNeed(int custNeed) {
        this.custNeed = custNeed;
    }

    public void setMaxCust(int maxCust) {
        this.maxCust = maxCust;
    }

    public Category getCategoryFromNeed() {
        return categoryFromNeed;
    }

    public void setCategoryFromNeed(Category categoryFromNeed) {
        this.categoryFromNeed = categoryFromNeed;
    }

    public int getCategoryQtyNeed() {
        return categoryQtyNeed;
    }

    public void setCategoryQtyNeed(int categoryQtyNeed) {
        this.categoryQtyNeed = categoryQtyNeed;
    }

    public void setOperatorGets(String operatorGets) {
        this.operatorGets = operatorGets;
    }

    public String getOperatorNeed() {
        return operatorNeed;
    }

    public void setOperatorNeed(String operatorNeed) {
        this.operatorNeed = operatorNeed;
    }

    public boolean isWithKuota() {
        return withKuota;
    }

    public void setWithKuota(boolean withKuota) {
        this.withKuota = withKuota;
    }

    public boolean isAmount() {
        return amount;
    }

    public void setAmount(boolean amount) {
        this.amount = amount;
    }

    /**
     * The field name passed is "promo" for all three backlink getters, so the three related
     * classes are each looked up by a field of that one name.
     */
    public RealmResults<PromoByProduct> getPromoByProducts() {
        return backlink(PromoByProduct.class, "promo");
    }

    /**
     * Same call as getPromoByProducts, with PromoRewardProduct.class.
     */
    public RealmResults<PromoRewardProduct> getPromoRewardProducts() {
        return backlink(PromoRewardProduct.class, "promo");
    }

    /**
     * Same call again, with PromoSalesType.class.
     */
    public RealmResults<PromoSalesType> getPromoSalesTypes() {
        return backlink(PromoSalesType.class, "promo");
    }

    // Realm's accessors (com_seldaren_pos_db_PromoRealmProxyInterface)
    @Override public long realmGet$id() { return id; }
    /**
     * Each realmGet$/realmSet$ pair reads or writes the same field as the plain accessor with that
     * name, so realmSet$terpakai(3) followed by getTerpakai() returns 3.
     */
    @Override public void realmSet$id(long value) { id = value; }
    @Override public String realmGet$nama() { return nama; }
    @Override public void realmSet$nama(String value) { nama = value; }
    @Override public String realmGet$startDate() { return startDate; }
    @Override public void realmSet$startDate(String value) { startDate = value; }
    @Override public String realmGet$endDate() { return endDate; }
    @Override public void realmSet$endDate(String value) { endDate = value; }
    @Override public int realmGet$tipe() { return tipe; }
    @Override public void realmSet$tipe(int value) { tipe = value; }
    @Override public boolean realmGet$applyMultiple() { return applyMultiple; }
    @Override public void realmSet$applyMultiple(boolean value) { applyMultiple = value; }
    @Override public float realmGet$min_buy() { return min_buy; }
    @Override public void realmSet$min_buy(float value) { min_buy = value; }
    @Override public float realmGet$potongan() { return potongan; }
    @Override public void realmSet$potongan(float value) { potongan = value; }
    @Override public int realmGet$reward() { return reward; }
    @Override public void realmSet$reward(int value) { reward = value; }
    @Override public boolean realmGet$status() { return status; }
    /**
     * realmGet$status, realmGet$startDate and the other getters for setter-only fields are the
     * read path for those fields in this class.
     */
    @Override public void realmSet$status(boolean value) { status = value; }
    @Override public String realmGet$startTime() { return startTime; }
    @Override public void realmSet$startTime(String value) { startTime = value; }
    @Override public String realmGet$endTime() { return endTime; }
    @Override public void realmSet$endTime(String value) { endTime = value; }
    @Override public boolean realmGet$isqty() { return isqty; }
    @Override public void realmSet$isqty(boolean value) { isqty = value; }
    @Override public int realmGet$maxKuota() { return maxKuota; }
    @Override public void realmSet$maxKuota(int value) { maxKuota = value; }
    @Override public int realmGet$terpakai() { return terpakai; }
    @Override public void realmSet$terpakai(int value) { terpakai = value; }
    @Override public boolean realmGet$deleted() { return deleted; }
    @Override public void realmSet$deleted(boolean value) { deleted = value; }
    @Override public boolean realmGet$restrictCust() { return restrictCust; }
    @Override public void realmSet$restrictCust(boolean value) { restrictCust = value; }
    @Override public int realmGet$custNeed() { return custNeed; }
    @Override public void realmSet$custNeed(int value) { custNeed = value; }
    @Override public int realmGet$maxCust() { return maxCust; }
    @Override public void realmSet$maxCust(int value) { maxCust = value; }
    @Override public Category realmGet$categoryFromNeed() { return categoryFromNeed; }
    @Override public void realmSet$categoryFromNeed(Category value) { categoryFromNeed = value; }
    @Override public int realmGet$categoryQtyNeed() { return categoryQtyNeed; }
    @Override public void realmSet$categoryQtyNeed(int value) { categoryQtyNeed = value; }
    @Override public String realmGet$operatorGets() { return operatorGets; }
    @Override public void realmSet$operatorGets(String value) { operatorGets = value; }
    @Override public String realmGet$operatorNeed() { return operatorNeed; }
    @Override public void realmSet$operatorNeed(String value) { operatorNeed = value; }
    @Override public boolean realmGet$withKuota() { return withKuota; }
    @Override public void realmSet$withKuota(boolean value) { withKuota = value; }
    @Override public boolean realmGet$amount() { return amount; }
    @Override public void realmSet$amount(boolean value) { amount = value; }
    /**
     * realmGet$promoByProducts, realmGet$promoRewardProducts and realmGet$promoSalesTypes keep no
     * field of their own; each call returns what the matching backlink getter gives at that time.
     */
    @Override public RealmResults<PromoByProduct> realmGet$promoByProducts() { return getPromoByProducts(); }
    @Override public RealmResults<PromoRewardProduct> realmGet$promoRewardProducts() { return getPromoRewardProducts(); }
    @Override public RealmResults<PromoSalesType> realmGet$promoSalesTypes() { return getPromoSalesTypes(); }
}
