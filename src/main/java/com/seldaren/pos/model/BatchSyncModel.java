/*
 * DefaultModel status and msg plus a `data` list of strings.
 */
package com.seldaren.pos.model;

import java.util.List;

public class BatchSyncModel extends DefaultModel {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
