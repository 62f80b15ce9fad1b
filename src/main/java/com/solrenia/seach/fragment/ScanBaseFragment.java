/*
 * Lists scanned media files in a five-column grid and opens the tapped item, sometimes after an
 * interstitial ad. setupRecyclerView must run first, because it creates the adapter that every
 * other method reads. Results then arrive through addScanResult, which appends them on the UI
 * thread. A photo opens in an image popup that reports back through this fragment as its
 * ProgressListener, and a video starts ViewerActivity, whose result comes back through
 * viewerLauncher to handleViewerResult. Both paths end in onProgress, which flags the bean as
 * recovered and redraws its row on the main thread.
 */
package com.solrenia.seach.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.game.humpbackwhale.recover.master.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.solrenia.seach.activity.ViewerActivity;
import com.solrenia.seach.adaper.ScanAdapter;
import com.solrenia.seach.dialog.ViewerDialog;
import com.solrenia.seach.model.ControllerModel;
import com.solrenia.seach.model.ScanBean;
import com.solrenia.seach.util.ads.AdMobManager;

import app.callbacks.ItemRecoveredRunnable;
import app.scan.callbacks.ScanInterstitialCallback;
import app.scan.callbacks.ScanItemClickListener;
import app.scan.callbacks.ScanResultCallback;
import app.listener.ProgressListener;
import ads.unit.AdUnit;

