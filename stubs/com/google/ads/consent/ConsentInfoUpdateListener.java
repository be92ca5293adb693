/*
 * Stand-in for the ad-consent library's ConsentInfoUpdateListener, which no registry here serves:
 * receives the result of ConsentInformation.requestConsentInfoUpdate.
 */
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
