package app.ui;

import com.solrenia.seach.activity.ScanActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ScanProgressCallback implements SweetAlertDialog.OnSweetClickListener {

    public final ScanActivity activity;


    public ScanProgressCallback(ScanActivity paramScanActivity) {

        this.activity = paramScanActivity;
    }


    @Override

    public final void onClick(SweetAlertDialog codeTableHelper) {

        // Passes the dialog to the activity's exit-confirmed handler, which decides what closes.
        this.activity.onExitConfirmed(codeTableHelper);
    }
}
