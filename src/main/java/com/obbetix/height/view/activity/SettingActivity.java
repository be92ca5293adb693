/*
 * Settings screen that loads stored preferences into its switches and pickers, writes each user
 * change back, and starts or cancels the matching reminder, snooze or purchase work. onCreate runs
 * in a fixed order: preferences and billing first, then the starting widget values, then the
 * listeners, so setting the starting values does not fire any listener. The daily-reminder switch
 * shares toggleCount with the time picker so that resetting the switch from code is not taken as a
 * user action. A privacy card, shown only when the user_country preference is set, resets consent
 * and runs the consent form again; the form's result sets the npa preference or starts the
 * purchase flow.
 */
package com.obbetix.height.view.activity;

import android.app.TimePickerDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.women.workout.fitness.R;
import com.obbetix.height.billing.BillingManager;
import com.obbetix.height.databinding.SettingsBinding;
import com.obbetix.height.services.AnalyticsTracker;
import com.obbetix.height.services.ProgressTracker;
import com.obbetix.height.services.ReminderNotifier;
import com.obbetix.height.services.SnoozeManager;
import com.obbetix.height.util.AppConstants;
import com.obbetix.height.util.AppPreferences;
import com.obbetix.height.util.AppUtils;
import com.obbetix.height.viewmodel.SettingViewModel;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;

public class SettingActivity extends AppCompatActivity {
    private static final String TAG = SettingActivity.class.getSimpleName();
    SettingsBinding binding;
    SettingViewModel viewModel;
    /**
     * Gate for the reminder switch listener: a change is acted on only while this is above zero.
     * It is set to 1 once the starting state is loaded, and reset to 0 just before code turns the
     * switch on after a time is picked.
     */
    int toggleCount = 0;
    AppPreferences prefs;
    ConsentForm consentForm;
    private ConsentInformation consentInformation;
    /**
     * Created and initialized in onCreate; both the remove-ads button and the consent form's
     * ad-free choice launch its purchase flow.
     */
    private BillingManager billingManager;

    /**
     * Asks the consent service for the current status under this app's publisher id; the answer
     * arrives later through the listener, not as a return value.
     */
    private void requestConsentInfo() {
        String[] publisherIds = {getString(R.string.publisher_id)};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.d(TAG, consentStatus.name());
                // The form opens only when consentInformation.e() is true and the status is still
                // UNKNOWN; the privacy button arranges the UNKNOWN status by resetting it before
                // calling here.
                if (consentInformation.e() && consentStatus == ConsentStatus.UNKNOWN)
                    showConsentForm();
            }

