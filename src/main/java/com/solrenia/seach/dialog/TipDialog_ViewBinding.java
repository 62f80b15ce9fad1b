/*
 * Binds a TipDialog to its layout. The constructor finds the title, content and OK views under the
 * source view and stores them in the dialog. Clicks on OK and cancel go to onViewClicked through
 * debouncing listeners. unbind clears those fields and listeners and may run once; a second call
 * throws IllegalStateException.
 */
package com.solrenia.seach.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.game.humpbackwhale.recover.master.R;

public class TipDialog_ViewBinding implements Unbinder {
  private TipDialog target;

  private View okButton;

  private View cancelButton;

  @UiThread
  public TipDialog_ViewBinding(TipDialog target) {
    // ButterKnife.bind(this) in TipDialog reaches this constructor, with the dialog as its own
    // root.
    this(target, target);
  }

  @UiThread
  public TipDialog_ViewBinding(final TipDialog target, View source) {
    this.target = target;

    target.tipTitle = Utils.findRequiredViewAsType(source, R.id.tip_title, "field 'tipTitle'", TextView.class);
    target.tipContent = Utils.findRequiredViewAsType(source, R.id.tip_content, "field 'tipContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tip_ok, "field 'tipOk' and method 'onViewClicked'");
    // The OK view is both stored as a Button field and given a listener; castView fails if the
    // view is not a Button.
    target.tipOk = Utils.castView(view, R.id.tip_ok, "field 'tipOk'", Button.class);
    okButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tip_cancel, "method 'onViewClicked'");
    // Kept so unbind can remove the listener, since the cancel view has no field in the dialog.
    cancelButton = view;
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
    TipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipTitle = null;
    target.tipContent = null;
    target.tipOk = null;

    okButton.setOnClickListener(null);
    okButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
