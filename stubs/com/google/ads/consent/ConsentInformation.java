/*
 * Stand-in for the ad-consent library's ConsentInformation, which no registry here serves. It asks
 * no server: the status lives in the app's SharedPreferences ("consent_stand_in"), and whether the
 * user is in the EEA (or somewhere unknown) is decided from the device's country code. e() keeps
 * the library's obfuscated name that the app calls.
 */
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class ConsentInformation {
    private static final String PREFS = "consent_stand_in";
    private static final String KEY_STATUS = "consent_status";
    /** The 27 EU members, IS, LI, NO, and GB/UK as the consent rules treated them. */
    private static final Set<String> EEA = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO", "GB", "UK"));

    private static ConsentInformation instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ConsentInformation(Context context) {
        this.context = context;
    }

    /** One instance per process, holding the application context. */
    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new ConsentInformation(app != null ? app : context);
        }
        return instance;
    }

    /** Answers on the main thread with the stored status; fails when no publisher id is given. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        if (listener == null) return;
        if (publisherIds == null || publisherIds.length == 0) {
            mainHandler.post(() -> listener.onFailedToUpdateConsentInfo("no publisher id given"));
            return;
        }
        mainHandler.post(() -> listener.onConsentInfoUpdated(getConsentStatus()));
    }

    public void setConsentStatus(ConsentStatus status) {
        if (status == null) status = ConsentStatus.UNKNOWN;
        prefs().edit().putString(KEY_STATUS, status.name()).apply();
    }

    public ConsentStatus getConsentStatus() {
        String stored = prefs().getString(KEY_STATUS, ConsentStatus.UNKNOWN.name());
        try {
            return ConsentStatus.valueOf(stored);
        } catch (IllegalArgumentException | NullPointerException e) {
            return ConsentStatus.UNKNOWN;
        }
    }

    /** Whether the device's country is in the EEA (or the UK), or is not known at all. */
    public boolean e() {
        Locale locale = null;
        Configuration config = context.getResources().getConfiguration();
        if (config != null) locale = config.locale;
        if (locale == null) locale = Locale.getDefault();
        String country = locale.getCountry();
        if (country == null || country.isEmpty()) return true;
        return EEA.contains(country.toUpperCase(Locale.ROOT));
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
