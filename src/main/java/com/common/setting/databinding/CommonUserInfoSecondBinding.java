/*
 * Wraps the second user info layout in a data binding that exposes its root, avatar, ID text and
 * name text views as public fields. The static inflate and bind factories resolve to
 * ViewDataBinding with this layout's resource ID. The shorter overloads fill in DataBindingUtil's
 * default component. The concrete subclass resolves the views and handles rebinding.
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

public abstract class CommonUserInfoSecondBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView nameText;

  /**
   * The parameters keep the layout's ID-style names while the fields are renamed: ivAvatar becomes
   * avatarView, tvId becomes idText and tvName becomes nameText. Both text arguments are
   * TextViews, so swapping them would not fail to compile; it would just mix up the fields.
   */
  protected CommonUserInfoSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView ivAvatar, TextView tvId, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarView = ivAvatar;
    this.idText = tvId;
    this.nameText = tvName;
  }

  @NonNull
  public static CommonUserInfoSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonUserInfoSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonUserInfoSecondBinding>inflateInternal(inflater, R.layout.common_user_info_second, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container's layout parameters are applied and the caller must
   * attach the returned root itself.
   */
  @NonNull
  public static CommonUserInfoSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonUserInfoSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonUserInfoSecondBinding>inflateInternal(inflater, R.layout.common_user_info_second, null, false, component);
  }

  public static CommonUserInfoSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result to this type, so the view must have been inflated from the second user info
   * layout.
   */
  @Deprecated
  public static CommonUserInfoSecondBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonUserInfoSecondBinding)bind(component, view, R.layout.common_user_info_second);
  }
}
