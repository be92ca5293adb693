/*
 * Schedules the snooze reminder as a ReminderService job. The delay is read from preferences at
 * every call, and one lazily built dispatcher is shared by all callers.
 */
package com.obbetix.height.services;

import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.obbetix.height.service.ReminderService;
import com.obbetix.height.util.AppConstants;
import com.obbetix.height.util.AppPreferences;

/**
 * Schedules the snooze reminder: ReminderService runs snooze_time seconds after scheduling, under
 * the tag "snooze_reminder".
 */
public class SnoozeManager {
    /**
     * The instance is created lazily, and getInstance is synchronized so that only one is ever
     * created.
     */
    private static SnoozeManager instance;
    private FirebaseJobDispatcher scheduler;

    public static synchronized SnoozeManager getInstance() {
        if (instance == null) {
            instance = new SnoozeManager();
        }
        return instance;
    }

    public FirebaseJobDispatcher getScheduler() {
        // The dispatcher uses AppConstants.appContext, not the caller's context, so that field has
        // to be set before the first call.
        if (scheduler == null) {
            scheduler = new FirebaseJobDispatcher(AppConstants.appContext);
        }
        return scheduler;
    }

    public void scheduleSnooze(Context context) {
        // The stored snooze_time is passed as the delay. Each call reads it again, so a changed
        // setting applies to the next snooze.
        int delaySeconds = AppPreferences.getInstance(context).getInt("snooze_time");
        getScheduler().schedule(ReminderService.class, "snooze_reminder", delaySeconds);
    }
}
