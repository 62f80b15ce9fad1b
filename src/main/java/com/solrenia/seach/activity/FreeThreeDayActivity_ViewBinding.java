/*
 * View binding for FreeThreeDayActivity, located by ButterKnife.bind through its class name
 * suffix. The constructor fills tv_Free and wires debounced click listeners on btnSubFree and
 * btnClose to onSubFree and btnClose. unbind detaches both listeners and clears the references.
 * The one-argument constructor binds against the window's decor view.
 */
package com.solrenia.seach.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.game.humpbackwhale.recover.master.R;

public class FreeThreeDayActivity_ViewBinding implements Unbinder {
    private FreeThreeDayActivity target;

    /**
     * Kept so unbind can remove its listener.
     */
    private View subFreeView;
    private View closeView;

    @UiThread
    public FreeThreeDayActivity_ViewBinding(FreeThreeDayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FreeThreeDayActivity_ViewBinding(final FreeThreeDayActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is of another type, naming the field in the
        // message.
        target.tv_Free = Utils.findRequiredViewAsType(source, R.id.tv_Free, "field 'tv_Free'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btnSubFree, "method 'onSubFree'");
        subFreeView = view;

        // Debouncing ignores repeated taps until the next frame, so a double tap does not start
        // two purchase flows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onSubFree();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnClose, "method 'btnClose'");
        closeView = view;


        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.btnClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FreeThreeDayActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tv_Free = null;

            subFreeView.setOnClickListener(null);
            subFreeView = null;
            closeView.setOnClickListener(null);
            closeView = null;
        }
    }
}
