/*
 * Declares the typed view holder for the dialog_withdraw_extra layout. Its inflate and bind
 * factories give the layout id to the data binding runtime, which builds
 * DialogWithdrawExtraBindingImpl, and that class passes the mapped views to the protected
 * constructor here. Six views are kept in public final fields for callers, among them
 * flAdContainer, a FrameLayout, and tvMaxAmount, a ShapeTextView whose text the implementation
 * sets. The factories without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;

public abstract class DialogWithdrawExtraBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeTextView tvMaxAmount;

  @NonNull
  public final ImageView ivEnsure;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView ivPacket;

  /**
   * ivPacket and packetIv are separate arguments that the implementation fills from different
   * slots. Only the six views assigned below are reachable from callers.
   */
  protected DialogWithdrawExtraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBtn, ImageView ivClose, ShapeTextView tvMaxAmount, ImageView ivEnsure,
      FrameLayout flAdContainer, ImageView packetIv, RecyclerView recyclerView,
      ShapeConstraintLayout layoutBtn, ImageView ivPacket, ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtn = tvBtn;
    this.ivClose = ivClose;
    this.tvMaxAmount = tvMaxAmount;
    this.ivEnsure = ivEnsure;
    this.flAdContainer = flAdContainer;
    this.ivPacket = ivPacket;
  }

  @NonNull
  public static DialogWithdrawExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawExtraBinding>inflateInternal(inflater, R.layout.dialog_withdraw_extra, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithdrawExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the two-argument inflateInternal path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must attach getRoot() itself.
    return ViewDataBinding.<DialogWithdrawExtraBinding>inflateInternal(inflater, R.layout.dialog_withdraw_extra, null, false, component);
  }

  public static DialogWithdrawExtraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawExtraBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout through the runtime and casts the result to this type.
    return (DialogWithdrawExtraBinding)bind(component, view, R.layout.dialog_withdraw_extra);
  }
}
