/*
 * Stand-in for the analytics library's FirebaseAnalytics, which no registry here serves. It sends
 * nothing anywhere: each event is written to the log and kept in memory for tests to inspect.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private final List<Pair<String, Bundle>> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    /** One instance per process. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        Log.d(TAG, "event " + name + " " + copy);
        synchronized (events) {
            events.add(Pair.create(name, copy));
        }
    }

    /** The events logged so far, oldest first, as (name, params) pairs. */
    public List<Pair<String, Bundle>> getLoggedEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }
}
