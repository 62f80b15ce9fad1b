/*
 * Pager-based scan screen whose setting is a VideoPhotoSettingBean. acceptAlbum screens each album
 * against that setting, and startScan replays albums already cached in RecoverManager.albumMap
 * before it starts a file scan from the storage path. handleMessage takes a map of albums keyed by
 * date and merges it into the sections of the fragment on the current page, inserting new sections
 * in descending date order. checkProgress posts message 3 unless paused, then runs the idle and
 * finish checks from AbstractActivity.
 */
package com.solrenia.seach.activity;

import android.os.Bundle;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.adaper.MyFragmentPagerAdapter;
import com.solrenia.seach.fragment.AbstractFragment;
import com.solrenia.seach.model.AbstractSection;
import com.solrenia.seach.model.AlbumBean;
import com.solrenia.seach.model.VideoPhotoSettingBean;

import app.recovery.RecoveryTaskHost;
import app.recovery.RecoverManager;
import app.recovery.core.task.TaskActorIds;
import app.recovery.core.task.TaskExecutor;
import app.scan.task.MediaLoadTask;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbstractPagerActivity<T extends AbstractSection> extends AbstractActivity<VideoPhotoSettingBean> {

    public ViewPager viewPager;
    public MyFragmentPagerAdapter pagerAdapter;
    public FragmentManager fragmentManager;

    @Override
    public boolean acceptAlbum(final AlbumBean album) {
        //过滤应用
        if (setting.appSwitch) {
            if (album.getPath().contains(RecoverManager.basePath)) {
                return false;
            }
        }

        //过滤大小
        if (album.getSize() < setting.getSizeKb()) {
            if (album.getUnit().equals("KB")) {
                return false;
            }
        }

        //过滤图片格式
        if (album.getFileType() == 0) {
            Set<String> types = setting.getPhotoType();
            if (types != null && !types.isEmpty()) {
                boolean flag = false;
                for (String s :
                        types) {
                    if (s.toLowerCase().contains(album.getExtension())) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    return false;
                }
            }
        }

        //过滤视频格式
        if (album.getFileType() == 1) {
            Set<String> types = setting.getVideoType();
            if (types != null && !types.isEmpty()) {
                boolean flag = false;
                for (String s :
                        types) {
                    if (s.toLowerCase().contains(album.getExtension())) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    return false;
                }
            }
        }

        //扫描时间
        if (setting.isOnlyDisplay()) {

            if (album.getDate() < setting.getTimeStart() || album.getDate() > setting.getTimeEnd()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public FileFilter getFileFilter() {
        return fileFilter;
    }

    @Override
    public void onScanComplete() {
        if (started) {
            onShow();
        }

    }

    @Override
    public void releaseResources() {
        stopScanning();
    }

    /**
     * Removes the albums it returns from albumsByPage, so each album is handed out once. While
     * started it takes one album per call; once stopped it takes the whole page list. Returns null
     * with no pager or no pages, and an empty list when the current page has no entry.
     */
    @Override
    public List<AlbumBean> getCurrentAlbums() {
        if (viewPager == null) return null;
        if (albumsByPage.isEmpty()) return null;
        int index = viewPager.getCurrentItem();
        List<AlbumBean> albumBeans = albumsByPage.get(index);
        List<AlbumBean> newAlbums = new ArrayList();
        if (albumBeans != null) {
            if (!albumBeans.isEmpty()) {
                Iterator<AlbumBean> iterator = albumBeans.iterator();
                while (iterator.hasNext()) {
                    newAlbums.add(iterator.next());
                    iterator.remove();

                    if (!this.started) {
                        continue;
                    }
                    break;
                }
            }

        }
        return newAlbums;
    }

    @Override
    public abstract String getStoragePath();


    public void stopScanning() {
        // Does nothing when the task manager has no photo task.
        if (taskManager.getPhotoTask() != null) {
            taskManager.getPhotoTask().send(new TaskExecutor() {
                @Override
                public void setActorId(long actorId) {
                    TaskActorIds.record(this, actorId);
                }

                @Override
                public void execute() {

                }
            });
        }
    }

    /**
     * 实例化section
     *
     * @param date 日期
     * @return T section
     */
    public abstract T newSection(RecoveryTaskHost host, final long date, ArrayList<AlbumBean> list);

    @Override
    public VideoPhotoSettingBean createSetting() {
        return new VideoPhotoSettingBean();
    }


    /**
     * Also refreshes the fragmentManager field as a side effect; returns null when the adapter has
     * no fragment for the current page.
     */
    public AbstractFragment getCurrentFragment() {
        fragmentManager = getSupportFragmentManager();
        Fragment fragment = pagerAdapter.getItemFragment(viewPager.getCurrentItem());
        if (fragment != null) {
            return (AbstractFragment) fragment;
        } else {
            return null;
        }
    }

    /**
     * Holds whatever initPager or the last fragment lookup stored, so it is null until one of them
     * has run.
     */
    public FragmentManager getPagerFragmentManager() {
        return this.fragmentManager;
    }


    public AbstractFragment getOtherFragment() {
        fragmentManager = getSupportFragmentManager();
        // Maps page 0 to 1 and every other page to 0, so on page 2 it returns the page-0 fragment.
        Fragment fragment = pagerAdapter.getItemFragment(viewPager.getCurrentItem() == 0 ? 1 : 0);
        if (fragment != null) {
            return (AbstractFragment) fragment;
        } else {
            return null;
        }
    }

    public void startScan() {
        // Albums cached from an earlier scan are loaded on the main actor right away, before the
        // new file scan starts.
        if (!RecoverManager.albumMap.isEmpty()) {
            RecoverManager.getInstance().getMainActor().send(new MediaLoadTask(this, RecoverManager.albumMap.values()));
        }
        // Must be set before startScanAction, which ignores any task while started is false.
        this.started = true;
        startScanAction(createFileAction(new File(getStoragePath())));

    }

    public void initPager() {
        // Runs stopScanning before the adapter is built, then shows page 0.
        stopScanning();
        viewPager = findViewById(R.id.viewpager);
        this.fragmentManager = getSupportFragmentManager();
        pagerAdapter = new MyFragmentPagerAdapter(this.fragmentManager, this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }


    @Override
    public void onRefresh() {
        // Re-sends the date grouping directly instead of using RecoveryTaskHelper.onRefresh.
        RecoverManager.getInstance().getMainActor().send(mediaTask);
    }

    public void onPagerReady() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void handleMessage(final Message msg) {
        AbstractFragment fragment = getCurrentFragment();
        if (fragment == null) return;
        // msg.obj must be a map from a date to the albums for that date; it is read without a null
        // check.
        Map<Long, ArrayList<AlbumBean>> result = (Map) msg.obj;
        SectionedRecyclerViewAdapter adapter = (SectionedRecyclerViewAdapter) fragment.adapter;
        List<T> currentSections = fragment.getSections();
        Map<Long, ArrayList<AlbumBean>> change = new HashMap<>();
        Map<Long, ArrayList<AlbumBean>> add = new HashMap<>();
        List<AbstractSection> addGridSections = new ArrayList<>();
        List<AbstractSection> sectionList = new ArrayList<>();
        // Only sections that already hold albums count as visible, and isEmpty records whether
        // there were none before this merge.
        for (AbstractSection gridSection :
                currentSections) {
            if (!gridSection.list.isEmpty()) {
                sectionList.add(gridSection);
            }
        }

        boolean isEmpty = sectionList.isEmpty();
        for (Long timestamp :
                result.keySet()) {
            boolean isChange = false;
            //获取当前adapter中是否有指定数据集合
            for (AbstractSection gridSection :
                    currentSections) {
                // A date matches any current section, even an empty one, so such albums go to
                // change and not to add.
                if (gridSection.getDate() == timestamp) {
                    change.put(timestamp, result.get(timestamp));
                    isChange = true;
                    break;
                }

            }
            if (!isChange)
                add.put(timestamp, result.get(timestamp));
        }

        if (!add.isEmpty()) {
            for (Map.Entry<Long, ArrayList<AlbumBean>> entry :
                    add.entrySet()) {
                ArrayList<AlbumBean> list = entry.getValue();
                // New sections are added to the fragment first and filled afterwards; they are
                // queued for the adapter only if addList leaves them non-empty.
                T gridSection = newSection(fragment, entry.getKey(), new ArrayList<>());
                fragment.addSection(gridSection);
                gridSection.addList(list);
                if (!gridSection.list.isEmpty()) {
                    addGridSections.add(gridSection);
                    sectionList.add(gridSection);
                }
            }

        }
        if (!change.isEmpty()) {
            for (Map.Entry<Long, ArrayList<AlbumBean>> entry :
                    change.entrySet()) {
                boolean isChange = false;
                for (AbstractSection gridSection :
                        sectionList) {

                    // Visible sections are already in the adapter, so items are added one at a
                    // time through it.
                    if (gridSection.getDate() == entry.getKey()) {
                        for (AlbumBean item :
                                entry.getValue()) {
                            gridSection.add(item, adapter);
                        }
                        isChange = true;
                        break;
                    }
                }

                // The matching section exists but was empty, so once it is filled it is queued
                // like a new section.
                if (!isChange) {
                    for (AbstractSection gridSection :
                            currentSections) {
                        if (gridSection.getDate() == entry.getKey()) {
                            gridSection.addList(entry.getValue());
                            if (!gridSection.list.isEmpty()) {
                                addGridSections.add(gridSection);
                                sectionList.add(gridSection);
                            }
                            break;
                        }
                    }
                }

            }
        }

        // The adapter changes only when some section became visible; albums added only to existing
        // sections leave the section layout unchanged.
        if (!addGridSections.isEmpty()) {
            Collections.sort(sectionList, new Comparator<AbstractSection>() {
                @Override
                public int compare(AbstractSection o1, AbstractSection o2) {
                    return Long.compare(o2.date, o1.date);
                }
            });

            // With nothing shown before, every section is added in sorted order and the whole list
            // is refreshed once.
            if (isEmpty) {
                for (int i = 0; i < sectionList.size(); ++i) {
                    adapter.addSection(i, sectionList.get(i));
                }
                adapter.notifyDataSetChanged();
            } else {
                // Snapshot of the adapter's sections, used to find where each new section belongs
                // by comparing ids.
                List<AbstractSection> oldList = new ArrayList(adapter.getSectionCount());
                for (int i = 0; i < adapter.getSectionCount(); ++i) {

                    AbstractSection section = (AbstractSection) adapter.getSection(i);
                    oldList.add(section);
                }
                // Example: the adapter holds [D3, D1] and D2 arrives, so sorted is [D3, D2, D1].
                // At pos 1 the ids differ, so D2 is inserted there, and oldList mirrors the
                // adapter as [D3, D2, D1].
                for (int pos = 0; pos < sectionList.size(); ++pos) {

                    if (pos < oldList.size()) {
                        if (sectionList.get(pos).getId() != oldList.get(pos).getId()) {
                            AbstractSection abstractSection = sectionList.get(pos);
                            oldList.add(pos, abstractSection);
                            insertSection(fragment, adapter, (T) abstractSection, pos);
                        }
                    }
                }

                // A section that sorts after all old ones causes no mismatch: with [D3, D1] and a
                // new D0, the sizes are 3 and 2, so D0 is inserted at index 2.
                if (sectionList.size() != oldList.size()) {
                    for (int i = oldList.size(); i < sectionList.size(); i++) {
                        insertSection(fragment, adapter, (T) sectionList.get(i), i);
                    }
                }

            }
        }

    }


    //insert section adapter
    private void insertSection(AbstractFragment fragment, SectionedRecyclerViewAdapter adapter, T dest, int pos) {
        // Adds the section at pos, then reports one inserted item at the position the adapter
        // gives for that section.
        adapter.addSection(pos, dest);
        adapter.notifyItemInserted(adapter.getAdapterForSection(dest).getSectionPosition());
    }

    @Override
    public void checkProgress() {
        // A message is posted only when not paused, but the idle refresh and finish check still
        // run while paused.
        if (!this.paused) {

            sendMessage(3, null);
        }

        refreshIdleState();
        tryFinishScan();
    }
}
