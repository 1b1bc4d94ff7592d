// Stand-in for CurrencyEditText (me.abhinay.input): an amount field grouped with a thousands separator as you type.
package me.abhinay.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * delimiter: show the "Rp" prefix (spacing: followed by a space); decimals: keep up to two decimal
 * digits after the decimal mark ("," when the separator is ".", else "."). Text set from code may be a
 * plain number such as "15000.0"; it is shown grouped ("15.000").
 */
public class CurrencyEditText extends AppCompatEditText {

    private String separator = ",";
    private boolean delimiter, spacing, decimals;
    private boolean formatting;

    public CurrencyEditText(Context context) {
        this(context, null);
    }

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
                String text = format(typed(s.toString()));
                if (text.equals(s.toString())) return;
                formatting = true;
                s.replace(0, s.length(), text);
                formatting = false;
                setSelection(s.length());
            }
        });
    }

    public void setDelimiter(boolean delimiter) {
        this.delimiter = delimiter;
    }

    public void setSpacing(boolean spacing) {
        this.spacing = spacing;
    }

    public void setDecimals(boolean decimals) {
        this.decimals = decimals;
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }

    /** The amount without prefix and separators; 0 when the field is empty. */
    public double getCleanDoubleValue() {
        String[] p = typed(getText() == null ? "" : getText().toString());
        if (p[0].isEmpty() && p[1] == null) return 0;
        return Double.parseDouble((p[0].isEmpty() ? "0" : p[0]) + (p[1] == null || p[1].isEmpty() ? "" : "." + p[1]));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Called by the super constructor too, before the fields are set.
        if (separator == null || formatting || text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        String s = text.toString().trim();
        String[] p = s.matches("-?\\d+(\\.\\d+)?") && !s.matches("\\d{1,3}(" + Pattern.quote(separator) + "\\d{3})+")
                ? plain(s) : typed(s);
        formatting = true;
        super.setText(format(p), type);
        formatting = false;
    }

    private String prefix() {
        return delimiter ? (spacing ? "Rp " : "Rp") : "";
    }

    private String mark() {
        return ".".equals(separator) ? "," : ".";
    }

    /** {integer digits, decimal digits or null} of a number in Java form, e.g. "15000.0". */
    private String[] plain(String s) {
        BigDecimal v = new BigDecimal(s).abs();
        if (!decimals) return new String[]{v.toBigInteger().toString(), null};
        String[] p = v.setScale(2, RoundingMode.HALF_UP).toPlainString().split("\\.");
        return new String[]{p[0], p[1].equals("00") ? null : p[1]};
    }

    /** {integer digits, decimal digits or null} of the text as shown or typed. */
    private String[] typed(String s) {
        if (s.startsWith(prefix())) s = s.substring(prefix().length());
        int m = decimals ? s.lastIndexOf(mark()) : -1;
        String whole = (m < 0 ? s : s.substring(0, m)).replaceAll("\\D", "").replaceFirst("^0+(?=\\d)", "");
        String frac = m < 0 ? null : s.substring(m + 1).replaceAll("\\D", "");
        return new String[]{whole, frac == null || frac.length() <= 2 ? frac : frac.substring(0, 2)};
    }

    private String format(String[] p) {
        if (p[0].isEmpty() && p[1] == null) return "";
        StringBuilder b = new StringBuilder(p[0].isEmpty() ? "0" : p[0]);
        for (int i = b.length() - 3; i > 0; i -= 3) b.insert(i, separator);
        return prefix() + b + (p[1] == null ? "" : mark() + p[1]);
    }
}
