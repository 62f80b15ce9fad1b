/*
 * Shows an upload percentage that a Handler advances every two seconds, starting at 3 and going up
 * in steps of 13 until it reaches 100, then closes. Any call to dismiss shows a success tip whose
 * confirm launches MainActivity. It also sets "isUpload" in Hawk, saves the media size, broadcasts
 * "showGuide" and cancels pending ticks.
 */
package com.solrenia.seach.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.game.humpbackwhale.recover.master.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.solrenia.seach.MainActivity;
import com.solrenia.seach.model.ControllerModel;

import app.media.DialogManager;
import com.orhanobut.hawk.Hawk;

public class RepairUploadDialog extends CenterPopupView {
    @BindView(R.id.repair_upload_progress)
    public TextView uploadProgress;

    /**
     * Bound to the looper of the thread that builds the dialog, which is where the ticks and their
     * text updates run.
     */
    private final Handler handler = new Handler();

    private Runnable progressRunnable = null;

    private int progress = 3;

    private Activity activity;

    public RepairUploadDialog(@NonNull Context context) {
        super(context);
        activity = (Activity) context;
    }

    public void startUploadTask() {
        progressRunnable = () -> scheduleProgressTick();
        handler.post(progressRunnable);
    }

    /**
     * Each tick updates the text and reschedules itself after 2000 ms, until progress equals 100.
     */
    private void scheduleProgressTick() {
        advanceProgress();
        if (progress == 100) {
            return;
        }
        handler.postDelayed(progressRunnable, 2000L);
    }

    /**
     * Shows the current value before adding 13: 3, 16, … 94. Then 107 is clamped to 100, "100%" is
     * shown and the dialog dismissed, after nine ticks spanning sixteen seconds.
     */
    private void advanceProgress() {
        if (progress >= 100) {
            progress = 100;
        }

        uploadProgress.setText(progress + "%");

        if (progress >= 100) {
            dismiss();
        } else {
            progress = progress + 13;
        }
    }

    private void finishUpload() {
        Hawk.put("isUpload", true);
        ControllerModel.saveMediaSize();
        Intent intent = new Intent("showGuide");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_repair_upload;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        startUploadTask();
    }

    @Override
    public void dismiss() {
        // The success tip and finishUpload run on every dismissal. Removing all handler callbacks
        // stops any pending tick from running after the dialog closes.
        DialogManager.getInstance().showTipDialog(activity,
                activity.getString(R.string.dialog_fragment_success_title),
                activity.getString(R.string.dialog_fragment_success_tip),
                activity.getString(R.string.dialog_fragment_success_view),
                new TipDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        MainActivity.launch(activity);
                    }
                });

        finishUpload();

        handler.removeCallbacksAndMessages(null);
        super.dismiss();
    }
}
