/*
 * Drives the Google Mobile Ads SDK for banner, interstitial and rewarded ads, and reports their
 * events to native code through the native GMA* methods. Interstitial and rewarded ads each keep
 * an integer state field. That field is set on the calling thread before work is posted with
 * runOnUiThread, and SDK listener callbacks move it on; the polling methods read it. A banner is
 * built inside a full-screen frame whose padding places it. s3eGMAGetString and s3eGMAGetInteger
 * serve special property codes and otherwise hand back, once, the last reward's type and amount.
 */
import android.content.Intent;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.iid.InstanceID;
import com.ideaworks3d.marmalade.LoaderActivity;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class s3eGMA implements RewardedVideoAdListener
{
    /**
     * Passed to MobileAds.initialize when property 176 is requested through s3eGMAGetInteger.
     */
    private final String APP_ID = "ca-app-pub-0000000000000000~0000000000";

    /**
     * Size codes given to s3eGMAInitialize; any code not listed here falls back to a smart banner.
     */
    private final int S3E_GMA_BANNER_SIZE_BANNER = 0;
    private final int S3E_GMA_BANNER_SIZE_FULL_BANNER = 1;
    private final int S3E_GMA_BANNER_SIZE_LEADERBOARD = 2;
    private final int S3E_GMA_BANNER_SIZE_MEDIUM_RECTANGLE = 3;
    private final int S3E_GMA_BANNER_SIZE_SMART_BANNER = 4;
    private final int S3E_GMA_BANNER_SIZE_WIDE_SKYSCRAPER = 5;

    /**
     * Position codes; any value other than TOP is treated as bottom, or as the right edge for a
     * wide skyscraper.
     */
    private final int S3E_GMA_BANNER_TOP = 0;
    private final int S3E_GMA_BANNER_BOTTOM = 1;

    /**
     * Rewarded ad states. Every end event (reward, close, failure, leaving) returns to
     * REWARD_NOTHING.
     */
    private final int REWARD_NOTHING = 0;
    private final int REWARD_LOADING = 1;
    private final int REWARD_READY = 2;
    private final int REWARD_SHOWING = 3;

    private InterstitialAd mInterstitial = null;
    /**
     * Interstitial state, as set by the code below: 0 idle, 1 loading, 2 loaded, 3 load failed, 4
     * showing.
     */
    private int mInterstitialState = 0;

    private RewardedVideoAd mRewardedAd = null;
    private int mRewardedAdStatus = REWARD_NOTHING;

    /**
     * The last reward's type and amount. The default cases of s3eGMAGetString and s3eGMAGetInteger
     * hand each out once and then clear it.
     */
    private String mStoredString = "";
    private int mStoredInt = 0;

    /**
     * Reads the advertising id off the UI thread and stores the resulting text in mGAID when done.
     */
    private class GetGAIDTask extends AsyncTask<String, Integer, String>
    {
        protected String doInBackground(String... param)
        {
            AdvertisingIdClient.Info adInfo = null;
            // Any of these failures leaves adInfo null, which becomes "error" below.
            try
            {
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(LoaderActivity.m_Activity.getApplicationContext());
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            catch (GooglePlayServicesNotAvailableException e)
            {
                e.printStackTrace();
            }
            catch (GooglePlayServicesRepairableException e)
            {
                e.printStackTrace();
            }

            String GAID;

            // Limited tracking is checked first, so when it is on the caller gets "disabled" even
            // if an id is present.
            if((adInfo != null) && adInfo.isLimitAdTrackingEnabled())
            {
                Log.d(TAG, "S3EGMAGAID disabled");
                GAID = "disabled";
            }
            else if ((adInfo == null) || (adInfo.getId() == null))
            {
                Log.d(TAG, "S3EGMAGAID error");
                GAID = "error";
            }
            else
            {
                Log.d(TAG, "S3EGMAGAID OK");
                GAID = adInfo.getId();
            }

            return GAID;
        }

        protected void onPostExecute(String GAID)
        {
            Log.d(TAG, "S3EGMAGAID set" + GAID);
            // Until this runs, s3eGMAGetString keeps returning an empty string for the advertising
            // id.
            mGAID = GAID;
        }
    }

    private String mGAID = null;
    private AdView mBannerView = null;
    private int mBannerState = 0;

    private String mPubID = "";
    private int mBannerSize = 0;
    private int mBannerPos = 0;
    private boolean mTestMode = false;
    /**
     * True once the background frame is in the content view; it keeps a repeated onAdLoaded from
     * adding the frame a second time.
     */
    private boolean mDidAddBannerToView = false;
    /**
     * A full-screen frame that holds the banner, with padding that positions it; it is kept so
     * hide can detach it.
     */
    private FrameLayout mBackGround = null;
    private FrameLayout.LayoutParams mBGFL = null;

    private final String TAG = "S3EGMA";

    /**
     * Only stores settings. s3eGMAShowBanner reads them when it builds the banner, and pubID
     * becomes its ad unit id.
     */
    public void s3eGMAInitialize(String pubID, int size,int position,boolean testMode)
    {
        Log.d(TAG, "s3eGMAInitialize");
        mPubID = pubID;
        mBannerSize = size;
        mBannerPos = position;
        mTestMode = testMode;
    }

    /**
     * In test mode this device, named by the MD5 of its ANDROID_ID in upper-case hex, is added as
     * a test device, so the request gets test ads only.
     */
    private AdRequest buildAdRequest(boolean testMode)
    {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (testMode)
        {
            String androidId = Settings.Secure.getString(LoaderActivity.m_Activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            try
            {
                // String.valueOf turns a null ANDROID_ID into the text "null" before hashing.
                byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(androidId).getBytes(StandardCharsets.UTF_8));
                // %032X left-pads the positive 128-bit value to 32 hex digits, so a digest with a
                // leading zero byte still gives the full length.
                builder.addTestDevice(String.format("%032X", new BigInteger(1, digest)));
            }
            catch (NoSuchAlgorithmException e)
            {
                // If MD5 is unavailable, the request is built with no test device.
                e.printStackTrace();
            }
        }
        return builder.build();
    }

    /**
     * Returns at once if a banner exists; otherwise it builds, places and loads one on the UI
     * thread, and native code learns the result through GMABannerLoaded or GMABannerFailed.
     */
    public void s3eGMAShowBanner()
    {
        Log.d(TAG, "s3eGMAShowBanner");
        if (mBannerView != null)
        {
            Log.w(TAG, "  Banner view already exists");
            return;
        }

        LoaderActivity.m_Activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                // A second show posted before this one ran finds the banner already built.
                if (mBannerView != null)
                    return;
                mBannerView = new AdView(LoaderActivity.m_Activity);
                mBannerView.setAdUnitId(mPubID);
                switch (mBannerSize)
                {
                    case S3E_GMA_BANNER_SIZE_BANNER:
                        mBannerView.setAdSize(AdSize.BANNER);
                        break;
                    case S3E_GMA_BANNER_SIZE_FULL_BANNER:
                        mBannerView.setAdSize(AdSize.FULL_BANNER);
                        break;
                    case S3E_GMA_BANNER_SIZE_LEADERBOARD:
                        mBannerView.setAdSize(AdSize.LEADERBOARD);
                        break;
                    case S3E_GMA_BANNER_SIZE_MEDIUM_RECTANGLE:
                        mBannerView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                        break;
                    case S3E_GMA_BANNER_SIZE_WIDE_SKYSCRAPER:
                        mBannerView.setAdSize(AdSize.WIDE_SKYSCRAPER);
                        break;
                    case S3E_GMA_BANNER_SIZE_SMART_BANNER:
                    default:
                        mBannerView.setAdSize(AdSize.SMART_BANNER);
                        break;
                }

                // These pixel sizes set both the padding below and the banner's own layout size.
                int ad_width = mBannerView.getAdSize().getWidthInPixels(LoaderActivity.m_Activity);
                int ad_height = mBannerView.getAdSize().getHeightInPixels(LoaderActivity.m_Activity);

                mBackGround = new FrameLayout(LoaderActivity.m_Activity);

                DisplayMetrics metrics = new DisplayMetrics();
                LoaderActivity.m_Activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int screen_width = metrics.widthPixels;
                int screen_height = metrics.heightPixels;

                // The frame fills its parent, so its padding alone decides where the banner sits.
                mBGFL = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                if (mBannerSize == S3E_GMA_BANNER_SIZE_MEDIUM_RECTANGLE)
                {
                    // Centres the rectangle on both axes whatever the position code.
                    mBackGround.setPadding((screen_width - ad_width) / 2, (screen_height - ad_height) / 2, 0, 0);
                }
                else if (mBannerSize == S3E_GMA_BANNER_SIZE_WIDE_SKYSCRAPER)
                {
                    if (mBannerPos == S3E_GMA_BANNER_TOP)
                    {
                        mBackGround.setPadding(0, 0, 0, 0);
                    }
                    else
                    {
                        // Any non-top position pushes the skyscraper against the right edge.
                        mBackGround.setPadding((screen_width - ad_width), 0, 0, 0);
                    }
                }
                else
                {
                    if (mBannerPos == S3E_GMA_BANNER_TOP)
                    {
                        mBackGround.setPadding((screen_width - ad_width) / 2, 0, 0, 0);
                    }
                    else
                    {
                        // For example, on a 1080x1920 screen with a 960x150 ad, the left padding
                        // is (1080-960)/2 = 60 and the top padding is 1920-150 = 1770, which puts
                        // the ad centred at the bottom.
                        mBackGround.setPadding((screen_width - ad_width) / 2, (screen_height - ad_height), 0, 0);
                    }
                }

                LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
                        ad_width,
                        ad_height);

                mBackGround.addView(mBannerView, adParams);

                // Reset for the new frame, so that the first load attaches it.
                mDidAddBannerToView = false;

                mBannerView.setAdListener(new AdListener()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        Log.d(TAG, "s3eGMA banner loaded");
                        if (!mDidAddBannerToView)
                        {
                            // The frame is added only after an ad has loaded, so nothing is put on
                            // screen while the request is pending.
                            LoaderActivity.m_Activity.addContentView(mBackGround, mBGFL);
                            mDidAddBannerToView = true;
                        }
                        GMABannerLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode)
                    {
                        Log.d(TAG, "s3eGMA banner failed to load with code " + errorCode);
                        GMABannerFailed();
                    }

                    @Override
                    public void onAdOpened()
                    {
                        Log.d(TAG, "s3eGMA banner opened");
                        // Opening the banner's ad is reported to native code as a show, and
                        // closing it as a dismiss.
                        GMABannerShow();
                    }

                    @Override
                    public void onAdLeftApplication()
                    {
                        Log.d(TAG, "s3eGMA banner left application");
                    }

                    @Override
                    public void onAdClosed()
                    {
                        Log.d(TAG, "s3eGMA banner closed");
                        GMABannerDismiss();
                    }
                });

                AdRequest adRequest = buildAdRequest(mTestMode);
                mBannerView.loadAd(adRequest);
            }
        });
    }

    /**
     * Destroys the banner and takes its frame off the content view, so the next s3eGMAShowBanner
     * builds both anew.
     */
    public void s3eGMAHideBanner()
    {
        Log.d(TAG, "s3eGMAHideBanner");
        if (mBannerView == null)
        {
            Log.w(TAG, "  Banner view doesn't exist");
            return;
        }

        LoaderActivity.m_Activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                // A second hide posted before this one ran finds the banner already gone.
                if (mBannerView == null)
                    return;
                // The banner is taken out of the frame, and the frame out of the content view; the
                // frame has no parent if no ad ever loaded, hence the check.
                ViewGroup parentView = (ViewGroup) mBannerView.getParent();
                if (parentView != null)
                {
                    parentView.removeView(mBannerView);
                }
                if (mBackGround.getParent() != null)
                {
                    ((ViewGroup) mBackGround.getParent()).removeView(mBackGround);
                }
                mBannerView.destroy();
                // Clearing the field is what lets s3eGMAShowBanner and s3eGMAHasBannerView see no
                // banner; until this posted block runs, both still see the old one.
                mBannerView = null;
            }
        });
    }

    public boolean s3eGMAHasBannerView()
    {
        return (mBannerView != null);
    }

    /**
     * A load is allowed only from idle or failed; while loading, loaded or showing, the call
     * returns without effect.
     */
    public void s3eGMALoadInterstitial(final String pubID, final boolean testMode)
    {
        Log.d(TAG, "s3eGMALoadInterstitial");

        if ((mInterstitialState != 0) && (mInterstitialState != 3))
        {
            return;
        }

        // The state becomes loading before the load is posted, so a second call cannot load again.
        mInterstitialState = 1;
        LoaderActivity.m_Activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                // The ad object and its listener are made once and reused, so pubID takes effect
                // only on the first load.
                if (mInterstitial == null)
                {
                    mInterstitial = new InterstitialAd(LoaderActivity.m_Activity);
                    mInterstitial.setAdUnitId(pubID);

                    mInterstitial.setAdListener(new AdListener()
                    {
                        @Override
                        public void onAdLoaded()
                        {
                            mInterstitialState = 2;
                            Log.d(TAG, "s3eGMA Interstitial loaded");
                            GMAInterstitialLoaded();
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode)
                        {
                            // Failed (3) is a state from which s3eGMALoadInterstitial may try
                            // again.
                            mInterstitialState = 3;
                            Log.d(TAG, "s3eGMA Interstitial failed to load with code " + errorCode);
                            GMAInterstitialFailed();
                        }

                        @Override
                        public void onAdClosed()
                        {
                            mInterstitialState = 0;
                            Log.d(TAG, "s3eGMA Interstitial closed");
                            GMAInterstitialDismiss();
                        }

                        @Override
                        public void onAdLeftApplication()
                        {
                            // Leaving the app ends the interstitial the same way a close does, and
                            // native code gets both the left-app and the dismiss events.
                            mInterstitialState = 0;
                            Log.d(TAG, "s3eGMA Interstitial left application");
                            GMAInterstitialLeftApp();
                            GMAInterstitialDismiss();
                        }

                        @Override
                        public void onAdOpened()
                        {
                            Log.d(TAG, "s3eGMA Interstitial opened");
                            GMAInterstitialShow();
                        }

                    });
                }
                AdRequest adRequest = buildAdRequest(testMode);
                mInterstitial.loadAd(adRequest);
            }
        });
    }

    public void s3eGMAShowInterstitial()
    {
        Log.d(TAG, "s3eGMAShowInterstitial");
        // Only a loaded ad is shown, and any other state makes this a no-op. The state becomes
        // showing at once, before the UI thread calls show.
        if (mInterstitialState == 2)
        {
            mInterstitialState = 4;
            LoaderActivity.m_Activity.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    Log.d(TAG, "s3eGMA Interstitial show");
                    mInterstitial.show();
                }
            });
        }
    }

    public boolean s3eGMAInterstitialLoaded()
    {
        return (mInterstitialState == 2);
    }

    public boolean s3eGMAInterstitialShowing()
    {
        return (mInterstitialState == 4);
    }

    public boolean s3eGMAInterstitialLoading()
    {
        return (mInterstitialState == 1);
    }

    public boolean s3eGMAInterstitialNoActivity()
    {
        // Failed counts as no activity, which matches the states from which a new load is allowed.
        return ((mInterstitialState == 0) || (mInterstitialState == 3));
    }

    public void s3eGMALoadRewardedAd(final String adUnitId, final boolean testMode)
    {
        Log.d(TAG, "S3EGMA s3eGMALoadRewardedAd");

        // The SDK's rewarded instance is fetched once, and this object stays its listener for all
        // later loads.
        if (mRewardedAd == null)
        {
            mRewardedAd = MobileAds.getRewardedVideoAdInstance(LoaderActivity.m_Activity);
            mRewardedAd.setRewardedVideoAdListener(this);
        }

        // Loading starts only from REWARD_NOTHING. While loading, ready or showing, the call only
        // logs.
        if (mRewardedAdStatus == REWARD_NOTHING)
        {
            mRewardedAdStatus = REWARD_LOADING;
            LoaderActivity.m_Activity.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    mRewardedAd.loadAd(adUnitId, buildAdRequest(testMode));
                }
            });
        }
        else
        {
            Log.d(TAG, "S3EGMA  has or already is loading ad");
        }
    }

    public void s3eGMAShowRewardedAd()
    {
        // Tests the SDK's own loaded flag, not mRewardedAdStatus. When nothing is loaded, native
        // code gets GMARewardedClosed at once, just as if an ad had closed.
        if ((mRewardedAd != null) && mRewardedAd.isLoaded())
        {
            Log.d(TAG, "S3EGMA s3eGMAShowRewardedAd");
            mRewardedAdStatus = REWARD_SHOWING;
            LoaderActivity.m_Activity.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    mRewardedAd.show();
                }
            });
        }
        else
        {
            Log.w(TAG, "S3EGMA s3eGMAShowRewardedAd Ad has not been loaded");
            GMARewardedClosed();
        }
    }




    public boolean s3eGMARewaredAdLoaded()
    {
        return (mRewardedAdStatus == REWARD_READY);
    }

    public boolean s3eGMARewardedAdLoading()
    {
        return (mRewardedAdStatus == REWARD_LOADING);
    }

    public boolean s3eGMARewardedAdShowing()
    {
        return (mRewardedAdStatus == REWARD_SHOWING);
    }

    @Override
    public void onRewarded(RewardItem reward)
    {
        Log.d(TAG, "S3EGMA onRewarded type " + reward.getType() + " amount " + reward.getAmount());
        // The reward is stored before GMARewardedRewarded runs, so the getters already return its
        // type and amount during that call.
        mStoredString = reward.getType();
        mStoredInt = reward.getAmount();
        GMARewardedRewarded();
        mRewardedAdStatus = REWARD_NOTHING;
    }

    @Override
    public void onRewardedVideoAdLeftApplication()
    {
        Log.d(TAG, "S3EGMA onRewardedVideoAdLeftApplication");
        GMARewardedLeftApp();
        mRewardedAdStatus = REWARD_NOTHING;
    }

    @Override
    public void onRewardedVideoAdClosed()
    {
        Log.d(TAG, "S3EGMA onRewardedVideoAdClosed");
        // The state is reset before GMARewardedClosed, so a new load requested from inside that
        // callback is accepted.
        mRewardedAdStatus = REWARD_NOTHING;
        GMARewardedClosed();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode)
    {
        Log.d(TAG, "S3EGMA onRewardedVideoAdFailedToLoad with error code: " + errorCode);
        // Reset before GMARewardedFailed, so native code may start a fresh load from inside the
        // callback.
        mRewardedAdStatus = REWARD_NOTHING;
        GMARewardedFailed();
    }

    @Override
    public void onRewardedVideoAdLoaded()
    {
        Log.d(TAG, "S3EGMA onRewardedVideoAdLoaded");
        // READY is what s3eGMARewaredAdLoaded reports; showing itself checks the SDK's own flag
        // instead.
        mRewardedAdStatus = REWARD_READY;
        GMARewardedLoaded();
    }

    @Override
    public void onRewardedVideoAdOpened()
    {
        Log.d(TAG, "S3EGMA onRewardedVideoAdOpened");
        GMARewardedOpened();
    }

    @Override
    public void onRewardedVideoStarted()
    {
        Log.d(TAG, "S3EGMA onRewardedVideoStarted");
        GMARewardedStarted();
    }

    /**
     * Does nothing when no banner exists.
     */
    public void s3eGMAOnPause()
    {
        if (mBannerView != null)
            mBannerView.pause();
    }

    public void s3eGMAOnResume()
    {
        if (mBannerView != null)
            mBannerView.resume();
    }

    /**
     * Property 667 returns the cached advertising id. If there is none yet, it returns an empty
     * string and starts a background fetch, and every such call before the fetch ends starts
     * another one. Property 666 returns the instance id. Any other code returns the stored reward
     * type once and clears it.
     */
    public String s3eGMAGetString(int property)
    {
        String response;
        Log.d(TAG, "S3EGMA s3eGMAGetString " + mStoredString);
        switch (property)
        {
            //S3E_GMA_ID_GAID
            case 667:
                if (mGAID != null)
                {
                    response = mGAID;
                }
                else
                {
                    response = "";
                    Log.d(TAG, "S3EGMAGAID fetch");
                    new GetGAIDTask().execute();
                }
                break;
            //S3E_GMA_ID_INSTANCE
            case 666:
                response = InstanceID.getInstance(LoaderActivity.m_Activity).getId();
                break;
            default:
                response = mStoredString;
                // A null reward type is returned as an empty string.
                if (response == null)
                    response = "";
                mStoredString = "";
                break;
        }
        return response;
    }

    /**
     * Property 42 opens a share chooser and 176 initializes the ads SDK, and both return 0. Any
     * other code returns the last reward amount once: after a reward of 10, the first call gives
     * 10 and the next gives 0.
     */
    public int s3eGMAGetInteger(int property)
    {
        int response = 0;
        switch (property)
        {
            //S3E_GMA_RQST_GET_SHARE_SHEET
            case 42:
            {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String sAux = "https://play.google.com/store/apps/details?id=com.example.app \n\n";
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + sAux);
                LoaderActivity.m_Activity.startActivity(Intent.createChooser(sendIntent, "choose one"));
                break;
            }
            // S3E_GMA_RQST_INIT
            case 176:
            {
                MobileAds.initialize(LoaderActivity.m_Activity, APP_ID);
            }
            break;
            default:
                response = mStoredInt;
                mStoredInt = 0;
                break;
        }
        return response;
    }

    /**
     * Implemented in native code, and each call reports one ad event; the SDK callbacks make these
     * calls, and GMARewardedClosed also comes from a show attempted with no ad loaded.
     */
    private native void GMABannerLoaded();
    private native void GMABannerFailed();
    private native void GMABannerShow();
    private native void GMABannerDismiss();

    private native void GMAInterstitialLoaded();
    private native void GMAInterstitialFailed();
    private native void GMAInterstitialShow();
    private native void GMAInterstitialDismiss();
    private native void GMAInterstitialLeftApp();

    private native void GMARewardedLoaded();
    private native void GMARewardedFailed();
    private native void GMARewardedRewarded();
    private native void GMARewardedStarted();
    private native void GMARewardedClosed();
    private native void GMARewardedLeftApp();
    private native void GMARewardedOpened();
}
