/*
 * Declares the getter and setter pair that Realm uses to read and write each persisted Product
 * field. The fields are scalar values, links to single related objects such as Category or Merk,
 * and two read-only result collections. On a managed object the setters need an open Realm write
 * transaction, or Realm throws.
 */
package io.realm;

import com.seldaren.pos.db.Category;
import com.seldaren.pos.db.Merk;
import com.seldaren.pos.db.ProductPrice;
import com.seldaren.pos.db.Satuan;
import com.seldaren.pos.db.Stock;
import com.seldaren.pos.db.TypeMerk;
import com.seldaren.pos.db.TypeProduct;

public interface com_seldaren_pos_db_ProductRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$kode();
    public void realmSet$kode(String value);
    public String realmGet$nama();
    public void realmSet$nama(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    public float realmGet$harga();
    public void realmSet$harga(float value);
    public int realmGet$stock();
    public void realmSet$stock(int value);
    /**
     * This link accessor and the four after it may return null when no object is linked, while
     * primitive fields such as harga or stock default to zero or false instead.
     */
    public Category realmGet$category();
    public void realmSet$category(Category value);
    public Merk realmGet$merk();
    public void realmSet$merk(Merk value);
    public Satuan realmGet$satuan();
    public void realmSet$satuan(Satuan value);
    public TypeMerk realmGet$typeMerk();
    public void realmSet$typeMerk(TypeMerk value);
    public TypeProduct realmGet$typeProduct();
    public void realmSet$typeProduct(TypeProduct value);
    public int realmGet$jenisProduct();
    public void realmSet$jenisProduct(int value);
    /**
     * Only a getter exists because a RealmResults field is read-only in Realm. Its contents are
     * the objects that link back to this Product, and productPrices below works the same way.
     */
    public RealmResults<Stock> realmGet$stocks();
    public boolean realmGet$with_recipe();
    public void realmSet$with_recipe(boolean value);
    public boolean realmGet$track_stock();
    public void realmSet$track_stock(boolean value);
    public boolean realmGet$track_alert();
    public void realmSet$track_alert(boolean value);
    public int realmGet$stock_alert();
    public void realmSet$stock_alert(int value);
    public int realmGet$simbol();
    public void realmSet$simbol(int value);
    public boolean realmGet$multiple_price();
    public void realmSet$multiple_price(boolean value);
    public RealmResults<ProductPrice> realmGet$productPrices();
}
