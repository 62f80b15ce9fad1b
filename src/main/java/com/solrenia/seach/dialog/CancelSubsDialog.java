/*
 * Centered popup with two actions on a subscription: manage it, or upgrade through the purchase
 * screen. The manage branch asks ControllerModel which plan is active and passes a matching
 * product key to ControllerModel.Unsubscribe. The upgrade branch opens PurchaseActivity.
 */
package com.solrenia.seach.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.game.humpbackwhale.recover.master.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.solrenia.seach.activity.PurchaseActivity;
import com.solrenia.seach.model.ControllerModel;

public class CancelSubsDialog extends CenterPopupView implements View.OnClickListener {
    private final Activity activity;
    /**
     * The activity is taken separately from the context and is the one handed to ControllerModel
     * and PurchaseActivity.
     */
    public CancelSubsDialog(@NonNull Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.dialog_manage).setOnClickListener(this);
        findViewById(R.id.dialog_upgrade).setOnClickListener(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_cancel_subs;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_manage:
                // Checks run in order, free before annual; if neither reports active, a fixed
                // placeholder key is passed instead.
                if (ControllerModel.isSubsFree()){
                    ControllerModel.Unsubscribe(activity,"restore_data_free");
                }else if (ControllerModel.isSubsAnnual()){
                    ControllerModel.Unsubscribe(activity,"restore_data_annual");
                }else {
                    ControllerModel.Unsubscribe(activity,"nodata!");
                }
                break;
            case R.id.dialog_upgrade:
                PurchaseActivity.start(activity, "openPur");
                break;
            default:
                break;
        }
        // Runs after both branches and the default, so every click closes the popup.
        dismiss();
    }
}
