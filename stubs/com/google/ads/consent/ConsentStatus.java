/*
 * Stand-in for the ad-consent library's ConsentStatus, which no registry here serves: the answer a
 * user gave about ad personalisation (UNKNOWN until asked).
 */
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
