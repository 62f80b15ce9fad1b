/*
 * Stateless dialog click listener, shared through INSTANCE, that hands the clicked
 * SweetAlertDialog to ScanActivity's static cancelDialog.
 */
package app.ui;

import com.solrenia.seach.activity.ScanActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ExitCancelListener implements SweetAlertDialog.OnSweetClickListener {

    public static final ExitCancelListener INSTANCE = new ExitCancelListener();


    @Override

    public final void onClick(SweetAlertDialog dialog) {

        ScanActivity.cancelDialog(dialog);
    }
}
