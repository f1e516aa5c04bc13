// Stand-in for the Google Mobile Ads SDK (no ad service is reachable here): RewardItem. The app
// reads nothing from it; it only learns that the reward was earned.
package com.google.android.gms.ads.rewarded;

/**
 * This is empty here; the SDK's RewardItem gives a reward type and amount.
 */
public interface RewardItem {
}
