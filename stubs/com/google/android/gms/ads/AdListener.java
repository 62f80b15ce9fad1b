// Stand-in for the AdMob API's AdListener (com.google.android.gms.ads), a service not rebuilt here: nothing is sent over the network.
package com.google.android.gms.ads;

/** Native ad events; no ad is ever shown here, so none of them fires. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }
}
