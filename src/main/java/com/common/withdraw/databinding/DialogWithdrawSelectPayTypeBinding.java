/*
 * Gives typed access to the views of the dialog_withdraw_select_pay_type layout, plus static
 * factories that inflate or bind it. The inflate overloads end in ViewDataBinding.inflateInternal,
 * and the bind overloads end in the inherited bind with this layout's id. Each uses
 * DataBindingUtil's default component when the caller gives none. The concrete subclass finds the
 * views and passes them to the protected constructor, which keeps nine of them as public fields.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogWithdrawSelectPayTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView wxTv;

  @NonNull
  public final TextView zfbTv;

  @NonNull
  public final TextView selectTipTv;

  @NonNull
  public final ShapeTextView confirmTv;

  @NonNull
  public final ImageView wxSelectIv;

  @NonNull
  public final ConstraintLayout wxSelectLayout;

  @NonNull
  public final ImageView zfbSelectIv;

  @NonNull
  public final ConstraintLayout zfbSelectLayout;

  /**
   * Views are matched by position, so the subclass must pass them in exactly this order. Swapping
   * two views of the same type still compiles but points a field at the wrong view.
   */
  protected DialogWithdrawSelectPayTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIv, TextView wxTv, TextView zfbTv,
      TextView selectTipTv, ShapeTextView confirmTv, ImageView wxIv,
      ImageView wxSelectIv, ConstraintLayout wxSelectLayout, ImageView zfbIv,
      ImageView zfbSelectIv, ConstraintLayout zfbSelectLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.wxTv = wxTv;
    this.zfbTv = zfbTv;
    this.selectTipTv = selectTipTv;
    this.confirmTv = confirmTv;
    this.wxSelectIv = wxSelectIv;
    this.wxSelectLayout = wxSelectLayout;
    this.zfbSelectIv = zfbSelectIv;
    this.zfbSelectLayout = zfbSelectLayout;
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static DialogWithdrawSelectPayTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWithdrawSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the tree to root, while false uses root only
    // for layout parameters.
    return ViewDataBinding.<DialogWithdrawSelectPayTypeBinding>inflateInternal(inflater, R.layout.dialog_withdraw_select_pay_type, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogWithdrawSelectPayTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting is sound because the layout id selects this layout's binding class.
    return (DialogWithdrawSelectPayTypeBinding)bind(component, view, R.layout.dialog_withdraw_select_pay_type);
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout detached, with no parent to supply layout parameters.
    return ViewDataBinding.<DialogWithdrawSelectPayTypeBinding>inflateInternal(inflater, R.layout.dialog_withdraw_select_pay_type, null, false, component);
  }

  @NonNull
  public static DialogWithdrawSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortest form: default component, no parent, and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
