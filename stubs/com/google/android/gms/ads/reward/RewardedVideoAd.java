// Stand-in for the ads SDK's rewarded ad (the real SDK can't be had here); MobileAds hands out
// the app's one instance.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd
{
    void setRewardedVideoAdListener(RewardedVideoAdListener listener);
    void loadAd(String adUnitId, AdRequest request);
    boolean isLoaded();
    void show();
}
