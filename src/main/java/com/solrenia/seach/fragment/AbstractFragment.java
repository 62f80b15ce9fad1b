/*
 * Base for list fragments that scan for recoverable files. loadData runs once per created view: in
 * onCreateView if the fragment is already visible, or later in setUserVisibleHint when it becomes
 * visible. dataLoaded and viewCreated block a second load until onDestroyView resets them. Most
 * RecoveryTaskHost methods forward to a static RecoveryTaskHelper call with this fragment, which
 * reads the public fields such as sections, sectionMap, handler and fileFilter.
 */
package com.solrenia.seach.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenia.seach.model.AbstractSection;

import app.recovery.RecoverHandler;
import app.recovery.RecoverManager;
import app.recovery.RecoveryTaskHelper;
import app.recovery.RecoveryTaskHost;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractFragment<T extends RecyclerView.Adapter> extends Fragment implements RecoveryTaskHost {

    /**
     * viewCreated is true between onCreateView and onDestroyView; dataLoaded records whether
     * loadData has already run for the current view.
     */
    public boolean dataLoaded, viewCreated;
    public View rootView;
    /**
     * Set from System.currentTimeMillis() in onCreateView.
     */
    public long createdTime;
    public boolean firstStart = true;// 第一次 onStart 时不刷新
    public List<AbstractSection> sections = new ArrayList();// 每个section
    /**
     * ConcurrentHashMap, so threads other than the main one can touch it; null keys or values
     * throw.
     */
    public Map<Long, AbstractSection> sectionMap = new ConcurrentHashMap<Long, AbstractSection>(); // section map
    public RecoverManager manager;
    public FileFilter fileFilter;
    /**
     * RecoverHandler captures this in onCreateView, so a subclass must assign it before then.
     */
    public T adapter;
    public Handler handler;
    /**
     * isLoaded reports it, but nothing in this class sets it.
     */
    public boolean loaded;


    public boolean isLoaded() {
        return loaded;
    }

    public void addSection(AbstractSection dataSection) {
        sections.add(dataSection);
    }

    public List<AbstractSection> getSections() {
        return sections;
    }

    // 布局资源
    public abstract int getLayoutId();

    public abstract int getColumnCount();

    //初始化
    public abstract void initViews(View rootView);

    //实现刷新
    public abstract void loadData();

    @SuppressWarnings("unchecked")
    public RecyclerView setupRecyclerView(final SectionedRecyclerViewAdapter adapter, int recyclerViewId, final int columns, boolean sectioned) {
        final RecyclerView view = rootView.findViewById(recyclerViewId);
        view.setHasFixedSize(true);
        // The cache holds as many off-screen item views as there are columns, about one row.
        view.setItemViewCacheSize(columns);
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), columns);
        view.setLayoutManager(layoutManager);
        if (sectioned) {
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 类型 0 占满整行，其余占一格
                    if (adapter.getSectionItemViewType(position) != 0) {
                        return 1;
                    }
                    return columns;
                }
            });
        }
        view.setAdapter(adapter);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Covers the case where the view already exists when the fragment becomes visible.
        if (isVisibleToUser && viewCreated && !dataLoaded) {
            loadData();
            dataLoaded = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        createdTime = System.currentTimeMillis();

        manager = RecoverManager.getInstance();
        // Created before initViews, so subclasses can use getHandler while setting up their views.
        handler = new RecoverHandler(adapter, this);
        rootView = inflater.inflate(getLayoutId(), container, false);
        initViews(rootView);
        viewCreated = true;
        // Covers the case where the fragment is already visible when its view is created;
        // setUserVisibleHint covers the other order.
        if (getUserVisibleHint() && !dataLoaded) {
            loadData();
            dataLoaded = true;
        }


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Reset so the next onCreateView loads the data again.
        dataLoaded = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first start follows onCreateView, which already loaded data, so only later starts
        // send event 5.
        if (firstStart) {
            firstStart = false;
            return;
        }
        dispatchEvent(5, null);
    }

    @Override
    public boolean isItemSelected(int type) {
        return RecoveryTaskHelper.isTypeSupported(this, type);
    }

    @Override
    public void checkTimeout() {
        RecoveryTaskHelper.startScan(this);
    }

    @Override
    public void pauseTasks() {
        RecoveryTaskHelper.cancelTasks(this);
    }

    @Override
    public void tickProgress() {
        RecoveryTaskHelper.finishScan(this);
    }

    @Override
    public boolean isScanning() {
        return RecoveryTaskHelper.isScanning(this);
    }

    @Override
    public void cancelTasks() {
        RecoveryTaskHelper.clearSelection(this);
    }

    @Override
    public void finishScan() {
        RecoveryTaskHelper.pauseScan(this);
    }

    @Override
    public int getSelectedCount() {
        return RecoveryTaskHelper.getCount(this);
    }

    @Override
    public T getAdapter() {
        return adapter;
    }

    @Override
    public void setProgress(int state) {
        RecoveryTaskHelper.selectItem(this, state);
    }

    @Override
    public void handleMessage(Message msg) {
        RecoveryTaskHelper.handleMessage(this, msg);
    }

    @Override
    public long getElapsedTime() {
        // Returns the creation timestamp, not a duration.
        return createdTime;
    }

    @Override
    public FileFilter getFileFilter() {
        return fileFilter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return RecoveryTaskHelper.getRecyclerView(this);
    }

    @Override
    public void setSelectionMode(boolean enable) {
        RecoveryTaskHelper.setSelectionEnabled(this, enable);
    }

    @Override
    public void refreshList() {
        RecoveryTaskHelper.refreshList(this);
    }

    @Override
    public boolean acceptFile(File file) {
        return RecoveryTaskHelper.acceptFile(this, file);
    }

    @Override
    public void onRecoveryDone() {
        RecoveryTaskHelper.resumeScan(this);
    }

    @Override
    public void dispatchEvent(int what, Object obj) {
        RecoveryTaskHelper.sendMessage(this, what, obj);
    }

    @Override
    public void onRangeChanged(int sel, int total) {
        RecoveryTaskHelper.updateProgress(this, sel, total);
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

}
