// Stand-in for the consent SDK's ConsentInformation (the real SDK can't be had here), no network:
// the app's consent status is kept in its SharedPreferences, an update answers later on the main
// looper, and the EEA check reads the device's default locale where the real service locates the
// request.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class ConsentInformation
{
    private static final List<String> EEA_COUNTRIES = Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IS", "IE",
            "IT", "LV", "LI", "LT", "LU", "MT", "NL", "NO", "PL", "PT", "RO", "SK", "SI", "ES", "SE");

    private final SharedPreferences mPrefs;

    private ConsentInformation(Context context)
    {
        mPrefs = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new object here, where the SDK hands out one shared instance; the status
     * still carries over through the preferences.
     */
    public static ConsentInformation getInstance(Context context)
    {
        return new ConsentInformation(context.getApplicationContext());
    }

    public void setConsentStatus(ConsentStatus status)
    {
        mPrefs.edit().putString("status", status.name()).apply();
    }

    /** Fails when an id is empty or doesn't start with "pub-"; else reports the kept status. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener)
    {
        new Handler(Looper.getMainLooper()).post(() ->
        {
            for (String id : publisherIds)
            {
                if (!id.startsWith("pub-"))
                {
                    listener.onFailedToUpdateConsentInfo("Invalid publisher id: \"" + id + "\"");
                    return;
                }
            }
            listener.onConsentInfoUpdated(ConsentStatus.valueOf(mPrefs.getString("status", ConsentStatus.UNKNOWN.name())));
        });
    }

    public boolean isRequestLocationInEeaOrUnknown()
    {
        String country = Locale.getDefault().getCountry();
        return country.isEmpty() || EEA_COUNTRIES.contains(country);
    }
}
