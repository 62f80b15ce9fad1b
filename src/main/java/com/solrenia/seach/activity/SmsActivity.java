package com.solrenia.seach.activity;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.game.humpbackwhale.recover.master.R;

import shared.recovery.core.ui.presenter.ExtendedCodeTableHelper;

/**
 * Search screen using the search_page layout with ExtendedCodeTableHelper as presenter.
 * onRecoveryFinished does nothing here.
 */
public class SmsActivity extends AbstractSearchActivity<ExtendedCodeTableHelper> {
    @Override
    public int getLayoutId() {
        return R.layout.search_page;
    }

    @Override
    public void createPresenter() {
        presenter = new ExtendedCodeTableHelper(this);
    }

    @Override
    public void initViews() {
        bar_text.setText(R.string.main_video);
    }

    @Override
    public int getModuleType() {
        return 3;
    }

    @Override public void onRecoveryFinished() {}

    @Override
    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_SMS}, 1);
    }
}
