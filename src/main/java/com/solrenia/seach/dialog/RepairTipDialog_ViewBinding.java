/*
 * Binds the tip dialog's two buttons by id to its fields and routes their clicks to btnYes and
 * btnNo. unbind clears both fields and listeners and rejects a second call.
 */
package com.solrenia.seach.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.game.humpbackwhale.recover.master.R;

public class RepairTipDialog_ViewBinding implements Unbinder {

  private RepairTipDialog target;

  private View yesView;

  private View noView;

  @UiThread
  public RepairTipDialog_ViewBinding(RepairTipDialog target) {
    // The dialog view itself is the root searched for ids.
    this(target, target);
  }

  @UiThread
  public RepairTipDialog_ViewBinding(final RepairTipDialog target, View source) {
    this.target = target;

    // A missing id throws IllegalStateException quoting this description, and castView checks that
    // the view is a Button.
    View yesView = Utils.findRequiredView(source, R.id.dialog_fragment_yes, "field 'btnYes' and method 'btnYes'");
    target.btnYes = Utils.castView(yesView, R.id.dialog_fragment_yes, "field 'btnYes'", Button.class);
    this.yesView = yesView;
    // Debounced, so a rapid double tap results in one call.
    yesView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnYes();
      }
    });
    View noView = Utils.findRequiredView(source, R.id.dialog_fragment_no, "field 'btnNo' and method 'btnNo'");
    target.btnNo = Utils.castView(noView, R.id.dialog_fragment_no, "field 'btnNo'", Button.class);
    this.noView = noView;
    noView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnNo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairTipDialog target = this.target;
    // target is null only after unbind has run, so this catches repeated unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnYes = null;
    target.btnNo = null;

    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
