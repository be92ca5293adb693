package com.obbetix.height.services;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obbetix.height.util.AppConstants;

public class AnalyticsTracker {
    static AnalyticsTracker instance;
    /**
     * Needs AppConstants.appContext set before any tracker is constructed.
     */
    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppConstants.appContext);

    public static AnalyticsTracker getInstance() {

        instance = new AnalyticsTracker();
        return instance;
    }

    public void logEvent2(String event, String param) {

        // param is both the event name and the bundle key, e.g. logEvent2("open", "screen") logs
        // "screen" with screen=open.
        Bundle params = new Bundle();
        params.putString(param, event);
        getAnalytics().logEvent(param, params);

    }


    public FirebaseAnalytics getAnalytics() {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(AppConstants.appContext);
        }
        return analytics;
    }


}
