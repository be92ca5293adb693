package com.obbetix.height.billing;

import android.app.Activity;

import com.obbetix.height.util.AppUtils;
import com.women.workout.fitness.R;

/**
 * Stand-in for the app store's billing connection, which cannot be had here: the store answers
 * every purchase as unpaid, so the ads stay on.
 */
public class BillingManager {
    private final Activity activity;
    private boolean connected;

    public BillingManager(Activity activity) {
        this.activity = activity;
    }

    public void initialize() {
        connected = true;
    }

    /** Asks the store for the ad-free purchase; the stand-in store reports it unpaid. */
    public void launchPurchaseFlow() {
        if (connected) {
            AppUtils.showToast(activity, activity.getString(R.string.purchase_unpaid));
        }
    }
}
