/*
 * Pairs a SalesType with a PaymentMethod and has no id field of its own. salesType has only a
 * public setter and is read back through realmGet$salesType, while paymentMethod has both a getter
 * and a setter.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;
import io.realm.com_seldaren_pos_db_SalesPaymentRealmProxyInterface;

public class SalesPayment extends RealmObject implements com_seldaren_pos_db_SalesPaymentRealmProxyInterface {
    private SalesType salesType;
    private PaymentMethod paymentMethod;

    /**
     * Both setters store the link as given, so two rows may hold the same pair and either link may
     * be null.
     */
    public void setSalesType(SalesType salesType) {
        this.salesType = salesType;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    // Realm's accessors (com_seldaren_pos_db_SalesPaymentRealmProxyInterface)
    @Override public SalesType realmGet$salesType() { return salesType; }
    @Override public void realmSet$salesType(SalesType value) { salesType = value; }
    @Override public PaymentMethod realmGet$paymentMethod() { return paymentMethod; }
    @Override public void realmSet$paymentMethod(PaymentMethod value) { paymentMethod = value; }
}
