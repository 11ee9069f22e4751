/*
 * Declares the public views of the dialog built from dialog_withdraw_red_result, along with its
 * static factories. Each overload without a component passes DataBindingUtil.getDefaultComponent()
 * to the deprecated overload that takes one. The two bind methods attach to a view of this layout
 * that is already inflated.
 */
package com.garrilix.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.group.R;

public abstract class DialogWithdrawRedResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView extraIv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView continueTv;

  /**
   * Parameter order must match the arguments the subclass passes: several parameters share a type,
   * so a reorder would silently swap which view each field gets.
   */
  protected DialogWithdrawRedResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bgIv, ImageView closeIv, ImageView extraIv, TextView moneyTv,
      TextView plusTv, ImageView topIv, TextView continueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.extraIv = extraIv;
    this.moneyTv = moneyTv;
    this.continueTv = continueTv;
  }

  @NonNull
  public static DialogWithdrawRedResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawRedResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root, or whether root only lends
    // layout params.
    return ViewDataBinding.<DialogWithdrawRedResultBinding>inflateInternal(inflater, R.layout.dialog_withdraw_red_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithdrawRedResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawRedResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawRedResultBinding>inflateInternal(inflater, R.layout.dialog_withdraw_red_result, null, false, component);
  }

  public static DialogWithdrawRedResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawRedResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id, so the view must have been inflated from
    // dialog_withdraw_red_result.
    return (DialogWithdrawRedResultBinding)bind(component, view, R.layout.dialog_withdraw_red_result);
  }
}
