/*
 * Asks whether to go on with a repair. "No" stores 0 as "scanSize" and closes, while "yes" opens
 * the upload dialog through DialogManager, logs "repair_upload" and closes.
 */
package com.solrenia.seach.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.game.humpbackwhale.recover.master.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.media.AnalyticsLogger;
import app.media.DialogManager;
import com.orhanobut.hawk.Hawk;

public class RepairTipDialog extends CenterPopupView {
    @BindView(R.id.dialog_fragment_no)
    public Button btnNo;
    @BindView(R.id.dialog_fragment_yes)
    public Button btnYes;

    private Activity activity;

    public RepairTipDialog(@NonNull Context context) {
        super(context);
        // Throws ClassCastException unless given an Activity, which DialogManager and the
        // analytics call both receive.
        activity = (Activity) context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_repair_tip;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @OnClick(R.id.dialog_fragment_no)
    public void btnNo() {
        Hawk.put("scanSize", 0L);
        dismiss();
    }

    @OnClick(R.id.dialog_fragment_yes)
    public void btnYes() {
        // The upload dialog is requested before this one is dismissed.
        DialogManager.getInstance().showRepairUploadDialog(activity);
        AnalyticsLogger.logEvent(activity, "repair_upload");
        dismiss();
    }
}
