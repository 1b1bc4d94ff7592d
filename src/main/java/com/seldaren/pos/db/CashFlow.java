/*
 * Records one CashFlow entry for Realm: a jumlah amount tied to a Biaya, a desc, a masuk flag, the
 * ShiftDetail it belongs to, an image string with a withImage flag, a sync flag and both a local
 * id and a serverID. Plain getters and setters and the realmGet$/realmSet$ pairs share the same
 * private fields. sync, image and withImage have setters but no plain getters, so they are read
 * back through realmGet$sync, realmGet$image and realmGet$withImage.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;
import io.realm.com_seldaren_pos_db_CashFlowRealmProxyInterface;

public class CashFlow extends RealmObject implements com_seldaren_pos_db_CashFlowRealmProxyInterface {
    /**
     * id and serverID are separate ints; both start at 0 on a new object and neither setter
     * changes the other.
     */
    private int id;
    private int serverID;
    private Biaya biaya;
    /**
     * jumlah is kept exactly as given, with no sign or range check.
     */
    private float jumlah;
    private String desc;
    private boolean masuk;
    private boolean sync;
    /**
     * shiftDetail is a reference that stays null until setShiftDetail is called.
     */
    private ShiftDetail shiftDetail;
    private String image;
    /**
     * withImage is a separate flag from image; setImage leaves withImage unchanged, and
     * setWithImage leaves image unchanged.
     */
    private boolean withImage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getServerID() {
        return serverID;
    }

    public void setServerID(int serverID) {
        this.serverID = serverID;
    }

    public Biaya getBiaya() {
        return biaya;
    }

    public void setBiaya(Biaya biaya) {
        this.biaya = biaya;
    }

    public float getJumlah() {
        return jumlah;
    }

    public void setJumlah(float jumlah) {
        this.jumlah = jumlah;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isMasuk() {
        return masuk;
    }

    public void setMasuk(boolean masuk) {
        this.masuk = masuk;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public ShiftDetail getShiftDetail() {
        return shiftDetail;
    }

    public void setShiftDetail(ShiftDetail shiftDetail) {
        this.shiftDetail = shiftDetail;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setWithImage(boolean withImage) {
        this.withImage = withImage;
    }

    // Realm's accessors (com_seldaren_pos_db_CashFlowRealmProxyInterface)
    @Override public int realmGet$id() { return id; }
    /**
     * These overrides read and write the same fields as the plain accessors above, with no checks,
     * so realmSet$jumlah(-5f) stores -5f just as setJumlah(-5f) would.
     */
    @Override public void realmSet$id(int value) { id = value; }
    @Override public int realmGet$serverID() { return serverID; }
    @Override public void realmSet$serverID(int value) { serverID = value; }
    @Override public Biaya realmGet$biaya() { return biaya; }
    @Override public void realmSet$biaya(Biaya value) { biaya = value; }
    @Override public float realmGet$jumlah() { return jumlah; }
    @Override public void realmSet$jumlah(float value) { jumlah = value; }
    @Override public String realmGet$desc() { return desc; }
    @Override public void realmSet$desc(String value) { desc = value; }
    @Override public boolean realmGet$masuk() { return masuk; }
    @Override public void realmSet$masuk(boolean value) { masuk = value; }
    @Override public boolean realmGet$sync() { return sync; }
    @Override public void realmSet$sync(boolean value) { sync = value; }
    @Override public ShiftDetail realmGet$shiftDetail() { return shiftDetail; }
    @Override public void realmSet$shiftDetail(ShiftDetail value) { shiftDetail = value; }
    @Override public String realmGet$image() { return image; }
    @Override public void realmSet$image(String value) { image = value; }
    @Override public boolean realmGet$withImage() { return withImage; }
    @Override public void realmSet$withImage(boolean value) { withImage = value; }
}
