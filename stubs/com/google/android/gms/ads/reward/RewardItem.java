// Stand-in for the ads SDK's RewardItem (the real SDK can't be had here): the type and amount
// of a granted reward.
package com.google.android.gms.ads.reward;

public interface RewardItem
{
    String getType();
    int getAmount();
}
