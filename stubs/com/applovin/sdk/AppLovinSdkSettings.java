// Stand-in for AppLovin's AppLovinSdkSettings (com.applovin.sdk), a service not rebuilt here: nothing is sent over the network.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkSettings {
    public AppLovinSdkSettings(Context context) {
    }
}
