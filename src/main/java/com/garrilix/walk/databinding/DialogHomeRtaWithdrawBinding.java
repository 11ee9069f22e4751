/*
 * Holds typed references to the views of the dialog_home_rta_withdraw layout and the dialog's
 * button handler. It also offers static factories that inflate or bind that layout. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_home_rta_withdraw, using DataBindingUtil's default component unless a caller
 * passes one. The concrete subclass finds the views, hands them to the constructor and implements
 * setDialog, so that clicks reach the handler.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.dialog.HomeRtaWithdrawDialog;

public abstract class DialogHomeRtaWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final TextView adHintTv;

  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final AppCompatImageView ivCloseIcon;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * Written by setDialog and read when a click arrives, so it is null until a handler is set.
   */
  @Bindable
  protected HomeRtaWithdrawDialog.ButtonHandler dialog;

  protected DialogHomeRtaWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adHintTv, ConstraintLayout clBtn, Guideline glOne, AppCompatImageView ivCloseIcon,
      AppCompatImageView ivOutBg, AppCompatTextView tvConfirm, View vLineOne) {
    // Seven views arrive but only four are stored; glOne, ivOutBg and vLineOne are not kept in any
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.adHintTv = adHintTv;
    this.clBtn = clBtn;
    this.ivCloseIcon = ivCloseIcon;
    this.tvConfirm = tvConfirm;
  }

  public abstract void setDialog(@Nullable HomeRtaWithdrawDialog.ButtonHandler dialog);

  @NonNull
  public static DialogHomeRtaWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeRtaWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeRtaWithdrawBinding>inflateInternal(inflater, R.layout.dialog_home_rta_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeRtaWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeRtaWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached and without layout
    // params from a parent, so the caller adds it.
    return ViewDataBinding.<DialogHomeRtaWithdrawBinding>inflateInternal(inflater, R.layout.dialog_home_rta_withdraw, null, false, component);
  }

  public static DialogHomeRtaWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeRtaWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding returned for this layout id to this type.
    return (DialogHomeRtaWithdrawBinding)bind(component, view, R.layout.dialog_home_rta_withdraw);
  }
}
