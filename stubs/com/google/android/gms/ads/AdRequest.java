// Stand-in for the ads SDK's AdRequest (the real SDK can't be had here): a request carries only
// the test devices it was built with, since the stand-in serves no targeted ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

public final class AdRequest
{
    private final Set<String> mTestDevices;

    private AdRequest(Set<String> testDevices)
    {
        mTestDevices = testDevices;
    }

    /** A device is named by the MD5 of its ANDROID_ID, as 32 upper-case hex digits. */
    public boolean isTestDevice(Context context)
    {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try
        {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(androidId).getBytes(StandardCharsets.UTF_8));
            return mTestDevices.contains(String.format("%032X", new BigInteger(1, digest)));
        }
        catch (NoSuchAlgorithmException e)
        {
            return false;
        }
    }

    public static final class Builder
    {
        private final Set<String> mTestDevices = new HashSet<>();

        public Builder addTestDevice(String deviceId)
        {
            mTestDevices.add(deviceId);
            return this;
        }

        public AdRequest build()
        {
            return new AdRequest(new HashSet<>(mTestDevices));
        }
    }
}
