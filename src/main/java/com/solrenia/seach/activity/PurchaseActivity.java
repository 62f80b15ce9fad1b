/*
 * Subscription offer screen with two buttons: one buys "restore_data_annual" and the other buys
 * "restore_data_free", and each sets a suffix for the success event. Both prices are read from
 * preferences keyed by product id. Leaving by close or back without either subscription opens
 * FreeThreeDayActivity with the same source tag. Billing is connected in onCreate and released in
 * onDestroy.
 */
package com.solrenia.seach.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.model.ControllerModel;

import app.media.AnalyticsLogger;
import ads.callback.AdFlowManager;
import ads.callback.GoogleBillingListener;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 开通VIP页
 *
 */
public class PurchaseActivity extends BaseActivity implements GoogleBillingListener.PurchaseCallback {


    /**
     * Static and set in start before the activity exists, so it holds the tag of the latest start
     * call; it is passed on to FreeThreeDayActivity.
     */
    private static String fromPage;

    public static void start(Context context, String from) {
        Intent starter = new Intent(context, PurchaseActivity.class);
        fromPage = from;
        context.startActivity(starter);
    }

    @BindView(R.id.tv_free_1)
    public TextView btnSubFree;

    @BindView(R.id.tv_pur)
    public TextView tv_pur;
    private AdFlowManager billingManager;
    /**
     * Set by whichever purchase button was tapped and appended to the success event name; for
     * example, the btn_Pur button yields "sub_first_vip_success_pay_now".
     */
    private String payType;
    private ArrayList<Object> pendingItems;


    @OnClick(R.id.btnClose)
    public void btnClose() {
        AnalyticsLogger.logEvent(this,  "sub_first_VIP_close");
        finish();
        // finish only schedules closing, so the method continues and may still open the trial
        // screen.
        if (!ControllerModel.isSubsAnnual() && !ControllerModel.isSubsFree()) {
            FreeThreeDayActivity.start(PurchaseActivity.this, fromPage);
        }

    }


    @Override
    public void handleBackPressed() {
        // Same check as the close button, so back also routes an unsubscribed user to the trial
        // screen before closing.
        if (!ControllerModel.isSubsAnnual() && !ControllerModel.isSubsFree()) {
            FreeThreeDayActivity.start(PurchaseActivity.this, fromPage);
        }

        super.handleBackPressed();
    }

    @Override
    public void onError(int responseCode) {
        Map<String, String> map = new HashMap<>();
        map.put("responseCode", responseCode + "");
    }

    @Override
    public void onPurchaseSuccess(Purchase purchase) {
        AnalyticsLogger.logEvent(this, "sub_first_vip_success"+payType);
        finish();
    }


    @OnClick(R.id.btn_Pur)
    public void onBtnPur(View view) {
        // The btn_Pur button buys the annual product; payType is set right after the purchase
        // call.
        this.billingManager.purchase(this, "restore_data_annual");
        payType = "_pay_now";
        AnalyticsLogger.logEvent(this,  "sub_first_VIP_Paynow");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow();
        setContentView(R.layout.activity_purchase);
        ButterKnife.bind(this);
        AnalyticsLogger.logEvent(this, "sub_first_VIP");
        this.billingManager = AdFlowManager.getInstance();
        this.billingManager.connect(this, new GoogleBillingListener(this));
        // Both prices fall back to "$59.99" when nothing is stored under their product keys.
        String free = Hawk.get("restore_data_free", "$59.99");
        String purNow = Hawk.get("restore_data_annual", "$59.99");
        String text1 = getString(R.string._1_s_billed_yearly);
        String text_2 = getString(R.string.billed_yearly_cannel_any_time);

        btnSubFree.setText(String.format(text1, free));
        tv_pur.setText(String.format(text_2, purNow));

    }

    @Override
    public void onDestroy() {
        if (this.billingManager != null) {
            this.billingManager.release(this);
        }

        super.onDestroy();
    }


    @OnClick(R.id.btnSubannual)
    public void onFreeClick(View view) {
        // The view bound here with id btnSubannual buys "restore_data_free" and tags the event
        // "_free".
        this.billingManager.purchase(this, "restore_data_free");
        payType = "_free";
        AnalyticsLogger.logEvent(this,  "sub_first_VIP_free");
    }

}
