/*
 * Declares the binding for the chat_group_dialog_money_withdraw_tip layout. It exposes the click
 * icon and the rent and title text views and holds three bindable variables: the title and rent
 * counts and a continue-click callback, whose setters a subclass implements. The inflate overloads
 * resolve to ViewDataBinding.inflateInternal with that layout, and the shorter ones supply
 * DataBindingUtil's default component. bind wraps a view already inflated from the same layout.
 */
package com.garrilix.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.group.R;
import com.garrilix.group.chat_group.ui.dialog.ChatGroupMoneyWithdrawTipDialog;

public abstract class ChatGroupDialogMoneyWithdrawTipBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView clickIcon;

  @NonNull
  public final AppCompatTextView rentText;

  @NonNull
  public final AppCompatTextView titleText;

  @Bindable
  protected Integer titleCount;

  @Bindable
  protected Integer rentCount;

  @Bindable
  protected ChatGroupMoneyWithdrawTipDialog.ContinueClickListener callback;

  /**
   * Of the six views passed in, only clickIcon, rentText and titleText are kept as fields here.
   * The parameter order must match the order the subclass passes its mapped views.
   */
  protected ChatGroupDialogMoneyWithdrawTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierOne, ShapeConstraintLayout clMain,
      AppCompatImageView clickIcon, LottieAnimationView lavFinger, AppCompatTextView rentText,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickIcon = clickIcon;
    this.rentText = rentText;
    this.titleText = titleText;
  }

  /**
   * Each setter in the subclass marks its own dirty bit, so only the affected text view is
   * reformatted.
   */
  public abstract void setTitleCount(@Nullable Integer titleCount);

  public abstract void setRentCount(@Nullable Integer rentCount);

  public abstract void setCallback(
      @Nullable ChatGroupMoneyWithdrawTipDialog.ContinueClickListener callback);

  @NonNull
  public static ChatGroupDialogMoneyWithdrawTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupDialogMoneyWithdrawTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatGroupDialogMoneyWithdrawTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatGroupDialogMoneyWithdrawTipBinding>inflateInternal(inflater, R.layout.chat_group_dialog_money_withdraw_tip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatGroupDialogMoneyWithdrawTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached hierarchy that the caller places
    // itself.
    return ViewDataBinding.<ChatGroupDialogMoneyWithdrawTipBinding>inflateInternal(inflater, R.layout.chat_group_dialog_money_withdraw_tip, null, false, component);
  }

  public static ChatGroupDialogMoneyWithdrawTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatGroupDialogMoneyWithdrawTipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a chat_group_dialog_money_withdraw_tip layout.
    return (ChatGroupDialogMoneyWithdrawTipBinding)bind(component, view, R.layout.chat_group_dialog_money_withdraw_tip);
  }
}
