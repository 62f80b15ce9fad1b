/*
 * Shows a repair-progress popup whose figures come from the media size in ControllerModel and a
 * running "RepairSize" kept in Hawk storage. Pressing the yes button grows that stored size.
 * Subscribed, review or test users get it directly, and everyone else gets it through a rewarded
 * ad. Both paths are capped per calendar day by counters also kept in Hawk. Each change ends in
 * refreshUi, which redraws the title, tips and progress bar and switches to the success state once
 * the stored size reaches the displayed media size. A local "updateRepair" broadcast triggers the
 * same redraw from elsewhere, and the success button broadcasts "successKnow" back.
 */
package com.solrenia.seach.dialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.game.humpbackwhale.recover.master.R;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.lxj.xpopup.core.CenterPopupView;
import com.solrenia.seach.model.ControllerModel;
import com.solrenia.seach.util.ads.AdMobManager;

import app.media.AnalyticsLogger;
import ads.unit.AdUnit;
import com.orhanobut.hawk.Hawk;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class RepairDialog extends CenterPopupView  {
    @BindView(R.id.dialog_repair_title)
    public TextView repairTitle;
    @BindView(R.id.dialog_repair_tip_0)
    public TextView repairTip0;
    @BindView(R.id.dialog_repair_tip_1)
    public TextView repairTip1;
    @BindView(R.id.dialog_repair_tip_2)
    public TextView repairTip2;
    @BindView(R.id.dialog_repair_progress)
    public MaterialProgressBar progressBar;
    @BindView(R.id.dialog_repair_progress_size)
    public TextView progressSize;
    @BindView(R.id.dialog_repair_no)
    public Button btnNo;
    @BindView(R.id.dialog_repair_yes)
    public Button btnYes;
    @BindView(R.id.dialog_repair_success)
    public Button btnSuccess;

    private Activity activity;

    //加速计数
    private final String rewardedCountKey = "rewardedCountKey";
    /**
     * Today's count of rewarded-ad boosts, reset by loadDailyCounters on a new day; btnYes refuses
     * further ads once it reaches speedLimit (10).
     */
    private int rewardedCount = 0;
    private final int speedLimit = 10;

    /**
     * Subscribed, review or test users get one direct boost a day: vipSpeedCount is checked
     * against vipSpeedLimit (1) and saved under this key.
     */
    private final String vipSpeedCountKey = "vipSpeedCountKey";
    private int vipSpeedCount = 0;
    private final int vipSpeedLimit = 1;

    /**
     * Day on which the counters were last reset; it is compared by formatted calendar day, not by
     * exact time.
     */
    private Date lastRepairDate;

    private final String repairDateKey = "repairDate";

    /**
     * Listens for the local "updateRepair" action and redraws; created in the constructor,
     * registered in onCreate and removed in onDestroy.
     */
    private BroadcastReceiver updateReceiver;
    private LocalBroadcastManager broadcastManager;//register update ui

    public RepairDialog(@NonNull Context context) {
        super(context);
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String action = intent.getAction();
                if (action.equals("updateRepair")) {
                    refreshUi();
                }
            }
        };
        // The cast throws ClassCastException unless the dialog is built with an Activity, which
        // the strings, broadcasts, toasts and ads all use.
        activity = (Activity) context;
    }

    /**
     * Switches to the finished state once repairSize is at least mediaSize, hiding the action
     * buttons, tips and progress. Both values must be in the same unit, which refreshUi ensures by
     * passing its MB or KB figure. Nothing here restores the hidden views.
     */
    private void showSuccessIfRepaired(float mediaSize, float repairSize) {
        if (repairSize >= mediaSize) {
            btnYes.setVisibility(View.GONE);
            btnNo.setVisibility(View.GONE);
            btnSuccess.setVisibility(View.VISIBLE);
            repairTitle.setText(activity.getString(R.string.dialog_fragment_repair_success));
            repairTip0.setVisibility(View.GONE);
            repairTip1.setVisibility(View.GONE);
            repairTip2.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            progressSize.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the per-day counters and resets them when the stored date falls on another calendar
     * day than now. With no stored date the default is now, so a first run keeps zero counters
     * without writing a date. Example: counters 3 and 1 saved on an earlier day become 0 and 0,
     * both in memory and in Hawk, and today's date is saved.
     */
    private void loadDailyCounters() {
        lastRepairDate = Hawk.get(repairDateKey, new Date(System.currentTimeMillis()));
        rewardedCount = Hawk.get(rewardedCountKey, 0);
        vipSpeedCount = Hawk.get(vipSpeedCountKey, 0);

        // Formatting both dates as year/month/day makes any two times on the same local day
        // compare equal.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date current = new Date(System.currentTimeMillis());
        String currentStr = dateFormat.format(current);
        String lastDateStr = dateFormat.format(lastRepairDate);

        if (!currentStr.equals(lastDateStr)) {
            Hawk.put(repairDateKey, current);
            Hawk.put(rewardedCountKey, 0);
            Hawk.put(vipSpeedCountKey, 0);
            rewardedCount = 0;
            vipSpeedCount = 0;
        }
    }

    /**
     * Recomputes every figure from storage, so it can be called any number of times. Sizes over 1
     * MiB are shown in MB and anything else in KB. The stored repairSize has no unit of its own
     * and is shown with whichever unit was chosen, with two decimals.
     */
    private void refreshUi() {
        long mediaSizeBytes = ControllerModel.getMediaSize();
        float repairSize = Hawk.get("RepairSize", 0f);

        DecimalFormat decimalFormat = new DecimalFormat("##0.00");

        if (mediaSizeBytes > 1024 * 1024) {
            float mediaSizeMB = (float) mediaSizeBytes / (float) (1024 * 1024);
            // A media figure under 1024 of its unit is raised by 1024, so the total is at least
            // 1024 and never zero for updateProgress. Example: 5,242,880 bytes gives 5.00 MB,
            // shown as 1029.00MB; with repairSize 550 the progress is 53.
            if (mediaSizeMB < 1024) {
                mediaSizeMB = mediaSizeMB + 1024f;
            }
            repairTitle.setText(String.format(activity.getString(R.string.dialog_repair_title), decimalFormat.format(mediaSizeMB) + "MB"));
            repairTip0.setText(String.format(activity.getString(R.string.dialog_fragment_repair_tip_0), decimalFormat.format(repairSize) + "MB"));
            progressSize.setText(String.format(activity.getString(R.string.dialog_fragment_repair_size), decimalFormat.format(repairSize) + "MB"));
            updateProgress(mediaSizeMB, repairSize);
            showSuccessIfRepaired(mediaSizeMB, repairSize);
        } else {
            // Example: 512,000 bytes gives 500.00 KB, shown as 1524.00KB; even 0 bytes gives
            // 1024.00KB.
            float mediaSizeKB = (float) mediaSizeBytes / 1024f;
            if (mediaSizeKB < 1024) {
                mediaSizeKB = mediaSizeKB + 1024f;
            }
            repairTitle.setText(String.format(activity.getString(R.string.dialog_repair_title), decimalFormat.format(mediaSizeKB) + "KB"));
            repairTip0.setText(String.format(activity.getString(R.string.dialog_fragment_repair_tip_0), decimalFormat.format(repairSize) + "KB"));
            progressSize.setText(String.format(activity.getString(R.string.dialog_fragment_repair_size), decimalFormat.format(repairSize) + "KB"));
            updateProgress(mediaSizeKB, repairSize);
            showSuccessIfRepaired(mediaSizeKB, repairSize);
        }
    }

    /**
     * Registers with the Activity's local broadcast manager, so only in-process broadcasts with
     * the "updateRepair" action reach the receiver.
     */
    private void registerUpdateReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(activity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("updateRepair");
        broadcastManager.registerReceiver(updateReceiver, intentFilter);
    }

    /**
     * Integer percent, truncated: 550 of 1029 gives 53. It is not capped, so a repair size past
     * the media size yields more than 100. The value is also saved as "RepairProgress".
     */
    private void updateProgress(float mediaSize, float repairSize) {
        int progress = (int) (repairSize / mediaSize * 100);
        progressBar.setProgress(progress);
        Hawk.put("RepairProgress", progress);
    }

    /**
     * Read-add-write on the stored "RepairSize", then a full redraw so the new progress, and
     * possibly the success state, shows at once.
     */
    private void addRepairSize(float amount) {
        float repairSize = Hawk.get("RepairSize", 0f);
        repairSize = repairSize + amount;
        Hawk.put("RepairSize", repairSize);
        refreshUi();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_repair;
    }

    @Override
    public void onCreate() {
        // ButterKnife.bind must run before refreshUi, which writes to the bound views. Counters
        // load last but still before any click can reach btnYes.
        super.onCreate();
        ButterKnife.bind(this);
        refreshUi();
        registerUpdateReceiver();
        loadDailyCounters();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on onCreate having set broadcastManager.
        broadcastManager.unregisterReceiver(updateReceiver);
    }

    @OnClick(R.id.dialog_repair_no)
    public void btnNo() {
        dismiss();
    }

    @OnClick(R.id.dialog_repair_success)
    public void btnSuccess() {
        // Persists the acknowledgment and notifies in-process listeners of "successKnow" before
        // closing.
        Hawk.put("successKnow", true);
        Intent intent = new Intent("successKnow");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        dismiss();
    }

    @OnClick(R.id.dialog_repair_yes)
    public void btnYes() {
        // Subscribed, annual, review-time or test users boost by 500 directly, and anyone else
        // must watch a rewarded ad. Both limit checks use the in-memory counters loaded in
        // onCreate and show the same limit toast.
        if (ControllerModel.isSubsFree() || ControllerModel.isSubsAnnual()
                || ControllerModel.isReviewTime() || ControllerModel.isTest()) {
            if (vipSpeedCount >= vipSpeedLimit) {
                ToastUtils.showLong(activity.getString(R.string.dialog_fragment_repair_speed_limit));
            } else {
                addRepairSize(500f);
                ToastUtils.showLong(activity.getString(R.string.dialog_fragment_repair_speed_ok));
                // Pre-increment, so the saved value equals the new count.
                Hawk.put(vipSpeedCountKey, ++vipSpeedCount);
            }
        } else {
            if (rewardedCount >= speedLimit) {
                ToastUtils.showLong(activity.getString(R.string.dialog_fragment_repair_speed_limit));
            } else {
                showRewardedAd();
            }
        }

        // Logged on every press, whether or not a boost was granted.
        AnalyticsLogger.logEvent(activity, "repair_speed");
    }

    /**
     * Shows the rewarded ad if one is ready, otherwise shows a "no ad" toast and changes nothing.
     * Only when the reward callback fires are 50 added and the count raised toward speedLimit.
     */
    public void showRewardedAd() {
        RewardedAd rewardedAd = AdMobManager.getInstance(activity).getRewardedAd(activity, AdUnit.REWARDED_SPEED);
        if (rewardedAd != null) {
            AdMobManager.getInstance(activity).showRewardedAd(activity, rewardedAd, AdUnit.REWARDED_SPEED, new AdMobManager.RewardEarnedListener() {
                @Override
                public void onRewardEarned(AdUnit rewardedAdUnit) {
                    addRepairSize(50f);
                    ToastUtils.showLong(activity.getString(R.string.dialog_fragment_repair_speed_ok));
                    ++rewardedCount;
                    Hawk.put(rewardedCountKey, rewardedCount);
                }
            });
        } else {
            ToastUtils.showLong(activity.getString(R.string.dialog_fragment_repair_no_ad));
        }
    }

}
