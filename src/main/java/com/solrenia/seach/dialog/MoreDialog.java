/*
 * Centered popup whose texts and button actions depend on an integer type chosen by the caller.
 * Type 0 is a contact prompt with the ad area hidden; types 1 and 2 show the ad area, each with
 * its own texts. bindContent fills the views during onCreate, and onClick branches on the same
 * type. Go either opens an email draft or the more-apps link, and Close either finishes the
 * activity or dismisses the popup. Other type values keep the layout's defaults and make Go do
 * nothing.
 */
package com.solrenia.seach.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.game.humpbackwhale.recover.master.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.solrenia.seach.MainActivity;

import lib.recover.app.AppLinks;
import app.media.AnalyticsLogger;

public class MoreDialog extends CenterPopupView implements View.OnClickListener {
    public final static String TAG = "MoreDialog";
    private final Activity activity;
    private final int type;
    private BasePopupView popupView;

    public MoreDialog(@NonNull Context context, Activity activity, int type) {
        super(context);
        this.activity = activity;
        this.type = type;
    }

    private void bindContent(){
        TextView titleText = findViewById(R.id.more_title);
        TextView contentText = findViewById(R.id.more_content);
        Button btn_Go = findViewById(R.id.btn_Go);
        Button btn_Close = findViewById(R.id.btn_Close);
        // Both buttons are wired before the switch, so they respond whatever the type.
        btn_Go.setOnClickListener(this);
        btn_Close.setOnClickListener(this);
        switch (type){
            case 0:
                // Type 0 hides the ad view and types 1 and 2 show it explicitly; an unknown type
                // keeps the layout's setting.
                findViewById(R.id.more_ad).setVisibility(View.GONE);
                titleText.setText(getResources().getString(R.string.people_title));
                contentText.setText(getResources().getString(R.string.people_content));
                break;
            case 1:
                findViewById(R.id.more_ad).setVisibility(View.VISIBLE);
                titleText.setText(getResources().getString(R.string.more_title));
                contentText.setText(getResources().getString(R.string.more_content));
                // Type 1 relabels only Close, and type 2 relabels only Go; the other button keeps
                // its layout text.
                btn_Close.setText(getResources().getString(R.string.dialog_fragment_tip_no));
                break;
            case 2:
                findViewById(R.id.more_ad).setVisibility(View.VISIBLE);
                titleText.setText(getResources().getString(R.string.unlike_title));
                contentText.setText(getResources().getString(R.string.unlike_content));
                btn_Go.setText(getResources().getString(R.string.ok));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bindContent();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_more;
    }

    @Override
    public void onClick(View view) {
        // No branch of the Go path calls dismiss(), so the popup remains after the draft or link
        // is opened.
        if (view.getId() == R.id.btn_Go) {
            switch (type){
                case 0:
                    // Type 0 opens a mailto: draft to the support address; on
                    // ActivityNotFoundException a long toast is shown instead.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.email)});
                    intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.Your_question));
                    intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.describe_problem));
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.showLong(R.string.add_a_mailbox);
                    }
                    // Logged whether or not a mail app opened, since it sits after the try/catch.
                    AnalyticsLogger.logEvent(activity,"main_whatsapp");
                    break;
                case 1:
                case 2:
                    // Types 1 and 2 share this path: both open the more-apps link and log the same
                    // event.
                    AppLinks.openMoreApps();
                    AnalyticsLogger.logEvent(activity,"more_btn");
                    break;
                default:
                    break;
            }
        } else if (view.getId() == R.id.btn_Close) {
            // Close finishes the host only for type 1 shown over MainActivity, and dismiss() is
            // not called on that branch; every other type or host just dismisses the popup.
            if (type == 1 && activity instanceof MainActivity){
                activity.finish();
            }else{
                dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
