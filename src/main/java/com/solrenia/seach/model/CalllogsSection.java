/*
 * A section that groups the call-log entries of one phone number. The row shows the phone, masked
 * unless purchased, followed by the entry count in parentheses, plus the date and an icon picked
 * from call type and duration. A tap shows the purchase dialog when nothing is bought, or
 * otherwise opens CalllogsDetailedActivity with this section's id. context must be a
 * CalllogsActivity whose presenter is a CallLogSearcher.
 */
package com.solrenia.seach.model;

import android.content.Intent;
import android.os.Bundle;
import android.provider.CallLog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.activity.AbstractSearchActivity;
import com.solrenia.seach.activity.CalllogsActivity;
import com.solrenia.seach.activity.CalllogsDetailedActivity;

import app.recovery.RecoveryTaskHost;
import app.scan.holders.PhotoMessageViewHolder;
import app.media.MediaFiles;
import app.search.section.CallLogSearcher;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class CalllogsSection extends AbstractSection<CalllogsBean> {
    public String dateStr;
    public int type;
    public String name;
    public String phone;

    /**
     * Fixes the item layout; the full constructor chains here first.
     */
    public CalllogsSection() {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_calllogs)
                .build());
    }

    public CalllogsSection(final RecoveryTaskHost context, String name, String phone, int type, long date, List<CalllogsBean> list) {
        this();
        // The section id comes from the counter shared by all sections; the detail screen is given
        // this id.
        this.id = ids.incrementAndGet();
        this.list = list;
        this.context = context;
        this.date = date;
        // Formatted once with the shared yyyy-MM-dd pattern and reused on every bind.
        this.dateStr = dateFormat.format(date);
        this.phone = phone;
        this.name = name;
        this.type = type;
        // Starts at the initial entry count and is shown in the row's "(n)" suffix.
        this.num = new AtomicInteger(list.size());
    }

    /**
     * The bean argument is not read; the detail screen gets only the section id.
     */
    private void onClickItem(CalllogsBean bean) {
        CalllogsActivity activity = (CalllogsActivity) context;
        if (!hasBuy()) {
            activity.showPurchaseDialog(3);
        } else {
            Intent intent = new Intent(activity, CalllogsDetailedActivity.class);
            Bundle bundle = new Bundle();
            bundle.putLong("sectionId", id);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    @Override
    public void doUpdate(SectionedRecyclerViewAdapter sectionedAdapter, int select, boolean updateSectionedAdapter) {
        // Stores the new selection state and refreshes only the section's first item.
        SectionAdapter section = sectionedAdapter.getAdapterForSection(this);
        this.select = select;
        section.notifyItemChanged(0);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new PhotoMessageViewHolder(view);
    }

    public String getPhone() {
        // Passes the purchase state to maskText, so the phone comes back masked or plain depending
        // on it.
        return MediaFiles.maskText(phone, hasBuy(), 3);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PhotoMessageViewHolder itemHolder = (PhotoMessageViewHolder) holder;
        // Only the bean's type and duration are read; the name text and the date come from the
        // section.
        final CalllogsBean bean = list.get(position);

        AbstractSearchActivity activity = (CalllogsActivity) this.context;
        CallLogSearcher searcher = (CallLogSearcher) activity.presenter;
        // A null or empty query shows the phone with the count, as in "(5)" when num is 5.
        if (searcher.query == null || searcher.query.equals("")) {
            itemHolder.nameView.setText(getPhone() + "(" + num.get() + ")");
        } else {
            // Highlighting needs both a phone containing the query and a purchase; otherwise the
            // masked text is shown.
            if (phone.contains(((CallLogSearcher) activity.presenter).query) && hasBuy()) {
                MediaFiles.highlightText(phone + "(" + num.get() + ")", itemHolder.nameView,
                        ((CallLogSearcher) activity.presenter).query);
            } else {
                itemHolder.nameView.setText(getPhone() + "(" + num.get() + ")");
            }
        }

        /**
         * 通话记录类型(1,:打入,2:打出,3:未接)
         */
        if (bean.getType() == CallLog.Calls.INCOMING_TYPE) {
            // Incoming calls with duration above 0 get whale_call_000; zero-length ones share
            // whale_call_002 with calls of any other type.
            if (bean.getDuration() > 0) {
                itemHolder.imageView.setImageResource(R.drawable.whale_call_000);
            } else {
                itemHolder.imageView.setImageResource(R.drawable.whale_call_002);
            }
        } else if (bean.getType() == CallLog.Calls.OUTGOING_TYPE) {
            // Outgoing calls use whale_call_001 when the duration is above 0 and whale_call_003
            // when it is 0.
            if (bean.getDuration() > 0) {
                itemHolder.imageView.setImageResource(R.drawable.whale_call_001);
            } else {
                itemHolder.imageView.setImageResource(R.drawable.whale_call_003);
            }
        } else {
            itemHolder.imageView.setImageResource(R.drawable.whale_call_002);
        }
        itemHolder.timeView.setText(dateStr);
        // The listener is set again on every bind, so a recycled row always points at its current
        // bean.
        itemHolder.messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickItem(bean);
            }
        });
    }
}
