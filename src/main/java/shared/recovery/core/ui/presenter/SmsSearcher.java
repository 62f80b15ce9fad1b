/*
 * Reads every SMS from the system provider, newest first, and groups the messages into one
 * SmsSection per phone number. Each section keeps all its messages in its copy list and shows one
 * message in its display list. load() fills the sections and reports scan progress to the
 * activity. search() then refills the adapter from the sections, showing in each section the first
 * copied message that matches the query and passes the date filter, and reports the empty state
 * and a total back to the activity.
 */
package shared.recovery.core.ui.presenter;

import android.database.Cursor;
import android.provider.Telephony;
import android.text.TextUtils;

import com.solrenia.seach.activity.AbstractSearchActivity;
import com.solrenia.seach.model.AbstractSection;
import com.solrenia.seach.model.Bean;
import com.solrenia.seach.model.SmsBean;
import com.solrenia.seach.model.SmsSection;
import com.solrenia.seach.model.SmsSettingBean;

import app.search.section.SectionSearchBase;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The SMS screen's presenter: groups the SMS messages into one section per phone number, the
 * way CallLogSearcher groups calls.
 */
public class SmsSearcher extends SectionSearchBase<AbstractSearchActivity, SmsSection, SmsSettingBean> {

    public SmsSearcher(AbstractSearchActivity activity) {
        super(activity);
        settings = new SmsSettingBean();
    }

    @Override
    public boolean isEnabled() {
        // Enabled only while settings.appSwitch is false.
        return !settings.appSwitch;
    }

    @Override
    public void load() {
        String[] columns = {Telephony.Sms.ADDRESS, Telephony.Sms.BODY, Telephony.Sms.DATE};
        // Newest first, so each section shows its number's latest message.
        Cursor cursor = activity.getContentResolver().query(Telephony.Sms.CONTENT_URI, columns, null, null, Telephony.Sms.DATE + " DESC");
        // When the cursor is null, the method returns with the sections unchanged and no progress
        // reported.
        if (cursor == null) {
            return;
        }
        // Both counts hold the total number of rows before grouping, so 5 messages from 2 numbers
        // give 5, not 2.
        foundCount = count = cursor.getCount();
        int scanned = 0;
        while (cursor.moveToNext()) {
            scanned++;
            // Indexes 0, 1 and 2 follow the columns array: address, body, date.
            SmsBean sms = new SmsBean(cursor.getString(0), cursor.getString(1), cursor.getLong(2));
            SmsSection section = null;
            // A linear search over the existing sections. TextUtils.equals treats two null numbers
            // as equal, so all messages without an address share one section.
            for (SmsSection s : sections) {
                if (TextUtils.equals(s.phone, sms.getNumber())) {
                    section = s;
                    break;
                }
            }
            if (section == null) {
                section = new SmsSection(activity, sms.getNumber(), new ArrayList<>());
                sections.add(section);
            }
            // Only the first message added to a section goes into its display list, and with the
            // DESC sort that is the newest one; every message goes into the copy list.
            if (section.getList().isEmpty()) {
                section.getList().add(sms);
            }
            section.getCopy().add(sms);
            activity.updateScanProgress(scanned, count);
        }
        // With no rows the loop never reports progress, so 0 of 0 is sent here once.
        if (count == 0) {
            activity.updateScanProgress(scanned, count);
        }
        cursor.close();
    }

    /**
     * A null or empty query matches all; otherwise the number or the text must contain it.
     */
    @Override
    public boolean matches(Bean bean, String query) {
        SmsBean sms = (SmsBean) bean;
        return TextUtils.isEmpty(query)
                || (sms.getNumber() != null && sms.getNumber().contains(query))
                || (sms.getBody() != null && sms.getBody().contains(query));
    }

    /**
     * Each section shows its first message that matches and passes the date filter.
     */
    @Override
    public List<SmsSection> search(SectionedRecyclerViewAdapter adapter, String query) {
        this.query = query;
        List<SmsSection> result = new ArrayList<>();
        for (SmsSection section : sections) {
            for (SmsBean sms : section.getCopy()) {
                // The copy list is in newest-first order, so each section shows its newest message
                // that passes both checks. A section with no such message is left out of the
                // result and of the adapter.
                if (matches(sms, query) && passesDateFilter(sms)) {
                    section.clear();
                    section.getList().add(sms);
                    result.add(section);
                    break;
                }
            }
        }
        adapter.removeAllSections();
        int total = 0;
        for (AbstractSection s : result) {
            adapter.addSection(s);
            // total adds up the num value of each shown section; updateEmptyState receives it
            // together with whether the result is empty.
            total += s.num.get();
        }
        activity.updateEmptyState(result.isEmpty(), total);
        adapter.notifyDataSetChanged();
        // Runs only after the adapter has been refilled and notified.
        updateSelection();
        return result;
    }
}
