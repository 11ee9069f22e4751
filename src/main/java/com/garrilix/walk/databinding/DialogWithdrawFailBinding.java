/*
 * Declares the typed view holder for the dialog_withdraw_fail layout, plus one bindable variable,
 * a WithdrawFailDialog.WithdrawFailCallback named clickHandler. The inflate and bind factories
 * hand the layout id to the data binding runtime, and the binding it creates passes the mapped
 * views to the protected constructor, which keeps five of them in public fields. Callers supply
 * the callback through the abstract setClickHandler; the field is protected so a subclass can read
 * it.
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
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.WithdrawFailDialog;

public abstract class DialogWithdrawFailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvContent;

  @Bindable
  protected WithdrawFailDialog.WithdrawFailCallback mClickHandler;

  protected DialogWithdrawFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeConstraintLayout container, FrameLayout flContainer, AppCompatImageView ivIcon,
      AppCompatImageView ivClose, AppCompatTextView tvExtra, AppCompatTextView tvTitle,
      AppCompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivIcon = ivIcon;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }

  public abstract void setClickHandler(@Nullable WithdrawFailDialog.WithdrawFailCallback clickHandler);

  @NonNull
  public static DialogWithdrawFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_withdraw_fail under root, attaching only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogWithdrawFailBinding>inflateInternal(inflater, R.layout.dialog_withdraw_fail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithdrawFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must attach getRoot() itself.
    return ViewDataBinding.<DialogWithdrawFailBinding>inflateInternal(inflater, R.layout.dialog_withdraw_fail, null, false, component);
  }

  public static DialogWithdrawFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawFailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout through the runtime and casts the result to this type.
    return (DialogWithdrawFailBinding)bind(component, view, R.layout.dialog_withdraw_fail);
  }
}
