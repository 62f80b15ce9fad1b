/*
 * Sets up process-wide services when the app process starts and holds a little shared state: a
 * static reference to itself, one Glide RequestOptions object, and an untyped list that other code
 * stores and reads back. onCreate records the instance first. It then initializes Hawk storage,
 * ControllerModel, AutoSize, the utility library, event logging, analytics, the image options and
 * the AppLovin SDK, and finally turns LogUtils output off.
 */
package com.solrenia.seach;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.multidex.MultiDex;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.solrenia.seach.model.ControllerModel;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.hawk.Hawk;
import lib.analytics.core.Analytics;
import lib.analytics.core.CacheMode;

import extra.logging.EventLogger;

import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

public class App extends Application {

    /**
     * Assigned only in onCreate, so getInstance returns null if called before the application
     * object is created.
     */
    private static App instance;

    private RequestOptions imageRequest;

    /**
     * Raw List with no element type; it stays null until setItems is called.
     */
    private List items;

    public static App getInstance(){
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here runs before onCreate, so classes in secondary dex files can
        // load before any of the initialization code touches them.
        MultiDex.install(this);
    }

    private void initConfig(){
        new Analytics.Builder()
                .withLogEnabled(false)
                .withCrashReporting(true)
                .withSessionTracking(true)
                .withLogLevel(2)
                .withCacheMode(CacheMode.DEFAULT)
                .build(this, "YOUR_API_KEY");
    }

    /**
     * Public and builds a fresh object each call, so calling it again replaces the options every
     * later getImageRequest caller receives.
     */
    public void initImageRequest(){
        imageRequest = new RequestOptions();
        // Shared image options: white placeholder/error drawables, 200x200 target size
        imageRequest.placeholder(new ColorDrawable(Color.WHITE))
                .error(new ColorDrawable(Color.WHITE))
                .centerCrop()
                .dontAnimate()
                .override(200, 200);
    }

    public List getItems() {
        return items;
    }

    public RequestOptions getImageRequest() {
        return imageRequest;
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other initializers so anything they trigger can already reach
        // getInstance.
        instance = this;
        Hawk.init(this).build();
        ControllerModel.init();
        AutoSizeConfig.getInstance().setCustomFragment(false);
        Utils.init(this);
        EventLogger.init(this);
        initConfig();
        initImageRequest();
        AppLovinSdkSettings settings = new AppLovinSdkSettings(this);
        AppLovinSdk.getInstance("YOUR_APPLOVIN_SDK_KEY", settings, this).initializeSdk();
        // Runs last, so log calls made during the initializations above are not affected by this
        // switch.
        LogUtils.getConfig()
                .setLogSwitch(false);

    }
}
