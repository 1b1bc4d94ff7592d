/*
 * Supplies the new-item dialog with data from the shared Realm: every Category row as it is, and
 * every SalesType turned into a price form row.
 */
package com.seldaren.pos.presenter;

import com.seldaren.pos.ArahApp;
import com.seldaren.pos.base.BasePresenter;
import com.seldaren.pos.db.Category;
import com.seldaren.pos.db.SalesType;
import com.seldaren.pos.listener.CreateNewItemDialogListener;
import com.seldaren.pos.model.FormMultiPriceItem;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class CreateNewItemDialogPresenter extends BasePresenter<CreateNewItemDialogListener> {
  private Realm realm;

  public CreateNewItemDialogPresenter(CreateNewItemDialogListener view) {
    attachView(view);
    realm = ArahApp.getInstance().getRealm();
  }

  public List<Category> categories() {
    return realm.where(Category.class).findAll();
  }

  public List<FormMultiPriceItem> salesTypes() {
    RealmResults<SalesType> results = realm.where(SalesType.class).findAll();
    List<FormMultiPriceItem> items = new ArrayList<>();
    for (SalesType salesType : results) {
      // Each row keeps the sales type's id and nama and starts with a price of 0.0F.
      items.add(new FormMultiPriceItem(salesType.getId(), salesType.getNama(), 0.0F));
    }
    return items;
  }
}
