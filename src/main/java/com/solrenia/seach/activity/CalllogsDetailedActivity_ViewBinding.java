/*
 * Fills the name, number and recover fields of a CalllogsDetailedActivity from the window's views,
 * and clears them again. The constructor throws if an id is missing or has another type. unbind
 * nulls the target and the three fields, and a second unbind throws IllegalStateException.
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

public class CalllogsDetailedActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is what tells a repeated unbind apart.
     */
    private CalllogsDetailedActivity target;

    @UiThread
    public CalllogsDetailedActivity_ViewBinding(CalllogsDetailedActivity calllogsDetailedActivity) {
        // The decor view covers the whole window, so the lookup must follow setContentView, as the
        // activity's onCreate does.
        this(calllogsDetailedActivity, calllogsDetailedActivity.getWindow().getDecorView());
    }

    @UiThread
    public CalllogsDetailedActivity_ViewBinding(CalllogsDetailedActivity calllogsDetailedActivity, View view) {
        this.target = calllogsDetailedActivity;
        calllogsDetailedActivity.name_text = Utils.findRequiredViewAsType(view, R.id.phone_name_text, "field 'name_text'", TextView.class);
        calllogsDetailedActivity.num_text = Utils.findRequiredViewAsType(view, R.id.phone_num_text, "field 'num_text'", TextView.class);
        calllogsDetailedActivity.reRecove = Utils.findRequiredViewAsType(view, R.id.recove, "field 'reRecove'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CalllogsDetailedActivity calllogsDetailedActivity = this.target;
        if (calllogsDetailedActivity != null) {
            // Clearing target before the fields makes any later unbind reach the throw below.
            this.target = null;
            calllogsDetailedActivity.name_text = null;
            calllogsDetailedActivity.num_text = null;
            calllogsDetailedActivity.reRecove = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
