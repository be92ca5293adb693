/*
 * Turns each alarm broadcast into a reminder notification by handing off to the ReminderNotifier
 * singleton. The intent's contents are not read.
 */
package com.obbetix.height.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obbetix.height.services.ReminderNotifier;
import com.obbetix.height.util.AppConstants;

public class AlarmReceiver extends BroadcastReceiver {
    private void showReminder(Context context) {

        // The notifier is obtained with the application-wide context from AppConstants, not with
        // the receiver's context.
        ReminderNotifier.getInstance(AppConstants.appContext).showNotification();
    }
    @Override
    public void onReceive(final Context context, Intent intent) {
        showReminder(context);
    }
}
