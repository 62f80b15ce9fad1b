/*
 * Builds call-log sections grouped by phone number and filters them for the search screen. load
 * reads the device call log newest first and creates one CalllogsSection per distinct number.
 * Every call goes into the section's copy list, but only the first and newest call goes into its
 * visible list. search picks the sections that have a call matching the query and passing the base
 * class date filter, shows one call per section and rebuilds the adapter.
 */
package app.search.section;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;

import com.solrenia.seach.activity.AbstractSearchActivity;
import com.solrenia.seach.model.AbstractSection;
import com.solrenia.seach.model.Bean;
import com.solrenia.seach.model.CalllogsBean;
import com.solrenia.seach.model.CalllogsSection;
import com.solrenia.seach.model.SmsSettingBean;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CallLogSearcher extends SectionSearchBase<AbstractSearchActivity, CalllogsSection, SmsSettingBean> {

    public CallLogSearcher(AbstractSearchActivity activity) {

        super(activity);
        settings = new SmsSettingBean();
    }


    @Override

    public boolean isEnabled() {

        // Enabled only while settings.appSwitch is false. When disabled, passesDateFilter rejects
        // every call, so search returns no sections for any query.
        return !settings.appSwitch;
    }


    @Override

    public void load() {

        ContentResolver cr = activity.getContentResolver();
        Uri callUri = CallLog.Calls.CONTENT_URI;
        String[] callColumns = {CallLog.Calls.CACHED_NAME,
                CallLog.Calls.NUMBER,
                CallLog.Calls.DATE,
                CallLog.Calls.DURATION,
                CallLog.Calls.TYPE};
        // Sorting by DATE descending makes the first row seen for a number its newest call, and
        // that is the call placed in the visible list.
        Cursor callsCursor = cr.query(callUri, callColumns, null, null, CallLog.Calls.DATE + " DESC");
        if (callsCursor == null) {
            return;
        }
        // Both counters take the total row count up front, and count is the denominator for each
        // progress update.
        foundCount = count = callsCursor.getCount();
        int scanned = 0;
        while (callsCursor.moveToNext()) {
            ++scanned;
            CalllogsBean calllog = new CalllogsBean(
                    callsCursor.getString(callsCursor.getColumnIndex(CallLog.Calls.CACHED_NAME)),
                    Long.parseLong(callsCursor.getString(callsCursor.getColumnIndex(CallLog.Calls.DATE))),
                    callsCursor.getString(callsCursor.getColumnIndex(CallLog.Calls.NUMBER)),
                    callsCursor.getInt(callsCursor.getColumnIndex(CallLog.Calls.DURATION)),
                    callsCursor.getInt(callsCursor.getColumnIndex(CallLog.Calls.TYPE)));
            // Sections are found by a linear scan on phone, so grouping is by exact number text.
            // Example: rows A, B, A give two sections, with A's copy holding two calls and its
            // list holding one.
            CalllogsSection section = null;
            for (CalllogsSection s : this.sections) {
                if (s.phone.equals(calllog.getNumber())) {
                    section = s;
                    break;
                }
            }
            if (section == null) {
                section = new CalllogsSection(activity, calllog.getName(), calllog.getNumber(), calllog.getType(), calllog.getDate(), new ArrayList<>());
                this.sections.add(section);
            }
            if (section.getList().isEmpty()) {
                section.getList().add(calllog);
            }
            section.getCopy().add(calllog);
            activity.updateScanProgress(scanned, count);
        }
        if (!callsCursor.isClosed()) {
            callsCursor.close();
        }
    }


    @Override

    public boolean matches(Bean bean, String query) {

        // Returns true for a null or empty query; otherwise only when the number contains the
        // query as a substring. Number 5551234 matches 123 but not 999.
        if (query != null && !query.equals("") && !((CalllogsBean) bean).getNumber().contains(query)) {
            if (!((CalllogsBean) bean).getNumber().contains(query)) {
                return false;
            }
        }
        return true;
    }


    @Override

    public List<CalllogsSection> search(SectionedRecyclerViewAdapter adapter, String query) {

        int mark = 0;
        this.query = query;

        ArrayList<CalllogsSection> result = new ArrayList<>();
        Iterator<CalllogsSection> sectionIter = this.sections.iterator();
        while (sectionIter.hasNext()) {
            CalllogsSection section = sectionIter.next();
            // With an empty query, each section with at least one call passing the date filter is
            // shown with its first such call, which is its newest.
            if (query.equals("")) {
                List<Bean> filtered = filterSection(section);
                if (!filtered.isEmpty()) {
                    result.add(section);
                    section.clear();
                    section.getList().add((CalllogsBean) filtered.get(0));
                }
                continue;
            }
            // Otherwise the first call matching both the number and the date filter is shown, and
            // the remaining calls are skipped.
            Iterator<CalllogsBean> itemIter = section.getCopy().iterator();
            while (itemIter.hasNext()) {
                CalllogsBean item = itemIter.next();
                if (matches(item, query) && passesDateFilter(item)) {
                    section.clear();
                    result.add(section);
                    section.getList().add(item);
                    break;
                }
            }
        }
        adapter.removeAllSections();
        int total = 0;
        for (mark = 0; mark < result.size(); mark++) {
            AbstractSection s = result.get(mark);
            adapter.addSection(s);
            // total sums each shown section's num counter. search does not reset num, so the
            // counter carries whatever value filter last set.
            total += s.num.get();
        }
        activity.updateEmptyState(result.isEmpty(), total);
        adapter.notifyDataSetChanged();
        updateSelection();
        return result;
    }


}
