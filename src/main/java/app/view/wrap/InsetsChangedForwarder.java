/*
 * Bridges platform controllable-insets callbacks to a compat listener, wrapping the platform
 * controller in a WindowInsetsControllerCompat before each call.
 */
package app.view.wrap;

import android.view.WindowInsetsController;

import androidx.core.view.WindowInsetsControllerCompat;

public final class InsetsChangedForwarder implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final WindowInsetsControllerCompat impl;

    public final WindowInsetsControllerCompat.OnControllableInsetsChangedListener listener;

    public InsetsChangedForwarder(WindowInsetsControllerCompat impl, WindowInsetsControllerCompat.OnControllableInsetsChangedListener listener) {
        this.impl = impl;
        this.listener = listener;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        // The type mask is passed through untouched; only the controller is converted to its
        // compat form.
        listener.onControllableInsetsChanged(WindowInsetsControllerCompat.toWindowInsetsControllerCompat(controller), typeMask);
    }
}
