// Stand-in for the ads SDK's banner view (the real SDK can't be had here), no network: a load
// answers later through AdServer, a loaded banner is a solid block, and a click on it shows the
// full-screen ad. No callback is delivered while the banner is paused or destroyed.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class AdView extends FrameLayout
{
    private String mAdUnitId;
    private AdSize mAdSize;
    private AdListener mListener = new AdListener() {};
    private boolean mLoaded = false;
    private boolean mTestAd = false;
    private boolean mPaused = false;
    private boolean mDestroyed = false;

    /** Passes each callback on to the app's listener unless the banner is paused or destroyed. */
    private final AdListener mGate = new AdListener()
    {
        @Override
        public void onAdLoaded()
        {
            if (!live()) return;
            mLoaded = true;
            setBackgroundColor(Color.rgb(255, 200, 0));
            mListener.onAdLoaded();
        }

        @Override
        public void onAdFailedToLoad(int errorCode)
        {
            if (live()) mListener.onAdFailedToLoad(errorCode);
        }

        @Override
        public void onAdOpened()
        {
            if (live()) mListener.onAdOpened();
        }

        @Override
        public void onAdLeftApplication()
        {
            if (live()) mListener.onAdLeftApplication();
        }

        @Override
        public void onAdClosed()
        {
            if (live()) mListener.onAdClosed();
        }
    };

    public AdView(Context context)
    {
        super(context);
        setOnClickListener(v ->
        {
            if (mLoaded && live())
                AdServer.show(getContext(), mTestAd, mGate);
        });
    }

    private boolean live()
    {
        return !mPaused && !mDestroyed;
    }

    public void setAdUnitId(String adUnitId)
    {
        mAdUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize)
    {
        mAdSize = adSize;
    }

    public AdSize getAdSize()
    {
        return mAdSize;
    }

    public void setAdListener(AdListener listener)
    {
        mListener = listener;
    }

    /**
     * This does not check that the size or ad unit id is set, unlike the real AdView, whose loadAd
     * throws IllegalStateException; here a missing size is ignored and a missing id fails later
     * through the listener.
     */
    public void loadAd(AdRequest request)
    {
        mTestAd = request.isTestDevice(getContext());
        AdServer.load(mAdUnitId, mGate);
    }

    public void pause()
    {
        mPaused = true;
    }

    public void resume()
    {
        mPaused = false;
    }

    public void destroy()
    {
        mDestroyed = true;
    }
}
