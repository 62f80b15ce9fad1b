/*
 * Gives typed references to the activity_mine layout's two buttons and three text views, and one
 * bindable click listener. Static inflate and bind methods pass R.layout.activity_mine to
 * ViewDataBinding, which makes the concrete subclass; the subclass finds the views and calls this
 * constructor. setOnClickListener belongs to the subclass and stores into the field returned by
 * getOnClickListener.
 */
package com.solrenia.seach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.humpbackwhale.recover.master.R;

/**
 * Binding for the activity_mine layout: one field per view id, named after the id.
 */
public abstract class ActivityMineBinding extends ViewDataBinding {
  @NonNull
  public final Button backImage;

  @NonNull
  public final Button upgradeButton;

  @NonNull
  public final TextView ratingLayout;

  @NonNull
  public final TextView moreLayout;

  @NonNull
  public final TextView settingLayout;

  /**
   * Set only by the subclass's setOnClickListener; null until then.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Keeps the five views as the subclass casts them; clicks are wired later by the binding pass,
   * not here.
   */
  public ActivityMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backImage,
      Button upgradeButton,
      TextView ratingLayout,
      TextView moreLayout,
      TextView settingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.upgradeButton = upgradeButton;
    this.ratingLayout = ratingLayout;
    this.moreLayout = moreLayout;
    this.settingLayout = settingLayout;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component from DataBindingUtil may be null; inflation here has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here; inflateInternal inflates the layout, attaches it to root
    // only if attachToRoot is true and returns its binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root is given, so the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine, null, false, component);
  }

  public static ActivityMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Makes the binding for a view inflated from R.layout.activity_mine; the cast holds because
    // that layout id maps to a subclass of this type.
    return (ActivityMineBinding)bind(component, view, R.layout.activity_mine);
  }
}
