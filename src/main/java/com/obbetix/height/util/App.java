package com.obbetix.height.util;

import android.app.Application;

/**
 * The application: keeps its context where the trackers, the repository and the reminders read it.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppConstants.appContext = this;
    }
}
