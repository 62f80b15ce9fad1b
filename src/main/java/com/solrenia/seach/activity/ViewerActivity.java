/*
 * Plays the file at "file_path" in an ExoPlayer, which is released in onDestroy. The restore
 * button calls FileScanner.recoverFiles at once for users with a subscription or the video unlock.
 * Otherwise the restore dialog gets this screen as purchase and reward listener, and either
 * callback runs the same restore. onLoadSuccess stores the result that the caller reads once this
 * screen closes.
 */
package com.solrenia.seach.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.Purchase;
import com.game.humpbackwhale.recover.master.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.solrenia.seach.databinding.ActivityViewerBinding;
import com.solrenia.seach.model.ControllerModel;
import com.solrenia.seach.util.ads.AdMobManager;

import ads.callback.GoogleBillingListener;
import ads.unit.AdUnit;
import app.media.DialogManager;
import app.media.FileScanner;
import app.ui.ViewerLoadCallback;

import java.io.File;

/**
 * Plays a found video and restores it like ViewerDialog restores a photo. Started for a result:
 * after a restore it returns RESULT_OK with the item's position under "item_pos".
 */
public class ViewerActivity extends BaseActivity implements View.OnClickListener,
        GoogleBillingListener.PurchaseCallback, AdMobManager.RewardEarnedListener {
    private ActivityViewerBinding binding;
    private ExoPlayer player;
    private String filePath;
    private String fileType;
    private int position;

    /**
     * Launching through the caller's ActivityResultLauncher is what delivers the later RESULT_OK
     * to it; pos is only carried along and handed back.
     */
    public static void start(Activity activity, String path, String fileType, int pos, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(activity, ViewerActivity.class);
        intent.putExtra("file_path", path);
        intent.putExtra("file_type", fileType);
        intent.putExtra("item_pos", pos);
        launcher.launch(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_viewer);
        binding.setOnClickListener(this);
        filePath = getIntent().getStringExtra("file_path");
        fileType = getIntent().getStringExtra("file_type");
        // -1 when the extra is missing; the value is returned unchanged in the result.
        position = getIntent().getIntExtra("item_pos", -1);
        player = new ExoPlayer.Builder(this).build();
        binding.viewerPlayer.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(filePath))));
        // Setting play-when-ready before prepare starts playback as soon as the media is buffered,
        // with no later play call.
        player.setPlayWhenReady(true);
        player.prepare();
    }

    @Override
    public void onDestroy() {
        // Frees the player's decoders and buffers; the player must not be used after this.
        player.release();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.viewer_back:
                finish();
                break;
            case R.id.viewer_restore:
                // Same rule as ViewerDialog, with the video unlock: paid users restore at once, others get the unlock sheet.
                if (ControllerModel.isSubs() || ControllerModel.isInAppVideo()) {
                    restore();
                } else {
                    DialogManager.getInstance().showRestoreDialog(this, fileType, this, this);
                }
                break;
        }
    }

    private void restore() {
        FileScanner.getInstance().recoverFiles(this, fileType, filePath, new ViewerLoadCallback(this));
        // The rating dialog follows every restore call for as long as the user has not rated.
        if (!ControllerModel.isRating()) {
            DialogManager.getInstance().showRatingDialog(this, false);
        }
    }

    /** The file is in the recover folder: the grid ticks the item when this screen closes. */
    public void onLoadSuccess(String result) {
        // setResult only takes effect when the screen finishes, so closing it later with back
        // still returns this position.
        Intent data = new Intent();
        data.putExtra("item_pos", position);
        setResult(RESULT_OK, data);
    }

    @Override
    public void onPurchaseSuccess(Purchase purchase) {
        // A completed purchase leads straight to the restore, without asking again.
        restore();
    }

    @Override
    public void onRewardEarned(AdUnit adUnit) {
        // An earned reward restores the file the same way as a purchase.
        restore();
    }

    /**
     * A billing error leaves the screen as it is, and no restore runs.
     */
    @Override
    public void onError(int responseCode) {
    }
}
