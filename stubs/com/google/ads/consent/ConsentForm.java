/*
 * Stand-in for the ad-consent library's ConsentForm, which no registry here serves. Instead of a
 * web page it shows a plain AlertDialog listing the offered choices (personalised ads,
 * non-personalised ads, and always "Ad free"), stores the choice through ConsentInformation and
 * reports it to the listener. The short names are the obfuscated ones the app calls:
 * Builder.a()/b() offer the personalised/non-personalised choice, Builder.c() builds,
 * a() loads and b() shows the form.
 */
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConsentForm {
    private final Context context;
    private final URL privacyUrl;
    private final ConsentFormListener listener;
    private final List<String> labels = new ArrayList<>();
    private final List<ConsentStatus> statuses = new ArrayList<>(); // null entry = ad free
    private boolean loaded;

    private ConsentForm(Builder builder) {
        context = builder.context;
        privacyUrl = builder.privacyUrl;
        listener = builder.listener != null ? builder.listener : new ConsentFormListener() { };
        if (builder.personalized) {
            labels.add("Personalised ads");
            statuses.add(ConsentStatus.PERSONALIZED);
        }
        if (builder.nonPersonalized) {
            labels.add("Non-personalised ads");
            statuses.add(ConsentStatus.NON_PERSONALIZED);
        }
        labels.add("Ad free");
        statuses.add(null);
    }

    /** Loads the form: fails without a privacy URL, otherwise reports it loaded. */
    public void a() {
        if (privacyUrl == null) {
            listener.onConsentFormError("invalid privacy url");
            return;
        }
        loaded = true;
        listener.a();
    }

    /** Shows the form as a dialog of the offered choices; it must be loaded first. */
    public void b() {
        if (!loaded) {
            listener.onConsentFormError("consent form is not loaded");
            return;
        }
        final boolean[] closed = {false};
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Your data and ads")
                .setItems(labels.toArray(new String[0]), (d, which) -> {
                    if (closed[0]) return;
                    closed[0] = true;
                    ConsentStatus chosen = statuses.get(which);
                    boolean adFree = chosen == null;
                    ConsentStatus status = adFree ? ConsentStatus.UNKNOWN : chosen;
                    ConsentInformation.getInstance(context).setConsentStatus(status);
                    listener.onConsentFormClosed(status, adFree);
                })
                .setOnCancelListener(d -> {
                    if (closed[0]) return;
                    closed[0] = true;
                    listener.onConsentFormClosed(ConsentStatus.UNKNOWN, false);
                })
                .create();
        dialog.show();
        listener.b();
    }

    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private boolean personalized;
        private boolean nonPersonalized;
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        /** Offers the personalised-ads choice. */
        public Builder a() {
            personalized = true;
            return this;
        }

        /** Offers the non-personalised-ads choice. */
        public Builder b() {
            nonPersonalized = true;
            return this;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** Builds the form; "Ad free" is always offered. */
        public ConsentForm c() {
            return new ConsentForm(this);
        }
    }
}
