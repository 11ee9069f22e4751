/*
 * Declares the typed holder for the chat_group_money layout: two shape text views for the top and
 * bottom money lines, and two bindable inputs, a money string and a click listener, that the
 * concrete subclass renders. Instances come from the inflate overloads or from bind, which resolve
 * the binding registered for that layout.
 */
package com.garrilix.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.group.R;

public abstract class ChatGroupMoneyBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView topMoneyText;

  @NonNull
  public final ShapeTextView bottomMoneyText;

  /**
   * Set through setClickListener so the subclass's dirty bit is raised. The subclass attaches it
   * to bottomMoneyText only.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Set through setMoney; the subclass feeds it into the top line's format string.
   */
  @Bindable
  protected String mMoney;

  /**
   * barrierOne is received by position (bindings[3] in the subclass), ahead of the two text views.
   * The parameter order must match the subclass's call.
   */
  protected ChatGroupMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierOne, ShapeTextView topMoneyText, ShapeTextView bottomMoneyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topMoneyText = topMoneyText;
    this.bottomMoneyText = bottomMoneyText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setMoney(@Nullable String money);

  @NonNull
  public static ChatGroupMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatGroupMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves to the binding registered for R.layout.chat_group_money. Unless attachToRoot is
    // true, root only supplies layout params.
    return ViewDataBinding.<ChatGroupMoneyBinding>inflateInternal(inflater, R.layout.chat_group_money, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatGroupMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatGroupMoneyBinding>inflateInternal(inflater, R.layout.chat_group_money, null, false, component);
  }

  public static ChatGroupMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatGroupMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a chat_group_money layout; the cast assumes the binding found
    // is this type.
    return (ChatGroupMoneyBinding)bind(component, view, R.layout.chat_group_money);
  }
}
