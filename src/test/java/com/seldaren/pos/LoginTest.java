/*
 * Checks the login screen against the backend from ServerTest. A valid login returns the intent
 * for the outlet choice and stores the user and a token in SettingSession. A wrong password shows
 * the server's own message and leaves no token. Each invalid field gets its own error before any
 * request is sent.
 */
package com.seldaren.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.material.textfield.TextInputEditText;
import com.seldaren.pos.activity.login.ChooseOutletActivity;
import com.seldaren.pos.activity.login.LoginActivity;
import com.seldaren.pos.utils.SettingSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Logging in from the launcher screen. */
public class LoginTest extends ServerTest {

    @Test
    public void seededAccountStoresTheUserAndOpensTheOutletChoice() throws Exception {
        // The seeded cashier account; on success, its name and a token are held in SettingSession.
        Intent next = login("kasir@seldaren.test", "rahasia123");
        assertEquals(ChooseOutletActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Kasir Satu", SettingSession.getUsers().getNama());
        assertNotNull(SettingSession.getToken());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextInputEditText) activity.findViewById(R.id.input_email)).setText("kasir@seldaren.test");
        ((TextInputEditText) activity.findViewById(R.id.input_password)).setText("salah");
        activity.findViewById(R.id.btn_login).performClick();
        // The server's answer arrives later, so the test waits for a message instead of checking
        // right after the click.
        idleUntil(() -> snackbar(activity) != null);
        assertEquals("Email atau password salah", snackbar(activity));
        // A rejected login keeps the screen open and stores no token.
        assertFalse(activity.isFinishing());
        assertNull(SettingSession.getToken());
    }

    @Test
    public void eachBadFieldShowsItsOwnErrorAndSendsNothing() {
        // Each row holds the email, the password, the field expected to carry the error, and the
        // string resource name of that error.
        String[][] cases = {{"", "rahasia123", "email", "err_email_empty"},
                {"kasir@", "rahasia123", "email", "err_email_valid"},
                {"kasir@seldaren.test", "", "password", "err_password_empty"}};
        for (String[] c : cases) {
            // A fresh activity for each case, so no error or text carries over from the previous
            // row.
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            TextInputEditText email = activity.findViewById(R.id.input_email);
            TextInputEditText password = activity.findViewById(R.id.input_password);
            email.setText(c[0]);
            password.setText(c[1]);
            activity.findViewById(R.id.btn_login).performClick();
            TextInputEditText field = c[2].equals("email") ? email : password;
            // Resolves the resource name to its id, so the table can hold names instead of R ids.
            int message = activity.getResources().getIdentifier(c[3], "string", activity.getPackageName());
            // String.valueOf turns the field's error, which may be null, into text that can be
            // compared.
            assertEquals(activity.getString(message), String.valueOf(field.getError()));
            assertTrue(ShadowDialog.getShownDialogs().isEmpty()); // the login call shows its loading first
            assertNull(SettingSession.getToken());
        }
    }
}
