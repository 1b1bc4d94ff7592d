/*
 * Static helpers for screens and receipts: status bar styling, email checks, money text, date text
 * and phone numbers. Dates are kept as text in DATE_TIME. The display helpers pass a date text to
 * parse, which tries the stored layouts in turn. They then format it in the Indonesian locale, and
 * return the input unchanged when no layout fits or it is null.
 */
package com.seldaren.pos.utils;

import android.app.Activity;
import android.os.Build;
import android.util.Patterns;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Tools {

    /** The format every stored date and time uses. */
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    /**
     * Money and display dates use this Indonesian locale. Stored date texts use Locale.US, so they
     * do not change with the device locale.
     */
    private static final Locale ID = new Locale("id", "ID");

    public static void setSystemBarColor(Activity act, int color) {
        Window window = act.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(act, color));
    }

    public static void setSystemBarLight(Activity act) {
        // The light status bar flag exists only from API 23 on. It is OR-ed into the current flags
        // so that the flags already set stay on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View view = act.getWindow().getDecorView();
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** A number as text with Indonesian thousands separators: "37500.0" gives "37.500". */
    public static String rupiah(String number) {
        try {
            DecimalFormat format = new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(ID));
            // The Indonesian symbols give "." for grouping and "," for decimals, so "1234.5" gives
            // "1.234,5" and "-5000" gives "-5.000". Text that is not a number, or null, is
            // returned as it came.
            return format.format(Double.parseDouble(number));
        } catch (NumberFormatException | NullPointerException e) {
            return number;
        }
    }

    public static String toDateString() {
        return new SimpleDateFormat(DATE_TIME, Locale.US).format(new Date());
    }

    public static String toTanggalString() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** The date of a stored date text, or now when there is none. */
    public static Date toDate(String date) {
        Date parsed = date == null ? null : parse(date);
        return parsed == null ? new Date() : parsed;
    }

    public static String dateAddDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    public static String getDateTimeTrx(String date) {
        return reformat(date, "dd MMM yyyy HH:mm");
    }

    public static String getDateTrx(String date) {
        return reformat(date, "dd-MM-yyyy");
    }

    public static String getTimeTrx(String date) {
        return reformat(date, "HH:mm");
    }

    public static String tglFmt(String date) {
        return reformat(date, "dd/MM/yyyy");
    }

    /** A server date (with or without time, or ISO with a T) in the stored format. */
    public static String getDate2Str(String date) {
        // An ISO text has its T replaced with a space so that one of the stored layouts can parse
        // it.
        return reformat(date == null ? null : date.replace('T', ' '), DATE_TIME);
    }

    /** A phone number as the customers are stored: digits only, 62 at the front made 0. */
    public static String getPhoneValid(String phone) {
        String digits = phone.replaceAll("[^0-9]", "");
        // A null phone fails at replaceAll. For example, "+62 811-000" leaves the digits
        // "62811000", which become "0811000".
        return digits.startsWith("62") ? "0" + digits.substring(2) : digits;
    }

    /** The banknotes offered as cash tiles. */
    public static float[] pecahan() {
        // A new array is built on each call, so a caller may change it without affecting the
        // others.
        return new float[]{10000, 20000, 50000, 100000};
    }

    private static String reformat(String date, String pattern) {
        Date parsed = date == null ? null : parse(date);
        return parsed == null ? date : new SimpleDateFormat(pattern, ID).format(parsed);
    }

    private static Date parse(String date) {
        // The patterns go from longest to shortest. DateFormat.parse(String) need not use the
        // whole text, so the first pattern that matches the start wins, and any text after it,
        // such as fractional seconds, is ignored.
        String[] patterns = {DATE_TIME, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(date);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
