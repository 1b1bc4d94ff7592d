/*
 * Login outcome callbacks: a LoginModel on success, a String description on failure.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.base.BaseListener;
import com.seldaren.pos.model.LoginModel;

public interface LogiinListener extends BaseListener {
    void onSuccessLogin(LoginModel loginModel);

    void onFailLogin(String desc);
}
