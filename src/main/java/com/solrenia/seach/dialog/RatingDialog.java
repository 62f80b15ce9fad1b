/*
 * Centered popup asking the user to rate the app, with like, dislike and close buttons. Like opens
 * the app's store page, records the rating in ControllerModel and logs analytics. Dislike shows a
 * prebuilt MoreDialog of type 2 over the same activity. Close may also finish the activity,
 * depending on the constructor flag.
 */
package com.solrenia.seach.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.game.humpbackwhale.recover.master.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.solrenia.seach.model.ControllerModel;

import com.lxj.xpopup.XPopup;
import lib.recover.app.AppLinks;
import app.media.AnalyticsLogger;

import extra.logging.EventLogger;

public class RatingDialog extends CenterPopupView implements View.OnClickListener {
    public final static String TAG = "RatingDialog";
    private final Activity activity;
    private boolean finishOnClose;
    private BasePopupView popupView;
    private Handler handler = new Handler(Looper.myLooper());

    public RatingDialog(@NonNull Context context, boolean finishOnClose) {
        super(context);
        // Casts the context, so the popup must be created with an Activity, which also hosts the
        // follow-up MoreDialog.
        this.activity = (Activity) context;
        this.finishOnClose = finishOnClose;
    }

    private void buildMoreDialog(){
        // Type 2 gives MoreDialog its dislike texts and relabels its Go button OK;
        // dismissOnTouchOutside(false) means the user can leave it only through its buttons.
        MoreDialog moreDialog = new MoreDialog(activity,activity,2);
        // popupView is built during onCreate(), so it is set before any button can be clicked. The
        // dislike branch calls show() on it.
        popupView = new XPopup.Builder(activity)
                .hasShadowBg(true)
                .autoDismiss(false)
                .dismissOnTouchOutside(false)
                .asCustom(moreDialog);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_Like).setOnClickListener(this);
        findViewById(R.id.btn_NoLike).setOnClickListener(this);
        findViewById(R.id.btn_Close).setOnClickListener(this);
        // This must stay in onCreate(). Moving it later would leave popupView null when btn_NoLike is
        // clicked.
        buildMoreDialog();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_rating;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_Like:
                EventLogger.log("firstRating");
                AppLinks.openUrl("https://play.google.com/store/apps/details?id=com.game.humpbackwhale.recover.master");
                // Set right after asking AppLinks to open the page, without any check that it
                // opened.
                ControllerModel.setRating(true);
                AnalyticsLogger.logEvent(activity,"rating_btn");
                break;
            case R.id.btn_NoLike:
                // This popup is dismissed right after, so the MoreDialog takes its place on
                // screen.
                popupView.show();
                break;
            case R.id.btn_Close:
                // With finishOnClose false, Close only dismisses the popup.
                if (finishOnClose){
                    activity.finish();
                }
                break;
            default:
                break;
        }
        // Every click ends in dismiss(), on every branch.
        dismiss();
    }

}
