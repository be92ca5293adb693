/*
 * Schedules a daily wake-up alarm aimed at AlarmReceiver and posts the reminder notification that
 * opens MainActivity. scheduleDailyAlarm stores the AlarmManager and PendingIntent in fields so
 * cancelAlarm can cancel that same broadcast later. showNotification formats the saved plan name
 * into the reminder text and posts it, creating a channel first on Android O and later.
 */
package com.obbetix.height.services;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import com.women.workout.fitness.R;
import com.obbetix.height.service.AlarmReceiver;
import com.obbetix.height.util.AppConstants;
import com.obbetix.height.util.AppPreferences;
import com.obbetix.height.util.AppUtils;
import com.obbetix.height.view.activity.MainActivity;

import java.util.Calendar;

public class ReminderNotifier {

    private static final String TAG = ReminderNotifier.class.getSimpleName();
    private static ReminderNotifier instance;
    private NotificationManager notificationManager;
    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;
    /**
     * Assigned only when getInstance first creates the notifier, and showNotification reads the
     * plan name from it.
     */
    static AppPreferences prefs;

    public static ReminderNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new ReminderNotifier();
            prefs = AppPreferences.getInstance(AppConstants.appContext);
        }
        return instance;
    }

    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) AppConstants.appContext
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * Both fields are set only by scheduleDailyAlarm, so before that call on this instance this
     * does nothing.
     */
    public void cancelAlarm() {
        if (alarmManager != null)
            alarmManager.cancel(alarmIntent);
    }

    public void scheduleDailyAlarm(int hour, int minute) {
        alarmManager = (AlarmManager) AppConstants.appContext.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent("com.obbetix.height.alarm.action.trigger");
        intent.setClass(AppConstants.appContext, AlarmReceiver.class);
        // The same action, target class and request code 0 give a matching PendingIntent each
        // time.
        alarmIntent = PendingIntent.getBroadcast(AppConstants.appContext, 0, intent, 0);

        // Start at the given time of day and repeat daily
        Calendar calendar = Calendar.getInstance();
        // Only hour, minute and second are replaced, so the date stays today:
        // scheduleDailyAlarm(21, 30) gives today at 21:30:00 local time.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);

        // RTC_WAKEUP wakes the device at that wall-clock time and INTERVAL_DAY repeats it every 24
        // hours, and an alarm with a matching PendingIntent replaces the earlier one.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, alarmIntent);
    }

    public void showNotification() {
        String planType = prefs.getPlanName();
        String textTitle = AppConstants.appContext.getString(R.string.app_name);
        // The plan name goes through AppUtils.toDisplayText and fills the reminder_detail format
        // argument.
        String reminderText = AppConstants.appContext.getString(R.string.reminder_detail, AppUtils.toDisplayText(planType));
        // A fixed id makes each reminder replace one that is still showing.
        int notifyID = 1;
        String CHANNEL_ID = "default";
        String CHANNEL_NAME = AppConstants.appContext.getString(R.string.app_name);
        Intent intent = new Intent(AppConstants.appContext, MainActivity.class);
        intent.putExtra("alarm_service", true);

        // With SINGLE_TOP, an existing MainActivity is brought forward and the activities above it
        // are closed instead of starting another.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching pending intent that is already
        // held.
        PendingIntent pendingIntent = PendingIntent.getActivity(AppConstants.appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Channels exist only from Android O, and re-creating an existing channel id makes no
        // duplicate.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            //Sets whether notifications posted to this channel appear on the lockscreen or not
            getNotificationManager().createNotificationChannel(notificationChannel);
            Notification.Builder notification = new Notification.Builder(AppConstants.appContext, CHANNEL_ID)
                    .setContentTitle(textTitle)
                    .setContentText(reminderText)
                    .setSmallIcon(R.drawable.ic_notification_status_bar)
                    .setContentIntent(pendingIntent).setAutoCancel(true);
            getNotificationManager().notify(notifyID, notification.build());
        } else {
            // Before O there are no channels, and this branch also adds the launcher icon as the
            // large icon.
            Notification.Builder notification = new Notification.Builder(AppConstants.appContext);
            notification.setSmallIcon(R.drawable.ic_notification_status_bar)
                    .setLargeIcon(BitmapFactory.decodeResource(AppConstants.appContext.getResources(),
                            R.mipmap.ic_launcher))
                    .setContentTitle(textTitle)
                    .setContentText(reminderText)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
            getNotificationManager().notify(notifyID, notification.build());
        }
    }
}
