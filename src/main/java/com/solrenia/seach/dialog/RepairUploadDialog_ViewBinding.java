/*
 * Assigns the dialog's progress text view from its layout by id, with a type check, and clears it
 * again on unbind; this binding sets no click handlers.
 */
package com.solrenia.seach.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.game.humpbackwhale.recover.master.R;

public class RepairUploadDialog_ViewBinding implements Unbinder {

  private RepairUploadDialog target;

  @UiThread
  public RepairUploadDialog_ViewBinding(RepairUploadDialog target) {
    this(target, target);
  }

  @UiThread
  public RepairUploadDialog_ViewBinding(RepairUploadDialog target, View source) {
    this.target = target;

    target.uploadProgress = Utils.findRequiredViewAsType(source, R.id.repair_upload_progress, "field 'uploadProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairUploadDialog target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadProgress = null;
  }
}
