package com.solrenia.seach.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.fragment.AbstractFragment;
import com.solrenia.seach.fragment.AlbumFragment;
import com.solrenia.seach.model.AlbumBean;
import com.solrenia.seach.model.AlbumSection;
import com.solrenia.seach.model.ControllerModel;

import app.recovery.RecoveryTaskHost;

import java.util.ArrayList;

/**
 * Photos and videos found on storage, grouped by day, in two pages.
 */
public class AlbumActivity extends AbstractPagerActivity<AlbumSection> {

    // While the scan runs: moves found albums into the page shown, and finishes once idle.
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (started) {
                checkProgress();
                handler.postDelayed(this, 500);
            }
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_album);
        initPager();
        // A page shown gets the albums found for it.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onRefresh();
            }
        });
        checking = true;
        startScan();
        handler.post(progress);
    }

    @Override
    public String getStoragePath() {
        return ControllerModel.startScanFile;
    }

    @Override
    public AlbumSection newSection(RecoveryTaskHost host, long date, ArrayList<AlbumBean> list) {
        return new AlbumSection(host, date, list);
    }

    @Override
    public AbstractFragment getPageFragment(int position) {
        return new AlbumFragment();
    }

    // The progress task stops by itself once the scan is stopped.
    @Override
    public void onStopped() {
    }
}
