/*
 * Stands in for s3eGMA's native callbacks under Robolectric, adding each callback's name to a list
 * so tests can check which events reach the engine and in what order. The class is matched by
 * name, and each s3eGMA instance gets its own shadow, so each list belongs to one instance.
 */
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Plays the engine's native side of s3eGMA: records each native event in order. */
@Implements(className = "s3eGMA")
public class ShadowS3eGMA
{
    /**
     * The list is public so tests can read it through Shadow.extract. Nothing clears it, so it
     * keeps every event for the instance's whole life.
     */
    public final List<String> events = new ArrayList<>();

    @Implementation protected void GMABannerLoaded() { events.add("GMABannerLoaded"); }
    @Implementation protected void GMABannerFailed() { events.add("GMABannerFailed"); }
    @Implementation protected void GMABannerShow() { events.add("GMABannerShow"); }
    @Implementation protected void GMABannerDismiss() { events.add("GMABannerDismiss"); }

    @Implementation protected void GMAInterstitialLoaded() { events.add("GMAInterstitialLoaded"); }
    @Implementation protected void GMAInterstitialFailed() { events.add("GMAInterstitialFailed"); }
    @Implementation protected void GMAInterstitialShow() { events.add("GMAInterstitialShow"); }
    @Implementation protected void GMAInterstitialDismiss() { events.add("GMAInterstitialDismiss"); }
    @Implementation protected void GMAInterstitialLeftApp() { events.add("GMAInterstitialLeftApp"); }

    @Implementation protected void GMARewardedLoaded() { events.add("GMARewardedLoaded"); }
    @Implementation protected void GMARewardedFailed() { events.add("GMARewardedFailed"); }
    @Implementation protected void GMARewardedRewarded() { events.add("GMARewardedRewarded"); }
    @Implementation protected void GMARewardedStarted() { events.add("GMARewardedStarted"); }
    @Implementation protected void GMARewardedClosed() { events.add("GMARewardedClosed"); }
    @Implementation protected void GMARewardedLeftApp() { events.add("GMARewardedLeftApp"); }
    @Implementation protected void GMARewardedOpened() { events.add("GMARewardedOpened"); }
}
