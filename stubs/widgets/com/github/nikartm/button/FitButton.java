// Stand-in for the FitButton view (com.github.nikartm:fitbutton): a box holding one centred label.
package com.github.nikartm.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Reads android:text and android:textColor from XML; colours set in code replace the XML background. */
public class FitButton extends LinearLayout {

    private final TextView label;
    private GradientDrawable shape;

    public FitButton(Context context) {
        this(context, null);
    }

    public FitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        label = new TextView(context);
        label.setTextColor(0xFF212121);
        addView(label);
        if (attrs != null) {
            // sorted ascending, as obtainStyledAttributes requires
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor, android.R.attr.text});
            if (a.hasValue(0)) label.setTextColor(a.getColor(0, 0xFF212121));
            label.setText(a.getText(1));
            a.recycle();
        }
    }

    private GradientDrawable shape() {
        if (shape == null) {
            shape = new GradientDrawable();
            shape.setCornerRadius(8 * getResources().getDisplayMetrics().density);
            setBackground(shape);
        }
        return shape;
    }

    public void setButtonColor(int color) {
        shape().setColor(color);
    }

    public void setBorderColor(int color) {
        shape().setStroke(Math.round(2 * getResources().getDisplayMetrics().density), color);
    }

    public void setTextColor(int color) {
        label.setTextColor(color);
    }

    public void setText(CharSequence text) {
        label.setText(text);
    }
}
