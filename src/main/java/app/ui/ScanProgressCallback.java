package app.ui;

import com.solrenia.seach.activity.ScanActivity;

import c.a.a.d_2;

public final class ScanProgressCallback implements d_2.c_2 {

    public final ScanActivity activity;


    public ScanProgressCallback(ScanActivity paramScanActivity) {

        this.activity = paramScanActivity;
    }


    @Override

    public final void a(d_2 codeTableHelper) {

        // Passes the dialog to the activity's exit-confirmed handler, which decides what closes.
        this.activity.onExitConfirmed(codeTableHelper);
    }
}
