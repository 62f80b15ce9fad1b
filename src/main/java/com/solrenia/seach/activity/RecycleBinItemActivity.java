/*
 * Shows one recycle-bin entry full screen and acts on it. start() serializes the entry into the
 * intent under "file" and stores the caller's FileViewModel in a static field; onCreate reads the
 * entry back and builds an image or video preview. Clicks close the screen, ask the shared view
 * model to recover or delete the entry, or hand its protected path to the share helper. The static
 * view model outlives any single screen, so later instances use the model from the most recent
 * start() call. The player is created only for video previews and is released in onDestroy.
 */
package com.solrenia.seach.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.game.humpbackwhale.recover.master.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.solrenia.seach.databinding.ActivityBinRecBinding;
import com.solrenia.seach.dialog.DeleteTipDialog;
import com.solrenia.seach.room.FileViewModel;

import com.bumptech.glide.Glide;
import app.dialog.DialogListener;
import app.media.ShareUtils;
import shared.recovery.core.util.StatusBarUtils;
import app.protect.model.ProtectFileEntity;

import java.io.File;

/**
 * Full-screen preview of one recycle-bin entry, with back, delete, recover and share actions. Open
 * it through start(), which supplies both the entry and the list's view model.
 */
public class RecycleBinItemActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Inflated in onCreate before listeners are bound and the preview is built, so every click
     * handler can rely on it.
     */
    private ActivityBinRecBinding binding;
    /**
     * Read from the intent by loadProtectFile; recover, delete, share and both preview paths all
     * use this entry.
     */
    private ProtectFileEntity protectFile;
    private ExoPlayer player;

    /**
     * Static accessor so the anonymous dialog listener in onClick can read this instance's entry.
     */
    public static ProtectFileEntity getProtectFile(RecycleBinItemActivity mActivity) {
        return mActivity.protectFile;
    }

    public static FileViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Static, so it is shared by every instance and survives this screen; onCreate creates one
     * only when it is still null.
     */
    private static FileViewModel viewModel;

    /**
     * The entry goes through the intent as a Serializable, but the view model cannot, so it is
     * parked in the static field just before the screen is launched.
     */
    public static void start(Context context, ProtectFileEntity protectFileEntity, FileViewModel model) {
        Intent intent = new Intent(context, RecycleBinItemActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("file", protectFileEntity);
        intent.putExtras(bundle);
        viewModel = model;
        context.startActivity(intent);
    }

    public void bindClickListeners() {
        binding.binItemBack.setOnClickListener(this);
        binding.binItemDelete.setOnClickListener(this);
        binding.binItemRecover.setOnClickListener(this);
        binding.binItemShare.setOnClickListener(this);
    }

    /**
     * Must run before showPreview and before any click handler reads protectFile.
     */
    public void loadProtectFile() {
        protectFile = (ProtectFileEntity) getIntent().getSerializableExtra("file");
    }

    private void initPlayer() {
        // 实例化SimpleExoPlayer
        player = new SimpleExoPlayer.Builder(this).build();
        // 将视图与播放器绑定
        binding.binItemPlayer.setPlayer(player);
        // 传入视频资源
        MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(new File(protectFile.getProtectPath())));
        // With play-when-ready set, playback starts as soon as prepare() finishes loading.
        player.setMediaItem(mediaItem);
        player.setPlayWhenReady(true);
        // Window 0 at 0 ms, so playback begins at the very start of the file.
        player.seekTo(0, 0);
        player.prepare();
    }

    public void showPreview() {
        // Only file type 1 takes the Glide bitmap path; every other value, not just a video type,
        // goes to the ExoPlayer view.
        if (protectFile.getFileType() != 1) {
            binding.binItemPlayer.setVisibility(View.VISIBLE);
            initPlayer();
        } else {
            binding.binItemImage.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .asBitmap()
                    .load(protectFile.getProtectPath())
                    .into(binding.binItemImage);
        }
    }


    @SuppressLint("SwitchIntDef")
    @Override
    public void onClick(View v) {
        if (v == binding.binItemBack) {
            finish();
        } else if (v == binding.binItemRecover) {
            // The recover request goes to the shared view model, and the screen closes at once
            // without waiting for a result.
            viewModel.recoverFile(getProtectFile(this));
            finish();
        } else if (v == binding.binItemDelete) {
            // Deletion is tied to the dialog's dismissal in onDismiss below; onShow only defers to
            // the interface default.
            new DeleteTipDialog.DeleteTipBuilder(this)
                    .setTitleRes(R.string.delete_tip)
                    .setCancelTextRes(R.string.dialog_no)
                    .setOkTextRes(R.string.dialog_yes)
                    .setListener(new DialogListener() {
                        @Override
                        public void onShow(AppCompatDialog dialog) {
                            DialogListener.super.onShow(dialog);
                        }

                        @Override
                        public void onDismiss(AppCompatDialog dialog) {
                            DialogListener.super.onDismiss(dialog);
                            // After the default dismiss handling, the entry is removed through the
                            // shared model and this screen closes.
                            getViewModel().deleteFile(getProtectFile(RecycleBinItemActivity.this));
                            finish();
                        }
                    })
                    .show();
        } else if (v == binding.binItemShare) {
            // Shares the protected copy's path, not the file's original location.
            ShareUtils.shareFileAnyType(this, protectFile.getProtectPath());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bin_rec);
        // Pads the status layout so content sits below the status bar.
        StatusBarUtils.setupPadding(this, binding.statusLayout, true);
        bindClickListeners();
        // Loaded before the view-model fallback and showPreview, because the preview reads the
        // entry's type and path.
        loadProtectFile();
        // Recreated after the process ended, start() has not run: the screen gets its own model.
        if (viewModel == null) {
            viewModel = new FileViewModel(getApplication());
        }
        showPreview();
    }

    @Override
    protected void onDestroy() {
        // Null when an image was previewed, since initPlayer only runs for other file types.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
