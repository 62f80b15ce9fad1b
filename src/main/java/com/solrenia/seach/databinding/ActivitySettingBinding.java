/*
 * Declares typed handles for the views of the activity_setting layout: settingBack, settingShare,
 * settingFeedback, settingCancelSubs, settingNotifySwitch and settingVersionCode. It also declares
 * the click-listener slot. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * activity_setting id, and each bind overload ends in the library's bind for that id, so one
 * static call yields a binding whose fields already point at the views. The subclass implements
 * setOnClickListener and chooses which of these views receive it.
 */
package com.solrenia.seach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.humpbackwhale.recover.master.R;

/**
 * Binding for the activity_setting layout: one field per view id, named after the id.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final Button settingBack;

  @NonNull
  public final TextView settingShare;

  @NonNull
  public final TextView settingFeedback;

  @NonNull
  public final TextView settingCancelSubs;

  /**
   * Declared as an ImageView, so it has no checked state of its own.
   */
  @NonNull
  public final ImageView settingNotifySwitch;

  /**
   * The only view here that the subclass leaves without the shared listener.
   */
  @NonNull
  public final TextView settingVersionCode;

  /**
   * Set only through setOnClickListener if the views are to follow. Writing the field directly
   * flags nothing.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Views arrive in bindings-array order, slots 1 to 6, and are stored once in final fields.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button settingBack,
      TextView settingShare,
      TextView settingFeedback,
      TextView settingCancelSubs,
      ImageView settingNotifySwitch,
      TextView settingVersionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingBack = settingBack;
    this.settingShare = settingShare;
    this.settingFeedback = settingFeedback;
    this.settingCancelSubs = settingCancelSubs;
    this.settingNotifySwitch = settingNotifySwitch;
    this.settingVersionCode = settingVersionCode;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the layout_ attributes on the layout's top view are ignored
    // until it is added to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top view of an inflated activity_setting layout.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
