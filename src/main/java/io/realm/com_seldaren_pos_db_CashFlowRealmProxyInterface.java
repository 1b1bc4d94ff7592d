/*
 * Declares getter and setter pairs for a cash flow entry: a local id and a server id, links to
 * Biaya and ShiftDetail, a float amount, a description, an image string, and boolean flags.
 */
package io.realm;

import com.seldaren.pos.db.Biaya;
import com.seldaren.pos.db.ShiftDetail;

public interface com_seldaren_pos_db_CashFlowRealmProxyInterface {
    public int realmGet$id();
    public int realmGet$serverID();
    public Biaya realmGet$biaya();
    public float realmGet$jumlah();
    public String realmGet$desc();
    public boolean realmGet$masuk();
    public boolean realmGet$sync();
    public ShiftDetail realmGet$shiftDetail();
    public String realmGet$image();
    public boolean realmGet$withImage();
    /**
     * Each getter above has a setter below with the same name and value type.
     */
    public void realmSet$id(int value);
    public void realmSet$serverID(int value);
    public void realmSet$biaya(Biaya value);
    public void realmSet$jumlah(float value);
    public void realmSet$desc(String value);
    public void realmSet$masuk(boolean value);
    public void realmSet$sync(boolean value);
    public void realmSet$shiftDetail(ShiftDetail value);
    public void realmSet$image(String value);
    public void realmSet$withImage(boolean value);
}
