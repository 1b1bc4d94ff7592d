/*
 * Static getters and setters over one SharedPreferences file named "setting", read through the
 * application instance on each call. Plain values are stored as they are. Objects go through put
 * and get as Gson JSON strings, so each get builds a new object, and changing it stores nothing
 * until its setter is called. Writes use apply, which updates memory at once and writes to disk
 * later.
 */
package com.seldaren.pos.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.seldaren.pos.ArahApp;
import com.seldaren.pos.model.LoginModel;
import com.seldaren.pos.model.PrinterModel;
import com.seldaren.pos.model.SettingModel;

/** The app's settings and session, kept in SharedPreferences. */
public class SettingSession {

    private static final Gson gson = new Gson();

    private static SharedPreferences prefs() {
        // The preferences are looked up on every call, so ArahApp.getInstance() must already exist
        // whenever any method here runs.
        return ArahApp.getInstance().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    private static void put(String key, Object value) {
        // A null value becomes putString with null, which SharedPreferences treats as removing the
        // key.
        prefs().edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }

    private static <T> T get(String key, Class<T> type) {
        // A key that is absent gives a null string, and Gson returns null for null input, so an
        // unset object reads back as null.
        return gson.fromJson(prefs().getString(key, null), type);
    }

    /** The backend's address; this machine unless set. */
    public static String getBaseUrl() {
        return prefs().getString("base_url", "http://127.0.0.1:8000/");
    }

    public static void setBaseUrl(String url) {
        prefs().edit().putString("base_url", url).apply();
    }

    public static String getToken() {
        return prefs().getString("token", null);
    }

    public static void setToken(String token) {
        prefs().edit().putString("token", token).apply();
    }

    public static LoginModel.DataBean getUsers() {
        return get("users", LoginModel.DataBean.class);
    }

    public static void setUsers(LoginModel.DataBean users) {
        put("users", users);
    }

    public static LoginModel.OutLet getOutlet() {
        // Callers such as the receipt builders call getNama() on the result directly, so an outlet
        // has to be saved with setOutlet first.
        return get("outlet", LoginModel.OutLet.class);
    }

    public static void setOutlet(LoginModel.OutLet outlet) {
        put("outlet", outlet);
    }

    public static void setStruk(SettingModel struk) {
        put("struk", struk);
    }

    /** A tablet is a screen at least 600dp wide on its short side. */
    public static boolean isTablet() {
        return ArahApp.getInstance().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** 1: Epson ePOS2, 2: Bluetooth, 0: no printer. */
    public static int getPrinterKoneksi() {
        return prefs().getInt("printer_koneksi", 0);
    }

    public static void setPrinterKoneksi(int koneksi) {
        prefs().edit().putInt("printer_koneksi", koneksi).apply();
    }

    public static PrinterModel getPrinter() {
        return get("printer", PrinterModel.class);
    }

    public static void setPrinter(PrinterModel printer) {
        put("printer", printer);
    }

    public static PrinterModel getPrinterKedua() {
        return get("printer_kedua", PrinterModel.class);
    }

    public static void setPrinterKedua(PrinterModel printer) {
        put("printer_kedua", printer);
    }

    public static boolean isCetakSticker() {
        return prefs().getBoolean("cetak_sticker", false);
    }

    public static void setCetakSticker(boolean cetak) {
        prefs().edit().putBoolean("cetak_sticker", cetak).apply();
    }

    public static boolean isCetakCo() {
        return prefs().getBoolean("cetak_co", false);
    }

    public static void setCetakCo(boolean cetak) {
        prefs().edit().putBoolean("cetak_co", cetak).apply();
    }
}
