/*
 * Dialog show and dismiss callbacks whose defaults delegate to the matching static methods in
 * DialogListeners.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatDialog;

public interface DialogListener {

    default void onShow(AppCompatDialog alertDialog) {
        DialogListeners.onShow(this, alertDialog);
    }

    default void onDismiss(AppCompatDialog alertDialog) {
        DialogListeners.onDismiss(this, alertDialog);
    }
}
