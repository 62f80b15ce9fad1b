/*
 * Declares typed handles for the views of the activity_restore layout, a slot for one click
 * listener, and the static calls that inflate or bind the layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in the
 * library's own bind for the same id. Callers get back the subclass the library maps to the
 * layout, with its fields already pointing at the views. The subclass implements
 * setOnClickListener and decides which views receive the listener.
 */
package com.solrenia.seach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.game.humpbackwhale.recover.master.R;

/**
 * Binding for the activity_restore layout: one field per view id, named after the id.
 */
public abstract class ActivityRestoreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final Button restoreBack;

  /**
   * Holds the listener last passed to setOnClickListener. Assigning this public field directly
   * sets no dirty bit, so the views keep their old listener until setOnClickListener is called.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The views arrive in the order of the subclass's bindings array, slots 1 to 6. _localFieldCount
   * goes to ViewDataBinding as the number of observed fields.
   */
  public ActivityRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      LinearLayout emptyLayout,
      TextView titleText,
      ImageView emptyImage,
      TextView emptyTitle,
      Button restoreBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.titleText = titleText;
    this.emptyImage = emptyImage;
    this.emptyTitle = emptyTitle;
    this.restoreBack = restoreBack;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the default DataBindingComponent, then inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated top view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_restore, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_restore, null, false, component);
  }

  public static ActivityRestoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRestoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top view of an inflated activity_restore layout.
    return (ActivityRestoreBinding)bind(component, view, R.layout.activity_restore);
  }
}
