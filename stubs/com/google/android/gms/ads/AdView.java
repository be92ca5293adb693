/*
 * Stand-in for the mobile-ads library's banner view (com.google.android.gms.ads.AdView), which no
 * registry here serves. It fetches nothing: loadAd() shows a small grey "Ad" placeholder and
 * destroy() removes it again.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Marks the view loaded and shows a plain placeholder child (only once). */
    public void loadAd() {
        if (!loaded) {
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setTextSize(12);
            placeholder.setTextColor(Color.DKGRAY);
            placeholder.setBackgroundColor(Color.LTGRAY);
            placeholder.setGravity(Gravity.CENTER);
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        loaded = true;
    }

    /** Removes the placeholder and marks the view not loaded. */
    public void destroy() {
        removeAllViews();
        loaded = false;
    }
}
