// Stand-in for the AdMob API's RewardItem (com.google.android.gms.ads.rewarded), a service not rebuilt here: the app reads nothing from it.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
