/*
 * Sends named events to Firebase Analytics, each with a single string parameter, through a
 * FirebaseAnalytics handle obtained from the application context.
 */
package com.obbetix.height.services;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obbetix.height.util.AppConstants;

public class AnalyticsTracker {
    static AnalyticsTracker instance;
    /**
     * Initialized when the tracker is constructed, so AppConstants.appContext must already be set.
     */
    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppConstants.appContext);

    public static AnalyticsTracker getInstance() {

        instance = new AnalyticsTracker();
        return instance;
    }

    public void logEvent(String category, String event) {

        // event is both the event name and the bundle key, e.g. logEvent("settings", "share") logs
        // "share" with share=settings.
        Bundle params = new Bundle();
        params.putString(event, category);
        getAnalytics().logEvent(event, params);

    }


    /**
     * Fetches the Firebase handle again if the field is null before returning it.
     */
    public FirebaseAnalytics getAnalytics() {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(AppConstants.appContext);
        }
        return analytics;
    }


}
