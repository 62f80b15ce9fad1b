package com.solrenia.seach.fragment;

import android.view.View;

import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.activity.AbstractActivity;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

/**
 * A page of the album view (photos or videos): its days as sections in a grid.
 */
public class AlbumFragment extends AbstractFragment<SectionedRecyclerViewAdapter> {

    public AlbumFragment() {
        // Made here, so the handler built in onCreateView gets it.
        adapter = new SectionedRecyclerViewAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_album;
    }

    @Override
    public int getColumnCount() {
        return 4;
    }

    @Override
    public void initViews(View rootView) {
        setupRecyclerView(adapter, R.id.photo_list, getColumnCount(), true);
    }

    /**
     * The activity groups the albums of the page shown into it.
     */
    @Override
    public void loadData() {
        ((AbstractActivity) getActivity()).onRefresh();
    }
}
