/*
 * Declares typed handles for the title, container and two buttons of the activity_scan layout,
 * plus the click-listener slot that the subclass applies. The inflate overloads end in
 * ViewDataBinding.inflateInternal with the activity_scan id, and bind ends in the library's bind
 * for the same id. Each call returns the subclass the library maps to that layout.
 */
package com.solrenia.seach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.humpbackwhale.recover.master.R;

/**
 * Binding for the activity_scan layout: one field per view id, named after the id.
 */
public abstract class ActivityScanBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout scanContainer;

  @NonNull
  public final Button scanRestore;

  @NonNull
  public final Button scanBack;

  /**
   * Public and writable, but only setOnClickListener flags a change. A direct assignment is never
   * pushed to the buttons.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The view arguments follow the subclass's bindings array, slots 1 to 4.
   */
  public ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      FrameLayout scanContainer,
      Button scanRestore,
      Button scanBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.scanContainer = scanContainer;
    this.scanRestore = scanRestore;
    this.scanBack = scanBack;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Picks the library's default component, then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only lends
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan, null, false, component);
  }

  public static ActivityScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top view of an inflated activity_scan layout.
    return (ActivityScanBinding)bind(component, view, R.layout.activity_scan);
  }
}
