/*
 * Checks when AdMobManager lets an interstitial show, the placeholder its native slot falls back
 * to, the restore sheet's rewarded button, and the order of interstitial retry units. The manager
 * is a static singleton, so its instance field is cleared by reflection before and after each
 * test. A fresh MainActivity then lets getInstance build a new manager. The limits are read from
 * Hawk keys (daily click count and its time, isTest, shield countries) and from ControllerModel's
 * subscription flags. Each is set before the showInterstitial call it should change.
 * FilledInterstitial passes in a ready ad and captures its callback so a test can fire clicks.
 */
package com.solrenia.seach.util.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.game.humpbackwhale.recover.master.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.solrenia.seach.MainActivity;
import com.solrenia.seach.model.AdsShieldCountry;
import com.solrenia.seach.model.ControllerModel;

import org.junit.After;
import butterknife.internal.Clicks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ads.unit.AdUnit;
import app.media.DialogManager;

@RunWith(RobolectricTestRunner.class)
public class AdMobManagerTest {
    /**
     * A fresh home screen per test, used as the context and host for every ad call.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Clicks.enable();
        // Clears any manager left from earlier, so the first getInstance here builds one for this
        // test's activity.
        resetManager();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** AdMobManager is a process-wide singleton: each test gets one built over its own App and Hawk. */
    @After
    public void resetManager() throws Exception {
        // setAccessible lets the static field be written whatever its access; null makes the next
        // getInstance create a new manager.
        Field instance = AdMobManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void canShowAdsRules() {
        // Five clicks counted more than a day ago no longer count.
        Hawk.put("adClickCount", 5);
        Hawk.put("adTimeMillis", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25));
        // The stored count of 5 is discarded because its time is 25 hours old, so the filled ad is
        // allowed to show.
        AdMobManager manager = AdMobManager.getInstance(activity);
        FilledInterstitial ad = new FilledInterstitial();
        assertTrue(manager.showInterstitial(activity, AdUnit.INTERSTITIAL_VIEW, ad, null));

        // Each blocker in turn (free subscription, annual subscription, test mode) makes
        // showInterstitial return false, and each is switched off again before the next check.
        ControllerModel.setSubsFree(true);
        assertFalse(manager.showInterstitial(activity, AdUnit.INTERSTITIAL_VIEW, ad, null));
        ControllerModel.setSubsFree(false);
        ControllerModel.setSubsAnnual(true);
        assertFalse(manager.showInterstitial(activity, AdUnit.INTERSTITIAL_VIEW, ad, null));
        ControllerModel.setSubsAnnual(false);
        Hawk.put("isTest", true);
        assertFalse(manager.showInterstitial(activity, AdUnit.INTERSTITIAL_VIEW, ad, null));
        Hawk.put("isTest", false);

        // A shield list naming another country leaves ads on; one holding the default locale's
        // country, lower-cased, turns them off.
        Hawk.put("adsShieldCountry", shieldCountries("ZZ"));
        assertTrue(manager.showInterstitial(activity, AdUnit.INTERSTITIAL_VIEW, ad, null));
        Hawk.put("adsShieldCountry", shieldCountries(Locale.getDefault().getCountry().toLowerCase()));
        assertFalse(manager.showInterstitial(activity, AdUnit.INTERSTITIAL_VIEW, ad, null));
        Hawk.delete("adsShieldCountry");

        // Five ad clicks today stop the ads.
        for (int i = 0; i < 5; i++) {
            assertTrue(manager.showInterstitial(activity, AdUnit.INTERSTITIAL_VIEW, ad, null));
            // Firing the captured callback's onAdClicked counts one click for today.
            ad.callback.onAdClicked();
        }
        // After five clicks the sixth call is refused, and the stored count stays 5, so a refused
        // show adds no click.
        assertFalse(manager.showInterstitial(activity, AdUnit.INTERSTITIAL_VIEW, ad, null));
        assertEquals(5, (int) Hawk.get("adClickCount"));
    }

