// Stand-in for the AdMob API's RewardedAdLoadCallback (com.google.android.gms.ads.rewarded), a service not rebuilt here: nothing is sent over the network.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
