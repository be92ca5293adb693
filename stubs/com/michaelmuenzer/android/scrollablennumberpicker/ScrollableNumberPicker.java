/*
 * Stand-in for the number-picker library's ScrollableNumberPicker, which no registry here serves.
 * A horizontal row of a minus button, the value and a plus button; values run from 0 to 999 in
 * steps of 1. Pressing a button changes the value and tells the listener; setValue does not.
 */
package com.michaelmuenzer.android.scrollablennumberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ScrollableNumberPicker extends LinearLayout {
    private static final int MIN = 0;
    private static final int MAX = 999;
    private static final int STEP = 1;

    private final TextView valueView;
    private ScrollableNumberPickerListener listener;
    private int value = MIN;

    public ScrollableNumberPicker(Context context) {
        this(context, null);
    }

    public ScrollableNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        Button minus = new Button(context);
        minus.setText("\u2212");
        minus.setContentDescription("decrease");
        minus.setMinWidth(0);
        minus.setMinimumWidth(0);
        minus.setOnClickListener(v -> step(-STEP));

        valueView = new TextView(context);
        valueView.setGravity(Gravity.CENTER);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        valueView.setPadding(pad, 0, pad, 0);

        Button plus = new Button(context);
        plus.setText("+");
        plus.setContentDescription("increase");
        plus.setMinWidth(0);
        plus.setMinimumWidth(0);
        plus.setOnClickListener(v -> step(STEP));

        addView(minus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(plus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        showValue();
    }

    /** Sets the value, kept between 0 and 999; the listener is not called. */
    public void setValue(int value) {
        this.value = Math.max(MIN, Math.min(MAX, value));
        showValue();
    }

    public int getValue() {
        return value;
    }

    public void setListener(ScrollableNumberPickerListener listener) {
        this.listener = listener;
    }

    private void step(int delta) {
        int next = Math.max(MIN, Math.min(MAX, value + delta));
        if (next == value) return;
        value = next;
        showValue();
        if (listener != null) listener.onNumberPicked(value);
    }

    private void showValue() {
        valueView.setText(String.valueOf(value));
    }
}
