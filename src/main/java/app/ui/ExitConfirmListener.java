/*
 * Dialog click listener bound to one ScanActivity. A click forwards the clicked SweetAlertDialog
 * to that activity's onExitConfirmed.
 */
package app.ui;

import com.solrenia.seach.activity.ScanActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ExitConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    public final ScanActivity activity;


    public ExitConfirmListener(ScanActivity activity) {

        this.activity = activity;
    }


    @Override

    public final void onClick(SweetAlertDialog dialog) {

        this.activity.onExitConfirmed(dialog);
    }
}
