// Stand-in for the consent SDK's ConsentStatus (the real SDK can't be had here).
package com.google.ads.consent;

public enum ConsentStatus
{
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
