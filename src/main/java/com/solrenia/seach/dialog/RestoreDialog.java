/*
 * Shows a bottom popup that unlocks restoring a photo or video, either by buying a Google Play
 * product or by watching a rewarded ad. On create it connects billing through AdFlowManager with a
 * GoogleBillingListener that reports back to this dialog, then fills in the price and watch texts
 * for the chosen restoreType. A successful purchase or earned reward is forwarded to the caller's
 * callbacks and closes the dialog, and a purchase also sets the matching ControllerModel flag.
 * Billing is released in onDestroy.
 */
package com.solrenia.seach.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.ToastUtils;
import com.game.humpbackwhale.recover.master.R;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.lxj.xpopup.core.BottomPopupView;
import com.solrenia.seach.model.ControllerModel;
import com.solrenia.seach.util.ads.AdMobManager;

import ads.unit.AdUnit;
import ads.callback.AdFlowManager;
import ads.callback.GoogleBillingListener;
import com.orhanobut.hawk.Hawk;

import helper.click.ClickThrottle;

import java.util.concurrent.TimeUnit;

public class RestoreDialog extends BottomPopupView implements GoogleBillingListener.PurchaseCallback {

    @BindView(R.id.restore_pay_tip1)
    public TextView payTip1;
    @BindView(R.id.restore_watch_tip)
    public TextView watchTip;

    private final Activity activity;

    /**
     * Either callback may be null; each is checked before use.
     */
    private GoogleBillingListener.PurchaseCallback purchaseCallback;
    private AdMobManager.RewardEarnedListener rewardListener;
    private AdFlowManager billingManager;

    /**
     * Compared against "photo" and "video". For price and product, "photo" selects restore_data
     * and any other value selects the video product.
     */
    private String restoreType = "";

    public static final String TAG = "RestoreDialog";

    public RestoreDialog(@NonNull Context context,
                         String restoreType,
                         GoogleBillingListener.PurchaseCallback purchaseCallback,
                         AdMobManager.RewardEarnedListener rewardListener) {
        super(context);
        // The cast throws unless the context is an Activity.
        activity = (Activity) context;
        this.purchaseCallback = purchaseCallback;
        this.rewardListener = rewardListener;
        this.restoreType = restoreType;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_restore;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        // Binding comes first because the text updates write to bound views, and billing is
        // connected before any button can start a purchase.
        connectBilling();
        updatePayTip();
        updateWatchTip();
    }

    @Override
    public void onDestroy() {
        if (billingManager != null) {
            billingManager.release(activity);
        }
        super.onDestroy();
    }

    private void connectBilling() {
        // The listener wraps this dialog, so purchase outcomes arrive in onPurchaseSuccess and
        // onError.
        AdFlowManager.setEnabled(true);
        billingManager = AdFlowManager.getInstance();
        billingManager.connect(activity, new GoogleBillingListener(this));
    }

    private void updatePayTip() {
        String formatStr = activity.getString(R.string.view_restore_pay_tip1);
        // Fallback price shown when no price is stored under the product key; each Hawk key
        // matches the product id used for the purchase.
        String priceStr = "$5.99";
        if (restoreType.equals("photo")) {
            priceStr = Hawk.get("restore_data", priceStr);
        } else {
            priceStr = Hawk.get("restore_data_video", priceStr);
        }
        payTip1.setText(String.format(formatStr, priceStr));
    }

    private void updateWatchTip() {
        // Types other than "photo" or "video" leave the layout's own text in place.
        if (restoreType != null) {
            switch (restoreType) {
                case "photo":
                    watchTip.setText(activity.getString(R.string.view_restore_photo));
                    break;
                case "video":
                    watchTip.setText(activity.getString(R.string.view_restore_video));
                    break;
            }
        }
    }

    private void showRewardedAd() {
        AdMobManager manager = AdMobManager.getInstance(activity);
        RewardedAd rewardedAd = manager.getRewardedAd(activity, AdUnit.REWARDED_RESTORE);
        if (rewardedAd != null) {
            // The reward callback is notifyRewardListener. With no ready ad a toast is shown and
            // the dialog stays open.
            manager.showRewardedAd(activity, rewardedAd, AdUnit.REWARDED_RESTORE, this::notifyRewardListener);
            return;
        }
        ToastUtils.showLong(activity.getString(R.string.dialog_fragment_repair_no_ad));
    }

    @OnClick({R.id.restore_pay, R.id.restore_watch})
    public void onViewClicked(View view) {
        // ignore repeated clicks within 300 ms
        if (ClickThrottle.isThrottled(TimeUnit.MILLISECONDS, 300L, "clickMark")) return;
        // Records this click as the throttle mark, so clicks in the next 300 ms are ignored.
        ClickThrottle.mark("clickMark");
        switch (view.getId()) {
            case R.id.restore_pay:
                if (restoreType.equals("photo")) {
                    // The product id follows the same photo-or-else split as updatePayTip.
                    billingManager.purchase(activity, "restore_data");
                } else {
                    billingManager.purchase(activity, "restore_data_video");
                }

                break;
            case R.id.restore_watch:
                showRewardedAd();
                break;
        }
    }

    /**
     * Dismisses even without a listener, so an earned reward always closes the dialog.
     */
    public void notifyRewardListener(AdUnit rewardedAdUnit) {
        if (rewardListener != null) {
            rewardListener.onRewardEarned(rewardedAdUnit);
        }
        dismiss();
    }

    @Override
    public void onPurchaseSuccess(Purchase purchase) {
        if(purchaseCallback != null){
            purchaseCallback.onPurchaseSuccess(purchase);
        }
        // After forwarding the purchase, sets the data flag for "photo" and the video flag for
        // "video".
        if (restoreType.equals("photo")) {
            ControllerModel.setInAppData(true);
        } else if (restoreType.equals("video")) {
            ControllerModel.setInAppVideo(true);
        }
        dismiss();
    }

    @Override
    public void onError(int responseCode) {

    }
}
