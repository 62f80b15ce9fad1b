/*
 * View binding for PurchaseActivity, located by ButterKnife.bind through its class name suffix.
 * The constructor fills the two price text fields and wires debounced listeners on btn_Pur,
 * btnSubannual and btnClose to onBtnPur, onFreeClick and btnClose. unbind removes the listeners
 * and nulls every reference. The one-argument constructor binds against the window's decor view.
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

public class PurchaseActivity_ViewBinding implements Unbinder {
    private PurchaseActivity target;

    private View payView;
    private View freeView;
    private View closeView;

    @UiThread
    public PurchaseActivity_ViewBinding(PurchaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PurchaseActivity_ViewBinding(final PurchaseActivity target, View source) {
        this.target = target;

        // View id tv_free_1 is bound into the field named btnSubFree.
        target.btnSubFree = Utils.findRequiredViewAsType(source, R.id.tv_free_1, "field 'btnSubFree'", TextView.class);
        target.tv_pur = Utils.findRequiredViewAsType(source, R.id.tv_pur, "field 'tv_pur'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_Pur, "method 'onBtnPur'");
        payView = view;

        // The clicked view is forwarded to onBtnPur; debouncing drops repeat taps within the same
        // frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onBtnPur(p);
            }
        });
        // The btnSubannual view is routed to onFreeClick.
        view = Utils.findRequiredView(source, R.id.btnSubannual, "method 'onFreeClick'");
        freeView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onFreeClick(p);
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
        PurchaseActivity target = this.target;
        // Calling unbind a second time throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.btnSubFree = null;
            target.tv_pur = null;

            // Removing the listeners drops the anonymous classes that capture the activity, so the
            // views no longer reference it.
            payView.setOnClickListener(null);
            payView = null;
            freeView.setOnClickListener(null);
            freeView = null;
            closeView.setOnClickListener(null);
            closeView = null;
        }
    }
}
