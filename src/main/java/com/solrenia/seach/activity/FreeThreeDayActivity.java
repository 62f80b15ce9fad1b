/*
 * Trial subscription screen, opened with a source tag. onCreate connects billing and fills the
 * price text, and the subscribe button buys "restore_data_free". When the tag is "openPur", an
 * interstitial is fetched on create and shown as the user leaves by the close button or back. A
 * successful purchase logs an event and finishes, and onDestroy releases billing with this
 * activity.
 */
package com.solrenia.seach.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.game.humpbackwhale.recover.master.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.solrenia.seach.util.ads.AdMobManager;

import app.media.AnalyticsLogger;
import ads.unit.AdUnit;
import ads.callback.AdFlowManager;
import ads.callback.GoogleBillingListener;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

/**
 * 订阅回收页
 */
public class FreeThreeDayActivity extends BaseActivity implements GoogleBillingListener.PurchaseCallback {

    private static final String FROM_KEY = "isFrom";
    /**
     * Static, so it holds the tag of the most recent launch shared across instances; onCreate
     * overwrites it from the intent extra each time.
     */
    private static String whereFrom;
    @BindView(R.id.tv_Free)
    public TextView tv_Free;
    private AdFlowManager billingManager;
    private AdMobManager adMobManager;
    /**
     * Fetched only when opened with "openPur"; otherwise it stays null, which both exit paths
     * check before showing it.
     */
    private InterstitialAd interstitialAd;


    public static void start(Context context, String from) {
        Intent starter = new Intent(context, FreeThreeDayActivity.class);
        starter.putExtra(FROM_KEY, from);
        context.startActivity(starter);
    }

    @OnClick(R.id.btnClose)
    public void btnClose() {
        // The ad is requested before finish, and the close event is logged after it.
        if (TextUtils.equals(whereFrom, "openPur")) {
            if (interstitialAd != null) {
                adMobManager.showInterstitial(this, AdUnit.INTERSTITIAL_OPEN, interstitialAd, null);
            }
        }
        finish();
        AnalyticsLogger.logEvent(this, "sub_first_3day_close");
    }

    @Override
    public void handleBackPressed() {
        if (TextUtils.equals(whereFrom, "openPur")) {
            if (interstitialAd != null) {
                adMobManager.showInterstitial(this, AdUnit.INTERSTITIAL_OPEN, interstitialAd, null);
            }

        }
        super.handleBackPressed();
    }

    private void closeActivity() {
        finish();
    }

    private void loadInterstitialAd() {
        AdUnit adUnitId = AdUnit.INTERSTITIAL_OPEN;
        interstitialAd = adMobManager.getInterstitialAd(adUnitId);
    }

    @Override
    public void onError(int responseCode) {
        Map<String, String> map = new HashMap<>();
        map.put("responseCode", responseCode + "");
    }

    @Override
    public void onPurchaseSuccess(Purchase purchase) {
        AnalyticsLogger.logEvent(this, "sub_second_vip_success");
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow();
        setContentView(R.layout.activity_free_three_day);
        ButterKnife.bind(this);
        // Must be assigned before loadInterstitialAd below, which calls into it.
        adMobManager = AdMobManager.getInstance(this);
        whereFrom = getIntent().getStringExtra(FROM_KEY);
        if (TextUtils.equals(whereFrom, "openPur")) {
            loadInterstitialAd();
        }
        AnalyticsLogger.logEvent(this, "sub_first_3day");
        billingManager = AdFlowManager.getInstance();
        // Must run before any purchase tap; the matching release happens in onDestroy.
        billingManager.connect(this, new GoogleBillingListener(this));
        // The price is read from the key named after the product id, falling back to "$59.99" when
        // none is stored, and fills the resource string's format placeholder.
        String price = Hawk.get("restore_data_free", "$59.99");
        String text = getString(R.string.billed_yearly_after_3_day);
        tv_Free.setText(String.format(text, price));
    }

    @Override
    public void onDestroy() {
        if (billingManager != null) {
            billingManager.release(this);
        }
        super.onDestroy();
    }


    @OnClick(R.id.btnSubFree)
    public void onSubFree() {
        // The product id matches the preference key whose price is shown; the result comes back
        // through onPurchaseSuccess or onError.
        this.billingManager.purchase(this, "restore_data_free");
        AnalyticsLogger.logEvent(this, "sub_first_3day_free");
    }


}
