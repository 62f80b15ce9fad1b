/*
 * Gives typed access to the views of the activity_bin_rec layout, including a StyledPlayerView and
 * an ImageView, plus one bindable click listener. Static inflate and bind methods hand
 * R.layout.activity_bin_rec to ViewDataBinding, which creates the concrete subclass; that subclass
 * finds the views and passes them to this constructor. The subclass implements setOnClickListener
 * and stores into the shared field that getOnClickListener reads.
 */
package com.solrenia.seach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.humpbackwhale.recover.master.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Binding for the activity_bin_rec layout: one field per view id, named after the id.
 */
public abstract class ActivityBinRecBinding extends ViewDataBinding {
  @NonNull
  public final Button binItemBack;

  @NonNull
  public final Button binItemDelete;

  @NonNull
  public final Button binItemRecover;

  @NonNull
  public final Button binItemShare;

  @NonNull
  public final StyledPlayerView binItemPlayer;

  @NonNull
  public final ImageView binItemImage;

  @NonNull
  public final LinearLayout statusLayout;

  /**
   * Null until the subclass's setOnClickListener stores a listener; this class never writes it.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Only stores the seven views in the order the subclass casts them, with no listener or player
   * setup.
   */
  public ActivityBinRecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button binItemBack,
      Button binItemDelete,
      Button binItemRecover,
      Button binItemShare,
      StyledPlayerView binItemPlayer,
      ImageView binItemImage,
      LinearLayout statusLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.binItemBack = binItemBack;
    this.binItemDelete = binItemDelete;
    this.binItemRecover = binItemRecover;
    this.binItemShare = binItemShare;
    this.binItemPlayer = binItemPlayer;
    this.binItemImage = binItemImage;
    this.statusLayout = statusLayout;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityBinRecBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to whatever default component DataBindingUtil holds, which may be null, and
    // inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBinRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBinRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared end point of the inflate overloads: inflateInternal inflates the layout, attaches
    // it to root only when attachToRoot is true and returns its binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bin_rec, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBinRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the returned binding's root view is not yet in any
    // hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bin_rec, null, false, component);
  }

  public static ActivityBinRecBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBinRecBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for a view already inflated from R.layout.activity_bin_rec; the cast
    // depends on that layout id mapping to a subclass of this type.
    return (ActivityBinRecBinding)bind(component, view, R.layout.activity_bin_rec);
  }
}
