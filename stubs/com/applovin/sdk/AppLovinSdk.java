// Stand-in for AppLovin's AppLovinSdk (com.applovin.sdk), a service not rebuilt here: nothing is sent over the network.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    private AppLovinSdk() {
    }

    public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        return INSTANCE;
    }

    /** There is no ad service to start. */
    public void initializeSdk() {
    }
}
