/*
 * Exercises SettingActivity and the reminder path through Robolectric shadows. Alarms are read
 * back from the shadow AlarmManager and notifications from the shadow NotificationManager. The
 * boot path is driven by broadcasting ACTION_BOOT_COMPLETED and idling the main looper. Each test
 * starts from TestSupport.freshApp, so no alarm or preference carries over. Tests flip switches
 * and pickers on the activity's binding and then check what was written to AppPreferences and
 * which alarms exist. A second SettingActivity built in the same test shows which values persist.
 */
package com.obbetix.height.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.obbetix.height.TestSupport;
import com.obbetix.height.service.ReminderService;
import com.obbetix.height.util.AppPreferences;
import com.women.workout.fitness.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

/** Settings, the daily reminder, the snooze reminder and the consent card. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Context app;
    private AppPreferences prefs;
    /**
     * AlarmManager from the application context; its shadow is where scheduled alarms are read and
     * where cancel takes effect.
     */
    private AlarmManager alarms;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        app = RuntimeEnvironment.getApplication();
        prefs = AppPreferences.getInstance(app);
        alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Alarms the shadow currently holds. A cancelled alarm drops out, so size checks also confirm
     * cancellation.
     */
    private List<ShadowAlarmManager.ScheduledAlarm> scheduled() {
        return shadowOf(alarms).getScheduledAlarms();
    }

    /**
     * Turns a trigger time into a Calendar in the default time zone, so hour, minute and day can
     * be compared.
     */
    private static Calendar at(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /**
     * Every notification posted so far, as recorded by the NotificationManager shadow.
     */
    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Presses the picker's third child, which these tests treat as the increment button: 15
     * becomes 16 and 10 becomes 11.
     */
    private static void pressPlus(ViewGroup picker) {
        picker.getChildAt(2).performClick();
    }

    /**
     * Turning the daily switch on opens a TimePickerDialog. Confirming 7:30 stores hour and minute
     * and schedules exactly one alarm that repeats every AlarmManager.INTERVAL_DAY and fires at
     * 7:30.
     */
    @Test
    public void dailyReminderIsScheduledFiredRebootedAndCancelled() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.binding.notificationCard.notifySwitch.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(settings.binding.notificationCard.notifySwitch.isChecked());
        assertEquals(7, prefs.getReminderHour());
        assertEquals(30, prefs.getReminderMinute());
        assertEquals(1, scheduled().size());
        Calendar first = at(scheduled().get(0).getTriggerAtMs());
        assertEquals(7, first.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, first.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, scheduled().get(0).getIntervalMs());

        // Sending the alarm's PendingIntent and idling the looper delivers it. That posts one
        // notification whose text mentions the 21 days plan.
        PendingIntent alarm = scheduled().get(0).operation;
        alarm.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, notifications().size());
        assertTrue(notifications().get(0).extras.getString(Notification.EXTRA_TEXT).contains("21 days plan"));

        // The alarm is cancelled and singletons are reset, so the boot broadcast alone must
        // rebuild it from stored preferences, keeping minute 30.
        alarms.cancel(alarm);
        TestSupport.resetSingletons();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, scheduled().size());
        assertEquals(30, at(scheduled().get(0).getTriggerAtMs()).get(Calendar.MINUTE));

        // A new activity reads the switch as on from preferences. Clicking it clears
        // "enable_daily_reminder" and cancels the alarm, leaving none scheduled.
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(settings.binding.notificationCard.notifySwitch.isChecked());
        settings.binding.notificationCard.notifySwitch.performClick();
        assertFalse(prefs.getBoolean("enable_daily_reminder"));
        assertEquals(0, scheduled().size());
    }

    @Test
    public void bootReschedulesOnlyAnEnabledReminderAndMovesAPastHourToTomorrow() throws Exception {
        // With the reminder never enabled, boot schedules nothing.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, scheduled().size());

        // An hour already past today (the hour before now; at midnight none is past).
        Calendar now = Calendar.getInstance();
        // Math.max keeps the hour at 0 when the current hour is 0, where subtracting one would
        // give -1.
        int hour = Math.max(0, now.get(Calendar.HOUR_OF_DAY) - 1);
        prefs.putBoolean("enable_daily_reminder", true);
        prefs.saveReminderTime(hour, 15);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Calendar next = at(scheduled().get(0).getTriggerAtMs());
        assertEquals(hour, next.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, next.get(Calendar.MINUTE));
        // The expected date is tomorrow when the chosen hour is below the current hour, otherwise
        // today. Example: at 14:40 the hour is 13, so 13:15 has passed and the trigger must fall
        // on the next day of the year. When both hours are 0, today is expected.
        if (hour < now.get(Calendar.HOUR_OF_DAY)) {
            now.add(Calendar.DAY_OF_YEAR, 1);
        }
        assertEquals(now.get(Calendar.DAY_OF_YEAR), next.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * The snooze picker starts at 10, so switching snooze on schedules an alarm at elapsedRealtime
     * plus 600000 ms (10 times 60 times 1000). Exact equality holds because Robolectric's clock
     * does not move between the click and the check.
     */
    @Test
    public void snoozeRunsTheReminderJobAndOffCancelsIt() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(10, settings.binding.timeSettingsCard.horizontalPicker.getValue());
        settings.binding.notificationCard.snoozeSwitch.performClick();
        assertTrue(prefs.getBoolean("snooze_notification"));
        ShadowAlarmManager.ScheduledAlarm job = scheduled().get(0);
        assertEquals(SystemClock.elapsedRealtime() + 600 * 1000L, job.getTriggerAtMs());

        // The alarm's saved intent targets ReminderService. Starting the service by hand with that
        // intent posts one notification and sets "snooze_reminder".
        Intent run = shadowOf(job.operation).getSavedIntent();
        assertEquals(ReminderService.class.getName(), run.getComponent().getClassName());
        Robolectric.buildService(ReminderService.class, run).create().startCommand(0, 1);
        assertEquals(1, notifications().size());
        assertTrue(prefs.getBoolean("snooze_reminder"));

        // Switching snooze off clears its flag and cancels the only alarm.
        settings.binding.notificationCard.snoozeSwitch.performClick();
        assertFalse(prefs.getBoolean("snooze_notification"));
        assertEquals(0, scheduled().size());
    }

    /**
     * One press on each picker moves ready-to-go from 15 to 16, stored as 16000 in "ready_time".
     * It moves snooze from 10 to 11, stored as 660 in "snooze_time" (11 times 60). The asserts
     * also show that changing the snooze picker leaves snooze on with one alarm scheduled.
     */
    @Test
    public void pickersAndVoiceSwitchKeepTheirValues() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(15, settings.binding.timeSettingsCard.readyToGoPicker.getValue());
        pressPlus(settings.binding.timeSettingsCard.readyToGoPicker);
        pressPlus(settings.binding.timeSettingsCard.horizontalPicker);
        settings.binding.ttsCard.muteTtsSwitch.performClick();
        assertEquals(16000, prefs.getInt("ready_time"));
        assertEquals(660, prefs.getInt("snooze_time"));
        assertTrue(settings.binding.notificationCard.snoozeSwitch.isChecked());
        assertEquals(1, scheduled().size());
        assertTrue(prefs.getBoolean("unmute_tts"));

        // A second activity reads the stored values back into both pickers and the voice switch.
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(16, reopened.binding.timeSettingsCard.readyToGoPicker.getValue());
        assertEquals(11, reopened.binding.timeSettingsCard.horizontalPicker.getValue());
        assertTrue(reopened.binding.ttsCard.muteTtsSwitch.isChecked());

        // Share starts a chooser, the rate link's data ends with this package name, and remove-ads
        // shows the unpaid purchase toast.
        reopened.binding.supportUsCard.shareItLayout.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(reopened).getNextStartedActivity().getAction());
        reopened.binding.supportUsCard.likeUsLayout.performClick();
        assertTrue(shadowOf(reopened).getNextStartedActivity().getDataString().endsWith(app.getPackageName()));
        reopened.binding.inAppPurchasesCard.btRemoveAd.performClick();
        assertEquals(app.getString(R.string.purchase_unpaid), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void consentCardIsHiddenOutsideTheEea() {
        // MainActivity is set up first. Under the default locale the consent card on the settings
        // screen then stays GONE.
        Robolectric.buildActivity(MainActivity.class).setup();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.binding.privacyPolicyCard.rootCard.getVisibility());
    }

    /**
     * Under the de-rDE qualifier the card is visible. The looper is idled after each click so the
     * consent dialog is showing before one of its items is clicked. Item 1 stores the npa
     * preference as true, and item 2 ends in the unpaid purchase toast.
     */
    @Test
    @Config(qualifiers = "de-rDE")
    public void consentChoicesSetNpaOrAskTheStore() {
        Robolectric.buildActivity(MainActivity.class).setup();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.binding.privacyPolicyCard.rootCard.getVisibility());

        settings.binding.privacyPolicyCard.changePrivacy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(prefs.getBoolean(settings.getString(R.string.npa)));

        settings.binding.privacyPolicyCard.changePrivacy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(settings.getString(R.string.purchase_unpaid), ShadowToast.getTextOfLatestToast());
    }
}
