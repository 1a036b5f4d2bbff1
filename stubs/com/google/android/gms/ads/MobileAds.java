// Stand-in for the ads SDK's MobileAds entry point (the real SDK can't be had here), no network.
// It keeps the app id and hands out the app's one rewarded ad, whose reward is set here: on the
// real service it is set per ad unit on the ad server.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class MobileAds
{
    private static final String REWARD_TYPE = "coins";
    private static final int REWARD_AMOUNT = 10;

    private static String sAppId;
    private static Rewarded sRewarded;

    private MobileAds() {}

    public static void initialize(Context context, String applicationId)
    {
        // This only records and logs the id; unlike the real SDK, nothing is initialized.
        sAppId = applicationId;
        Log.d("MobileAds", "initialized with app id " + sAppId);
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context)
    {
        if (sRewarded == null || sRewarded.mContext.getApplicationContext() != context.getApplicationContext())
            sRewarded = new Rewarded(context);
        return sRewarded;
    }

    /** Loads like the other ads; showing reports opened then started, and dismissing grants the reward before closed. */
    private static final class Rewarded implements RewardedVideoAd
    {
        private final Context mContext;
        private RewardedVideoAdListener mListener;
        private boolean mLoaded = false;
        private boolean mTestAd = false;

        Rewarded(Context context)
        {
            mContext = context;
        }

        public void setRewardedVideoAdListener(RewardedVideoAdListener listener)
        {
            mListener = listener;
        }

        public void loadAd(String adUnitId, AdRequest request)
        {
            mTestAd = request.isTestDevice(mContext);
            AdServer.load(adUnitId, new AdListener()
            {
                @Override
                public void onAdLoaded()
                {
                    mLoaded = true;
                    mListener.onRewardedVideoAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int errorCode)
                {
                    mListener.onRewardedVideoAdFailedToLoad(errorCode);
                }
            });
        }

        public boolean isLoaded()
        {
            return mLoaded;
        }

        public void show()
        {
            mLoaded = false;
            AdServer.show(mContext, mTestAd, new AdListener()
            {
                @Override
                public void onAdOpened()
                {
                    mListener.onRewardedVideoAdOpened();
                    mListener.onRewardedVideoStarted();
                }

                @Override
                public void onAdLeftApplication()
                {
                    mListener.onRewardedVideoAdLeftApplication();
                }

                @Override
                public void onAdClosed()
                {
                    // The reward is granted on any dismissal, however soon, where the real
                    // rewarded video grants it only once the video has been watched.
                    mListener.onRewarded(new RewardItem()
                    {
                        public String getType()
                        {
                            return REWARD_TYPE;
                        }

                        public int getAmount()
                        {
                            return REWARD_AMOUNT;
                        }
                    });
                    mListener.onRewardedVideoAdClosed();
                }
            });
        }
    }
}
