package com.seldaren.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.seldaren.pos.listener.LogiinListener;
import com.seldaren.pos.model.LoginModel;
import com.seldaren.pos.presenter.LoginPresenter;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class LoginPresenterTest extends ServerTest {
    private final AtomicReference<Object> result = new AtomicReference<>();

    private LoginModel login(String email, String password) throws Exception {
        new LoginPresenter(new LogiinListener() {
            public void onSuccessLogin(LoginModel model) { result.set(model); }
            public void onFailLogin(String desc) { result.set(desc); }
            public void showLoading() { }
            public void hideLoading() { }
        }).login(email, password);
        idleUntil(() -> result.get() != null);
        return (LoginModel) result.get();
    }

    @Test
    public void seededAccountGetsAToken() throws Exception {
        LoginModel model = login("kasir@seldaren.test", "rahasia123");
        assertTrue(model.isStatus());
        assertNotNull(model.getData().getClient());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        LoginModel model = login("kasir@seldaren.test", "salah");
        assertFalse(model.isStatus());
        assertEquals("Email atau password salah", model.getMsg());
    }
}