    @Test
    public void nativeSlotShowsPlaceholderAfterNoFill() {
        // The slot comes from the scan progress layout, inflated without a parent.
        View scanDialog = LayoutInflater.from(activity).inflate(R.layout.scan_progress_dialog, null);
        TemplateView slot = scanDialog.findViewById(R.id.scan_progress_native);
        AdMobManager.getInstance(activity).loadNativeAd(activity, slot, AdUnit.NATIVE_SCANNING);
        shadowOf(Looper.getMainLooper()).idle();
        // A second load after "no fill" keeps the one placeholder.
        AdMobManager.getInstance(activity).loadNativeAd(activity, slot, AdUnit.NATIVE_SCANNING);
        shadowOf(Looper.getMainLooper()).idle();

        // The slot's one child is a TextView holding the app name.
        assertEquals(1, slot.getChildCount());
        assertEquals(activity.getString(R.string.app_name), ((TextView) slot.getChildAt(0)).getText().toString());
    }

    @Test
    public void rewardedAdInUnlockSheetWithNoFillShowsNoAdToast() {
        List<AdUnit> rewards = new ArrayList<>();
        // Opens the restore sheet for "photo"; any rewarded unit the sheet grants is added to
        // rewards.
        DialogManager.getInstance().showRestoreDialog(activity, "photo", null, rewards::add);
        // Past the sheet's 300 ms click throttle (its marks are static) before each tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        View watch = ShadowDialog.getLatestDialog().findViewById(R.id.restore_watch);
        String noAd = activity.getString(R.string.dialog_fragment_repair_no_ad);

        watch.performClick();
        // With no rewarded ad loaded, the first tap shows the no-ad toast at once.
        assertEquals(noAd, latestToastText());
        // The load the tap started answers "no fill": a later tap still finds no ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // Clears recorded toasts so the next check sees only the second tap's toast.
        ShadowToast.reset();
        watch.performClick();
        assertEquals(noAd, latestToastText());
        // Neither tap granted a reward.
        assertTrue(rewards.isEmpty());
    }

    @Test
    public void interstitialNoFillGoesOnToEachRetryUnitOnce() {
        // Each request is logged under tag "Ads"; for lines that mention INTERSTITIAL_VIEW, the
        // loop keeps the text after ": " as the requested unit id.
        AdMobManager.getInstance(activity).preloadInterstitials(activity, AdUnit.INTERSTITIAL_VIEW);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> requested = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            if (item.msg.contains("INTERSTITIAL_VIEW")) {
                requested.add(item.msg.substring(item.msg.indexOf(": ") + 2));
            }
        }
        // After each no-fill the next retry unit is asked once, and the requests stop after
        // INTERSTITIAL_VIEW_2.
        assertEquals(List.of(AdUnit.INTERSTITIAL_VIEW.getAdUnitId(), AdUnit.INTERSTITIAL_VIEW_1.getAdUnitId(),
                AdUnit.INTERSTITIAL_VIEW_2.getAdUnitId()), requested);
    }

    /** ToastUtils shows its text in its own view's android.R.id.message. */
    private static String latestToastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast was shown.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static List<AdsShieldCountry.Data> shieldCountries(String country) {
        // Builds one AdsShieldCountry.Data with Gson, setting only shieldCountry from the JSON.
        return Collections.singletonList(
                new Gson().fromJson("{\"shieldCountry\":\"" + country + "\"}", AdsShieldCountry.Data.class));
    }

    /** An interstitial as a filled load hands it over (the stand-in never fills); records its callback. */
    private static class FilledInterstitial extends InterstitialAd {
        /**
         * Holds the callback passed to setFullScreenContentCallback, so the test can fire
         * onAdClicked on it.
         */
        FullScreenContentCallback callback;

        @Override
        public String getAdUnitId() {
            // Reports INTERSTITIAL_VIEW's unit id, the same unit the tests pass to
            // showInterstitial.
            return AdUnit.INTERSTITIAL_VIEW.getAdUnitId();
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
        }
    }
}
