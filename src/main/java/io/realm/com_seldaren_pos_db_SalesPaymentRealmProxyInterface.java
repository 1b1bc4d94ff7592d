/*
 * Accessor pairs for a record holding just a SalesType link and a PaymentMethod link, with no id
 * field.
 */
package io.realm;

import com.seldaren.pos.db.PaymentMethod;
import com.seldaren.pos.db.SalesType;

public interface com_seldaren_pos_db_SalesPaymentRealmProxyInterface {
    public SalesType realmGet$salesType();
    public void realmSet$salesType(SalesType value);
    public PaymentMethod realmGet$paymentMethod();
    public void realmSet$paymentMethod(PaymentMethod value);
}
