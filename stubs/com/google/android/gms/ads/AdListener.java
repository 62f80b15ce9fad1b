// Stand-in for the AdMob API's AdListener (com.google.android.gms.ads), a service not rebuilt here: nothing is sent over the network.
package com.google.android.gms.ads;

/** Native ad events; every native load here ends in onAdFailedToLoad ("no fill"), so no other one fires. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }
}
