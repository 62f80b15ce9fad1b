/*
 * Asks the window insets controller of the held view to show the soft keyboard when run is called.
 */
package app.view.wrap;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class ShowInsetsRunnable implements Runnable {
    public final View view;

    public ShowInsetsRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
        // When no controller is available run does nothing rather than throwing.
        if (controller != null) controller.show(WindowInsetsCompat.Type.ime());
    }
}
