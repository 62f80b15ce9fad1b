package app.ui;

import com.solrenia.seach.activity.ScanActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ScanStageCallback implements SweetAlertDialog.OnSweetClickListener {

    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final ScanStageCallback INSTANCE = new ScanStageCallback();


    @Override

    public final void onClick(SweetAlertDialog dialog) {

        ScanActivity.cancelDialog(dialog);
    }
}
