/*
 * Recycle bin screen that lists protected file entries page by page. onCreate builds the view
 * model, adapter and paginator, registers observers and requests the first page. The observer
 * classes call back into the public methods below, which reload the list. A long press enters
 * select mode and slides up an action bar whose delete, recover and share actions first pass a
 * subscription check. Non-subscribers get a native ad, and openFileWithAd may show an interstitial
 * before opening an item.
 */
package com.solrenia.seach.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.game.humpbackwhale.recover.master.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.solrenia.seach.MainActivity;
import com.solrenia.seach.adaper.DeleteFileAdapter;
import com.solrenia.seach.databinding.ActivityBinBinding;
import com.solrenia.seach.dialog.DeleteTipDialog;
import com.solrenia.seach.dialog.RecoverFinishDialog;
import com.solrenia.seach.model.ControllerModel;
import com.solrenia.seach.room.FileViewModel;
import com.solrenia.seach.util.ads.AdMobManager;

import app.media.ShareUtils;
import app.ui.InterstitialDismissCallback;
import app.ui.RecycleBinCountObserver;
import app.ui.RecycleBinEmptyObserver;
import app.ui.RecycleBinFlagObserver;
import app.ui.RecycleBinItemClickListener;
import app.ui.RecycleBinItemLongClickListener;
import app.ui.RecycleBinListObserver;
import ads.unit.AdUnit;
import app.dialog.DialogListener;
import app.refresh.QuickRecyclerHelper;
import com.jeremyliao.liveeventbus.LiveEventBus;
import app.protect.model.ProtectFileEntity;

import java.util.List;

public class RecycleBinActivity extends BaseActivity implements View.OnClickListener, QuickRecyclerHelper.PageLoadListener, DeleteFileAdapter.SelectionListener {
    private ActivityBinBinding binding;
    private DeleteFileAdapter adapter;
    private FileViewModel viewModel;
    private QuickRecyclerHelper<ProtectFileEntity> paginator;
    /**
     * Capped at 2 by openFileWithAd; it is reset to 0 whenever an item opens directly and in
     * onAdClosed.
     */
    private int adShowCount = 0; // 插屏广告显示次数计数

