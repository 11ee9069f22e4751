/*
 * Abstract binding for the switch_manage_dialog layout. It holds the IP address edit field, the
 * radio group and the cancel and confirm buttons, plus the bindable controller and ipAddress
 * values that SwitchManageDialogBindingImpl applies. The static inflate and bind overloads that
 * take no component fill in DataBindingUtil.getDefaultComponent() and delegate to the overloads
 * that do, which inflate or bind against R.layout.switch_manage_dialog.
 */
package com.garrilix.switch_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.switch_manage.R;
import com.garrilix.switch_manage.ui.dialog.SwitchManageDialog;

public abstract class SwitchManageDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatEditText etIpAddress;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The subclass reads this at click and check time, so while it is null those events do nothing.
   */
  @Bindable
  protected SwitchManageDialog.Controller controller;

  @Bindable
  protected String ipAddress;

  /**
   * Receives nine views but keeps only four as fields; the two radio buttons and the title, IP
   * label and current-host text views are accepted and dropped.
   */
  protected SwitchManageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etIpAddress, RadioButton rbHost, RadioButton rbTest, RadioGroup radioGroup,
      AppCompatTextView tvCurHost, AppCompatTextView tvIpAddress, AppCompatTextView btnCancel,
      AppCompatTextView btnConfirm, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIpAddress = etIpAddress;
    this.radioGroup = radioGroup;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  public abstract void setIpAddress(@Nullable String ipAddress);

  public abstract void setController(@Nullable SwitchManageDialog.Controller controller);

  /**
   * Returns the last value stored by setIpAddress, including text typed into etIpAddress once the
   * subclass's change listener has pushed it back.
   */
  @Nullable
  public String getIpAddress() {
    return ipAddress;
  }

  @NonNull
  public static SwitchManageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SwitchManageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwitchManageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SwitchManageDialogBinding>inflateInternal(inflater, R.layout.switch_manage_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SwitchManageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SwitchManageDialogBinding>inflateInternal(inflater, R.layout.switch_manage_dialog, null, false, component);
  }

  public static SwitchManageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwitchManageDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning a SwitchManageDialogBinding for
    // R.layout.switch_manage_dialog, as DataBinderMapperImpl does when the view's tag matches.
    return (SwitchManageDialogBinding)bind(component, view, R.layout.switch_manage_dialog);
  }
}
