package com.obbetix.height.util;

import android.content.Context;

public class AppConstants {
    /** Set by App.onCreate before any component runs. */
    public static Context appContext;

    /** The store page of an app, completed with its package name. */
    public static final String PLAY_STORE_APP_URL = "https://play.google.com/store/apps/details?id=";

    /** The developer's page in the store. */
    public static final String DEVELOPER_PAGE_URL = "https://play.google.com/store/apps/developer?id=";
}
