/*
 * Runs as a job service that posts a reminder notification when its job starts; tapping it opens
 * MainActivity with its parent back stack. onStartJob first builds the shared contentIntent and
 * sets the "snooze_reminder" preference to true. On Oreo and later it then creates the "default"
 * channel and builds through buildNotification; on earlier versions it builds a notification with
 * a large icon. Both branches post with notification id 1, so a new reminder replaces the one
 * already shown.
 */
package com.obbetix.height.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.women.workout.fitness.R;
import com.obbetix.height.util.AppConstants;
import com.obbetix.height.util.AppPreferences;
import com.obbetix.height.util.AppUtils;
import com.obbetix.height.view.activity.MainActivity;

public class ReminderService extends JobService {
    private static final String TAG = ReminderService.class.getSimpleName();
    Intent launchIntent;
    PendingIntent contentIntent;
    AppPreferences prefs;
    /**
     * Created lazily by getNotificationManager; the class reads this field only through that
     * method.
     */
    private NotificationManager notificationManager;

    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /*
     * Only required on Oreo and above.
     */
    public Notification.Builder buildNotification(String title, String text) {
        // Relies on onStartJob having assigned contentIntent first. The channel id "default" must
        // match the channel registered there.
        return new Notification.Builder(getApplicationContext(), "default")
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_notification_status_bar)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
    }


    @Override
    public boolean onStartJob(JobParameters job) {
        Log.i(TAG, "onStartJob- OnPost");

        prefs = AppPreferences.getInstance(AppConstants.appContext);

        String name = AppUtils.capitalizeWords(prefs.getPlanName());
        launchIntent = new Intent(this, MainActivity.class);
        // Set on every run, before either branch posts a notification.
        prefs.putBoolean("snooze_reminder", true);
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        taskStackBuilder.addNextIntentWithParentStack(launchIntent);

        // With request code 0 and FLAG_UPDATE_CURRENT, each run updates the same PendingIntent
        // instead of adding another.
        contentIntent =
                taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel mNotificationChannel =
                    new NotificationChannel("default",
                            getString(R.string.reminder_title), NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationChannel.setLightColor(Color.GREEN);
            mNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            // The channel must exist before notify on Oreo and later. Registering the same id
            // again on later runs does not add a second channel.
            getNotificationManager().createNotificationChannel(mNotificationChannel);

            Notification.Builder b = buildNotification(getApplicationContext().getString(R.string.six_pack_time),
                    getApplicationContext().getString(R.string.reminder_detail, AppUtils.toDisplayText(name)));

            getNotificationManager().notify(1, b.build());

            // Returning false tells the dispatcher that no work is still running for this job.
            return false;
        }

        Notification.Builder mBuilder = new Notification.Builder(getApplicationContext());
        mBuilder.setSmallIcon(R.drawable.ic_notification_status_bar)
                .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                R.mipmap.ic_launcher_round))
                .setContentTitle(getApplicationContext().getString(R.string.reminder_title))
                .setContentText(getApplicationContext().getString(R.string.reminder_detail, AppUtils.toDisplayText(name)))
                .setAutoCancel(true)
                .setContentIntent(contentIntent);

        assert getNotificationManager() != null;

        getNotificationManager().notify(1, mBuilder.build());
        // needsReschedule is false, so the finished job is not queued again.
        jobFinished(job, false);

        return false;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        Log.i(TAG, "onStopJob");
        // Returning false asks the dispatcher not to retry a job that was stopped early.
        return false;
    }
}
