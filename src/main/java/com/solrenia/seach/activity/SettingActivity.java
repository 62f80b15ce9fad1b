/*
 * Settings screen whose clicks all go through one handler that compares the clicked view with the
 * binding's fields: back, share a link to the app, send feedback by email, cancel a subscription
 * and toggle notifications. The notification switch image mirrors ControllerModel.getSetNotify():
 * onCreate draws it from the stored value, and each tap flips both the image and the stored value.
 * Subscription state is also read from ControllerModel: an active free or annual plan is passed to
 * Unsubscribe under its product id, otherwise a CancelSubsDialog popup is shown.
 */
package com.solrenia.seach.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.databinding.ActivitySettingBinding;
import com.solrenia.seach.dialog.CancelSubsDialog;
import com.solrenia.seach.model.ControllerModel;

import com.lxj.xpopup.XPopup;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySettingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // This binding's views are the ones onClick compares against and updates.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        setStatusBarColor(getResources().getColor(R.color.barColor));
        binding.setOnClickListener(this);
        showVersion();
        updateNotifySwitch();
    }

    /**
     * Called once on create so the switch image matches the stored preference before any tap.
     */
    private void updateNotifySwitch() {
        if (ControllerModel.getSetNotify()) {
            binding.settingNotifySwitch.setImageResource(R.drawable.ic_notify_switch_open);
        } else {
            binding.settingNotifySwitch.setImageResource(R.drawable.ic_notify_switch_close);
        }
    }




    private void showVersion () {
        // The version label is fixed text, not read from the package.
        binding.settingVersionCode.setText("v160");
    }

    @Override
    public void onClick(View v) {
        if (v == binding.settingBack) {
            finish();
        } else if (v == binding.settingShare) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // Plain-text share of the app's store address.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.game.humpbackwhale.recover.master");
            sendIntent.setType("text/plain");
            // Always shown through a chooser with the localized title; if nothing can handle it,
            // the exception is only logged.
            Intent shareIntent = Intent.createChooser(sendIntent, getString(R.string.setting_share));
            try {
                startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }

        } else if (v == binding.settingFeedback) {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // A mailto: URI with ACTION_SENDTO limits the handlers to email apps; the recipient
            // comes from a string resource.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL,
                    new String[]{getString(R.string.email)}); //接收人
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_dialog_theme)); //主题
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.describe_problem)); //正文
            try {
                //调起系统邮件应用
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No email app installed gives a toast asking the user to add a mailbox.
                ToastUtils.showLong(R.string.add_a_mailbox);
            }

        } else if (v == binding.settingCancelSubs) {
            // The non-short-circuit | evaluates both checks; either plan counts as an active
            // subscription.
            boolean hasSubs = ControllerModel.isSubsFree() | ControllerModel.isSubsAnnual();
            if (hasSubs) {
                // The free plan is checked first, so if both report active only restore_data_free
                // is cancelled.
                if (ControllerModel.isSubsFree()) {
                    ControllerModel.Unsubscribe(this, "restore_data_free");
                } else if (ControllerModel.isSubsAnnual()) {
                    ControllerModel.Unsubscribe(this, "restore_data_annual");
                }
            } else {
                //自定义弹窗
                CancelSubsDialog cancelSubsDialog = new CancelSubsDialog(this, this);
                // The popup keeps its shadow and closes neither by itself nor by an outside touch;
                // the dialog must dismiss itself.
                new XPopup.Builder(this)
                        .hasShadowBg(true)
                        .autoDismiss(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(cancelSubsDialog)
                        .show();

            }

        } else if (v == binding.settingNotifySwitch) {
            // The image is changed before the preference is saved; both always end up in the new
            // state.
            if (ControllerModel.getSetNotify()) {
                binding.settingNotifySwitch.setImageResource(R.drawable.ic_notify_switch_close);
                ControllerModel.setSetNotify(false);
            } else {
                binding.settingNotifySwitch.setImageResource(R.drawable.ic_notify_switch_open);
                ControllerModel.setSetNotify(true);
            }
        }
    }

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, SettingActivity.class);
        mContext.startActivity(intent);
    }
}
