/*
 * Binds a RestoreDialog to its layout. The constructor finds two tip text views and the watch and
 * pay buttons under a source view, and stores the text views in the dialog's fields. Clicks on
 * both buttons go to the dialog's onViewClicked through debouncing listeners. unbind undoes this
 * once, nulling the fields and removing the listeners.
 */
package com.solrenia.seach.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.game.humpbackwhale.recover.master.R;

public class RestoreDialog_ViewBinding implements Unbinder {
  private RestoreDialog target;

  private View watchButton;

  private View payButton;

  @UiThread
  public RestoreDialog_ViewBinding(RestoreDialog target) {
    // The dialog acts as its own root view for every lookup.
    this(target, target);
  }

  @UiThread
  public RestoreDialog_ViewBinding(final RestoreDialog target, View source) {
    this.target = target;

    target.payTip1 = Utils.findRequiredViewAsType(source, R.id.restore_pay_tip1, "field 'payTip1'", TextView.class);
    target.watchTip = Utils.findRequiredViewAsType(source, R.id.restore_watch_tip, "field 'watchTip'", TextView.class);
    View view;
    // Both buttons share one handler, so onViewClicked must tell them apart by the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.restore_watch, "method 'onViewClicked'");
    watchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.restore_pay, "method 'onViewClicked'");
    payButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RestoreDialog target = this.target;
    // Clearing target first means unbind works only once; a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payTip1 = null;
    target.watchTip = null;

    watchButton.setOnClickListener(null);
    watchButton = null;
    payButton.setOnClickListener(null);
    payButton = null;
  }
}
