/*
 * Forwards each touch event on a view to the held DragStartHelper, returning whether the helper
 * consumed it.
 */
package app.view.wrap;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.DragStartHelper;

public final class DragTouchListener implements View.OnTouchListener {
    public final DragStartHelper helper;

    public DragTouchListener(DragStartHelper helper) {
        this.helper = helper;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return helper.onTouch(view, event);
    }
}
