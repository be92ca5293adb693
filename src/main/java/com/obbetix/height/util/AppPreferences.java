/*
 * Keeps the app's settings and progress markers in one private SharedPreferences file, reached
 * through a single lazily created instance so every caller shares the same values. Reads return a
 * fixed default when a key was never written. Writes go through apply, which updates the in-memory
 * values at once and writes them to disk in the background.
 */
package com.obbetix.height.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and progress markers in one SharedPreferences file.
 */
public class AppPreferences {
    private static AppPreferences instance;
    private final SharedPreferences prefs;

    private AppPreferences(Context context) {
        // Taking the application context keeps the single instance from holding on to whichever
        // activity asked for it first.
        prefs = context.getApplicationContext().getSharedPreferences("workout_prefs", Context.MODE_PRIVATE);
    }

    /**
     * synchronized so two threads calling at once cannot each build an instance; the context
     * passed after the first call is ignored.
     */
    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** next_day starts at 1, ready_time at 15 s (in ms) and snooze_time at 10 min (in s). */
    public int getInt(String key) {
        // Any key not named below reads as 0 while unset.
        int fallback = 0;
        if ("next_day".equals(key)) {
            fallback = 1;
        } else if ("ready_time".equals(key)) {
            fallback = 15000;
        } else if ("snooze_time".equals(key)) {
            fallback = 600;
        }
        return prefs.getInt(key, fallback);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getPlanNumber() {
        return prefs.getInt("plan_number", 1);
    }

    public void setPlanNumber(int plan) {
        putInt("plan_number", plan);
    }

    public int getDayNumber() {
        return prefs.getInt("day_number", 1);
    }

    public void setDayNumber(int day) {
        putInt("day_number", day);
    }

    /** The current plan's name as a key, e.g. "21_days_plan", for AppUtils.toDisplayText. */
    public String getPlanName() {
        // Any other plan number, including 4 from the custom program, maps to "custom_plan".
        switch (getPlanNumber()) {
            case 1:
                return "21_days_plan";
            case 2:
                return "30_days_plan";
            case 3:
                return "45_days_plan";
            default:
                return "custom_plan";
        }
    }

    public void saveReminderTime(int hour, int minute) {
        prefs.edit().putInt("reminder_hour", hour).putInt("reminder_minute", minute).apply();
    }

    public int getReminderHour() {
        // With no saved time the reminder reads as 08:00.
        return prefs.getInt("reminder_hour", 8);
    }

    public int getReminderMinute() {
        return prefs.getInt("reminder_minute", 0);
    }
}
