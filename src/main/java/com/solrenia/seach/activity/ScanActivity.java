/*
 * Runs a photo or video scan inside a fragment and reports its progress in a modal dialog. start()
 * sets the static scan type and SD-card flag. onCreate then sets the title, attaches
 * ScanPhotoFragment or ScanVideoFragment with this activity as its ProgressCallBack, preloads the
 * restore interstitial and opens the progress dialog whose views the callbacks update. When the
 * fragment reports completion the dialog closes and either a repair tip or a toast appears,
 * depending on a Hawk flag. The restore button opens RestoreActivity for the same type, and back
 * or cancel goes through an exit dialog that sets the shared stop flag before finishing.
 */
package com.solrenia.seach.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.game.humpbackwhale.recover.master.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.solrenia.seach.databinding.ActivityScanBinding;
import com.solrenia.seach.fragment.ScanBaseFragment;
import com.solrenia.seach.fragment.ScanPhotoFragment;
import com.solrenia.seach.fragment.ScanVideoFragment;
import com.solrenia.seach.model.ControllerModel;
import com.solrenia.seach.util.ads.AdMobManager;

import app.media.AnalyticsLogger;
import app.media.DialogManager;
import ads.unit.AdUnit;
import app.dialog.callbacks.CustomDialog;
import com.orhanobut.hawk.Hawk;

public class ScanActivity extends BaseActivity implements ScanBaseFragment.ProgressCallBack, View.OnClickListener{
    /**
     * Read in initFragment; when present it overrides the type stored by start().
     */
    public static final String SCAN_TYPE_EXTRA = "scan_type";

    public static final String SCAN_SD_EXTRA = "scan_sd";

    private ActivityScanBinding binding;

    /**
     * Built once in showScanDialog and reused; the progress and completion callbacks look up their
     * views inside it.
     */
    private CustomDialog progressDialog;

    /**
     * Set from the dialog in showScanDialog; onFilesFound writes the found count into it.
     */
    private TextView detailedText;
    /**
     * Static, like scanType, so start() can set it before the screen is created; it is passed to
     * the fragment's factory.
     */
    private static boolean isSdCard;
    private static String scanType = "";

    public static TextView getDetailedText(ScanActivity mActivity) {
        return mActivity.detailedText;
    }

    /**
     * A null type leaves the layout's own title; any type other than photo or video gets the
     * generic file title.
     */
    private void updateTitle() {
        if (scanType != null) {
            switch (scanType) {
                case "photo":
                    binding.titleText.setText(getString(R.string.scan_photos));
                    break;
                case "video":
                    binding.titleText.setText(getString(R.string.scan_videos));
                    break;
                default:
                    binding.titleText.setText(getString(R.string.scan_file));
                    break;
            }
        }
    }
    private void initFragment() {
        Intent intent = getIntent();
        // An intent extra takes precedence; otherwise the static value from start() is used.
        if (intent.getStringExtra(SCAN_TYPE_EXTRA) != null) {
            scanType = intent.getStringExtra(SCAN_TYPE_EXTRA);
        }
        // Only photo and video attach a fragment; any other type shows the dialog with no scan
        // behind it.
        if (scanType.equals("photo")) {
            ScanBaseFragment baseFragment = ScanPhotoFragment.newInstance(isSdCard);
            baseFragment.setProcessCallBack(this);
            showFragment(R.id.scan_container, baseFragment);
        }
        if (scanType.equals("video")) {
            ScanBaseFragment baseFragment = ScanVideoFragment.newInstance(isSdCard);
            baseFragment.setProcessCallBack(this);
            showFragment(R.id.scan_container, baseFragment);
        }
    }

    private void showRepairTipDialog() {
        DialogManager.getInstance().showRepairTipDialog(ScanActivity.this);
    }


    /**
     * Cancel only closes the exit dialog, and the scan keeps running.
     */
    public static void cancelDialog(SweetAlertDialog mDialog) {
        mDialog.cancel();
    }

    private void stopScan (SweetAlertDialog mDialog) {
        // Raises the shared stop flag and zeroes the media size before closing the dialog and this
        // screen.
        ControllerModel.setStop(true);
        ControllerModel.mediaSize = 0;
        mDialog.dismiss();
        finish();
    }

    private void showInterstitialAd(AdUnit mAdUnit) {
        // Subscribers see no interstitial.
        if (ControllerModel.isSubs()) {
            return;
        }
        AdMobManager mAdMobManager = AdMobManager.getInstance(this);
        InterstitialAd mInterstitialAd = mAdMobManager.getInterstitialAd(mAdUnit);
        // Shown only when the manager already holds a loaded ad for this unit; nothing is loaded
        // here.
        if (mInterstitialAd != null) {
            mAdMobManager.showInterstitial(this, mAdUnit, mInterstitialAd, null);
        }
    }

