/*
 * Declares the typed handle for the dialog_viewer layout, which holds a restore button and a
 * click-listener variable. Each static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind, using the default binding component when none is given. Setting the
 * listener is left abstract. The generated implementation stores it and applies it to the button
 * on the next rebind.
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
 * Binding for the dialog_viewer layout: one field per view id, named after the id.
 */
public abstract class DialogViewerBinding extends ViewDataBinding {
  /**
   * The restore button. The constructor receives it already looked up from the inflated layout.
   */
  @NonNull
  public final Button viewerRestore;

  /**
   * Read by getOnClickListener. Only the implementation's setter writes it, and the setter also
   * marks it for the next bind.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The implementation
   * passes 0.
   */
  public DialogViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button viewerRestore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewerRestore = viewerRestore;
  }

  /**
   * Implementations must store the listener and request a rebind. Setting the field alone would
   * leave the button unchanged.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static DialogViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component falls through to inflateInternal as it is.
   */
  @NonNull
  @Deprecated
  public static DialogViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_viewer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_viewer, null, false, component);
  }

  public static DialogViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_viewer.
    return (DialogViewerBinding)bind(component, view, R.layout.dialog_viewer);
  }
}
