/*
 * Declares the typed handle to the sleep recording layout. Fields expose six of its views, a
 * bindable proxyClick field holds the click handler, and static factories inflate or bind
 * R.layout.fragment_sleep_recording. Each factory ends in ViewDataBinding.inflateInternal or bind,
 * and uses the default component when none is passed. FragmentSleepRecordingBindingImpl supplies
 * the views through the protected constructor and implements both setters, storing proxyClick for
 * its click callback.
 */
package com.garrilix.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.sleep.ui.fragment.SleepRecordingFragment;
import com.garrilix.sleep.viewmodel.RecordViewModel;

public abstract class FragmentSleepRecordingBinding extends ViewDataBinding {
  /**
   * This is the layout's tap target; the subclass attaches its click callback to this view.
   */
  @NonNull
  public final ShapeLinearLayout rootLayout;

  /**
   * Holds the view with id alarmTv, while hintText, overButton and timeText hold hintTv, overBtn
   * and timeTv.
   */
  @NonNull
  public final TextView alarmText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ShapeTextView overButton;

  /**
   * Holds the view with id statusBar.
   */
  @NonNull
  public final FrameLayout statusBarLayout;

  @NonNull
  public final TextView timeText;

  @Bindable
  protected SleepRecordingFragment.ProxyClick proxyClick;

  /**
   * The subclass passes 0 as _localFieldCount, since this layout observes no fields.
   */
  protected FragmentSleepRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alarmImage, ShapeLinearLayout rootLayout, TextView alarmText, TextView hintText,
      ImageView musicButton, ImageView musicImage, ShapeConstraintLayout musicLayout,
      TextView musicTime, TextView musicTitle, ShapeTextView overButton, FrameLayout statusBarLayout,
      TextView timeText, TextView topText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.alarmText = alarmText;
    this.hintText = hintText;
    this.overButton = overButton;
    this.statusBarLayout = statusBarLayout;
    this.timeText = timeText;
  }

  public abstract void setViewModel(@Nullable RecordViewModel viewModel);

  public abstract void setProxyClick(@Nullable SleepRecordingFragment.ProxyClick proxyClick);

  @NonNull
  public static FragmentSleepRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with root's layout params and adds it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentSleepRecordingBinding>inflateInternal(inflater, com.garrilix.sleep.R.layout.fragment_sleep_recording, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSleepRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root view has default layout params.
    return ViewDataBinding.<FragmentSleepRecordingBinding>inflateInternal(inflater, com.garrilix.sleep.R.layout.fragment_sleep_recording, null, false, component);
  }

  public static FragmentSleepRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepRecordingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already shows this layout, and the result is cast to this type.
    return (FragmentSleepRecordingBinding)bind(component, view, com.garrilix.sleep.R.layout.fragment_sleep_recording);
  }
}
