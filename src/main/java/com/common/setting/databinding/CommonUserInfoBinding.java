/*
 * Wraps the user info layout in a data binding whose static factories either inflate that layout
 * or attach to a view already inflated from it. Each factory hands the layout's resource ID to
 * ViewDataBinding. Overloads without a component pass DataBindingUtil's default component, while
 * the deprecated ones take it explicitly. The constructor receives the root, avatar, ID and name
 * views but keeps only the root layout as a field.
 */
package com.common.setting.databinding;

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

import com.common.setting.R;

public abstract class CommonUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  protected CommonUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView ivAvatar, TextView tvId, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static CommonUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonUserInfoBinding>inflateInternal(inflater, R.layout.common_user_info, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and a false attach flag, so the inflated root comes back detached and the
   * caller must add it to a container.
   */
  @NonNull
  public static CommonUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonUserInfoBinding>inflateInternal(inflater, R.layout.common_user_info, null, false, component);
  }

  /**
   * The binding is looked up by the user info layout ID, so the view must come from that layout.
   */
  public static CommonUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonUserInfoBinding)bind(component, view, R.layout.common_user_info);
  }
}
