/*
 * Profile screen set up through data binding, with one click listener routing taps on the back,
 * upgrade, rating, share and settings views. On create, the upgrade button is disabled and greyed
 * when either subscription type is active.
 */
package com.solrenia.seach.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.databinding.ActivityMineBinding;
import com.solrenia.seach.model.ControllerModel;

import common.recover.app.AppShare;
import app.media.DialogManager;

public class MineActivity extends BaseActivity implements View.OnClickListener {
    private ActivityMineBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(getResources().getColor(R.color.barColor));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mine);
        binding.setOnClickListener(this);

        updateSubscriptionButton();
    }

    /**
     * 根据用户的订阅状态，更新按钮的显示状态
     */
    private void updateSubscriptionButton() {
        // The non-short-circuit | evaluates both checks but gives the same result as ||.
        // Subscription state is read only here, so the button reflects status at creation time.
        if (ControllerModel.isSubsFree() | ControllerModel.isSubsAnnual()) {
            binding.upgradeButton.setEnabled(false);
            binding.upgradeButton.setBackgroundDrawable(AppCompatResources.getDrawable(this, R.drawable.btn_mine_gray));
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MineActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onClick(View v) {
        // Compares view identity against the bound views; taps on any other view do nothing.
        if (v == binding.backImage) {
            finish();
        } else if (v == binding.upgradeButton) {
            // The "refundPur" tag is kept by PurchaseActivity and handed to the trial screen if
            // the user leaves without subscribing.
            PurchaseActivity.start(this, "refundPur");
        } else if (v == binding.ratingLayout) {
            // A user who has already rated gets a toast instead of the rating dialog.
            if (ControllerModel.isRating()) {
                ToastUtils.showLong(getString(R.string.mine_is_rating));
            } else {
                DialogManager.getInstance().showRatingDialog(this, false);
            }
        } else if (v == binding.moreLayout) {
            AppShare.shareApp();
        } else if (v == binding.settingLayout) {
            SettingActivity.start(this);
        }
    }

}
