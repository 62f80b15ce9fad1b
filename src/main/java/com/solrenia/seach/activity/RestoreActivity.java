/*
 * Lists recoverable photos or videos found under ControllerModel.recoverPath in a five-column grid
 * and opens a tapped item in an external viewer. start() stores the requested type in a static
 * field that onCreate reads for the title, the empty-state art and the scan filter. The scan is
 * submitted as a deferred job to UiUtil.getTaskQueue(): its file filter builds a ScanBean for each
 * matching file and posts it to the adapter on the UI thread while a loading popup is shown. When
 * the job ends, either way, the popup is hidden and the finish listener switches between the list
 * and the empty layout. onCreate creates the popup and adapter before startScan because the scan
 * uses both.
 */
package com.solrenia.seach.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.game.humpbackwhale.recover.master.R;
import com.lxj.xpopup.core.BasePopupView;
import com.solrenia.seach.adaper.ScanAdapter;
import com.solrenia.seach.databinding.ActivityRestoreBinding;
import com.solrenia.seach.model.ControllerModel;
import com.solrenia.seach.model.ScanBean;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.XPopup;
import app.media.FileLister;
import app.media.UiUtil;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import org.jdeferred2.DeferredRunnable;
import org.jdeferred2.DoneCallback;
import org.jdeferred2.FailCallback;
import org.jetbrains.annotations.NotNull;

