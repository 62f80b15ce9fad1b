/*
 * Builds one day's section of the sectioned album grid. It has a date header and items bound like
 * the recover list. A section takes a new id from the shared counter, keeps the given list by
 * reference, and counts its items. doUpdate records the selection and can redraw the whole
 * adapter. The item holders reuse RecAdapter's holder and load thumbnails through Glide with the
 * RecoverManager's shared options.
 */
package com.solrenia.seach.model;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.adaper.RecAdapter;

import app.recovery.RecoverManager;
import app.recovery.RecoveryTaskHost;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The photos or videos of one day: a header with the date, then the items in a grid.
 */
public class AlbumSection extends AbstractSection<AlbumBean> {
    /**
     * The day as text from dateFormat, computed once in the constructor and shown in the header.
     */
    public String dateStr;

    public AlbumSection() {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.section_ex6_item)
                .headerResourceId(R.layout.section_ex6_header)
                .build());
    }

    /**
     * context is the page fragment; date is the start of the day.
     */
    public AlbumSection(final RecoveryTaskHost context, long date, List<AlbumBean> list) {
        this();
        // Taken from the counter shared with Bean, so section and item ids never collide.
        this.id = ids.incrementAndGet();
        this.list = list;
        this.context = context;
        this.date = date;
        this.dateStr = dateFormat.format(date);
        // It starts at the list size and is not changed here when the list is changed later.
        this.num = new AtomicInteger(list.size());
    }

    @Override
    public void doUpdate(SectionedRecyclerViewAdapter sectionedAdapter, int select, boolean updateSectionedAdapter) {
        this.select = select;
        if (updateSectionedAdapter) {
            // Redraws every section of the adapter, not just this one. With false, only select
            // changes.
            sectionedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the header view. The
        // header's root is expected to be a TextView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((TextView) holder.itemView).setText(dateStr);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new RecAdapter.RecoverItemHolder(view);
    }

    /**
     * Shown as RecAdapter shows an album: type, size and thumbnail, the select box hidden.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecAdapter.RecoverItemHolder itemHolder = (RecAdapter.RecoverItemHolder) holder;
        AlbumBean bean = list.get(position);
        // String.valueOf turns a null extension into "null", so it shows as "NULL" rather than
        // throwing.
        itemHolder.extensionText.setText(String.valueOf(bean.getExtension()).toUpperCase());
        itemHolder.selectBox.setVisibility(View.INVISIBLE);
        // The cast drops any fraction, and the unit is appended with no space. For example, size 3
        // with unit "MB" shows "3MB".
        itemHolder.sizeText.setText((int) bean.getSize() + bean.getUnit());
        // asBitmap loads a still image into the thumbnail, with decode options shared through
        // RecoverManager.
        Glide.with(itemHolder.thumbnail).asBitmap().load(bean.getPath())
                .apply(RecoverManager.getInstance().getGlideOptions()).into(itemHolder.thumbnail);
    }
}
