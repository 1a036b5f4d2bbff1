// Stand-in for the consent SDK's ConsentInfoUpdateListener (the real SDK can't be had here).
package com.google.ads.consent;

public interface ConsentInfoUpdateListener
{
    void onConsentInfoUpdated(ConsentStatus consentStatus);
    void onFailedToUpdateConsentInfo(String reason);
}