    public static void start(Context context) {
        Intent starter = new Intent(context, RecycleBinActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bin);
        binding.setOnClickListener(this);
        setStatusBarColor(getResources().getColor(R.color.barColor));
        // Subscribers skip ad loading and the native ad slot is removed from layout.
        if (!ControllerModel.isSubs()) {
            loadAds();
        } else {
            binding.binNative.setVisibility(View.GONE);
        }
        // Must come first: it creates the view model and paginator used by observeViewModel and
        // the adapter used by setListeners.
        initAdapter();
        observeViewModel();
        setListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void handleBackPressed() {
        // A visible action bar means select mode, so back leaves select mode first and only a
        // second back returns to the main screen.
        if (binding.actionContainer.getVisibility() == View.VISIBLE) {
            adapter.setSelectMode(false);
            setMediaBarVisible(false);
        } else {
            returnToMain();
        }
    }

    private void returnToMain() {
        MainActivity.launch(this);
        finish();
    }

    @Override
    public void onClick(View v) {
        // 全选
        if (v.getId() == binding.binSelect.getId()) {
            // Returns early so the shared reset at the end is skipped and select mode stays on.
            adapter.toggleSelectAll();
            return;
            // 返回主页
        } else if (v.getId() == binding.binBack.getId()) {
            if (binding.actionContainer.getVisibility() == View.VISIBLE) {
                adapter.setSelectMode(false);
                setMediaBarVisible(false);
                return;
            }
            returnToMain();
            // 删除
        } else if (v.getId() == binding.binDelete.getId()) {
            List<ProtectFileEntity> selectedItems = adapter.getSelectedItems();
            // An empty selection or a failed subscription check returns before the reset, leaving
            // the selection intact.
            if (selectedItems.size() == 0) return;
            if (!ControllerModel.isSubsAndOpenIt(this)) return;
            new DeleteTipDialog.DeleteTipBuilder(this)
                    .setTitleRes(R.string.delete_tip)
                    .setCancelTextRes(R.string.dialog_no)
                    .setOkTextRes(R.string.dialog_yes)
                    .setListener(new DialogListener() {
                        @Override
                        public void onDismiss(AppCompatDialog dialog) {
                            DialogListener.super.onDismiss(dialog);
                            viewModel.deleteFiles(selectedItems);
                        }
                    })
                    .show();
            // 恢复
        } else if (v.getId() == binding.binRecover.getId()) {
            List<ProtectFileEntity> selectedItems = adapter.getSelectedItems();
            if (selectedItems.size() == 0) return;
            if (!ControllerModel.isSubsAndOpenIt(this)) return;
            // The recovered count arrives later through RecycleBinCountObserver, which reaches
            // onRecoverSuccess.
            viewModel.recoverFiles(selectedItems);
            // 分享
        } else if (v.getId() == binding.binShare.getId()) {
            if (!ControllerModel.isSubsAndOpenIt(this)) return;
            List<String> paths = adapter.getSelectedPaths();
            // More than one path uses the multi-file share and exactly one uses the single-file
            // share; with none selected nothing is shared, but select mode still ends.
            if (paths.size() > 1) {
                ShareUtils.shareFilePaths(this, paths);
            } else if (paths.size() > 0) {
                ShareUtils.shareFileAnyType(this, paths.get(0));
            }
        }
        // Every branch that does not return early ends here, leaving select mode and hiding the
        // action bar.
        adapter.setSelectMode(false);
        setMediaBarVisible(false);
    }

    @Override
    public void onLoadPage(int nextPage, int pageSize) {
        // Called by the paginator when more data is needed; the page arrives through the list
        // observer into onFilesLoaded.
        viewModel.getProtectFiles(nextPage, pageSize);
    }

    @Override
    public void onSelectionChanged(boolean isSelectedAll) {
        binding.binSelectIcon.setImageResource(isSelectedAll ? R.drawable.ic_selected : R.drawable.ic_unselect_all);
    }

    private void openFileWithAd(int position) {
        // Subscribers open the item at once, and the counter is reset.
        if (ControllerModel.isSubs()) {
            adShowCount = 0;
            RecycleBinItemActivity.start(RecycleBinActivity.this, adapter.getData().get(position), viewModel);
        } else {
            InterstitialAd interstitialAd = AdMobManager.getInstance(this)
                    .getInterstitialAd(AdUnit.INTERSTITIAL_BIN_FILE);
            // With no ad ready or two already counted, the item opens directly; for example,
            // counts 0 and 1 show ads, and at 2 the item opens and the count returns to 0.
            if (interstitialAd != null && adShowCount < 2) {
                AdMobManager.getInstance(this).showInterstitial(
                        this,
                        AdUnit.INTERSTITIAL_BIN_FILE,
                        interstitialAd,
                        new InterstitialDismissCallback(this, position));
                adShowCount++;
            } else {
                adShowCount = 0;
                RecycleBinItemActivity.start(RecycleBinActivity.this, adapter.getData().get(position), viewModel);
            }
        }
    }

    private void refreshData() {
        // Clearing the list and resetting the page index before reloading stops the new first page
        // from being appended to old rows.
        adapter.getData().clear();
        paginator.resetPage();
        viewModel.getProtectFiles(paginator.getPageIndex(), paginator.getPageSize());
    }

    // Check whether show the empty page.
    private void updateEmptyView() {
        if (adapter.getData().isEmpty()) {
            binding.binEmpty.setVisibility(View.VISIBLE);
            binding.binRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            binding.binEmpty.setVisibility(View.INVISIBLE);
            binding.binRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void setMediaBarVisible(boolean isMediaShow) {
        if (isMediaShow) {
            binding.actionContainer.setVisibility(View.VISIBLE);
            // The height is read at call time and the bar slides up by that amount; for example, a
            // 120 px bar moves from 120 to 0 over 300 ms. A bar not yet laid out has height 0 and
            // appears without sliding.
            int height = binding.actionContainer.getHeight();
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.actionContainer, "translationY", height, 0);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(300);
            animator.start();
        } else {
            int height = binding.actionContainer.getHeight();
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.actionContainer, "translationY", 0, height);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(300);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The bar is hidden only after the slide finishes, so it stays visible while
                    // moving out.
                    binding.actionContainer.setVisibility(View.GONE);
                }
            });
            animator.start();
        }
    }

    public void setListeners() {
        binding.binSelect.setOnClickListener(this);
        binding.binShare.setOnClickListener(this);
        binding.binDelete.setOnClickListener(this);
        binding.binRecover.setOnClickListener(this);
        adapter.setSelectionListener(this);
        adapter.setOnItemClickListener(new RecycleBinItemClickListener(this));
        adapter.setOnItemLongClickListener(new RecycleBinItemLongClickListener(this));
    }

    public void onItemClickNotified(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        // In select mode a tap toggles the item instead of opening it
        if (adapter.isSelectMode()) {
            adapter.toggleItem(position);
            return;
        }
        openFileWithAd(position);
    }

    public void onItemLongClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        // A long press only enters select mode; in select mode it toggles nothing. The listener
        // returns true, consuming it.
        if (!adapter.isSelectMode()) {
            adapter.setSelectMode(true);
            adapter.toggleItem(position);
            setMediaBarVisible(true);
        }
    }

    private void observeViewModel() {
        LiveEventBus.get("delete_file", Boolean.class).observe(this, new RecycleBinFlagObserver(this));
        viewModel.getProtectFileLiveData().observe(this, new RecycleBinListObserver(this));
        viewModel.getRecoveryCountLiveData().observe(this, new RecycleBinCountObserver(this));
        viewModel.getDeleteLiveData().observe(this, new RecycleBinEmptyObserver(this));
        // The first page is requested after the observers are registered.
        viewModel.getProtectFiles(paginator.getPageIndex(), paginator.getPageSize());
    }

    /**
     * Any "delete_file" event reloads from the first page, whatever its value.
     */
    public void onBinFileAdded(Boolean added) {
        refreshData();
    }

    public void onFilesLoaded(List<ProtectFileEntity> files) {
        // The paginator appends the page and tracks paging state; the empty view is then rechecked
        // against the new size.
        paginator.addAll(files);
        updateEmptyView();
    }

    public void onRecoverSuccess(Integer count) {
        refreshData();
        // A count of 1 uses the singular word and anything greater uses the plural; for example, 3
        // fills the template with 3 and the plural string.
        String hint = getString(
                R.string.recover_success_tip,
                count,
                count > 1 ? getString(R.string.restore_success_files)
                        : getString(R.string.restore_success_file));
        new RecoverFinishDialog.RecoverFinishBuilder(this)
                .setContent(hint)
                .show();
    }

    public void onDeleteDoneNotified(Boolean done) {
        // After a deletion finishes, the list reloads from the first page.
        refreshData();
    }

    private void loadAds() {
        TemplateView nativeAd = findViewById(R.id.bin_native);
        AdMobManager.getInstance(this)
                .loadSmallNativeAd(this, nativeAd, AdUnit.NATIVE_MAIN);
        // Preloaded here so openFileWithAd can fetch a ready interstitial later.
        AdMobManager.getInstance(this)
                .preloadInterstitials(this, AdUnit.INTERSTITIAL_BIN_FILE);
    }

    public void initAdapter() {
        // The provider scopes the view model to this activity, so it survives configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(FileViewModel.class);
        adapter = new DeleteFileAdapter(R.layout.item_bin, this);
        // Auto load-more makes the paginator call onLoadPage as the list nears its end.
        paginator = new QuickRecyclerHelper.Builder<ProtectFileEntity>(this, binding.binRecyclerView, adapter)
                .setPageLoadListener(this)
                .setAutoLoadMore(true)
                .setLoadMore(true)
                .build();
    }

    /**
     * Called after the interstitial; it resets the counter and opens the item that was tapped
     * before the ad.
     */
    public void onAdClosed(int position, InterstitialAd ad) {
        adShowCount = 0;
        RecycleBinItemActivity.start(RecycleBinActivity.this, adapter.getData().get(position), viewModel);
    }

}
