/*
 * Contacts search screen built on the shared search activity. It supplies the search layout, a
 * ContactSearcher presenter, module type 4, and READ_CONTACTS permission checks and requests. On
 * setup it shows a count text stored under the "sms_count" preference key, and creates that text
 * the first time.
 */
package com.solrenia.seach.activity;

import android.Manifest;

import com.game.humpbackwhale.recover.master.R;

import app.recovery.RecoveryTaskHelper;

import app.search.section.ContactSearcher;
import com.orhanobut.hawk.Hawk;

import java.util.Random;

public class ContactsActivity extends AbstractSearchActivity<ContactSearcher> {

    @Override
    public int getLayoutId() {
        return R.layout.search_page;
    }

    @Override
    public void createPresenter() {
        presenter = new ContactSearcher(this);
    }

    @Override
    public void initViews() {
        bar_text.setText(R.string.main_similar);
        // An empty default means no text has been saved yet; once saved, the same text is shown on
        // every later visit.
        String countText = Hawk.get("sms_count", "");
        // The count is picked once at random, then reused from preferences
        if (countText.equals("")) {
            Random random = new Random();
            // nextInt(735) returns 0..734, so num falls between 65 and 799; for example, a draw of
            // 0 gives 65 and a draw of 734 gives 799.
            int num = random.nextInt(735) + 65;
            String end = getResources().getString(R.string.scanning_detailed_other);
            scanningDetailed.setText(num + end);
            // The full text is stored with its suffix already appended, so later visits show it
            // unchanged without reading the suffix string again.
            Hawk.put("sms_count", num + end);
        } else {
            scanningDetailed.setText(countText);
        }
    }

    @Override
    public void onRecoveryFinished() {
    }

    @Override
    public int getModuleType() {
        return 4;
    }

    @Override
    public boolean hasStoragePermission() {
        return RecoveryTaskHelper.hasPermission(this, Manifest.permission.READ_CONTACTS);
    }

    @Override
    public void requestStoragePermission() {
        RecoveryTaskHelper.requestPermission(this, Manifest.permission.READ_CONTACTS);
    }

}
