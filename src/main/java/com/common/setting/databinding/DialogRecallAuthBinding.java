/*
 * Wraps the recall authorization dialog layout in a data binding that exposes its cancel and
 * confirm buttons, its title text and a bindable RecallAuthDialog.DialogClick listener. The
 * concrete subclass implements setListener, records the change and routes button clicks to the
 * listener. The inflate and bind factories resolve to ViewDataBinding with the dialog's layout ID.
 * They fill in DataBindingUtil's default component when none is given.
 */
package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.setting.R;
import com.common.setting.ui.destroy.RecallAuthDialog;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogRecallAuthBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The concrete binding reads this at click time, so it can be set or replaced after inflation.
   * It stays null until setListener or setVariable supplies one.
   */
  @Bindable
  protected RecallAuthDialog.DialogClick listener;

  /**
   * The second title view, tvTitleOne, is received but kept in no field here, so only titleText is
   * reachable from this class.
   */
  protected DialogRecallAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView cancelButton, ShapeTextView confirmButton, AppCompatTextView titleText,
      AppCompatTextView tvTitleOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }

  @Nullable
  public RecallAuthDialog.DialogClick getListener() {
    return listener;
  }

  /**
   * The concrete binding's version also sets a dirty bit, notifies observers of BR.listener and
   * requests a rebind.
   */
  public abstract void setListener(@Nullable RecallAuthDialog.DialogClick listener);

  @NonNull
  public static DialogRecallAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRecallAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRecallAuthBinding>inflateInternal(inflater, R.layout.dialog_recall_auth, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecallAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRecallAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRecallAuthBinding>inflateInternal(inflater, R.layout.dialog_recall_auth, null, false, component);
  }

  public static DialogRecallAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecallAuthBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRecallAuthBinding)bind(component, view, R.layout.dialog_recall_auth);
  }
}
