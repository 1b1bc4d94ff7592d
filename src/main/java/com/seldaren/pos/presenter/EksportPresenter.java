/*
 * Exports the sales of the currently open shift as a JSON string. backup finds the shift whose
 * closing flag is false, loads its sales, and maps each sale and each of its items into
 * EksportModel objects. Every linked Realm object is replaced with its id as a string, or with
 * null when the link is empty. Gson then serializes the whole list into a JSON array with one
 * object per sale, each holding its item details.
 */
package com.seldaren.pos.presenter;

import com.google.gson.Gson;
import com.seldaren.pos.base.BasePresenter;
import com.seldaren.pos.db.Sales;
import com.seldaren.pos.db.SalesItem;
import com.seldaren.pos.db.Shift;
import com.seldaren.pos.listener.EksportListener;
import com.seldaren.pos.model.EksportModel;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class EksportPresenter extends BasePresenter<EksportListener> {
    public EksportPresenter(EksportListener view) {
        super.attachView(view);
    }

    public String backup() {
        // Uses the first open shift found. The sales query below reads its id, so an open shift
        // must exist when backup is called.
        Shift shift = realm.where(Shift.class)
                .equalTo("closing", false)
                .findFirst();
        RealmResults<Sales> salesList = realm.where(Sales.class)
                .equalTo("shift.id", shift.getId())
                .findAll();
        List<EksportModel> modelList = new ArrayList<>();
        for (Sales sales : salesList) {
            List<EksportModel.Detail> salesDetailList = new ArrayList<>();
            for (SalesItem item : sales.getSalesItems()) {
                // Item links to product, discount, promo condition and promo are flattened to ids,
                // e.g. product id 42 becomes "42". A missing link becomes null, which Gson omits
                // by default.
                EksportModel.Detail detail = new EksportModel.Detail(item.getId(), item.getCustom(),
                        item.getProduct() != null ? String.valueOf(item.getProduct().getId()) : null,
                        item.getQty(),
                        item.getHarga(),
                        item.getDiskon() != null ? String.valueOf(item.getDiskon().getId()) : null,
                        item.getPromoSyarat() != null ? String.valueOf(item.getPromoSyarat().getId()) : null,
                        item.getPromo() != null ? String.valueOf(item.getPromo().getId()) : null,
                        item.getDiskonAmount(),
                        item.getPromoAmount(),
                        item.getSub(),
                        item.getTotal(),
                        item.getNotes(),
                        item.isSyaratPromo(),
                        item.isRefunded(),
                        item.getRefund_date());
                salesDetailList.add(detail);
            }
            EksportModel model = new EksportModel(sales.getId(),
                    sales.getSeq(),
                    sales.getKode(),
                    sales.getDate(),
                    sales.getSalesType() != null ? String.valueOf(sales.getSalesType().getId()) : null,
                    sales.getCustomer() != null ? String.valueOf(sales.getCustomer().getId()) : null,
                    sales.getPaymentMethod() != null ? String.valueOf(sales.getPaymentMethod().getId()) : null,
                    sales.getShift() != null ? String.valueOf(sales.getShift().getId()) : null,
                    sales.getSubtotal(),
                    sales.getRefundAmount(),
                    sales.getPotPromo(),
                    sales.getPotDiskon(),
                    sales.getTotal(),
                    sales.getPromo() != null ? String.valueOf(sales.getPromo().getId()) : null,
                    sales.getPromoAmount(),
                    sales.getGrandTotal(),
                    sales.getRedeemPoint(),
                    sales.getPotonganRedeem(),
                    sales.getFinalTotal(),
                    sales.getCash(),
                    sales.getChange(),
                    sales.isSync(),
                    sales.getPoint(),
                    sales.isUpdated(),
                    salesDetailList);
            modelList.add(model);
        }
        // A shift with no sales gives an empty array, "[]".
        return new Gson().toJson(modelList);
    }
}
