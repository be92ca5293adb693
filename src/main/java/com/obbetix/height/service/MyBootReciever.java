/*
 * When this broadcast arrives, it schedules the daily reminder alarm again from the stored
 * reminder hour and minute. This happens only if the "enable_daily_reminder" preference is set.
 */
package com.obbetix.height.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obbetix.height.services.ReminderNotifier;
import com.obbetix.height.util.AppPreferences;

import java.util.Calendar;

public class MyBootReciever extends BroadcastReceiver {
    AppPreferences prefs;

    @Override
    public void onReceive(Context context, Intent intent) {
        prefs = AppPreferences.getInstance(context);
        if (prefs.getBoolean("enable_daily_reminder")) {
            Calendar cal = Calendar.getInstance();
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            // If the stored hour is earlier than the current hour, 24 is added to it before
            // scheduling. For example, a reminder at 8 received at 15:00 passes 32. An equal hour
            // keeps the stored value.
            if (prefs.getReminderHour() < hour) {
                ReminderNotifier.getInstance(context).scheduleDailyAlarm(24 + prefs.getReminderHour(), prefs.getReminderMinute());
                return;
            }
            ReminderNotifier.getInstance(context).scheduleDailyAlarm(prefs.getReminderHour(), prefs.getReminderMinute());
        }
    }
}