public class RestoreActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Static helpers like this one give the anonymous callbacks below direct access to the
     * instance's private state.
     */
    public static void setLoadingState(RestoreActivity mActivity, boolean visible) {
        mActivity.setLoadingVisible(visible);
    }
    public static RestoreActivity.ScanFinishListener getFinishListener(RestoreActivity mActivity) {
        return mActivity.finishListener;
    }

    /**
     * Static: it returns the type stored by the last start() call, not a value owned by this
     * instance.
     */
    public static String getScanType() {
        return scanType;
    }

    public static void addScanBean(RestoreActivity mActivity, ScanBean scanBean) {
        mActivity.postScanBean(scanBean);
    }
    public static BasePopupView getPopupView(RestoreActivity mActivity) {
        return mActivity.popupView;
    }
    public static ScanAdapter getScanAdapter(RestoreActivity mActivity) {
        return mActivity.adapter;
    }
    public static void openFile(RestoreActivity mActivity, File file) {
        mActivity.openWithViewer(file);
    }



    public static ActivityRestoreBinding getBinding(RestoreActivity mActivity) {
        return mActivity.binding;
    }


    private ActivityRestoreBinding binding;
    /**
     * Empty until start() sets it; onCreate, the empty view and the scan filter all read it.
     */
    private static String scanType = "";

    /**
     * The filter calls this off the UI thread, so adding to the adapter is posted to keep
     * RecyclerView changes on the UI thread in discovery order.
     */
    private void postScanBean(ScanBean scanBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getScanAdapter(RestoreActivity.this).addData(scanBean);
            }
        });
    }

    public void refreshEmptyState() {
        // Posted even from the UI thread (the listing's done callback runs there when it was
        // already finished), so the items posted by the listing are added first.
        UiUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // An empty adapter after the scan shows emptyLayout; otherwise the grid is shown
                // and the empty layout hidden.
                if (getScanAdapter(RestoreActivity.this).getData().isEmpty()) {
                    getBinding(RestoreActivity.this).recyclerView.setVisibility(View.GONE);
                    getBinding(RestoreActivity.this).emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    getBinding(RestoreActivity.this).recyclerView.setVisibility(View.VISIBLE);
                    getBinding(RestoreActivity.this).emptyLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private ScanAdapter adapter;
    /**
     * Backing list handed to the adapter; items reach it only through adapter.addData.
     */
    private List<ScanBean> scanBeans;
    /**
     * Called from both the done and the fail callbacks of the scan, so the empty state is
     * refreshed however the scan ends.
     */
    private ScanFinishListener finishListener;

    private void initFinishListener() {
        // The listener only forwards to onScanFinished, which refreshes the empty state.
        finishListener = this::onScanFinished;
    }


    /**
     * Built by initPopup; setLoadingVisible shows and dismisses this same instance, so it must
     * exist before startScan runs.
     */
    private BasePopupView  popupView ;

    private void startScan() {
        // The runnable does the listing; fail and done callbacks are chained on the returned
        // promise.
        UiUtil.getTaskQueue().when(new DeferredRunnable<File>() {
            @Override
            public void run() {
                try {
                    // Posted to the UI thread by setLoadingVisible, so calling it from the job is
                    // allowed.
                    setLoadingState(RestoreActivity.this, true);
                    // The filter does the real work as a side effect: each accepted file is also
                    // posted to the adapter. The final false is passed through to FileLister
                    // unchanged.
                    FileLister.listFiles(ControllerModel.recoverPath, new FileFilter() {
                        @Override
                        public boolean accept(File pathname) {
                            // Directories are rejected outright, so only files reach the type
                            // check.
                            if (pathname == null || pathname.isDirectory()) {
                                return false;
                            }
                            // A photo scan lists photos only, a video scan videos only.
                            switch (getScanType()) {
                                case "photo":
                                    if (FileLister.isImage(pathname)) {
                                        // A bean carries the type label, extension, path, byte
                                        // length and last-modified time of the file.
                                        ScanBean scanBean = new ScanBean("photo", FileUtils.getFileExtension(pathname),pathname.getPath(), FileUtils.getLength(pathname), pathname.lastModified());
                                        addScanBean(RestoreActivity.this, scanBean);
                                        return true;
                                    }
                                    break;
                                case "video":
                                    if (FileLister.isVideo(pathname)) {
                                        ScanBean scanBean = new ScanBean("video", FileUtils.getFileExtension(pathname),pathname.getPath(), FileUtils.getLength(pathname), pathname.lastModified());
                                        addScanBean(RestoreActivity.this, scanBean);
                                        return true;
                                    }
                            }
                            // Reached for files of the wrong kind and for every file when the type
                            // is neither photo nor video, so a file scan adds no items here.
                            return false;
                        }
                    }, false);
                } catch (Exception e) {
                    // Listing errors are caught and logged inside run, so the job still completes
                    // normally and ends through the done callback rather than fail.
                    LogUtils.e("RestoreActivity", e);
                }
            }
        }).fail(new FailCallback<Throwable>() {
            @Override
            public void onFail(Throwable throwable) {
                // Failure still hides the popup and refreshes the empty state, so the screen never
                // stays behind the loading popup.
                setLoadingState(RestoreActivity.this, false);
                getFinishListener(RestoreActivity.this).onFinish();
                LogUtils.e(throwable.getMessage());
            }
        }).done(new DoneCallback<Void>() {
            @Override
            public void onDone(Void unused) {
                // Normal completion: hide the popup, then let the finish listener choose between
                // grid and empty layout.
                setLoadingState(RestoreActivity.this, false);
                getFinishListener(RestoreActivity.this).onFinish();
            }
        });
    }

    private void initPopup() {
        // The loading popup cannot be dismissed by an outside touch; only setLoadingVisible(false)
        // closes it.
        popupView = new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asLoading(getString(R.string.native_ad_content));
    }

    private void setupItemClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Appending "" turns a null path into the text "null" instead of throwing here.
                String path = getScanAdapter(RestoreActivity.this).getData().get(position).getFilePath() + "";
                File file = new File(path);
                openFile(RestoreActivity.this, file);
            }
        });
    }

    private void setupRecycler() {
        // Five columns, scrolling vertically.
        GridLayoutManager glm = new GridLayoutManager(this, 5);
        glm.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(glm);
        scanBeans = new ArrayList<>();
        // The adapter receives the backing list and this activity.
        adapter = new ScanAdapter(R.layout.item_file_scan, scanBeans, this);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setupEmptyView() {
        // A null type leaves the layout's default title and empty art untouched.
        if (scanType != null) {
            switch (scanType) {
                case "photo":
                    binding.titleText.setText(getString(R.string.restore_photos));
                    binding.emptyImage.setImageResource(R.drawable.ic_empty_photos);
                    binding.emptyTitle.setText(getString(R.string.restore_empty_photos));
                    break;
                case "video":
                    binding.titleText.setText(getString(R.string.restore_videos));
                    binding.emptyImage.setImageResource(R.drawable.ic_empty_videos);
                    binding.emptyTitle.setText(getString(R.string.restore_empty_videos));
                    break;
                // default sits before case "file", so any other type shares the file title and the
                // photo empty art.
                default:
                case "file":
                    binding.titleText.setText(getString(R.string.restore_files));
                    binding.emptyImage.setImageResource(R.drawable.ic_empty_photos);
                    binding.emptyTitle.setText(getString(R.string.restore_empty_photos));
                    break;
            }

        }
    }

    private void openWithViewer(File file) {
        Intent intent = new Intent();
        // Any file FileLister does not report as video is opened as an image.
        String type = FileLister.isVideo(file) ? "video/*" : "image/*";
        // The authority string must match the FileProvider declared for the app, or getUriForFile
        // cannot resolve the file.
        Uri uri = FileProvider.getUriForFile(this, "com.game.humpbackwhale.recover.master.fileProvider", file);
        intent.setDataAndType(uri, type);
        // NEW_TASK is set first with setFlags; the grant flags are then added on top so the viewer
        // can read the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no app able to view the type, the tap only logs the exception.
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // Only the back view is handled; every other click bound through the layout does nothing.
        if (v.getId() == R.id.restore_back) {
            finish();
        }
    }

    private void setLoadingVisible(boolean visible) {
        // Also called from the scan thread, so the popup is touched only on the UI thread, in the
        // order of the calls.
        UiUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Shows or dismisses the single popup built in initPopup.
                if (visible) {
                    getPopupView(RestoreActivity.this).show();
                } else {
                    getPopupView(RestoreActivity.this).dismiss();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(getResources().getColor(R.color.colorPrimary));

        binding = DataBindingUtil.setContentView(this, R.layout.activity_restore);
        // The binding's click listener is attached before the scan starts, so back works while the
        // loading popup is up.
        binding.setOnClickListener(this);
        // The finish listener, popup and adapter are all created before startScan, because the
        // scan's callbacks use each of them.
        initFinishListener();
        setupEmptyView();
        initPopup();
        setupRecycler();
        startScan();
        setupItemClick();

    }

    /**
     * Entry point of the finish listener, so the empty state is reconsidered once the scan is
     * over.
     */
    public void onScanFinished() {
        refreshEmptyState();
    }

    public interface ScanFinishListener {
        void onFinish();
    }

    /**
     * The type travels in the static field, not in the intent, so the new screen reads it from
     * scanType when its onCreate runs.
     */
    public static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, RestoreActivity.class);
        activity.startActivity(intent);
        scanType = type;
    }
}
