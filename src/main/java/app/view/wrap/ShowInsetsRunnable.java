package app.view.wrap;

import android.view.View;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Captures the view so the call below can run later as a Runnable.
 */
public final class ShowInsetsRunnable implements Runnable {
    public final View view;

    public ShowInsetsRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WindowInsetsControllerCompat.Impl20._lambda$showForType$0(view);
    }
}
