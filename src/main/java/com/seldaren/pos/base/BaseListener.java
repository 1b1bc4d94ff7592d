/*
 * Callback pair presenters call to show and hide a loading indicator.
 */
package com.seldaren.pos.base;

public interface BaseListener {
    void showLoading();

    void hideLoading();
}
