// Stand-in for the AdMob API's AdLoadCallback (com.google.android.gms.ads), a service not rebuilt here: nothing is sent over the network.
package com.google.android.gms.ads;

/** Told how a full-screen ad load ended; here every load ends in onAdFailedToLoad ("no fill"). */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
