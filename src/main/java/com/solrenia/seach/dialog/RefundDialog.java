/*
 * Centered popup for refund requests, with cancel, refund and close buttons. On every click it
 * first builds an email subject and body from order ids and prices kept in Hawk storage. The
 * refund button then opens an email draft with them; if a mail app takes it, an ApplyDialog with
 * refund wording is shown. Cancel opens MineActivity.
 */
package com.solrenia.seach.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.game.humpbackwhale.recover.master.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.solrenia.seach.activity.MineActivity;

import com.lxj.xpopup.XPopup;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

public class RefundDialog extends CenterPopupView implements View.OnClickListener {
    public final static String TAG = "RefundDialog";
    private final Activity activity;
    private Handler handler = new Handler(Looper.myLooper());

    public RefundDialog(@NonNull Context context) {
        super(context);
        // Casts the context, so the popup must be created with an Activity.
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_Cancel).setOnClickListener(this);
        findViewById(R.id.btn_Refund).setOnClickListener(this);
        findViewById(R.id.btn_Close).setOnClickListener(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_refund;
    }

    @Override
    public void onClick(View view) {
        // All strings start empty; with no stored orders they stay empty, and the draft opens with
        // an empty subject and body.
        String subSubject="";
        String subContent="";
        String subject="";
        String content="";
        // Each entry's value is appended as an order reference, and its key is used below to read
        // that order's price; if nothing is stored, an empty HashMap is returned.
        Map<String, String> map = Hawk.get("_orderId",new HashMap<>());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            subSubject = subSubject + getResources().getString(R.string.refund_dialog_ref_theme) + value;
            subContent = subContent + "\n" + getResources().getString(R.string.refund_dialog_sub_note)
                    + "\n" + getResources().getString(R.string.refund_dialog_sub_sure)
                    + "\n" + getResources().getString(R.string.refund_dialog_sub_handle);
            // References are joined with no separator, so two orders give theme+id1+theme+id2.
            subject = subject + getResources().getString(R.string.refund_dialog_ref_theme) + value;
            // content is extended, not replaced: the prefix holds everything built so far plus the
            // price label, and then the price and three note lines are appended.
            String pricePrefix = content + getResources().getString(R.string.refund_dialog_ref_price);
            // Reads the price stored under the order's key, with a fixed default string when none
            // is stored.
            String price = Hawk.get(key, "US00");
            content = pricePrefix + price
                    + "\n" + getResources().getString(R.string.refund_dialog_ref_note)
                    + "\n" + getResources().getString(R.string.refund_dialog_ref_sure)
                    + "\n" + getResources().getString(R.string.refund_dialog_ref_handle);
        }
        switch (view.getId()) {
            case R.id.btn_Cancel:
                // Opens MineActivity from this activity; the popup is still dismissed after the
                // switch.
                MineActivity.start(activity);
                break;
            case R.id.btn_Refund:
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.email)});
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, content);
                try {
                    activity.startActivity(intent);
                    // false selects ApplyDialog's refund texts; it is shown only after
                    // startActivity succeeded, so no confirmation appears when no mail app exists.
                    ApplyDialog applyDialog = new ApplyDialog(activity,false);
                    new XPopup.Builder(activity)
                            .hasShadowBg(true)
                            .autoDismiss(false)
                            .asCustom(applyDialog)
                            .show();
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showLong(R.string.add_a_mailbox);
                }
                break;
            case R.id.btn_Close:
                dismiss();
                break;
            default:
                break;
        }
        // Every click ends in dismiss(), whatever button was pressed.
        dismiss();
    }

}
