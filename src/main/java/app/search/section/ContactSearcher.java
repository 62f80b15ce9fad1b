/*
 * Builds contact sections grouped by display name from the phone-number rows of the contacts
 * provider, and filters them for the search screen. load puts every row into its section's copy
 * list and only the first row into the visible list. With a query, search shows each section that
 * has a contact whose name or number contains the query, listing every such contact. With an empty
 * query, it shows every section with its first contact.
 */
package app.search.section;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.solrenia.seach.activity.AbstractSearchActivity;
import com.solrenia.seach.model.AbstractSection;
import com.solrenia.seach.model.Bean;
import com.solrenia.seach.model.ContactsBean;
import com.solrenia.seach.model.ContactsSection;
import com.solrenia.seach.model.SmsSettingBean;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 연락처 도메인 검색/필터 서비스.
 */
public class ContactSearcher extends SectionSearchBase<AbstractSearchActivity, ContactsSection, SmsSettingBean> {

    /**
     * These are raw column names of the Phone content URI: data1 holds the phone number and
     * display_name the contact's name.
     */
    public static final String COLUMN_DATA = "data1";
    public static final String COLUMN_DISPLAY_NAME = "display_name";

    public ContactSearcher(AbstractSearchActivity activity) {

        super(activity);
        settings = new SmsSettingBean();
    }


    @Override

    public boolean isEnabled() {

        // Enabled only while settings.appSwitch is false. search in this class never consults
        // isEnabled or the date filter; both apply only through the base class filter used by
        // refresh.
        return !settings.appSwitch;
    }


    @Override

    public void load() {

        ContentResolver resolver = activity.getContentResolver();
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] columns = {
                COLUMN_DATA,
                COLUMN_DISPLAY_NAME};
        // No sort order is passed, so which row becomes a section's visible entry depends on the
        // order the provider returns.
        Cursor cursor = resolver.query(uri, columns, null, null, null);

        if (cursor == null) {
            return;
        }
        foundCount = count = cursor.getCount();
        int scanned = 0;
        while (cursor.moveToNext()) {

            scanned++;
            ContactsBean contact = new ContactsBean(cursor.getString(cursor.getColumnIndex(COLUMN_DISPLAY_NAME)), cursor.getString(cursor.getColumnIndex(COLUMN_DATA)));
            // Grouping is by exact name text. Two rows for the same name with different numbers
            // give one section whose copy holds both.
            ContactsSection section = null;
            for (ContactsSection s : sections) {
                if (s.name.equals(contact.getName())) {
                    section = s;
                    break;
                }
            }
            if (section == null) {
                section = new ContactsSection(activity, contact.getName(), new ArrayList<>());
                sections.add(section);
            }
            if (section.getList().isEmpty()) {
                section.getList().add(contact);
            }
            section.getCopy().add(contact);
            activity.updateScanProgress(scanned, count);
        }
        // An empty cursor never enters the loop, so this single call reports progress as 0 of 0.
        if (count == 0) {
            activity.updateScanProgress(scanned, count);
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
    }


    @Override

    public boolean matches(Bean bean, String query) {

    // Matches when the query is null or empty, or when it is a substring of the name or the
    // number.
    if (query != null && !query.equals("")
        && !((ContactsBean) bean).getName().contains(query)
           && !((ContactsBean) bean).getPhone_number().contains(query)) {
            return false;
        }
        return true;
    }


    @Override

    public List<ContactsSection> search(SectionedRecyclerViewAdapter adapter, String query) {

        ArrayList<ContactsSection> result = new ArrayList<>();
        this.query = query;


        Iterator<ContactsSection> sectionIter = this.sections.iterator();
        while (true) {


            if (!sectionIter.hasNext()) break;
                ContactsSection section = sectionIter.next();
                boolean added = false;
                // A section is cleared and added at its first matching contact, and then every
                // matching contact is appended. Example: a section with three numbers, two of them
                // matching, shows those two.
                if (!query.equals("")) {
                    Iterator<ContactsBean> itemIter = section.getCopy().iterator();
                    while (itemIter.hasNext()) {
                        ContactsBean contact = itemIter.next();
                        if (matches(contact, query)) {
                            if (!added) {
                                section.clear();
                                result.add(section);
                                added = true;
                            }
                            section.getList().add(contact);
                        }
                    }
                    continue;
                }
                // With an empty query, every section is shown with its first copy entry. load adds
                // a contact to each section's copy as it creates the section.
                result.add(section);
                section.clear();
                section.getList().add(section.getCopy().get(0));
            }



        adapter.removeAllSections();
        int total = 0;
        for (int i = 0; i < result.size(); i++) {
            AbstractSection s = result.get(i);
            adapter.addSection(s);
            total += s.num.get();
        }
        activity.updateEmptyState(result.isEmpty(), total);
        adapter.notifyDataSetChanged();
        updateSelection();
        return result;
    }


}
