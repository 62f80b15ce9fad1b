/*
 * Loads and shows Google Mobile Ads for the app through one shared instance. Interstitial and
 * rewarded ads are loaded ahead of time into maps keyed by AdUnit key and handed out later.
 * App-open ads are cached for four hours, and native ads are loaded straight into a TemplateView.
 * Every preload and show path first asks canShowAds, which combines a persisted daily click
 * counter with subscription, test-device and region checks. getInstance must run before any load,
 * because it creates the shared request builder that every load builds from.
 */
package com.solrenia.seach.util.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.game.humpbackwhale.recover.master.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.solrenia.seach.App;
import com.solrenia.seach.model.ControllerModel;

import app.media.MediaFiles;
import ads.unit.AdUnit;
import com.blankj.utilcode.util.LogUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Extends AdListener and takes activity and process lifecycle callbacks so it can track the
 * activity that app-open ads are shown on; the constructor registers both.
 */
public class AdMobManager extends AdListener implements Application.ActivityLifecycleCallbacks,
        LifecycleObserver {
    private static final String TAG = "myAdMobManager";
    public static final int AD_TYPE_NATIVE = 1;
    public static final int AD_TYPE_INTERSTITIAL = 2;
    public static final int AD_TYPE_OPEN = 3;
    public static final int AD_TYPE_REWARDED = 4;
    /**
     * Created once, under a lock, by getInstance, and returned from every later call.
     */
    private static AdMobManager instance;
    /**
     * Created only on the first getInstance call, after the constructor returns. Every load calls
     * build() on it, so any load before that call would throw NullPointerException.
     */
    private static AdRequest.Builder requestBuilder;

    /**
     * Passed to AdLoader.Builder by the three native loaders instead of the unit's own id when
     * clickCount is at or above maxClickCount.
     */
    public static String testAdUnitId = "=-3940256099942544/2247696110";

    private AppOpenAd appOpenAd = null;
    /**
     * Set on every activity start and resume and cleared when that same activity is destroyed;
     * showOpenAd presents the ad on it.
     */
    private Activity resumedActivity;
    /**
     * Replaced by the activity passed to each getInstance call.
     */
    private Activity currentActivity;
    private AppOpenAd.AppOpenAdLoadCallback appOpenLoadCallback;
    /**
     * True from the moment an app-open ad reports it is showing until it is dismissed; showOpenAd
     * refuses a second show in that window.
     */
    private static boolean isOpenAdShowing = false;
    /**
     * Static and shared by every click callback, each of which stores it under "adClickCount". The
     * constructor restores it and resets it to zero once a day.
     */
    private static int clickCount = 0;
    /**
     * Once clickCount reaches this value, canShowAds returns false; with 5, the fifth recorded
     * click blocks further ads until the daily reset.
     */
    private final int maxClickCount = 5;
    /**
     * Milliseconds of the last successful app-open load. It stays 0 until the first load, and then
     * isWithinHours(4) is false.
     */
    private long appOpenLoadTime = 0;
    /**
     * Tag set on the placeholder view; the add helpers look for it to avoid a duplicate, and
     * removeNoAdView uses it to find the placeholder.
     */
    private final String viewTagKey = "viewTag";
    /**
     * Keys are AdUnit keys, including retry keys such as K_1 and K_2 that retryLoadInterstitial
     * loads after a failure.
     */
    private final HashMap<String, InterstitialAd> interstitialAds = new HashMap<>();
    /**
     * An entry is set to null after its ad is dismissed, so a later getRewardedAd finds nothing
     * and starts a new load.
     */
    private final HashMap<String, RewardedAd> rewardedAds = new HashMap<>();

    /**
     * Restores the click count and keeps a rolling one-day window: a stored timestamp at t and
     * construction at t+25h reset the count to 0 and move the timestamp to now, while t+23h keeps
     * both. The check runs only here, so it happens once per instance.
     */
    private AdMobManager(Context context) {
        try {
            // An exception from SDK initialization is printed and construction continues, so the
            // lifecycle registration below still happens.
            MobileAds.initialize(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        App.getInstance().registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        clickCount = (int) Hawk.get("adClickCount", 0);
        long adTimeMillis = Hawk.get("adTimeMillis", 0L).longValue();
        LogUtils.wTag(TAG, "adClickCount: " + clickCount);
        // A stored value of 0 means no timestamp has been saved yet, so the current time becomes
        // the start of the first window.
        if (adTimeMillis == 0) {
            Hawk.put("adTimeMillis", System.currentTimeMillis());
        } else {
            long deltaTime = System.currentTimeMillis() - adTimeMillis;
            if (deltaTime > TimeUnit.DAYS.toMillis(1)) {// 时间戳超过一天就刷新数据
                Hawk.put("adTimeMillis", System.currentTimeMillis());
                clickCount = 0;
                Hawk.put("adClickCount", clickCount);
            }
        }
    }


    /**
     * Each call sends a new request, and a later success for the same key replaces the ad stored
     * earlier.
     */
    private void preloadInterstitial(Activity activity, AdUnit adUnit) {
        // Only a successful load fills the map. A failed load leaves no entry, so
        // getInterstitialAd returns null for that key, and goes on to the next retry unit.
        InterstitialAd.load(activity, adUnit.getAdUnitId(), requestBuilder.build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitialAds.put(adUnit.getKey(), interstitialAd);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Failure moves along the retry chain: a failed K loads K_1, a failed K_1 loads
                // K_2, and a failed K_2 stops.
                retryLoadInterstitial(adUnit, activity);
            }
        });
    }

    /**
     * Finds the unit to reload after a dismissal. A key that does not end in a digit reloads the
     * same unit, and a key such as K_2 is cut by two characters to K, so the chain restarts from
     * the base unit.
     */
    private boolean tryPreloadInterstitial(Activity activity, AdUnit adUnit) {
        AdUnit enumForKey;
        String lastChar = adUnit.getKey().substring(adUnit.getKey().length() - 1, adUnit.getKey().length());
        if (!MediaFiles.isNumeric(lastChar)) {
            enumForKey = adUnit;
        } else {
            // Cutting exactly two characters assumes the suffix is an underscore followed by a
            // single digit, as retryLoadInterstitial builds it.
            enumForKey = AdUnit.getEnumForKey(adUnit.getKey().substring(0, adUnit.getKey().length() - 2));
        }
        // Returns false when no AdUnit matches the derived key. Only AD_TYPE_INTERSTITIAL units are
        // preloaded, but the lookup runs for every type.
        if (enumForKey == null) {
            return false;
        }

        if (adUnit.getType() == AdMobManager.AD_TYPE_INTERSTITIAL) {
            preloadInterstitial(activity, enumForKey);
        }
        return true;
    }

    /**
     * Inflates the placeholder on every call, but attaches it only when the view exists and holds
     * no child carrying viewTagKey, so repeated loads leave one placeholder.
     */
    private void addNoAdView(Activity activity, TemplateView templateView) {
        View placeholder = LayoutInflater.from(activity).inflate(R.layout.native_no_ads, null);
        placeholder.setTag(viewTagKey);
        if (templateView != null && templateView.findViewWithTag(viewTagKey) == null) {
            templateView.addView(placeholder);
        }
    }

    /**
     * Same rule as addNoAdView, with the smaller placeholder layout used by loadSmallNativeAd.
     */
    private void addSmallNoAdView(Activity activity, TemplateView templateView) {
        View placeholder = LayoutInflater.from(activity).inflate(R.layout.native_no_ads_small, null);
        placeholder.setTag(viewTagKey);
        if (templateView != null && templateView.findViewWithTag(viewTagKey) == null) {
            templateView.addView(placeholder);
        }
    }

    private void removeNoAdView(TemplateView templateView) {
        if (templateView != null) {
            templateView.removeView(templateView.findViewWithTag(viewTagKey));
        }
    }

    public static int getClickCount() {
        return clickCount;
    }

    /**
     * Returns the count before the increment, and unlike the ad click callbacks it does not write
     * the new value back through Hawk.put.
     */
    public static int incrementClickCount() {
        return clickCount++;
    }

    /**
     * Evaluated on every call rather than cached, so a click recorded mid-session or a
     * subscription change takes effect at the next load or show. The first failing check returns
     * false.
     */
    private boolean canShowAds() {
        if (clickCount >= maxClickCount) {// 每天最大广告点击次数
            return false;
        }
        // 免费订阅、年度会员和测试机不显示广告
        if (ControllerModel.isSubsFree() || ControllerModel.isSubsAnnual() || ControllerModel.isTest()) {
            return false;
        }
        // 屏蔽地区不显示广告
        if (MediaFiles.isShieldCountry()) {
            return false;
        }
        return true;
    }

    /**
     * Sets the callback just before show. A click increments and persists the daily count. A
     * dismissal notifies the listener first, then frees the map slot and starts the next preload.
     */
    private void setInterstitialCallback(Activity activity, AdUnit adUnit, InterstitialAd interstitialAd, InterstitialDismissListener interstitialDismissListener) {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                clickCount++;
                Hawk.put("adClickCount", clickCount);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (interstitialDismissListener != null) {
                    interstitialDismissListener.onInterstitialDismissed(interstitialAd);
                }
                // The key comes from the ad's own unit id, so when the ad actually shown was the
                // retry unit K_1 while adUnit is K, the K_1 entry is the one removed.
                interstitialAds.remove(adUnit.getKeyForUnitId(interstitialAd.getAdUnitId()));
                // Reloads from adUnit, the unit the caller passed, not the retry unit that served;
                // a caller key ending in a digit is cut back to its base.
                tryPreloadInterstitial(activity, adUnit);
                super.onAdDismissedFullScreenContent();
            }
        });
    }

    /**
     * Returns without loading anything when canShowAds is false; otherwise each unit is loaded on
     * its own and fails over on its own retry chain.
     */
    public void preloadInterstitials(Activity activity, AdUnit... adUnits) {
        if (!canShowAds()) {
            return;
        }
        for (AdUnit adUnit : adUnits) {
            preloadInterstitial(activity, adUnit);
        }
    }

    /**
     * Same as preloadInterstitials, for a list of units.
     */
    public void preloadInterstitialList(Activity activity, ArrayList<AdUnit> listInterstitial) {
        if (!canShowAds()) {
            return;
        }
        for (int i = 0; i < listInterstitial.size(); i++) {
            preloadInterstitial(activity, listInterstitial.get(i));
        }
    }

    /**
     * Checks K, then K_1, then K_2, and stops at the first loaded ad. If only K_1 has loaded, its
     * ad is returned. The ad is also dropped to null when no AdUnit exists for the key it was
     * found under.
     */
    public InterstitialAd getInterstitialAd(AdUnit adUnit) {
        InterstitialAd adMobInterstitial = null;
        AdUnit enumForKey = null;
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                adMobInterstitial = interstitialAds.get(adUnit.getKey());
                enumForKey = AdUnit.getEnumForKey(adUnit.getKey());
            } else {
                adMobInterstitial = interstitialAds.get(adUnit.getKey() + "_" + i);
                enumForKey = AdUnit.getEnumForKey(adUnit.getKey() + "_" + i);
            }
            if (adMobInterstitial != null) {
                break;
            }
        }
        if (adMobInterstitial == null || enumForKey == null) {
            return null;
        }
        LogUtils.wTag(TAG, "Get InterstitialAd Id: " + enumForKey.getKey());
        return adMobInterstitial;
    }

    /**
     * Returns true once show has been called, which does not mean the ad was displayed; the map
     * entry is removed only on dismissal.
     */
    public boolean showInterstitial(Activity activity, AdUnit adUnit, InterstitialAd adMobInterstitial, InterstitialDismissListener interstitialDismissListener) {
        if (!canShowAds()) {
            return false;
        }
        if (adMobInterstitial != null) {
            setInterstitialCallback(activity, adUnit, adMobInterstitial, interstitialDismissListener);
            adMobInterstitial.show(activity);
            return true;
        }
        return false;
    }

    /**
     * Returns without loading when canShowAds is false; each unit in the list gets its own
     * rewarded load.
     */
    public void preloadRewardedList(Activity activity, ArrayList<AdUnit> listRewarded) {
        if (!canShowAds()) {
            return;
        }
        for (int i = 0; i < listRewarded.size(); i++) {
            loadRewardedAd(activity, listRewarded.get(i));
        }
    }

    /**
     * Varargs form of preloadRewardedList with the same gate.
     */
    public void preloadRewarded(Activity activity, AdUnit... adUnits) {
        if (!canShowAds()) {
            return;
        }
        for (AdUnit adUnit : adUnits) {
            loadRewardedAd(activity, adUnit);
        }
    }

    /**
     * Returns a cached ad, or starts a load and returns null, so the caller must ask again once
     * the load finishes. A returned ad stays in the map until it is dismissed.
     */
    public RewardedAd getRewardedAd(Activity activity, AdUnit adUnit) {
        RewardedAd rewardedAd = rewardedAds.get(adUnit.getKey());
        if (rewardedAd != null) {
            LogUtils.wTag(TAG, "Get rewardedAd id: " + adUnit.getKey());
            return rewardedAd;
        }
        loadRewardedAd(activity, adUnit);
        return null;
    }

    public void onOpenAdDismissed() {
    }

    /**
     * Returns without a request when a cached ad under four hours old is available, because
     * loadOpenAd checks this first.
     */
    public void reloadOpenAd() {
        loadOpenAd();
    }

    /**
     * Only the first call constructs the instance and the request builder; each later call just
     * replaces currentActivity with the activity passed in.
     */
    public static AdMobManager getInstance(Activity activity) {
        if (instance == null) {
            synchronized (AdMobManager.class) {
                if (instance == null) {
                    instance = new AdMobManager(activity);
                    instance.currentActivity = activity;
                    requestBuilder = new AdRequest.Builder();
                }
            }
        } else {
            instance.currentActivity = activity;
        }
        return instance;
    }

    /**
     * Compares the time since appOpenLoadTime with hours times HOUR_IN_MILLIS. For 4 the limit is
     * 14,400,000 ms, so an ad loaded 3h59m ago passes and one loaded 4h1m ago does not.
     */
    private boolean isWithinHours(long hours) {
        long dateDifference = (new Date()).getTime() - this.appOpenLoadTime;
        long limit = DateUtils.HOUR_IN_MILLIS * hours;
        return dateDifference < limit;
    }

    /**
     * False when ads are blocked, when nothing is cached, or when the cached ad is four hours old
     * or older.
     */
    public boolean isOpenAdAvailable() {
        if (!canShowAds()) {
            return false;
        }
        return appOpenAd != null && isWithinHours(4);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    /**
     * When an ad is already showing or none is usable, starts a load instead and never calls the
     * listener. The listener therefore runs only after a shown ad is dismissed.
     */
    public void showOpenAd(OpenAdDismissListener openAdListener) {
        if (isOpenAdShowing || !isOpenAdAvailable()) {
            LogUtils.wTag(TAG, "OpenAd can not show ad.");
            loadOpenAd();
        } else {
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing the cached ad and the flag before loadOpenAd lets the new
                            // load pass its availability check.
                            appOpenAd = null;
                            isOpenAdShowing = false;
                            loadOpenAd();
                            if (openAdListener != null) {
                                openAdListener.onDismissed();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Only logs the error: appOpenAd and isOpenAdShowing are left
                            // unchanged, and the listener is not called.
                            LogUtils.wTag(TAG, "OpenAd failed to show: " + adError.getMessage());
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isOpenAdShowing = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Shows on the activity recorded by the lifecycle callbacks, not currentActivity. That
            // field is null once the activity it holds is destroyed.
            appOpenAd.show(resumedActivity);
        }
    }

    /**
     * Sends a request whenever isOpenAdAvailable is false: nothing cached, the cached ad is too
     * old, or canShowAds refused. No failure callback is set, so a failed load leaves appOpenAd
     * unchanged.
     */
    public void loadOpenAd() {
        if (isOpenAdAvailable()) {
            return;
        }
        appOpenLoadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        LogUtils.wTag(TAG, "Ad onAppOpenAdLoaded.");
                        // Overwrites any older ad and restarts the four-hour window used by
                        // isWithinHours.
                        appOpenAd = ad;
                        appOpenLoadTime = (new Date()).getTime();
                    }
                };
        AdRequest request = requestBuilder.build();
        // Loads with the application context rather than an activity, and requests portrait
        // orientation.
        AppOpenAd.load(
                App.getInstance(),
                AdUnit.OPEN_INTERSTITIAL.getAdUnitId(),
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                appOpenLoadCallback);
    }

    /**
     * The placeholder is added before the gate, so a blocked user still sees it. A successful load
     * replaces it with the ad unless the activity is finishing or destroyed, in which case the ad
     * is destroyed unshown.
     */
    public void loadNativeAd(Activity activity, TemplateView templateView, AdUnit adUnit) {
        LogUtils.wTag(TAG, "Native request id: " + adUnit.getKey());
        addNoAdView(activity, templateView);
        if (!canShowAds()) {
            return;
        }
        AdLoader.Builder builder;
        if (clickCount >= maxClickCount) {// 每天最大广告点击次数
            builder = new AdLoader.Builder(activity, testAdUnitId);
        } else {
            builder = new AdLoader.Builder(activity, adUnit.getAdUnitId());
        }
        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Show the ad.
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            nativeAd.destroy();
                            return;
                        }
                        removeNoAdView(templateView);
                        // Unlike the placeholder helpers, this line dereferences templateView, so
                        // a load that reaches it needs a non-null view.
                        templateView.setNativeAd(nativeAd);
                    }
                });
        builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdClicked() {
                        clickCount++;
                        Hawk.put("adClickCount", clickCount);
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        LogUtils.dTag(TAG, "NativeAd impression: " + adUnit.getKey());
                    }
                });
        builder.build().loadAd(requestBuilder.build());
    }

    /**
     * Same pipeline as loadNativeAd but with no placeholder: nothing is added before the gate and
     * nothing is removed on load.
     */
    public void loadNativeAdWithoutView(Activity activity, AdUnit adUnit, TemplateView templateView) {
        if (!canShowAds()) {
            return;
        }
        AdLoader.Builder builder;
        if (clickCount >= maxClickCount) {// 每天最大广告点击次数
            builder = new AdLoader.Builder(activity, testAdUnitId);
        } else {
            builder = new AdLoader.Builder(activity, adUnit.getAdUnitId());
        }
        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Show the ad.
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            nativeAd.destroy();
                            return;
                        }
                        templateView.setNativeAd(nativeAd);
                    }
                });
        builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdClicked() {
                        clickCount++;
                        Hawk.put("adClickCount", clickCount);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        LogUtils.dTag(TAG, "NativeAd impression: " + adUnit.getKey());
                    }
                });
        builder.build().loadAd(requestBuilder.build());
    }

    /**
     * Same as loadNativeAd except that the placeholder uses the small layout.
     */
    public void loadSmallNativeAd(Activity activity, TemplateView templateView, AdUnit adUnit) {
        LogUtils.wTag(TAG, "Native request id: " + adUnit.getKey());
        addSmallNoAdView(activity, templateView);
        if (!canShowAds()) {
            return;
        }
        AdLoader.Builder builder;
        if (clickCount >= maxClickCount) {// 每天最大广告点击次数
            builder = new AdLoader.Builder(activity, testAdUnitId);
        } else {
            builder = new AdLoader.Builder(activity, adUnit.getAdUnitId());
        }
        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Show the ad.
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            nativeAd.destroy();
                            return;
                        }
                        removeNoAdView(templateView);
                        templateView.setNativeAd(nativeAd);
                    }
                });
        builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdClicked() {
                        clickCount++;
                        Hawk.put("adClickCount", clickCount);
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        LogUtils.dTag(TAG, "NativeAd impression: " + adUnit.getKey());
                    }
                });
        builder.build().loadAd(requestBuilder.build());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Set on both start and resume, so the field holds whichever activity most recently
        // reached either state.
        resumedActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    /**
     * Compared by reference, so destroying a background activity leaves the field pointing at the
     * foreground one.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the field only when the destroyed activity is the one it holds.
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }


    /**
     * Builds the next retry key. K is not digit-terminated, so the count goes from 0 to 1 and the
     * lookup is K_1. From K_1, the last digit 1 becomes 2 and the lookup is K_2. From K_2 the
     * count reaches 3 and the chain stops. A base key that itself ends in a digit is read as a
     * retry key.
     */
    private void retryLoadInterstitial(AdUnit adUnit, Activity activity) {
        String lastChar = adUnit.getKey().substring(adUnit.getKey().length() - 1, adUnit.getKey().length());
        boolean isNumber = MediaFiles.isNumeric(lastChar);
        int retryCount = 0;
        String key = adUnit.getKey() + "_";
        if (isNumber) {
            // Parses only the final character, so the retry suffix is one digit.
            retryCount = Integer.parseInt(lastChar);
            key = adUnit.getKey().substring(0, adUnit.getKey().length() - 1);
        }
        retryCount++;

        if (retryCount > 2) {
            return;
        }
        // Stops quietly when no AdUnit is defined for the retry key, so the chain is only as long
        // as the retry units that exist.
        AdUnit enumForKey = AdUnit.getEnumForKey(key + retryCount);
        if (enumForKey == null) {
            return;
        }
        if (adUnit.getType() == AdMobManager.AD_TYPE_INTERSTITIAL) {
            preloadInterstitial(activity, enumForKey);
        }
    }

    /**
     * Only a successful load writes to the map. Without a failure callback, a failed load leaves
     * the previous entry, possibly null, and starts no retry.
     */
    public void loadRewardedAd(Context context, AdUnit adUnit) {
        RewardedAd.load(context, adUnit.getAdUnitId(),
                requestBuilder.build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        LogUtils.dTag(TAG, "RewardedAd success loaded：" + adUnit.getKey());
                        rewardedAds.put(adUnit.getKey(), rewardedAd);
                    }
                });
    }

    /**
     * A null ad returns without showing anything or calling the listener. The listener runs from
     * the earned-reward callback, not from dismissal.
     */
    public void showRewardedAd(Activity activity, RewardedAd rewardedAd, AdUnit adUnit, RewardEarnedListener rewardAdListener) {
        if (rewardedAd == null) {
            return;
        }

        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Storing null rather than removing has the same effect on lookups, since get
                // returns null either way; the key comes from the ad's unit id.
                rewardedAds.put(adUnit.getKeyForUnitId(rewardedAd.getAdUnitId()), null);
                loadRewardedAd(activity, adUnit);
            }
        });
        rewardedAd.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                if (rewardAdListener != null) {
                    rewardAdListener.onRewardEarned(adUnit);
                }
            }
        });
    }

    /**
     * Receives the unit whose rewarded ad granted the reward.
     */
    public interface RewardEarnedListener {
        void onRewardEarned(AdUnit adUnit);
    }

    /**
     * Called after an app-open ad is dismissed and the next load has started.
     */
    public interface OpenAdDismissListener {
        void onDismissed();
    }

    /**
     * Called with the dismissed ad before its map entry is removed and the next preload starts.
     */
    public interface InterstitialDismissListener {
        void onInterstitialDismissed(InterstitialAd interstitialAd);
    }

}
