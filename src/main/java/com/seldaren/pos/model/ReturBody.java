/*
 * Request body built from a refund total and a list of Detail entries, each with a line id,
 * refundQty and refundAmount. Neither class has getters, so the values cannot be read back through
 * these classes.
 */
package com.seldaren.pos.model;

import java.util.List;

public class ReturBody {

    private float total;
    private List<Detail> detail;

    public ReturBody(float total, List<Detail> detail) {
        this.total = total;
        this.detail = detail;
    }

    public static class Detail {

        private int id;
        private int refundQty;
        private float refundAmount;

        public Detail(int id, int refundQty, float refundAmount) {
            this.id = id;
            this.refundQty = refundQty;
            this.refundAmount = refundAmount;
        }
    }
}
