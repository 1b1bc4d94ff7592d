/*
 * DefaultModel with a list of LoginModel.OutLet entries as `data`.
 */
package com.seldaren.pos.model;

import java.util.List;

public class OutletModel extends DefaultModel {

    private List<LoginModel.OutLet> data;

    public List<LoginModel.OutLet> getData() {
        return data;
    }
}
