/*
 * Connects a RepairDialog to its layout: each button and text view found by id is assigned to the
 * dialog's public field. The three buttons get click listeners that call the dialog's methods of
 * the same names. unbind reverses this by clearing the fields and listeners, and may run only once
 * per binding.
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

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class RepairDialog_ViewBinding implements Unbinder {

  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private RepairDialog target;

  /**
   * Clicked views are kept so unbind can detach their listeners after the dialog's fields are
   * cleared.
   */
  private View yesView;

  private View noView;

  private View successView;

  @UiThread
  public RepairDialog_ViewBinding(RepairDialog target) {
    // The dialog is itself a View, so it serves as the root searched for ids.
    this(target, target);
  }

  @UiThread
  public RepairDialog_ViewBinding(final RepairDialog target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException quoting this description if the id is absent
    // from the layout; castView then checks the Button type.
    View yesView = Utils.findRequiredView(source, R.id.dialog_repair_yes, "field 'btnYes' and method 'btnYes'");
    target.btnYes = Utils.castView(yesView, R.id.dialog_repair_yes, "field 'btnYes'", Button.class);
    this.yesView = yesView;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // processed, so a double tap does not fire btnYes twice.
    yesView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnYes();
      }
    });
    View noView = Utils.findRequiredView(source, R.id.dialog_repair_no, "field 'btnNo' and method 'btnNo'");
    target.btnNo = Utils.castView(noView, R.id.dialog_repair_no, "field 'btnNo'", Button.class);
    this.noView = noView;
    noView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnNo();
      }
    });
    View successView = Utils.findRequiredView(source, R.id.dialog_repair_success, "field 'btnSuccess' and method 'btnSuccess'");
    target.btnSuccess = Utils.castView(successView, R.id.dialog_repair_success, "field 'btnSuccess'", Button.class);
    this.successView = successView;
    successView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSuccess();
      }
    });
    // Views without click handlers are looked up and type-checked in one step.
    target.repairTitle = Utils.findRequiredViewAsType(source, R.id.dialog_repair_title, "field 'repairTitle'", TextView.class);
    target.repairTip0 = Utils.findRequiredViewAsType(source, R.id.dialog_repair_tip_0, "field 'repairTip0'", TextView.class);
    target.repairTip1 = Utils.findRequiredViewAsType(source, R.id.dialog_repair_tip_1, "field 'repairTip1'", TextView.class);
    target.repairTip2 = Utils.findRequiredViewAsType(source, R.id.dialog_repair_tip_2, "field 'repairTip2'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dialog_repair_progress, "field 'progressBar'", MaterialProgressBar.class);
    target.progressSize = Utils.findRequiredViewAsType(source, R.id.dialog_repair_progress_size, "field 'progressSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairDialog target = this.target;
    // A second unbind fails with an exception rather than acting on cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnYes = null;
    target.btnNo = null;
    target.btnSuccess = null;
    target.repairTitle = null;
    target.repairTip0 = null;
    target.repairTip1 = null;
    target.repairTip2 = null;
    target.progressBar = null;
    target.progressSize = null;

    // Removing the listeners means the views no longer reference the dialog through them.
    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
    successView.setOnClickListener(null);
    successView = null;
  }
}
