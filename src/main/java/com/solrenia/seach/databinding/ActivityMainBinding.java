/*
 * Exposes the eight buttons of the activity_main layout as typed fields and carries one bindable
 * click listener. Inflation and binding go through static methods that give R.layout.activity_main
 * to ViewDataBinding, which creates the concrete subclass; that subclass collects the buttons and
 * passes them here. setOnClickListener is implemented by the subclass and fills the field that
 * getOnClickListener returns.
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
 * Binding for the activity_main layout: one field per view id, named after the id.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final Button mainScanPhoto;

  @NonNull
  public final Button mainScanVideo;

  @NonNull
  public final Button mainAlbum;

  @NonNull
  public final Button mainRecycleBin;

  @NonNull
  public final Button mainContacts;

  @NonNull
  public final Button mainCallLogs;

  @NonNull
  public final Button mainSms;

  @NonNull
  public final Button mainMine;

  /**
   * Holds the listener last given to the subclass's setOnClickListener; null before any call.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Stores the eight buttons in the order the subclass's id table gives them; no listener is
   * attached here.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button mainScanPhoto,
      Button mainScanVideo,
      Button mainAlbum,
      Button mainRecycleBin,
      Button mainContacts,
      Button mainCallLogs,
      Button mainSms,
      Button mainMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainScanPhoto = mainScanPhoto;
    this.mainScanVideo = mainScanVideo;
    this.mainAlbum = mainAlbum;
    this.mainRecycleBin = mainRecycleBin;
    this.mainContacts = mainContacts;
    this.mainCallLogs = mainCallLogs;
    this.mainSms = mainSms;
    this.mainMine = mainMine;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, null unless one was registered, and inflates with
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches inflateInternal, which inflates the layout, joins it to root
    // when attachToRoot is true and returns the binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and nothing is attached, the caller places getRoot() in a hierarchy
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view inflated from R.layout.activity_main; the cast relies on that
    // layout id producing a subclass of this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
