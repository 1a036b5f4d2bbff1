// Stand-in for the device's advertising id service (the real library can't be had here): the id
// is a random UUID made once and kept in the app's SharedPreferences, and limited tracking is the
// secure setting limit_ad_tracking (0 when unset).
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

public final class AdvertisingIdClient
{
    private AdvertisingIdClient() {}

    /**
     * There is no main-thread check and no service call here, unlike the real client, which throws
     * IllegalStateException when called on the main thread.
     */
    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException
    {
        SharedPreferences prefs = context.getSharedPreferences("advertising_id", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null)
        {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        boolean limited = Settings.Secure.getInt(context.getContentResolver(), "limit_ad_tracking", 0) != 0;
        return new Info(id, limited);
    }

    public static final class Info
    {
        private final String mId;
        private final boolean mLimitAdTracking;

        Info(String id, boolean limitAdTracking)
        {
            mId = id;
            mLimitAdTracking = limitAdTracking;
        }

        public String getId()
        {
            return mId;
        }

        public boolean isLimitAdTrackingEnabled()
        {
            return mLimitAdTracking;
        }
    }
}
