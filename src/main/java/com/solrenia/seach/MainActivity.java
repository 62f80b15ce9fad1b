/*
 * Starts the screen matching the tapped entry, passing "photo" or "video" to ScanActivity for the
 * two scan entries. On creation it starts MediaFileHandler and listens for the local "showGuide"
 * broadcast. The receiver is removed in onDestroy.
 */
package com.solrenia.seach;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.game.humpbackwhale.recover.master.R;
import com.lxj.xpopup.XPopup;
import com.solrenia.seach.activity.AlbumActivity;
import com.solrenia.seach.activity.BaseActivity;
import com.solrenia.seach.activity.ScanActivity;
import com.solrenia.seach.activity.CalllogsActivity;
import com.solrenia.seach.activity.ContactsActivity;
import com.solrenia.seach.activity.RecycleBinActivity;
import com.solrenia.seach.activity.SmsActivity;
import com.solrenia.seach.activity.MineActivity;
import com.solrenia.seach.databinding.ActivityMainBinding;
import com.solrenia.seach.dialog.MoreDialog;

import app.media.DialogManager;
import app.media.service.MediaFileHandler;

/**
 * The home screen: one entry for each job of the app.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /** After the repair upload, the home screen shows the repair progress. */
    private final BroadcastReceiver guideReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DialogManager.getInstance().showRepairDialog(MainActivity.this);
        }
    };

    public static void launch(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing home screen to the front and closes the
        // screens above it, instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A context that is not an activity has no task to start into, so NEW_TASK is needed
        // there, or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The layout's clickable views send their taps to onClick through the binding's listener
        // variable.
        binding.setOnClickListener(this);
        MediaFileHandler.start(this);
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app process
        // reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(guideReceiver, new IntentFilter("showGuide"));
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the receiver from opening a dialog on a
        // finished screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(guideReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // An id not listed here does nothing.
        switch (id) {
            case R.id.main_scan_photo:
                ScanActivity.start(this, "photo", false);
                break;
            case R.id.main_scan_video:
                ScanActivity.start(this, "video", false);
                break;
            case R.id.main_album:
                startActivity(new Intent(this, AlbumActivity.class));
                break;
            case R.id.main_contacts:
                startActivity(new Intent(this, ContactsActivity.class));
                break;
            case R.id.main_call_logs:
                startActivity(new Intent(this, CalllogsActivity.class));
                break;
            case R.id.main_sms:
                startActivity(new Intent(this, SmsActivity.class));
                break;
            case R.id.main_recycle_bin:
                RecycleBinActivity.start(this);
                break;
            case R.id.main_mine:
                MineActivity.start(this);
                break;
        }
    }

    /** Back asks first: MoreDialog type 1 finishes this screen from its close button. */
    @Override
    public void handleBackPressed() {
        new XPopup.Builder(this).asCustom(new MoreDialog(this, this, 1)).show();
    }
}
