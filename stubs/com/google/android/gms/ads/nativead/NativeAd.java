// Stand-in for the AdMob API's NativeAd (com.google.android.gms.ads.nativead), a service not rebuilt here: nothing is sent over the network.
package com.google.android.gms.ads.nativead;

/** No native ad is ever loaded here, so no instance exists. */
public abstract class NativeAd {
    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
