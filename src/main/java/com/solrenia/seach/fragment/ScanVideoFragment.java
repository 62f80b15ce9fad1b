/*
 * Shows videos found by the shared FileScanner singleton, in the same way as the photo fragment
 * but with "video" as the scan and open type. onActivityCreated registers the listener, builds the
 * grid, preloads ads and starts the scan from ControllerModel.startScanFile, or from
 * MediaPathHelper's path when the SD flag is set. Found files are appended through addScanResult.
 * Counts are forwarded to processCallBack, which must already be set. The listener is removed in
 * onDestroy.
 */
package com.solrenia.seach.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.databinding.FragmentAlbumBinding;
import com.solrenia.seach.model.ControllerModel;
import com.solrenia.seach.model.ScanBean;

import app.media.FileScanner;
import app.media.MediaPathHelper;
import ads.unit.AdUnit;

/**
 * A simple {@link Fragment} subclass.
 */
public class ScanVideoFragment extends ScanBaseFragment implements FileScanner.ScanListener {
    /**
     * Set in onCreateView before onActivityCreated uses it; the album layout is reused for videos.
     */
    private FragmentAlbumBinding binding;

    /**
     * Kept public and empty so the framework can recreate the fragment, which then reads the SD
     * flag back from its arguments.
     */
    public ScanVideoFragment() {
    }

    public static ScanVideoFragment newInstance(boolean isSD) {
        ScanVideoFragment fragment = new ScanVideoFragment();
        Bundle args = new Bundle();
        args.putBoolean("isSDCard", isSD);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFileFound(ScanBean file) {
        super.addScanResult(file);
    }

    @Override
    public void onScanProgress(int progress) {
        // Progress becomes a files-found count with 0 ignored items.
        this.processCallBack.onFilesFound(progress, 0);
    }

    @Override
    public void onScanFinished(int progress) {
        this.processCallBack.onScanComplete(progress, 0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FileScanner.getInstance().addListener(this);
        // The layout's photoList view holds the video grid too, and "video" makes openFile start
        // ViewerActivity.
        setupRecyclerView(binding.photoList, "video");
        loadAds(AdUnit.NATIVE_SCAN_VIDEO);
        String startFile = ControllerModel.startScanFile;
        // The flag is in the arguments, so each instance keeps its own, also when it is recreated.
        if (requireArguments().getBoolean("isSDCard")) {
            startFile = MediaPathHelper.resolvePath(context);
        }
        FileScanner.getInstance().startScan(startFile, "video");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_album, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Unregistered so the singleton stops delivering results to a destroyed fragment.
        FileScanner.getInstance().removeListener(this);
        super.onDestroy();
    }

}
