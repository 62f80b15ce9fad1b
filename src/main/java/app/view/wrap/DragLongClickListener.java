/*
 * Forwards each long click on a view to the held DragStartHelper and returns its verdict on
 * whether the event was consumed.
 */
package app.view.wrap;

import android.view.View;

import androidx.core.view.DragStartHelper;

public final class DragLongClickListener implements View.OnLongClickListener {
    public final DragStartHelper helper;

    public DragLongClickListener(DragStartHelper helper) {
        this.helper = helper;
    }

    @Override
    public final boolean onLongClick(View view) {
        return helper.onLongClick(view);
    }
}
