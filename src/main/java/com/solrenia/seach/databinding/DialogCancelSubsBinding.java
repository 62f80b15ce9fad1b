/*
 * Declares typed handles for the two buttons of the dialog_cancel_subs layout and the
 * click-listener slot that the subclass applies to both. The inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and bind ends in the library's bind for the
 * same id. Each returns the subclass the library maps to the layout.
 */
package com.solrenia.seach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.humpbackwhale.recover.master.R;

/**
 * Binding for the dialog_cancel_subs layout: one field per view id, named after the id.
 */
public abstract class DialogCancelSubsBinding extends ViewDataBinding {
  @NonNull
  public final Button dialogManage;

  @NonNull
  public final Button dialogUpgrade;

  /**
   * Only setOnClickListener makes the buttons pick up a new value. A direct write to this field is
   * not applied.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The buttons arrive in bindings-array order, slots 1 and 2.
   */
  public DialogCancelSubsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button dialogManage,
      Button dialogUpgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogManage = dialogManage;
    this.dialogUpgrade = dialogUpgrade;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static DialogCancelSubsBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCancelSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the inflated top view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cancel_subs, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCancelSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cancel_subs, null, false, component);
  }

  public static DialogCancelSubsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCancelSubsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top view of an inflated dialog_cancel_subs layout.
    return (DialogCancelSubsBinding)bind(component, view, R.layout.dialog_cancel_subs);
  }
}
