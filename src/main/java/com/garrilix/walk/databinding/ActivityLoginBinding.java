/*
 * Typed binding for the activity_login layout that exposes nine of the layout's views as public
 * final fields. Its static factories inflate or bind that layout. Each one ends in the
 * data-binding library's inflateInternal or bind with R.layout.activity_login, and the shorter
 * forms supply the default binding component.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.DrawableCenterTextView;
import com.garrilix.walk.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox agreeCheckBox;

  @NonNull
  public final DrawableCenterTextView wechatLoginButton;

  @NonNull
  public final FrameLayout statusBarLayout;

  @NonNull
  public final Group agreeProtocolGroup;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final TextView newUserText;

  @NonNull
  public final AppCompatTextView jumpText;

  @NonNull
  public final AppCompatTextView moneyText;

  @NonNull
  public final AppCompatTextView protocolText;

  /**
   * Takes twenty-two views in a fixed order that must match the casts in the subclass constructor;
   * any change to this order or count needs the same change there.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbAgreeProtocol, DrawableCenterTextView dctvWechatLogin,
      FrameLayout flStatusBar, Group gpAgreeProtocol, Group gpWechatLogin,
      AppCompatImageView ivBadge, AppCompatImageView ivBgTop, TextView newUserText,
      ShapeConstraintLayout sclWechatLogin, ShapeableImageView sivHeadImg,
      ShapeImageView sivWechatLogin, AppCompatTextView tvBtnJump, ShapeTextView tvHighest,
      AppCompatTextView tvMoney, AppCompatTextView tvProtocolName, AppCompatTextView tvTip,
      AppCompatTextView tvWechatLogin, View vLine, View vLineFive, View vLineFour, View vLineThree,
      View vLineTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    // Field names differ from their parameters: cbAgreeProtocol becomes agreeCheckBox,
    // dctvWechatLogin becomes wechatLoginButton, flStatusBar becomes statusBarLayout,
    // gpAgreeProtocol becomes agreeProtocolGroup, ivBadge becomes badgeImage, tvBtnJump becomes
    // jumpText, tvMoney becomes moneyText and tvProtocolName becomes protocolText. The other
    // thirteen views are not stored.
    this.agreeCheckBox = cbAgreeProtocol;
    this.wechatLoginButton = dctvWechatLogin;
    this.statusBarLayout = flStatusBar;
    this.agreeProtocolGroup = gpAgreeProtocol;
    this.badgeImage = ivBadge;
    this.newUserText = newUserText;
    this.jumpText = tvBtnJump;
    this.moneyText = tvMoney;
    this.protocolText = tvProtocolName;
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Expects a view that was already inflated from activity_login.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityLoginBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflateNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the inflated tree is returned unattached.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form, with no parent and the default component.
    return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
