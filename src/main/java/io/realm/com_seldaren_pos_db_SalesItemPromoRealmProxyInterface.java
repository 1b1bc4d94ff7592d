/*
 * Accessor pairs for two SalesItem links, ref and bonus, with no id field of its own.
 */
package io.realm;

import com.seldaren.pos.db.SalesItem;

public interface com_seldaren_pos_db_SalesItemPromoRealmProxyInterface {
    public SalesItem realmGet$ref();
    public void realmSet$ref(SalesItem value);
    public SalesItem realmGet$bonus();
    public void realmSet$bonus(SalesItem value);
}
