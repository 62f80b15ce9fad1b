/*
 * Default show and dismiss handlers reached from DialogListener; both bodies are empty, so they
 * have no effect.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatDialog;

public final class DialogListeners {

    public static void onShow(DialogListener listener, AppCompatDialog alertDialog) {

    }

    public static void onDismiss(DialogListener listener, AppCompatDialog alertDialog) {

    }
}
