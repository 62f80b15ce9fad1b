/*
 * Plugs SMS into AbstractSearchActivity's search flow: the base class gets the search_page layout,
 * an SmsSearcher built on this activity, module type 3 and its permission hooks. For this screen
 * the storage permission hooks check and request READ_SMS through RecoveryTaskHelper.
 */
package com.solrenia.seach.activity;

import android.Manifest;

import com.game.humpbackwhale.recover.master.R;

import app.recovery.RecoveryTaskHelper;
import shared.recovery.core.ui.presenter.SmsSearcher;

/**
 * Search screen using the search_page layout with SmsSearcher as presenter.
 * onRecoveryFinished does nothing here.
 */
public class SmsActivity extends AbstractSearchActivity<SmsSearcher> {
    @Override
    public int getLayoutId() {
        return R.layout.search_page;
    }

    @Override
    public void createPresenter() {
        // The presenter is built with this activity and stored in the base class's presenter
        // field.
        presenter = new SmsSearcher(this);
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
        return RecoveryTaskHelper.hasPermission(this, Manifest.permission.READ_SMS);
    }

    @Override
    public void requestStoragePermission() {
        RecoveryTaskHelper.requestPermission(this, Manifest.permission.READ_SMS);
    }
}
