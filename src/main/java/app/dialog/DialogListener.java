package app.dialog;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Notified with the dialog that was shown or dismissed.
 */
public interface DialogListener {

    void onShow(AppCompatDialog alertDialog);

    void onDismiss(AppCompatDialog alertDialog);
}
