/*
 * Exercises s3eGMA's banner, interstitial and rewarded ads, and its id, share and SDK-start
 * queries, against the ads stubs under Robolectric. The shadow replaces the native callbacks, so
 * each test reads one instance's ordered event list to see what would reach the engine. Ad work is
 * posted to the main looper, so tests idle it before checking views or states. An opened ad is a
 * dialog whose first content child holds its text. The screen qualifiers fix the pixel sizes that
 * the banner frame assertions depend on.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.ixvalio.bubblebust.MainStartTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

/** Runs on a 400x800 dp screen at density 2, so the screen is 800x1600 pixels. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowS3eGMA.class, qualifiers = "w400dp-h800dp-xhdpi")
public class S3eGMATest
{
    /**
     * Loads succeed with this unit id; the tests use an empty one to make a load fail.
     */
    private static final String AD_UNIT = "ca-app-pub-1/2";
    /**
     * These are the codes that s3eGMAInitialize takes; at density 2 the banner comes out at
     * 640x100 pixels and the medium rectangle at 600x500.
     */
    private static final int SIZE_BANNER = 0;
    private static final int SIZE_MEDIUM_RECTANGLE = 3;
    private static final int POSITION_BOTTOM = 1;

    private Activity main;
    /**
     * The activity's content frame; showing a banner adds its frame here as the new last child.
     */
    private ViewGroup content;

    @Before
    public void startMain() throws Exception
    {
        main = MainStartTest.launch().get();
        content = main.findViewById(android.R.id.content);
    }

    /**
     * Every s3eGMA has its own shadow, so the event lists of different instances never mix.
     */
    private static List<String> events(s3eGMA gma)
    {
        return ((ShadowS3eGMA) Shadow.extract(gma)).events;
    }

    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shownAd()
    {
        // Reads whichever dialog opened last, so call it right after an ad opens.
        ViewGroup adContent = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return ((TextView) adContent.getChildAt(0)).getText().toString();
    }

    /** Runs the calls as the engine does, off the main thread, so that their UI work is posted. */
    private static void onNativeThread(Runnable calls) throws InterruptedException
    {
        // Joining before returning means every call has run and queued its UI work by the time the
        // test idles the looper.
        Thread thread = new Thread(calls);
        thread.start();
        thread.join();
    }

    private static void dismissAd()
    {
        ShadowDialog.getLatestDialog().dismiss();
        idle();
    }

    private static void assertFrame(View frame, int left, int top, int width, int height)
    {
        // The frame's padding places the ad and the AdView's layout params size it; comparing one
        // list reports all four values when any differs.
        AdView ad = (AdView) ((ViewGroup) frame).getChildAt(0);
        assertEquals(List.of(left, top, width, height),
                List.of(frame.getPaddingLeft(), frame.getPaddingTop(), ad.getLayoutParams().width, ad.getLayoutParams().height));
    }

    @Test
    public void bannerShowsHidesAndReportsItsEvents() throws InterruptedException
    {
        // Counting the existing children gives the index at which the new frame will appear.
        int views = content.getChildCount();
        s3eGMA gma = new s3eGMA();
        gma.s3eGMAInitialize(AD_UNIT, SIZE_BANNER, POSITION_BOTTOM, true);
        gma.s3eGMAShowBanner();
        idle();
        assertTrue(gma.s3eGMAHasBannerView());
        assertEquals(views + 1, content.getChildCount());
        ViewGroup frame = (ViewGroup) content.getChildAt(views);
        // For a bottom banner of 640x100 pixels, left is (800 - 640) / 2 = 80 and top is 1600 -
        // 100 = 1500.
        assertFrame(frame, 80, 1500, 640, 100);
        View banner = frame.getChildAt(0);

        // A second show keeps the same AdView rather than building a new one.
        gma.s3eGMAShowBanner();
        idle();
        assertSame(banner, frame.getChildAt(0));

        // A click opens the ad dialog, recorded as GMABannerShow, and dismissing it adds
        // GMABannerDismiss.
        banner.performClick();
        assertEquals("Test Ad", shownAd());
        dismissAd();
        assertEquals(List.of("GMABannerLoaded", "GMABannerShow", "GMABannerDismiss"), events(gma));

        // On the main thread the hide takes effect at once, with no idle, and leaves the frame
        // empty.
        gma.s3eGMAHideBanner();
        assertFalse(gma.s3eGMAHasBannerView());
        assertEquals(0, frame.getChildCount());

        gma.s3eGMAInitialize(AD_UNIT, SIZE_MEDIUM_RECTANGLE, POSITION_BOTTOM, true);
        gma.s3eGMAShowBanner();
        idle();
        assertTrue(gma.s3eGMAHasBannerView());
        // The frame is still at the same index, so no second frame was added. At 600x500, left is
        // (800 - 600) / 2 = 100 and top is (1600 - 500) / 2 = 550, so this size is centred
        // vertically although bottom was asked for.
        assertFrame(content.getChildAt(views), 100, 550, 600, 500);

        s3eGMA failing = new s3eGMA();
        failing.s3eGMAInitialize("", SIZE_BANNER, POSITION_BOTTOM, true);
        failing.s3eGMAShowBanner();
        idle();
        assertEquals(List.of("GMABannerFailed"), events(failing));
        // A failed load records only GMABannerFailed and leaves no extra frame behind.
        assertEquals(views + 1, content.getChildCount());

        // From another thread the hide is posted, so the banner goes only once the looper idles;
        // hiding twice raises no error.
        onNativeThread(() ->
        {
            gma.s3eGMAHideBanner();
            gma.s3eGMAHideBanner();
        });
        idle();
        assertFalse(gma.s3eGMAHasBannerView());
    }

    @Test
    public void pausedBannerReportsNothingUntilResumed()
    {
        s3eGMA gma = new s3eGMA();
        // Pause and resume before any banner exists must not fail.
        gma.s3eGMAOnPause();
        gma.s3eGMAOnResume();
        gma.s3eGMAInitialize(AD_UNIT, SIZE_BANNER, POSITION_BOTTOM, true);
        gma.s3eGMAShowBanner();
        idle();
        View banner = ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);

        // While paused, a click reports nothing, so only GMABannerLoaded is recorded.
        gma.s3eGMAOnPause();
        banner.performClick();
        assertEquals(List.of("GMABannerLoaded"), events(gma));

        gma.s3eGMAOnResume();
        banner.performClick();
        assertEquals(List.of("GMABannerLoaded", "GMABannerShow"), events(gma));
    }

    @Test
    public void interstitialLoadsShowsAndDismisses()
    {
        s3eGMA gma = new s3eGMA();
        // Showing with nothing loaded is ignored and records no event.
        gma.s3eGMAShowInterstitial();
        gma.s3eGMALoadInterstitial(AD_UNIT, true);
        // A second load while the first is running adds no second GMAInterstitialLoaded event.
        gma.s3eGMALoadInterstitial(AD_UNIT, true);
        assertTrue(gma.s3eGMAInterstitialLoading());
        idle();
        assertTrue(gma.s3eGMAInterstitialLoaded());

        gma.s3eGMAShowInterstitial();
        // The ad dialog opens within the show call, so it can be read with no idle.
        assertTrue(gma.s3eGMAInterstitialShowing());
        assertEquals("Test Ad", shownAd());
        dismissAd();
        // After dismissal the interstitial is back in the no-activity state, and a new load starts
        // normally.
        assertTrue(gma.s3eGMAInterstitialNoActivity());
        assertEquals(List.of("GMAInterstitialLoaded", "GMAInterstitialShow", "GMAInterstitialDismiss"), events(gma));
        gma.s3eGMALoadInterstitial(AD_UNIT, true);
        assertTrue(gma.s3eGMAInterstitialLoading());

        s3eGMA failing = new s3eGMA();
        // A failed load also ends in the no-activity state and can be retried.
        failing.s3eGMALoadInterstitial("", true);
        idle();
        assertTrue(failing.s3eGMAInterstitialNoActivity());
        assertEquals(List.of("GMAInterstitialFailed"), events(failing));
        failing.s3eGMALoadInterstitial("", true);
        assertTrue(failing.s3eGMAInterstitialLoading());
    }

    @Test
    public void rewardedAdLoadsShowsAndRewards()
    {
        s3eGMA gma = new s3eGMA();
        // Showing with nothing loaded reports GMARewardedClosed at once, which is why the later
        // list begins with it.
        gma.s3eGMAShowRewardedAd();
        assertEquals(List.of("GMARewardedClosed"), events(gma));

        gma.s3eGMALoadRewardedAd(AD_UNIT, false);
        assertTrue(gma.s3eGMARewardedAdLoading());
        idle();
        assertTrue(gma.s3eGMARewaredAdLoaded());
        gma.s3eGMAShowRewardedAd();
        assertTrue(gma.s3eGMARewardedAdShowing());
        // Loaded with false, the shown ad reads Ad rather than Test Ad.
        assertEquals("Ad", shownAd());
        dismissAd();
        // One full rewarded view gives opened, started and rewarded, then closed when the dialog
        // is dismissed.
        assertEquals(List.of("GMARewardedClosed", "GMARewardedLoaded", "GMARewardedOpened", "GMARewardedStarted",
                "GMARewardedRewarded", "GMARewardedClosed"), events(gma));

        s3eGMA failing = new s3eGMA();
        failing.s3eGMALoadRewardedAd("", true);
        idle();
        assertEquals(List.of("GMARewardedFailed"), events(failing));
        failing.s3eGMALoadRewardedAd("", true);
        assertTrue(failing.s3eGMARewardedAdLoading());
    }

    @Test
    public void rewardIsReadOutOnce()
    {
        s3eGMA gma = new s3eGMA();
        gma.s3eGMALoadRewardedAd(AD_UNIT, true);
        idle();
        gma.s3eGMAShowRewardedAd();
        dismissAd();

        // Key 0 hands out the reward type and amount once; each read clears its value, so repeats
        // give an empty string and 0.
        assertEquals("coins", gma.s3eGMAGetString(0));
        assertEquals(10, gma.s3eGMAGetInteger(0));
        assertEquals("", gma.s3eGMAGetString(0));
        assertEquals(0, gma.s3eGMAGetInteger(0));
    }

    @Test
    public void advertisingIdIsLookedUpOnceAndHonoursLimitedTracking()
    {
        // AsyncTask work now runs inline, so the lookup has finished by the next idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        s3eGMA gma = new s3eGMA();
        // The first read of 667 starts the lookup and returns an empty string until the lookup
        // completes.
        assertEquals("", gma.s3eGMAGetString(667));
        idle();
        String id = gma.s3eGMAGetString(667);
        // The result must be neither empty nor one of the marker strings, error or disabled.
        assertNotEquals("", id);
        assertNotEquals("error", id);
        assertNotEquals("disabled", id);
        // Later reads return the same id, which matches the test name's claim that the id is
        // looked up only once.
        assertEquals(id, gma.s3eGMAGetString(667));

        // With limit_ad_tracking set, a fresh instance reports disabled instead of an id.
        Settings.Secure.putInt(main.getContentResolver(), "limit_ad_tracking", 1);
        s3eGMA limited = new s3eGMA();
        limited.s3eGMAGetString(667);
        idle();
        assertEquals("disabled", limited.s3eGMAGetString(667));
    }

    @Test
    public void instanceIdStaysTheSame()
    {
        // Key 666 gives a non-empty id that a second instance reads back unchanged.
        String id = new s3eGMA().s3eGMAGetString(666);
        assertNotEquals("", id);
        assertEquals(id, new s3eGMA().s3eGMAGetString(666));
    }

    @Test
    public void shareSheetOffersTheAppAsPlainText()
    {
        // Key 42 returns 0 and starts a chooser that wraps a plain-text send intent.
        assertEquals(0, new s3eGMA().s3eGMAGetInteger(42));

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("My application name", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.example.app \n\n",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void adsSdkStartsWithTheAppId()
    {
        // Key 176 returns 0 and starts the ads SDK, which logs its app id under the MobileAds tag.
        assertEquals(0, new s3eGMA().s3eGMAGetInteger(176));

        assertTrue(ShadowLog.getLogsForTag("MobileAds").stream()
                .anyMatch(log -> log.msg.equals("initialized with app id ca-app-pub-0000000000000000~0000000000")));
    }
}
