/*
 * Stand-in for the ad-consent library's ConsentFormListener, which no registry here serves. The
 * short names are the ones the app calls: a() = form loaded, b() = form opened. Every callback has
 * an empty body, so subclasses override only what they need.
 */
package com.google.ads.consent;

public abstract class ConsentFormListener {
    /** The form finished loading and can be shown. */
    public void a() {
    }

    /** The form is now on screen. */
    public void b() {
    }

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    public void onConsentFormError(String reason) {
    }
}
