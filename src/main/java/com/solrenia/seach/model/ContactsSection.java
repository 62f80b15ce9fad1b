/*
 * Shows the phone numbers of one contact name as rows of a sectioned list. The constructor takes
 * the next value of the ids counter as this section's id and starts num at the list's size. Each
 * bound row shows the name with that count and the number, both through hasBuy(). Tapping a row
 * opens the purchase dialog, or, once bought, the detail screen with this section's id.
 */
package com.solrenia.seach.model;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.activity.ConstactsDetailedActivity;
import com.solrenia.seach.activity.ContactsActivity;

import app.recovery.RecoveryTaskHost;
import app.scan.holders.PhotoMessageViewHolder;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Groups the phone numbers of one contact name; each shown number is a row.
 */
public class ContactsSection extends AbstractSection<ContactsBean> {
    public String name;

    public ContactsSection() {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_calllogs)
                .build());
    }

    /**
     * list is kept by reference; num starts at list.size().
     */
    public ContactsSection(final RecoveryTaskHost context, String name, List<ContactsBean> list) {
        // Runs the no-argument constructor first, so every section uses the item_calllogs row
        // layout.
        this();
        // This id is what onClickItem sends as "sectionId" to the detail screen.
        this.id = ids.incrementAndGet();
        this.list = list;
        this.context = context;
        this.name = name;
        this.num = new AtomicInteger(list.size());
    }

    private void onClickItem() {
        // The cast assumes the host is a ContactsActivity; any other RecoveryTaskHost throws
        // ClassCastException on the first tap.
        ContactsActivity activity = (ContactsActivity) context;
        if (!hasBuy()) {
            activity.showPurchaseDialog(2);
        } else {
            Intent intent = new Intent(activity, ConstactsDetailedActivity.class);
            Bundle bundle = new Bundle();
            bundle.putLong("sectionId", id);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    @Override
    public void doUpdate(SectionedRecyclerViewAdapter sectionedAdapter, int select, boolean updateSectionedAdapter) {
        this.select = select;
        // Only row 0 is redrawn, however many rows the section has.
        sectionedAdapter.getAdapterForSection(this).notifyItemChanged(0);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new PhotoMessageViewHolder(view);
    }

    /**
     * The name and the number are masked unless the app data has been bought.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoMessageViewHolder itemHolder = (PhotoMessageViewHolder) holder;
        ContactsBean bean = list.get(position);
        // The count is num, not the row's position: with three beans each row reads like
        // "name(3)".
        itemHolder.nameView.setText(bean.getName(hasBuy()) + "(" + num.get() + ")");
        itemHolder.timeView.setText(bean.getPhone_number(hasBuy()));
        itemHolder.messageLayout.setOnClickListener(view -> onClickItem());
    }
}
