/*
 * Realm model class with no fields, so its rows carry no data of their own.
 */
package com.seldaren.pos.db;

import io.realm.RealmObject;

public class TempBillItemPromo extends RealmObject {
}
