/*
 * Base for one group of beans in a sectioned RecyclerView. Each item passed in goes into copy, but
 * only items the host activity's acceptAlbum filter accepts go into list and raise num.
 * getContentItemsTotal shows list only while the section is open. Each section holds one of three
 * selection states, and updateAllSelectBox combines the states of all sections into one value for
 * the host. update defers the subclass's doUpdate with post while the RecyclerView is computing a
 * layout.
 */
package com.solrenia.seach.model;

import androidx.annotation.NonNull;

import com.solrenia.seach.activity.AbstractPagerActivity;
import com.solrenia.seach.activity.AbstractSearchActivity;
import com.solrenia.seach.fragment.AbstractFragment;

import app.recovery.RecoveryTaskHost;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractSection<T extends Bean> extends Section {
    public static final int SELECT_ALL = 1;
    public static final int SELECT_SOME = 2;
    public static final int SELECT_NONE = 3;

    /**
     * Static, so every section subclass draws from one counter; the first value handed out is 1.
     */
    public static AtomicLong ids = new AtomicLong(0);
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The items shown, which are only those the activity's filter accepted; a subclass constructor
     * assigns it.
     */
    public List<T> list;
    /**
     * Every item ever passed to add or addList, accepted or not.
     */
    public List<T> copy = new ArrayList<>();

    public RecoveryTaskHost context;

    /**
     * Holds SELECT_ALL, SELECT_SOME or SELECT_NONE and starts as SELECT_NONE.
     */
    public int select = SELECT_NONE;
    public long id;
    public long date;
    /**
     * When false, getContentItemsTotal reports zero rows, so the section's items are hidden.
     */
    public boolean open = true;

    /**
     * Count of accepted items, created by the subclass constructor from its initial list size.
     */
    public AtomicInteger num;

    /**
     * context must be an AbstractFragment inside an AbstractPagerActivity, and items must be
     * AlbumBean. Accepted items raise shownCount, rejected ones raise filteredCount. The adapter is
     * notified only once the section is loaded.
     */
    public void add(T t, SectionedRecyclerViewAdapter sectionedAdapter) {
        copy.add(t);
        AbstractPagerActivity pagerActivity = (AbstractPagerActivity) ((AbstractFragment) context).getActivity();
        if (pagerActivity.acceptAlbum((AlbumBean) t)) {
            // Using the current size appends at the end and gives notifyItemInserted the matching
            // index; with 3 items, the new one is inserted and notified at index 3.
            int position = list.size();
            list.add(position, t);
            num.incrementAndGet();
            pagerActivity.shownCount.incrementAndGet();

            try {
                // In any other state the item is only stored and no notification is sent;
                // notification errors are printed, not thrown.
                if (getState() == State.LOADED) {
                    sectionedAdapter.getAdapterForSection(this).notifyItemInserted(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            pagerActivity.filteredCount.incrementAndGet();
        }
    }

    /**
     * Applies the same filter and counters as add but notifies no adapter, so any refresh is left
     * to the caller.
     */
    public void addList(ArrayList<AlbumBean> albums) {
        copy.addAll((Collection<? extends T>) (Collection) albums);
        AbstractPagerActivity pagerActivity = (AbstractPagerActivity) ((AbstractFragment) context).getActivity();
        for (Bean album : albums) {
            if (pagerActivity.acceptAlbum((AlbumBean) album)) {
                list.add((T) album);
                num.incrementAndGet();
                pagerActivity.shownCount.incrementAndGet();

            } else {
                pagerActivity.filteredCount.incrementAndGet();
            }
        }
    }

    /**
     * Only list is emptied; copy and num keep their values.
     */
    public void clear() {
        list.clear();
    }

    public abstract void doUpdate(SectionedRecyclerViewAdapter sectionedAdapter, int select, boolean updateSectionedAdapter);

    @Override
    public int getContentItemsTotal() {
        return open ? list.size() : 0;
    }

    public List<T> getCopy() {
        return copy;
    }

    public long getDate() {
        return date;
    }

    public long getId() {
        return id;
    }

    public List<T> getList() {
        return list;
    }

    public int getNum() {
        return num.get();
    }

    public AbstractSection(@NonNull SectionParameters cls) {
        super(cls);
    }

    /**
     * Needs context to also be an AbstractSearchActivity, and returns whatever isAppDataOnly
     * reports.
     */
    public boolean hasBuy() {
        return ((AbstractSearchActivity) context).isAppDataOnly();
    }

    public void update(SectionedRecyclerViewAdapter sectionedAdapter, int select, boolean updateSectionedAdapter) {
        // RecyclerView throws IllegalStateException when notified during a layout pass, so
        // doUpdate is posted to run after it.
        if (context.getRecyclerView().isComputingLayout()) {
            context.getRecyclerView().post(new Runnable() {
                @Override
                public void run() {
                    doUpdate(sectionedAdapter, select, updateSectionedAdapter);
                }
            });
        } else {
            doUpdate(sectionedAdapter, select, updateSectionedAdapter);
        }
    }

    /**
     * Combines the select value of every section in the adapter. For example, sections ALL, ALL
     * and SOME give counts 2 and 0 out of 3, so SELECT_SOME is sent. With no sections, 0 equals 0
     * and SELECT_ALL is sent.
     */
    public void updateAllSelectBox() {
        SectionedRecyclerViewAdapter sectionAdapter = (SectionedRecyclerViewAdapter) context.getAdapter();
        int allSelectNumber = 0;
        int notSelectNumber = 0;
        Collection<Section> sections = sectionAdapter.getCopyOfSectionsMap().values();
        for (Section cs : sections) {
            // Every section registered in the adapter must be an AbstractSection, or this cast
            // throws.
            AbstractSection section = (AbstractSection) cs;
            if (section.select == SELECT_ALL) {
                allSelectNumber++;
            } else if (section.select == SELECT_NONE) {
                notSelectNumber++;
            }
        }
        int count = sections.size();
        if (count == allSelectNumber) {
            context.setProgress(AbstractSection.SELECT_ALL);
        } else if (count == notSelectNumber) {
            context.setProgress(AbstractSection.SELECT_NONE);
        } else {
            context.setProgress(AbstractSection.SELECT_SOME);
        }
    }
}
