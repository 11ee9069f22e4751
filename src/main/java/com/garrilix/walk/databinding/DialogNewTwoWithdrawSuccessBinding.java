/*
 * Declares the views and two bindable variables, a click handler and a withdraw type, for the
 * dialog_new_two_withdraw_success layout. It also provides static factories that inflate or bind
 * that layout. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_new_two_withdraw_success, using DataBindingUtil's default component unless a
 * caller passes one. The subclass supplies the views and implements the two setters, and changing
 * withdrawType switches the action label and icon there.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.NewTwoWithdrawSuccessDialog;

public abstract class DialogNewTwoWithdrawSuccessBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivWithdrawCertificate;

  @NonNull
  public final ShapeTextView shapeTvWithdraw;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvWithdrawTip;

  @NonNull
  public final AppCompatTextView tvWithdrawAction;

  @NonNull
  public final View vDivider;

  /**
   * Read when a click arrives, so it is null until setDialog stores a handler.
   */
  @Bindable
  protected NewTwoWithdrawSuccessDialog.ClickHandler dialog;

  /**
   * Boxed, so it can be null; the subclass unboxes null to 0 and treats it like any value other
   * than 1.
   */
  @Bindable
  protected Integer withdrawType;

  /**
   * The subclass finds the views and passes them in. Eight are kept as public fields.
   */
  protected DialogNewTwoWithdrawSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flAdContainer, AppCompatImageView ivClose,
      AppCompatImageView ivTitle, AppCompatImageView ivWithdrawCertificate,
      ShapeConstraintLayout sclMain, ShapeTextView shapeTvWithdraw, AppCompatTextView tvMoney,
      AppCompatTextView tvWithdrawTip, AppCompatTextView tvWithdrawAction, View vLineOne) {
    // ivTitle and sclMain are received but not stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdContainer = flAdContainer;
    this.ivClose = ivClose;
    this.ivWithdrawCertificate = ivWithdrawCertificate;
    this.shapeTvWithdraw = shapeTvWithdraw;
    this.tvMoney = tvMoney;
    this.tvWithdrawTip = tvWithdrawTip;
    this.tvWithdrawAction = tvWithdrawAction;
    // The vLineOne parameter is exposed under the name vDivider.
    this.vDivider = vLineOne;
  }

  public abstract void setDialog(@Nullable NewTwoWithdrawSuccessDialog.ClickHandler dialog);

  /**
   * In the subclass this setter drives the text and start icon of tvWithdrawAction, whereas
   * setDialog only changes where clicks go.
   */
  public abstract void setWithdrawType(@Nullable Integer withdrawType);

  @NonNull
  public static DialogNewTwoWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewTwoWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewTwoWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_new_two_withdraw_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewTwoWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewTwoWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<DialogNewTwoWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_new_two_withdraw_success, null, false, component);
  }

  public static DialogNewTwoWithdrawSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewTwoWithdrawSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the ViewDataBinding returned for this layout id to this type.
    return (DialogNewTwoWithdrawSuccessBinding)bind(component, view, R.layout.dialog_new_two_withdraw_success);
  }
}
