/*
 * Fills the seven widget fields of an AbstractSearchActivity with views looked up by id, and
 * clears them again. The one-argument constructor takes the window's decor view as the root. The
 * two-argument constructor resolves each id with findRequiredViewAsType, which throws if the view
 * is absent or has another type. unbind nulls the target and every field, so those fields must not
 * be used after it.
 */
package com.solrenia.seach.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.game.humpbackwhale.recover.master.R;

public class AbstractSearchActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled; set to null by unbind, which is how a second unbind
     * is detected.
     */
    private AbstractSearchActivity target;

    @UiThread
    public AbstractSearchActivity_ViewBinding(AbstractSearchActivity abstractSearchActivity) {
        // The decor view is the root of the whole window, so any id in the layout passed to
        // setContentView can be found, but only after that call has run.
        this(abstractSearchActivity, abstractSearchActivity.getWindow().getDecorView());
    }

    @UiThread
    public AbstractSearchActivity_ViewBinding(AbstractSearchActivity abstractSearchActivity, View view) {
        this.target = abstractSearchActivity;
        // The quoted field name only appears in the exception message when R.id.bar_text is
        // missing from the layout.
        abstractSearchActivity.bar_text = Utils.findRequiredViewAsType(view, R.id.bar_text, "field 'bar_text'", TextView.class);
        abstractSearchActivity.scanningDetailed = Utils.findRequiredViewAsType(view, R.id.scanning_detailed, "field 'scanningDetailed'", TextView.class);
        abstractSearchActivity.tv_noting = Utils.findRequiredViewAsType(view, R.id.tv_noting, "field 'tv_noting'", TextView.class);
        abstractSearchActivity.progressBar = Utils.findRequiredViewAsType(view, R.id.scan_progress_bar, "field 'progressBar'", NumberProgressBar.class);
        abstractSearchActivity.scanning = Utils.findRequiredViewAsType(view, R.id.scanning, "field 'scanning'", TextView.class);
        abstractSearchActivity.reRecove = Utils.findRequiredViewAsType(view, R.id.recove, "field 'reRecove'", RelativeLayout.class);
        abstractSearchActivity.rc_list = Utils.findRequiredViewAsType(view, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AbstractSearchActivity abstractSearchActivity = this.target;
        if (abstractSearchActivity != null) {
            // Clearing target first means a repeated unbind reaches the IllegalStateException
            // instead of nulling the fields twice.
            this.target = null;
            abstractSearchActivity.bar_text = null;
            abstractSearchActivity.scanningDetailed = null;
            abstractSearchActivity.tv_noting = null;
            abstractSearchActivity.progressBar = null;
            abstractSearchActivity.scanning = null;
            abstractSearchActivity.reRecove = null;
            abstractSearchActivity.rc_list = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
