/*
 * Completion callbacks for an export: success carries no data, and failure carries a String
 * description.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.base.BaseListener;

public interface EksportListener extends BaseListener {

    void onSuccessEksport();

    void onFailEksport(String desc);
}
