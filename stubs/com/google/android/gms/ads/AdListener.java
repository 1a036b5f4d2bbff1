// Stand-in for the ads SDK's AdListener (the real SDK can't be had here): the callbacks of a
// banner or interstitial, each doing nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener
{
    public void onAdLoaded() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdOpened() {}
    public void onAdLeftApplication() {}
    public void onAdClosed() {}
}
