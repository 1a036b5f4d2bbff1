// Stand-in for the consent SDK's ConsentFormListener (the real SDK can't be had here).
package com.google.ads.consent;

public interface ConsentFormListener
{
    void onConsentFormLoaded();
    void onConsentFormOpened();
    void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree);
    void onConsentFormError(String reason);
}
