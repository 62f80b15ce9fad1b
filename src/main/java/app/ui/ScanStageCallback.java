package app.ui;

import com.solrenia.seach.activity.ScanActivity;

import c.a.a.d_2;

public final class ScanStageCallback implements d_2.c_2 {

    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final ScanStageCallback INSTANCE = new ScanStageCallback();


    @Override

    public final void a(d_2 codeTableHelper) {

        ScanActivity.cancelDialog(codeTableHelper);
    }
}
