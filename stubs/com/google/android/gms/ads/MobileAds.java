// Stand-in for the AdMob API's MobileAds (com.google.android.gms.ads), a service not rebuilt here: nothing is sent over the network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    /** There is no ad service to start. */
    public static void initialize(Context context) {
    }
}
