/*
 * Image viewer popup with a restore button. A click restores at once when ControllerModel reports
 * an annual or free subscription or in-app data. Otherwise it opens the restore dialog with this
 * object as both purchase callback and reward listener, so a purchase or an earned reward leads to
 * the same loadViewer. loadViewer hands the file to FileScanner with a ViewerLoadCallback, then
 * may ask for the rating dialog.
 */
package com.solrenia.seach.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.game.humpbackwhale.recover.master.R;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.solrenia.seach.model.ControllerModel;
import com.solrenia.seach.util.ads.AdMobManager;

import app.dialog.callbacks.ViewerLoadCallback;
import app.listener.ProgressListener;
import app.media.DialogManager;
import app.media.FileScanner;
import ads.unit.AdUnit;
import ads.callback.GoogleBillingListener;

/**
 * 立即恢复
 */
public class ViewerDialog extends ImageViewerPopupView implements GoogleBillingListener.PurchaseCallback, AdMobManager.RewardEarnedListener {

    private Activity activity;
    /**
     * Index of the viewed item, handed to the ProgressListener in notifyCallback.
     */
    private int position;
    private String fileType;
    private String filePath;
    private ProgressListener callback;

    public ViewerDialog(Context context,
                        int _position, String _fileType, String _filePath, ProgressListener _callback) {
        super(context);
        // The context must be an Activity; the cast throws otherwise.
        activity = (Activity) context;
        position = _position;
        fileType = _fileType;
        filePath = _filePath;
        callback = _callback;
    }

    //执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
    @Override
    public void onCreate() {
        super.onCreate();

        setupRestoreClick();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_viewer;
    }

    @Override
    public void onError(int responseCode) {

    }

    @Override
    public void onPurchaseSuccess(Purchase purchase) {
        loadViewer();
    }

    // watch ads done
    @Override
    public void onRewardEarned(AdUnit enumAdUnitId) {
        loadViewer();
    }

    private void loadViewer() {

        // The rating prompt below is requested as soon as recoverFiles returns.
        FileScanner.getInstance().recoverFiles(activity, fileType, filePath, new ViewerLoadCallback(this));

        // show the rating dialog
        showRatingIfNeeded();
    }

    private void setupRestoreClick() {
        findViewById(R.id.viewer_restore).setOnClickListener(this::onRestoreClick);
    }

    public void onRestoreClick(View view) {
        restoreIfPaid(view);
    }

    private void restoreIfPaid(View view) {
        // check whether is paid
        if (ControllerModel.isSubsAnnual()
                || ControllerModel.isSubsFree()
                || ControllerModel.isInAppData()) {

            loadViewer();

            return;

        }
        // Passing this twice registers the dialog for both the payment and the reward outcome;
        // each ends in loadViewer.
        DialogManager.getInstance().showRestoreDialog(activity, fileType, this, this);
    }

    private void showRatingIfNeeded() {
        // Skipped once ControllerModel.isRating() is true; false is passed to showRatingDialog
        // unchanged.
        if (!ControllerModel.isRating())
            DialogManager.getInstance().showRatingDialog(activity, false);
    }

    public void notifyCallback(String result) {
        if (callback != null) {
            // Does nothing when no listener was given.
            callback.onProgress(position);
        }
    }


}
