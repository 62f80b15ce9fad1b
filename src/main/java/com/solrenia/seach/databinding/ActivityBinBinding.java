/*
 * Holds typed references to the views of the activity_bin layout and one bindable click listener,
 * and offers static inflate and bind factories. The factories pass R.layout.activity_bin to
 * ViewDataBinding, which builds the concrete subclass, and that subclass's constructor hands the
 * found views to this constructor. setOnClickListener is left to the subclass, which records the
 * listener for the next binding pass, while getOnClickListener reads the shared field.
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
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Binding for the activity_bin layout: one field per view id, named after the id.
 */
public abstract class ActivityBinBinding extends ViewDataBinding {
  @NonNull
  public final TemplateView binNative;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final LinearLayout binSelect;

  @NonNull
  public final Button binBack;

  @NonNull
  public final Button binDelete;

  @NonNull
  public final Button binRecover;

  @NonNull
  public final Button binShare;

  @NonNull
  public final ImageView binSelectIcon;

  @NonNull
  public final TextView binEmpty;

  @NonNull
  public final RecyclerView binRecyclerView;

  /**
   * Written by the subclass's setOnClickListener and read back by getOnClickListener; it stays
   * null until a listener is set.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The view arguments arrive already cast by the subclass in the order of its id table; this
   * constructor only stores them and attaches no listeners.
   */
  public ActivityBinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TemplateView binNative,
      LinearLayout actionContainer,
      LinearLayout binSelect,
      Button binBack,
      Button binDelete,
      Button binRecover,
      Button binShare,
      ImageView binSelectIcon,
      TextView binEmpty,
      RecyclerView binRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.binNative = binNative;
    this.actionContainer = actionContainer;
    this.binSelect = binSelect;
    this.binBack = binBack;
    this.binDelete = binDelete;
    this.binRecover = binRecover;
    this.binShare = binShare;
    this.binSelectIcon = binSelectIcon;
    this.binEmpty = binEmpty;
    this.binRecyclerView = binRecyclerView;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityBinBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component registered with DataBindingUtil, which is null when none was
    // set, and inflates with no parent through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end in inflateInternal, which inflates the layout, adds it to root
    // when attachToRoot is true and returns the binding made for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached here, so the caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bin, null, false, component);
  }

  public static ActivityBinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBinBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from R.layout.activity_bin; the cast holds
    // because that layout id maps to a subclass of this type.
    return (ActivityBinBinding)bind(component, view, R.layout.activity_bin);
  }
}
