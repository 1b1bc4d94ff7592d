/*
 * Sums what the open shift sold, per product and per promo, net of refunds, and hands the rows to
 * the view. Each sale line whose sale's shift has closing false goes into one TerjualModel per
 * key, and the map's values become the list for onLoadData. The list keeps the order in which each
 * key first appears in the query.
 */
package com.seldaren.pos.presenter;

import com.seldaren.pos.base.BasePresenter;
import com.seldaren.pos.db.SalesItem;
import com.seldaren.pos.listener.TerjualTabletListener;
import com.seldaren.pos.model.TerjualModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class TerjualTabletPresenter extends BasePresenter<TerjualTabletListener> {

    public TerjualTabletPresenter(TerjualTabletListener view) {
        super.attachView(view);
    }

    /**
     * The open shift's sale lines summed per product (lines without one per promo, or as
     * "Custom"), less what was refunded.
     */
    public void show() {
        Map<String, TerjualModel> map = new LinkedHashMap<>();
        for (SalesItem item : realm.where(SalesItem.class).equalTo("sales.shift.closing", false).findAll()) {
            String key, nama;
            if (item.getProduct() != null) {
                // The "p" and "r" prefixes keep a product and a promo with the same id apart;
                // product 5 and promo 5 become "p5" and "r5". Every line with neither a product
                // nor a promo shares the single "Custom" key.
                key = "p" + item.getProduct().getId();
                nama = item.getProduct().getNama();
            } else if (item.getPromo() != null) {
                key = "r" + item.getPromo().getId();
                nama = item.getPromo().getNama();
            } else {
                key = nama = "Custom";
            }
            TerjualModel model = map.get(key);
            if (model == null) {
                model = new TerjualModel(nama);
                map.put(key, model);
            }
            // Refunds are taken off before the line is added. For example, qty 3 with refundQty 1
            // and total 30000 with refundAmount 10000 passes 2 and 20000 to add.
            model.add(item.getQty() - item.getRefundQty(), item.getTotal() - item.getRefundAmount());
        }
        view.onLoadData(new ArrayList<>(map.values()));
    }
}
