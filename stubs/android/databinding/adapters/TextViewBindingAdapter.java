/*
 * Stand-in for the data-binding adapters library's TextViewBindingAdapter (not served here):
 * sets a TextView's text only when it differs, as a bound "android:text" does.
 */
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
