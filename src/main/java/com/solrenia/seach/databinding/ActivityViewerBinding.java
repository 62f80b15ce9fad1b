/*
 * Declares typed handles for viewerBack, viewerPlayer and viewerRestore in the activity_viewer
 * layout, plus the click-listener slot the subclass applies. The inflate overloads end in
 * ViewDataBinding.inflateInternal with the activity_viewer id, and bind ends in the library's bind
 * for the same id. Callers receive the subclass the library maps to that layout, with fields set
 * to the views.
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
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Binding for the activity_viewer layout: one field per view id, named after the id.
 */
public abstract class ActivityViewerBinding extends ViewDataBinding {
  @NonNull
  public final Button viewerBack;

  /**
   * A StyledPlayerView. The binding only exposes it and never attaches a listener or a player to
   * it.
   */
  @NonNull
  public final StyledPlayerView viewerPlayer;

  @NonNull
  public final Button viewerRestore;

  /**
   * Changes made here reach the buttons only through setOnClickListener, which raises the dirty
   * bit.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The three views arrive in bindings-array order, slots 1 to 3.
   */
  public ActivityViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button viewerBack,
      StyledPlayerView viewerPlayer,
      Button viewerRestore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewerBack = viewerBack;
    this.viewerPlayer = viewerPlayer;
    this.viewerRestore = viewerRestore;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_viewer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_viewer, null, false, component);
  }

  public static ActivityViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top view of an inflated activity_viewer layout.
    return (ActivityViewerBinding)bind(component, view, R.layout.activity_viewer);
  }
}