    private void showExitDialog() {
        // The dialog type is passed as the raw value 6.
        SweetAlertDialog mDialog = new SweetAlertDialog(ScanActivity.this, 6)
                .setTitleText(getResources().getString(R.string.Sign_out))
                .setContentText(getResources().getString(R.string.dialog_content_text))
                .setCancelText(getResources().getString(R.string.dialog_no))
                .setConfirmText(getResources().getString(R.string.dialog_yes))
                .showCancelButton(true);
        if (mDialog != null) {
            mDialog.show();
            // Cancel and confirm use method references: cancel closes the dialog, confirm stops
            // the scan through onExitConfirmed.
            mDialog.setCancelClickListener(ScanActivity::cancelDialog);
            mDialog.setConfirmClickListener(this::onExitConfirmed);
        }
    }

    private void showScanDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        // The dialog is built once; later calls only show it again.
        if (progressDialog == null) {
            progressDialog = builder
                    .setView(R.layout.scan_progress_dialog)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setHeight(380)
                    .setWidth(300)
                    .create();
        }
        progressDialog.show();
        // onFilesFound writes to detailedText, so that text view is available only after this
        // dialog has been shown.
        detailedText = progressDialog.findViewById(R.id.scanning_detailed);
        // Each time the dialog is shown, a native ad is loaded into its template view and the
        // progress bar restarts its rotation animation.
        TemplateView nativeView = progressDialog.findViewById(R.id.scan_progress_native);
        AdMobManager mAdMobManager = AdMobManager.getInstance(ScanActivity.this);
        mAdMobManager.loadNativeAd(this, nativeView, AdUnit.NATIVE_SCANNING);
        ProgressBar progressBar = progressDialog.findViewById(R.id.scanning_progress);
        progressBar.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
    }


    /**
     * Only the static fields carry the type and SD flag; the intent itself has no extras, so
     * initFragment falls back to them.
     */
    public static void start(Context mContext, String type, boolean isSd) {
        Intent intent = new Intent(mContext, ScanActivity.class);
        mContext.startActivity(intent);
        scanType = type;
        isSdCard = isSd;
    }

    @Override
    public void onScanCancel() {
        showExitDialog();
    }

    /**
     * Preloads the interstitial that showInterstitialAd displays when restore is tapped; skipped
     * for subscribers.
     */
    public void showRestoreAd() {
        if (ControllerModel.isSubs()) {
            return;
        }
        AdMobManager mAdMobManager = AdMobManager.getInstance(ScanActivity.this);
        mAdMobManager.preloadInterstitials(this, AdUnit.INTERSTITIAL_RESTORE);
    }

    /**
     * Both counts come in as ints and are written as text into the dialog.
     */
    @Override
    public void onScanProgress(int total, int ignore) {
        // Changes views directly, so this must be called on the UI thread, unlike onFilesFound,
        // which posts its update.
        TextView progressText = progressDialog.findViewById(R.id.scanning_detailed);
        TextView ignoredText = progressDialog.findViewById(R.id.tv_ignore);
        ignoredText.setText("" + ignore);
        progressText.setText(total + "");
    }

    public void showRepairTip() {
        showRepairTipDialog();
    }

    @Override
    public void onFilesFound(int count, int ignored) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A trailing space follows the count, e.g. 12 becomes "12 ".
                getDetailedText(ScanActivity.this).setText(count + " ");
            }
        });
    }
    public void onExitConfirmed(SweetAlertDialog mDialog){
        stopScan(mDialog);
    }

    @Override
    public void onScanFinished(boolean checked) {
    }

    @Override
    public void onScanComplete(int count, int ignored) {
        progressDialog.dismiss();
        // With no stored isUpload value the default FALSE applies, so the repair tip is shown;
        // only a stored true gives the completion toast instead.
        if (!Hawk.get("isUpload", Boolean.FALSE)) {
            runOnUiThread(this::showRepairTip);
        } else {
            ToastUtils.showLong(getString(R.string.scan_completed));
        }
        // The event is logged on either branch.
        AnalyticsLogger.logEvent(ScanActivity.this, "scan_complete");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scan_restore:
                // Opens the restore list for the current type, then shows the preloaded
                // interstitial if one is ready.
                RestoreActivity.start(this, scanType);
                showInterstitialAd(AdUnit.INTERSTITIAL_RESTORE);
                break;
            case R.id.scan_back:
                // Back goes through the same exit confirmation as onScanCancel.
                showExitDialog();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(getResources().getColor(R.color.barColor));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan);
        binding.setOnClickListener(this);
        updateTitle();
        initFragment();
        showRestoreAd();
        showScanDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
