/*
 * Models a Product for Realm: kode, nama, image, desc, a harga price and a stock count, links to
 * Category, Merk, Satuan, TypeMerk and TypeProduct, and settings such as jenisProduct,
 * with_recipe, track_stock, track_alert, stock_alert, simbol and multiple_price. Plain getters and
 * setters and the realmGet$/realmSet$ pairs share the same private fields. Many fields, stock
 * included, have setters but no plain getter, so they are read back through the realmGet$ methods.
 * Two backlink queries return Stock and ProductPrice objects by a field named product.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.com_seldaren_pos_db_ProductRealmProxyInterface;

public class Product extends RealmObject implements com_seldaren_pos_db_ProductRealmProxyInterface {
    private long id;
    private String kode;
    private String nama;
    private String image;
    private String desc;
    /**
     * harga is one float price; ProductPrice objects carry their own harga per SalesType, and this
     * class neither chooses between them nor consults multiple_price when returning harga.
     */
    private float harga;
    /**
     * stock is an int set through setStock with no check, so zero or negative counts are kept; it
     * has no plain getter, only realmGet$stock.
     */
    private int stock;
    /**
     * category and the other four links stay null until their setters are called; getCategory is
     * the only one of them with a plain getter.
     */
    private Category category;
    private Merk merk;
    private Satuan satuan;
    private TypeMerk typeMerk;
    private TypeProduct typeProduct;
    /**
     * jenisProduct and simbol are ints stored as given, with no range check here.
     */
    private int jenisProduct;
    private boolean with_recipe;
    /**
     * track_stock, track_alert and stock_alert are set separately; nothing here compares stock
     * with stock_alert or ties the alert value to the flags.
     */
    private boolean track_stock;
    private boolean track_alert;
    private int stock_alert;
    private int simbol;
    /**
     * multiple_price is read by isMultiple_price and does not depend on whether any ProductPrice
     * objects exist for this Product.
     */
    private boolean multiple_price;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public float getHarga() {
        return harga;
    }

    public void setHarga(float harga) {
        this.harga = harga;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setMerk(Merk merk) {
        this.merk = merk;
    }

    public void setSatuan(Satuan satuan) {
        this.satuan = satuan;
    }

    public void setTypeMerk(TypeMerk typeMerk) {
        this.typeMerk = typeMerk;
    }

    public void setTypeProduct(TypeProduct typeProduct) {
        this.typeProduct = typeProduct;
    }

    public void setJenisProduct(int jenisProduct) {
        this.jenisProduct = jenisProduct;
    }

    public void setWith_recipe(boolean with_recipe) {
        this.with_recipe = with_recipe;
    }

    public void setTrack_stock(boolean track_stock) {
        this.track_stock = track_stock;
    }

    public void setTrack_alert(boolean track_alert) {
        this.track_alert = track_alert;
    }

    public void setStock_alert(int stock_alert) {
        this.stock_alert = stock_alert;
    }

    public void setSimbol(int simbol) {
        this.simbol = simbol;
    }

    public boolean isMultiple_price() {
        return multiple_price;
    }

    public void setMultiple_price(boolean multiple_price) {
        this.multiple_price = multiple_price;
    }

    /**
     * Passes Stock.class and the field name "product" to backlink, the same pattern
     * getProductPrices uses for ProductPrice's product field.
     */
    public RealmResults<Stock> getStocks() {
        return backlink(Stock.class, "product");
    }

    /**
     * ProductPrice declares a product field of type Product, which is the name passed here;
     * renaming that field would need this string changed too.
     */
    public RealmResults<ProductPrice> getProductPrices() {
        return backlink(ProductPrice.class, "product");
    }

    // Realm's accessors (com_seldaren_pos_db_ProductRealmProxyInterface)
    @Override public long realmGet$id() { return id; }
    /**
     * Each realmGet$/realmSet$ pair reads or writes the same field as the plain accessor of that
     * name, with no checks, so realmSet$harga(0f) and setHarga(0f) leave the same state.
     */
    @Override public void realmSet$id(long value) { id = value; }
    @Override public String realmGet$kode() { return kode; }
    @Override public void realmSet$kode(String value) { kode = value; }
    @Override public String realmGet$nama() { return nama; }
    @Override public void realmSet$nama(String value) { nama = value; }
    @Override public String realmGet$image() { return image; }
    @Override public void realmSet$image(String value) { image = value; }
    @Override public String realmGet$desc() { return desc; }
    @Override public void realmSet$desc(String value) { desc = value; }
    @Override public float realmGet$harga() { return harga; }
    @Override public void realmSet$harga(float value) { harga = value; }
    /**
     * realmGet$stock, realmGet$kode and the other getters for setter-only fields are the read path
     * for those fields in this class.
     */
    @Override public int realmGet$stock() { return stock; }
    @Override public void realmSet$stock(int value) { stock = value; }
    @Override public Category realmGet$category() { return category; }
    @Override public void realmSet$category(Category value) { category = value; }
    @Override public Merk realmGet$merk() { return merk; }
    @Override public void realmSet$merk(Merk value) { merk = value; }
    @Override public Satuan realmGet$satuan() { return satuan; }
    @Override public void realmSet$satuan(Satuan value) { satuan = value; }
    @Override public TypeMerk realmGet$typeMerk() { return typeMerk; }
    @Override public void realmSet$typeMerk(TypeMerk value) { typeMerk = value; }
    @Override public TypeProduct realmGet$typeProduct() { return typeProduct; }
    @Override public void realmSet$typeProduct(TypeProduct value) { typeProduct = value; }
    @Override public int realmGet$jenisProduct() { return jenisProduct; }
    @Override public void realmSet$jenisProduct(int value) { jenisProduct = value; }
    @Override public boolean realmGet$with_recipe() { return with_recipe; }
    @Override public void realmSet$with_recipe(boolean value) { with_recipe = value; }
    @Override public boolean realmGet$track_stock() { return track_stock; }
    @Override public void realmSet$track_stock(boolean value) { track_stock = value; }
    @Override public boolean realmGet$track_alert() { return track_alert; }
    @Override public void realmSet$track_alert(boolean value) { track_alert = value; }
    @Override public int realmGet$stock_alert() { return stock_alert; }
    @Override public void realmSet$stock_alert(int value) { stock_alert = value; }
    @Override public int realmGet$simbol() { return simbol; }
    @Override public void realmSet$simbol(int value) { simbol = value; }
    @Override public boolean realmGet$multiple_price() { return multiple_price; }
    @Override public void realmSet$multiple_price(boolean value) { multiple_price = value; }
    /**
     * realmGet$stocks and realmGet$productPrices have no backing field; they return the result of
     * getStocks and getProductPrices at the time of each call.
     */
    @Override public RealmResults<Stock> realmGet$stocks() { return getStocks(); }
    @Override public RealmResults<ProductPrice> realmGet$productPrices() { return getProductPrices(); }
}
