/*
 * Declares the binding type for the shake-hands dialog layout, exposing its single animation view
 * and static factories. Each bind and inflate overload without a component fills in
 * DataBindingUtil's default component. It then forwards to an overload that names the
 * chat_group_dialog_shake_hands layout, so every path inflates or binds that same layout.
 */
package com.garrilix.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.group.R;

public abstract class ChatGroupDialogShakeHandsBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lavShakeHands;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass watches; the
   * shake-hands subclass passes zero.
   */
  protected ChatGroupDialogShakeHandsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView lavShakeHands) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lavShakeHands = lavShakeHands;
  }

  public static ChatGroupDialogShakeHandsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupDialogShakeHandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatGroupDialogShakeHandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching it to root only when
    // attachToParent is true.
    return ViewDataBinding.<ChatGroupDialogShakeHandsBinding>inflateInternal(inflater, R.layout.chat_group_dialog_shake_hands, root, attachToParent, component);
  }

  @Deprecated
  public static ChatGroupDialogShakeHandsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the shared bind helper returns the general binding type for the
    // given layout.
    return (ChatGroupDialogShakeHandsBinding)bind(component, view, R.layout.chat_group_dialog_shake_hands);
  }

  @Deprecated
  @NonNull
  public static ChatGroupDialogShakeHandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the view is inflated detached.
    return ViewDataBinding.<ChatGroupDialogShakeHandsBinding>inflateInternal(inflater, R.layout.chat_group_dialog_shake_hands, null, false, component);
  }

  @NonNull
  public static ChatGroupDialogShakeHandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
