/*
 * Call log search screen: it builds a CallLogSearcher presenter, registers under module type 5,
 * and asks for READ_CALL_LOG in place of storage access, so the base onCreate loads data only once
 * call log access is granted.
 */
package com.solrenia.seach.activity;

import android.Manifest;

import com.game.humpbackwhale.recover.master.R;

import app.recovery.RecoveryTaskHelper;

import app.search.section.CallLogSearcher;
import com.orhanobut.hawk.Hawk;

import java.util.Random;

public class CalllogsActivity extends AbstractSearchActivity<CallLogSearcher> {

    @Override
    public int getLayoutId() {
        return R.layout.search_page;
    }

    @Override
    public int getModuleType() {
        // The base onCreate registers this activity with RecoverManager under this number, and
        // CalllogsDetailedActivity fetches it back with getActivity(5).
        return 5;
    }

    @Override
    public void onRecoveryFinished() {
    }

    @Override
    public void createPresenter() {
        this.presenter = new CallLogSearcher(this);
    }

    @Override
    public void initViews() {
        this.bar_text.setText(R.string.main_call);
        String countText = Hawk.get("sms_count", "");
        // On the first run nothing is stored, so a random count from 65 to 799 (nextInt(735) gives
        // 0 to 734, plus 65) is shown. The full text is saved under "sms_count", and later
        // launches show that same text.
        if (countText.equals("")) {
            Random random = new Random();
            int count = random.nextInt(735) + 65;
            scanningDetailed.setText(count + getResources().getString(R.string.scanning_detailed_other));
            Hawk.put("sms_count", "" + count + getResources().getString(R.string.scanning_detailed_other));
            return;
        }
        scanningDetailed.setText(countText);
    }

    @Override
    public boolean hasStoragePermission() {
        return RecoveryTaskHelper.hasPermission(this, Manifest.permission.READ_CALL_LOG);
    }

    @Override
    public void requestStoragePermission() {
        RecoveryTaskHelper.requestPermission(this, Manifest.permission.READ_CALL_LOG);
    }
}
