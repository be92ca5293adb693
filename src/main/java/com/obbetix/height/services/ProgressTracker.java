package com.obbetix.height.services;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/**
 * Keeps the one banner ad that shows at a time: attaching a container puts a new banner into it,
 * and release takes the banner down again.
 */
public class ProgressTracker {
    private static ProgressTracker instance;
    private AdView banner;

    public static synchronized ProgressTracker getInstance() {
        if (instance == null) {
            instance = new ProgressTracker();
        }
        return instance;
    }

    /** Shows a new banner in the container, in place of the one shown before. */
    public void attachView(ViewGroup container) {
        AdView adView = new AdView(container.getContext());
        container.removeAllViews();
        container.addView(adView);
        registerView(adView);
    }

    /** Loads an ad into a banner that a layout already holds. */
    public void registerView(AdView adView) {
        release();
        banner = adView;
        banner.loadAd();
    }

    /** Loads the current banner afresh. */
    public void reset() {
        if (banner != null) {
            banner.destroy();
            banner.loadAd();
        }
    }

    public void release() {
        if (banner != null) {
            banner.destroy();
            banner = null;
        }
    }
}
