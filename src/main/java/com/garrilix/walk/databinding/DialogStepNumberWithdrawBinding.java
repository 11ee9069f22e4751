/*
 * Declares the typed view holder for the dialog_step_number_withdraw layout. Its static inflate
 * and bind factories pass the layout id to the data binding runtime, which builds
 * DialogStepNumberWithdrawBindingImpl, and the protected constructor keeps the resulting views in
 * public final fields. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, so every path
 * ends in inflateInternal or the runtime bind.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public abstract class DialogStepNumberWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStepCount;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the implementation
   * passes 0.
   */
  protected DialogStepNumberWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvHint, TextView tvNum, TextView tvStepCount, TextView tvTips,
      TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvNum = tvNum;
    this.tvStepCount = tvStepCount;
    this.tvTips = tvTips;
    this.tvWithdraw = tvWithdraw;
  }

  @NonNull
  public static DialogStepNumberWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a component installed through
    // DataBindingUtil.setDefaultComponent applies here as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStepNumberWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogStepNumberWithdrawBinding>inflateInternal(inflater, R.layout.dialog_step_number_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStepNumberWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStepNumberWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must place getRoot() in a
    // container or dialog itself.
    return ViewDataBinding.<DialogStepNumberWithdrawBinding>inflateInternal(inflater, R.layout.dialog_step_number_withdraw, null, false, component);
  }

  public static DialogStepNumberWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStepNumberWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime looks up the binding for this layout id, and the result is cast to this type.
    return (DialogStepNumberWithdrawBinding)bind(component, view, R.layout.dialog_step_number_withdraw);
  }
}