            @Override
            public void onFailedToUpdateConsentInfo(String s) {
                Log.d(TAG, "onFailedToUpdateConsentInfo: " + s);
            }
        });
    }

    /**
     * Builds the consent form with the privacy policy link and a listener that turns the user's
     * choice into stored preferences or a purchase.
     */
    private void showConsentForm() {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(getString(R.string.privacy_policy_url));
        } catch (MalformedURLException e) {
            Log.e(TAG, "onConsentInfoUpdated: " + e.getLocalizedMessage());
        }

        consentForm = new ConsentForm.Builder(this, privacyUrl)
                .a()
                .b()
                .withListener(new ConsentFormListener() {
                    @Override
                    public void a() {
                        Log.d(TAG, "onConsentFormLoaded");
                        consentForm.b();
                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        Log.d(TAG, "onConsentFormClosed");
                        // PERSONALIZED stores npa as false and NON_PERSONALIZED stores it as true;
                        // any other status leaves npa unchanged and starts the purchase flow only
                        // when the user asked for the ad-free option.
                        if (consentStatus == ConsentStatus.PERSONALIZED) {
                            prefs.putBoolean(getString(R.string.npa), false);
                        } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                            prefs.putBoolean(getString(R.string.npa), true);
                        } else {
                            if (userPrefersAdFree) billingManager.launchPurchaseFlow();
                        }
                    }

                    @Override
                    public void onConsentFormError(String s) {
                        Log.d(TAG, "onConsentFormError: " + s);
                    }

                    @Override
                    public void b() {
                        Log.d(TAG, "onConsentFormOpened");
                    }
                })
                .c();

        consentForm.a();
    }

    /**
     * Opens a 12-hour time picker preset to the current hour and minute; the reminder is enabled,
     * saved and scheduled only in the picker's set callback.
     */
    private void showReminderTimePicker() {
        Calendar cal = Calendar.getInstance();
        int hr = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);
        final TimePickerDialog.OnTimeSetListener timeSetListener = (view, hourOfDay, minute) -> {
            prefs.putBoolean("enable_daily_reminder", true);
            // Zeroing the gate makes the switch listener ignore the change that the next line
            // causes when it turns the switch on; the listener then raises the count back to 1.
            // Example: stored flag false, user picks 07:30, the flag becomes true, the switch goes
            // on, the listener skips its branch and the count becomes 1.
            toggleCount = 0;
            binding.notificationCard.notifySwitch.setChecked(prefs.getBoolean("enable_daily_reminder"));
            // The stored time and the daily alarm both take the same picked hourOfDay (0-23) and
            // minute.
            prefs.saveReminderTime(hourOfDay, minute);
            ReminderNotifier.getInstance(AppConstants.appContext).scheduleDailyAlarm(hourOfDay, minute);
        };

        TimePickerDialog picker;
        // The Material dialog theme needs API 21 (LOLLIPOP); older devices fall back to the
        // device-default light dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            picker = new TimePickerDialog(this, android.R.style.Theme_Material_Light_Dialog_NoActionBar, timeSetListener, hr, min, false);
        } else {
            picker = new TimePickerDialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog, timeSetListener, hr, min, false);
        }

        picker.setOnCancelListener(dialog -> {
            dialog.dismiss();
            // Cancelling saves nothing, so the switch is set back to the stored flag, which stays
            // off if it was off before.
            binding.notificationCard.notifySwitch.setChecked(prefs.getBoolean("enable_daily_reminder"));
        });
        picker.show();
    }

    /**
     * Called only from the reminder switch's off branch, after the flag has been stored as false.
     */
    private void cancelDailyReminder() {
        ReminderNotifier.getInstance(AppConstants.appContext).cancelAlarm();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the banner is released on every back navigation, including the
        // toolbar home arrow.
        ProgressTracker.getInstance().release();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        // The banner attached here is released in onBackPressed, which the toolbar home arrow also
        // goes through.
        ProgressTracker.getInstance().attachView(binding.adContainer);
        viewModel = ViewModelProviders.of(this).get(SettingViewModel.class);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AnalyticsTracker.getInstance().logEvent("setting_screen", "setting_screen");

        prefs = AppPreferences.getInstance(this);
        billingManager = new BillingManager(this);
        billingManager.initialize();

        // Set before the starting setChecked calls and before any listener exists, so the first
        // real user toggle is acted on.
        toggleCount = 1;
        binding.notificationCard.notifySwitch.setChecked(prefs.getBoolean("enable_daily_reminder"));
        binding.notificationCard.snoozeSwitch.setChecked(prefs.getBoolean("snooze_notification"));
        // Stored units differ from picker units: ready_time holds the picker value times 1000 and
        // snooze_time the value times 60. Reading back divides and drops any remainder, so 5000
        // shows as 5 and a snooze_time of 90 shows as 1.
        binding.timeSettingsCard.readyToGoPicker.setValue(prefs.getInt("ready_time") / 1000);
        binding.timeSettingsCard.horizontalPicker.setValue(prefs.getInt("snooze_time") / 60);

        binding.notificationCard.notifySwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (toggleCount > 0) {
                // Turning the switch on stores nothing yet; it only opens the time picker, and the
                // flag becomes true once a time is set.
                if (b) {
                    AnalyticsTracker.getInstance().logEvent("setting_screen", "notification_enable");
                    showReminderTimePicker();
                } else {
                    AnalyticsTracker.getInstance().logEvent("setting_screen", "notification_disable");
                    prefs.putBoolean("enable_daily_reminder", b);
                    cancelDailyReminder();
                }
            }
            ++toggleCount;
            // After every change the switch is forced back to the stored flag, so turning it on
            // still shows it off until a time is picked; when this reverts the switch, the
            // listener runs again for that change.
            binding.notificationCard.notifySwitch.setChecked(prefs.getBoolean("enable_daily_reminder"));
        });

        binding.notificationCard.snoozeSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            binding.notificationCard.snoozeSwitch.setChecked(b);
            if (!b) {
                AnalyticsTracker.getInstance().logEvent("setting_screen", "snooze_disable");
                // Turning snooze off cancels jobs tagged snooze_reminder through the shared
                // scheduler; turning it on schedules one with this activity as context.
                SnoozeManager.getInstance().getScheduler().cancelByTag("snooze_reminder");
            } else {
                AnalyticsTracker.getInstance().logEvent("setting_screen", "snooze_enable");
                SnoozeManager.getInstance().scheduleSnooze(this);
            }
            // In both branches the flag is written after the job has been scheduled or cancelled.
            prefs.putBoolean("snooze_notification", b);
        });

        // The switch shows the unmute_tts flag as stored; its listener only logs the change and
        // stores the new value.
        binding.ttsCard.muteTtsSwitch.setChecked(prefs.getBoolean("unmute_tts"));
        binding.ttsCard.muteTtsSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b)
                AnalyticsTracker.getInstance().logEvent("setting_screen", "tts_enable");
            else
                AnalyticsTracker.getInstance().logEvent("setting_screen", "tts_disable");
            prefs.putBoolean("unmute_tts", b);
        });

        // Changing the snooze interval stores it, turns the snooze switch on (whose listener runs
        // if it was off) and schedules the snooze again; example: picker value 15 stores 900.
        binding.timeSettingsCard.horizontalPicker.setListener(value -> {
            prefs.putInt("snooze_time", value * 60);
            binding.notificationCard.snoozeSwitch.setChecked(true);
            SnoozeManager.getInstance().scheduleSnooze(this);
        });
        // Example: picker value 10 stores 10000 under ready_time.
        binding.timeSettingsCard.readyToGoPicker.setListener(value -> prefs.putInt("ready_time", value * 1000));

        consentInformation = ConsentInformation.getInstance(this);

        // The privacy card shows only when user_country is true and the device runs API 19
        // (KITKAT) or later; otherwise GONE removes it from the layout.
        if (prefs.getBoolean("user_country") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            binding.privacyPolicyCard.rootCard.setVisibility(View.VISIBLE);
        else
            binding.privacyPolicyCard.rootCard.setVisibility(View.GONE);

        binding.privacyPolicyCard.changePrivacy.setOnClickListener(v -> {
            // Resetting the status to UNKNOWN before the request lets onConsentInfoUpdated open
            // the form again for a user who has already chosen.
            consentInformation.setConsentStatus(ConsentStatus.UNKNOWN);
            requestConsentInfo();
        });


        consentInformation = ConsentInformation.getInstance(this);

        if (prefs.getBoolean("user_country") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            binding.privacyPolicyCard.rootCard.setVisibility(View.VISIBLE);
        else
            binding.privacyPolicyCard.rootCard.setVisibility(View.GONE);

        // The remove-ads button starts the same purchase flow as the ad-free choice in the consent
        // form.
        binding.inAppPurchasesCard.btRemoveAd.setOnClickListener(v -> billingManager.launchPurchaseFlow());

        // Each support action logs an event under share_app and then starts an intent built by
        // AppUtils.
        binding.supportUsCard.shareItLayout.setOnClickListener(v -> {
            AnalyticsTracker.getInstance().logEvent("share_app", "share_app_setting_screen");
            startActivity(AppUtils.createShareIntent());
        });

        binding.supportUsCard.likeUsLayout.setOnClickListener(v -> {
            AnalyticsTracker.getInstance().logEvent("share_app", "rate_us_app_setting_screen");
            startActivity(AppUtils.createOpenStoreIntent());
        });

        binding.supportUsCard.moreAppsLayout.setOnClickListener(v -> {
            AnalyticsTracker.getInstance().logEvent("share_app", "more_app_setting_screen");
            startActivity(AppUtils.createDeveloperPageIntent());
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow goes through onBackPressed to get the same banner release and
        // slide-out transition.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
