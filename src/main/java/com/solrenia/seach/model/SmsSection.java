/*
 * Shows one phone number's messages as a section of rows, with the number and text masked until
 * the app data is bought. A section takes a new id from the shared counter and keeps the given
 * list by reference. It counts that list's size as num, which every row shows after the number.
 * Clicking a row either asks for the purchase or refills the list from copy and redraws the search
 * activity's adapter.
 */
package com.solrenia.seach.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.activity.AbstractSearchActivity;

import app.media.MediaFiles;
import app.recovery.RecoveryTaskHost;
import app.scan.holders.SmsViewHolder;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Groups the SMS messages of one phone number; at first only the newest is shown.
 */
public class SmsSection extends AbstractSection<SmsBean> {
    public String phone;

    public SmsSection() {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_sms)
                .build());
    }

    /**
     * context must be an AbstractSearchActivity, or the cast in onClickItem fails when a row is
     * clicked.
     */
    public SmsSection(final RecoveryTaskHost context, String phone, List<SmsBean> list) {
        this();
        this.id = ids.incrementAndGet();
        this.list = list;
        this.context = context;
        this.phone = phone;
        this.num = new AtomicInteger(list.size());
    }

    /**
     * Without a purchase this shows the purchase dialog; otherwise every message of the number
     * is shown.
     */
    private void onClickItem() {
        AbstractSearchActivity activity = (AbstractSearchActivity) context;
        if (!hasBuy()) {
            // Argument 1 is the value this section passes, and ContactsSection passes 2.
            activity.showPurchaseDialog(1);
        } else {
            // clear comes first, so appending copy does not duplicate rows already in list.
            clear();
            list.addAll(copy);
            // Every section is redrawn, because the row count of this one may have grown.
            activity.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void doUpdate(SectionedRecyclerViewAdapter sectionedAdapter, int select, boolean updateSectionedAdapter) {
        this.select = select;
        // Only the section's first row is redrawn to reflect the new select value.
        sectionedAdapter.getAdapterForSection(this).notifyItemChanged(0);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new SmsViewHolder(view);
    }

    /**
     * The number and the text are masked unless the app data has been bought.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        SmsViewHolder itemHolder = (SmsViewHolder) holder;
        SmsBean bean = list.get(position);
        // num is the count taken at construction. For example, a number with 5 messages shows
        // "(5)" after the masked number.
        itemHolder.numberView.setText(MediaFiles.maskText(phone, hasBuy(), 3) + "(" + num.get() + ")");
        itemHolder.timeView.setText(dateFormat.format(bean.getDate()));
        itemHolder.messageView.setText(MediaFiles.maskText(bean.getBody(), hasBuy(), 3));
        itemHolder.messageLayout.setOnClickListener(view -> onClickItem());
    }
}
