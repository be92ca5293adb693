/*
 * Stand-in for the number-picker library's listener (scrollablennumberpicker), which no registry
 * here serves: told the new value after the user presses the picker's minus or plus button.
 */
package com.michaelmuenzer.android.scrollablennumberpicker;

public interface ScrollableNumberPickerListener {
    void onNumberPicked(int value);
}
