/*
 * Fills the name and recover fields of a ConstactsDetailedActivity from views found in the window,
 * and clears them again. A missing id or a view of another type makes the constructor throw.
 * unbind nulls the target and both fields, and a second call throws IllegalStateException.
 */
package com.solrenia.seach.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.game.humpbackwhale.recover.master.R;

public class ConstactsDetailedActivity_ViewBinding implements Unbinder {
    private ConstactsDetailedActivity target;

    @UiThread
    public ConstactsDetailedActivity_ViewBinding(ConstactsDetailedActivity constactsDetailedActivity) {
        // The decor view spans the window, so this must run after setContentView.
        this(constactsDetailedActivity, constactsDetailedActivity.getWindow().getDecorView());
    }

    @UiThread
    public ConstactsDetailedActivity_ViewBinding(ConstactsDetailedActivity constactsDetailedActivity, View view) {
        this.target = constactsDetailedActivity;
        constactsDetailedActivity.name_text = Utils.findRequiredViewAsType(view, R.id.phone_name_text, "field 'name_text'", TextView.class);
        constactsDetailedActivity.reRecove = Utils.findRequiredViewAsType(view, R.id.recove, "field 'reRecove'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ConstactsDetailedActivity constactsDetailedActivity = this.target;
        if (constactsDetailedActivity != null) {
            // Target is cleared first, so any repeated unbind lands on the exception.
            this.target = null;
            constactsDetailedActivity.name_text = null;
            constactsDetailedActivity.reRecove = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
