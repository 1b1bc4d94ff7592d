/*
 * Declares the Realm accessor pairs for every persisted Promo field. These cover its schedule held
 * as plain strings, numeric settings such as min_buy and potongan, boolean switches, one Category
 * link and three read-only result collections of related records. Setters on a managed Promo must
 * run inside a Realm write transaction.
 */
package io.realm;

import com.seldaren.pos.db.Category;
import com.seldaren.pos.db.PromoByProduct;
import com.seldaren.pos.db.PromoRewardProduct;
import com.seldaren.pos.db.PromoSalesType;

public interface com_seldaren_pos_db_PromoRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$nama();
    public void realmSet$nama(String value);
    /**
     * Start and end dates, like startTime and endTime further down, are stored as String, so Realm
     * does no date parsing or comparison on them.
     */
    public String realmGet$startDate();
    public void realmSet$startDate(String value);
    public String realmGet$endDate();
    public void realmSet$endDate(String value);
    public int realmGet$tipe();
    public void realmSet$tipe(int value);
    public boolean realmGet$applyMultiple();
    public void realmSet$applyMultiple(boolean value);
    public float realmGet$min_buy();
    public void realmSet$min_buy(float value);
    /**
     * Read-only: as a RealmResults field it lists the PromoByProduct objects that link back to
     * this Promo. The promoRewardProducts and promoSalesTypes collections below behave the same
     * way.
     */
    public RealmResults<PromoByProduct> realmGet$promoByProducts();
    public float realmGet$potongan();
    public void realmSet$potongan(float value);
    public RealmResults<PromoRewardProduct> realmGet$promoRewardProducts();
    public RealmResults<PromoSalesType> realmGet$promoSalesTypes();
    public int realmGet$reward();
    public void realmSet$reward(int value);
    public boolean realmGet$status();
    public void realmSet$status(boolean value);
    public String realmGet$startTime();
    public void realmSet$startTime(String value);
    public String realmGet$endTime();
    public void realmSet$endTime(String value);
    public boolean realmGet$isqty();
    public void realmSet$isqty(boolean value);
    public int realmGet$maxKuota();
    public void realmSet$maxKuota(int value);
    public int realmGet$terpakai();
    public void realmSet$terpakai(int value);
    public boolean realmGet$deleted();
    public void realmSet$deleted(boolean value);
    public boolean realmGet$restrictCust();
    public void realmSet$restrictCust(boolean value);
    public int realmGet$custNeed();
    public void realmSet$custNeed(int value);
    public int realmGet$maxCust();
    public void realmSet$maxCust(int value);
    /**
     * Nullable link that returns null when no Category is attached.
     */
    public Category realmGet$categoryFromNeed();
    public void realmSet$categoryFromNeed(Category value);
    public int realmGet$categoryQtyNeed();
    public void realmSet$categoryQtyNeed(int value);
    public String realmGet$operatorGets();
    public void realmSet$operatorGets(String value);
    public String realmGet$operatorNeed();
    public void realmSet$operatorNeed(String value);
    public boolean realmGet$withKuota();
    public void realmSet$withKuota(boolean value);
    public boolean realmGet$amount();
    public void realmSet$amount(boolean value);
}