import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ScanBaseFragment extends BaseFragment implements ProgressListener {
    /**
     * Null until setupRecyclerView runs; opening, recovery marking and result insertion all index
     * its data list.
     */
    private ScanAdapter adapter;
    /**
     * Set in onAttach and used as the Context for ads, the grid layout and viewer launches.
     */
    private Activity activity;
    private int ignorePosition;
    /**
     * Counts interstitials shown in a row by openFileWithAdCheck; it is reset to 0 when an item
     * opens without an ad.
     */
    private int adCount;

    public ProgressCallBack processCallBack;
    public String startScanFile;

    /**
     * Registered in a field initializer, so it happens while the fragment is being constructed, as
     * registerForActivityResult must be called before the fragment is created.
     */
    private final ActivityResultLauncher<Intent> viewerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ScanResultCallback(this)
    );


    public void openFileWithAd(View itemView, String fileType, int pos, InterstitialAd cachedAd) {
        openFileDirect(itemView, fileType, pos, cachedAd);
    }

    public void onItemClickWithAd(String fileType, BaseQuickAdapter baseQuickAdapter, View view, int pos) {
        openFileWithAdCheck(fileType, baseQuickAdapter, view, pos);
    }

    public void onViewerResult(ActivityResult result) {
        handleViewerResult(result);
    }

    /**
     * pos is the index in the data list and itemPosition the RecyclerView row; they differ by one
     * when the adapter has a header.
     */
    public void markItemRecovered(int pos, int itemPosition) {
        setItemRecovered(pos, itemPosition);
    }


    public void setIgnorePosition(int pos) {
        ignorePosition = pos;
    }

    public void setProcessCallBack(ProgressCallBack proCallBack) {
        processCallBack = proCallBack;
    }

    public void setStartScanFile(String file) {
        startScanFile = file;
    }

    /**
     * Receives scan counts from subclasses; the photo and video fragments always pass 0 as
     * ignoreNumber.
     */
    public interface ProgressCallBack {
        void onFilesFound(int number, int ignoreNumber);

        void onScanComplete(int number, int ignoreNumber);

        void onScanProgress(int progress, int ignoreNumber);
        void onScanFinished(boolean isAutoFinish);

        void onScanCancel();
    }

    @Override
    public void onProgress(int position) {
        // 1) Compute correct position inside the RecyclerView
        int adapterPos = position;
        // A header takes adapter row 0, so data item 3 is drawn at row 4, while the data list is
        // still read with the unshifted position.
        if (adapter.hasHeaderLayout()) {
            adapterPos = position + 1;
        }

        // 2) If we are on the main thread → update UI immediately
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ScanBean item = adapter.getData().get(position);
            item.setRecovery(true);
            adapter.notifyItemChanged(adapterPos);
            return;
        }

        // 3) Otherwise → jump to main thread and update safely
        activity.runOnUiThread(
                new ItemRecoveredRunnable(
                        this,
                        position,
                        adapterPos
                )
        );
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        // The host context must be an Activity, otherwise this cast throws ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * May be called from the scanner thread, so the insert is posted to the UI thread. Failures
     * are printed and passed to LogUtils.e rather than thrown.
     */
    public void addScanResult(ScanBean bean) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    getAdapter(ScanBaseFragment.this).addData(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e(e.getMessage());
                }
            }
        });
    }

    public int getIgnorePosition() {
        return ignorePosition;
    }


    public void loadAds(AdUnit unitId) {
        // Preload full-screen & rewarded using AdMobManager
        AdMobManager.getInstance(activity).preloadInterstitials(activity, AdUnit.INTERSTITIAL_VIEW);
        AdMobManager.getInstance(activity).preloadRewarded(activity, AdUnit.REWARDED_RESTORE);
    }

    public void setItemClickListener(String fileType) {
        adapter.setOnItemClickListener(new ScanItemClickListener(this, fileType));
    }

    /**
     * Calling this again replaces the adapter with a new empty one, so results already listed are
     * dropped.
     */
    public void setupRecyclerView(RecyclerView recyclerView, String fileType) {
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 5);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        ArrayList<ScanBean> mData = new ArrayList<>();
        adapter = new ScanAdapter(R.layout.item_file_scan, mData, activity);
        recyclerView.setAdapter(adapter);
        // Set last because the listener is attached to the adapter created just above.
        setItemClickListener(fileType);
    }

    /**
     * Static accessor that lets the anonymous Runnable in addScanResult reach the private adapter.
     */
    public static ScanAdapter getAdapter(ScanBaseFragment fragment) {
        return fragment.adapter;
    }
    private void openFileDirect(
            View view,
            String fileType,
            int position,
            InterstitialAd cachedAd
    ) {
        openFile(view, fileType, position);
    }

    private void openFileWithAdCheck(
            String fileType,
            BaseQuickAdapter adapter,
            View view,
            int position
    ) {

        // Subscribers never see an ad here, and the counter is reset.
        if (ControllerModel.isSubs()) {
            openFile(view, fileType, position);
            adCount = 0;
            return;
        }

        AdMobManager ad = AdMobManager.getInstance(activity);

        // ✅ Use cached interstitial
        InterstitialAd cached = ad.getInterstitialAd(AdUnit.INTERSTITIAL_VIEW);

        // With an ad cached on every click, the sequence is as follows: adCount 0 shows an ad and
        // becomes 1, then 1 shows and becomes 2, then 2 fails the test, opens directly and resets
        // to 0. So every third click skips the ad.
        if (cached != null && adCount < 2) {

            boolean showNow = ad.showInterstitial(
                    activity,
                    AdUnit.INTERSTITIAL_VIEW,
                    cached,
                    new ScanInterstitialCallback(this, view, fileType, position)
            );

            // When showInterstitial returns false, the item is opened at once so the click is not
            // lost.
            if (!showNow) {
                openFile(view, fileType, position);
                adCount = 0;
            }

            adCount++;

        } else {
            adCount = 0;
            openFile(view, fileType, position);
        }
    }


    /**
     * position indexes the data list directly, and a fileType other than "photo" or "video" opens
     * nothing.
     */
    private void openFile(View view, String fileType, int position) {
        ScanBean bean = adapter.getData().get(position);
        String path = bean.getFilePath();
        if ("photo".equals(fileType)) {
            showImageViewer(view, path, position, this);
        } else if ("video".equals(fileType)) {
            // The outcome comes back as an activity result through viewerLauncher, not through a
            // direct callback.
            ViewerActivity.start(activity, path, fileType, position, viewerLauncher);
        }
    }

    private void showImageViewer(View view, String path, int position, ProgressListener progressListener) {
        // The fragment is passed as the ProgressListener, so a recovery made in the popup reaches
        // onProgress with the data index.
        ImageViewerPopupView imageViewerPopupView = new ViewerDialog(activity, position, "photo", path, progressListener);
        // The tapped cell's thumbnail is the popup's source view, and the save button is hidden.
        imageViewerPopupView.setSingleSrcView((ImageView) view.findViewById(R.id.item_scan_image),
                path)
                .setXPopupImageLoader(new SmartGlideImageLoader())
                .isShowSaveButton(false);
        new XPopup.Builder(getContext())
                .asCustom(imageViewerPopupView).show();
    }

    /**
     * Takes the adapter row ready-made and does no thread check, unlike onProgress, so it must run
     * on the UI thread as RecyclerView notifications require.
     */
    private void setItemRecovered(int position, int recyclePosition) {
        ScanBean item = adapter.getData().get(position);
        item.setRecovery(true);
        adapter.notifyItemChanged(recyclePosition);
    }

    private void handleViewerResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        Intent data = result.getData();

        // A cancelled viewer, or one that returns no Intent, changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        // -1 stands for a missing "item_pos" extra; any other value is used as a data-list index.
        int pos = data.getIntExtra("item_pos", -1);
        if (pos == -1) {
            return;
        }

        // Mark as recovered (UI will be updated inside onProgress)
        onProgress(pos);
    }


}
