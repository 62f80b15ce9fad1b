// Stand-in for the AdMob API's LoadAdError (com.google.android.gms.ads), a service not rebuilt here: nothing is sent over the network.
package com.google.android.gms.ads;

/** What every load here ends with: code 3, AdMob's "no fill". */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
