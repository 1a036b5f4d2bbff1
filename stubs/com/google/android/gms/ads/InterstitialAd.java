// Stand-in for the ads SDK's interstitial (the real SDK can't be had here), no network: a load
// answers later through AdServer, and show() opens the loaded ad as a plain dialog, once.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd
{
    private final Context mContext;
    private String mAdUnitId;
    private AdListener mListener = new AdListener() {};
    private boolean mLoaded = false;
    private boolean mTestAd = false;

    public InterstitialAd(Context context)
    {
        mContext = context;
    }

    public void setAdUnitId(String adUnitId)
    {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener)
    {
        mListener = listener;
    }

    /**
     * A null ad unit id fails later through the listener here, while the real InterstitialAd
     * throws IllegalStateException from loadAd.
     */
    public void loadAd(AdRequest request)
    {
        mTestAd = request.isTestDevice(mContext);
        AdServer.load(mAdUnitId, new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                mLoaded = true;
                mListener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                mListener.onAdFailedToLoad(errorCode);
            }
        });
    }

    public void show()
    {
        if (!mLoaded)
            return;
        mLoaded = false;
        AdServer.show(mContext, mTestAd, mListener);
    }
}
