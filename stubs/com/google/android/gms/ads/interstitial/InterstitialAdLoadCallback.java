// Stand-in for the AdMob API's InterstitialAdLoadCallback (com.google.android.gms.ads.interstitial), a service not rebuilt here: nothing is sent over the network.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
