/*
 * Gives typed access to the views of the dialog_withdraw_success_new layout, together with static
 * factories to inflate or bind it. Inflation goes through ViewDataBinding.inflateInternal, and
 * binding goes through the inherited bind with this layout's id. Both use DataBindingUtil's
 * default component when none is passed. The concrete subclass finds the eight views and hands
 * them to the protected constructor, which stores each one as a public field.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogWithdrawSuccessNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView topImageView;

  @NonNull
  public final ImageView bottomImageView;

  @NonNull
  public final TextView bottomTextTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ShapeTextView continueTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The subclass passes views by position in this order. Two views of the same type swapped would
   * still compile but bind the wrong fields.
   */
  protected DialogWithdrawSuccessNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView topImageView, ImageView bottomImageView,
      TextView bottomTextTv, ImageView closeIv, TextView descTv, ShapeTextView continueTv,
      TextView moneyTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topImageView = topImageView;
    this.bottomImageView = bottomImageView;
    this.bottomTextTv = bottomTextTv;
    this.closeIv = closeIv;
    this.descTv = descTv;
    this.continueTv = continueTv;
    this.moneyTv = moneyTv;
    this.titleTv = titleTv;
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static DialogWithdrawSuccessNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; when false, root only provides layout
    // parameters.
    return ViewDataBinding.<DialogWithdrawSuccessNewBinding>inflateInternal(inflater, R.layout.dialog_withdraw_success_new, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogWithdrawSuccessNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id chooses this layout's binding class.
    return (DialogWithdrawSuccessNewBinding)bind(component, view, R.layout.dialog_withdraw_success_new);
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root gets no layout parameters from a container.
    return ViewDataBinding.<DialogWithdrawSuccessNewBinding>inflateInternal(inflater, R.layout.dialog_withdraw_success_new, null, false, component);
  }

  @NonNull
  public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
