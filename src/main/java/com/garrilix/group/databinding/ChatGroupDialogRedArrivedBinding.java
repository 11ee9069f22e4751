/*
 * Declares the binding for the chat_group_dialog_red_arrived layout. It holds the root
 * ConstraintLayout, a nested ChatGroupMoneyBinding, a frame container, a Lottie animation view and
 * a message text view. It also holds bindable title, amount and withdraw-click callback variables,
 * whose setters a subclass implements. Every inflate overload ends in
 * ViewDataBinding.inflateInternal for that layout, the shorter ones supplying DataBindingUtil's
 * default component. The bind overloads wrap a view already inflated from it.
 */
package com.garrilix.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.group.R;
import com.garrilix.group.chat_group.ui.dialog.ChatGroupRedArrivedDialog;

public abstract class ChatGroupDialogRedArrivedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Exposed as a binding object rather than a view, so its views are reached through its own
   * fields instead of through this class.
   */
  @NonNull
  public final ChatGroupMoneyBinding moneyBinding;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AppCompatTextView messageText;

  @Bindable
  protected String title;

  @Bindable
  protected String amount;

  /**
   * Typed as the dialog's WithdrawClickListener, so the dialog class supplies its handler through
   * setCallback.
   */
  @Bindable
  protected ChatGroupRedArrivedDialog.WithdrawClickListener callback;

  /**
   * All five views passed in are stored, so each is reachable by callers. The parameter order must
   * match the order the subclass passes its mapped views.
   */
  protected ChatGroupDialogRedArrivedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ChatGroupMoneyBinding moneyBinding,
      FrameLayout frameContainer, LottieAnimationView lottieView, AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.moneyBinding = moneyBinding;
    this.frameContainer = frameContainer;
    this.lottieView = lottieView;
    this.messageText = messageText;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setAmount(@Nullable String amount);

  public abstract void setCallback(@Nullable ChatGroupRedArrivedDialog.WithdrawClickListener callback);

  @NonNull
  public static ChatGroupDialogRedArrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupDialogRedArrivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatGroupDialogRedArrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatGroupDialogRedArrivedBinding>inflateInternal(inflater, R.layout.chat_group_dialog_red_arrived, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatGroupDialogRedArrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached hierarchy that the caller places
    // itself.
    return ViewDataBinding.<ChatGroupDialogRedArrivedBinding>inflateInternal(inflater, R.layout.chat_group_dialog_red_arrived, null, false, component);
  }

  public static ChatGroupDialogRedArrivedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatGroupDialogRedArrivedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a chat_group_dialog_red_arrived layout.
    return (ChatGroupDialogRedArrivedBinding)bind(component, view, R.layout.chat_group_dialog_red_arrived);
  }
}
