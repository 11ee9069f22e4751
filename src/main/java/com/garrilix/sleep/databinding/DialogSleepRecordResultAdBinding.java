/*
 * Gives typed access to the close image and button layout of dialog_sleep_record_result_ad, along
 * with the usual ways to obtain the binding. The inflate overloads delegate to one another until
 * they reach inflateInternal with this layout id. bind wraps a view inflated elsewhere, relying on
 * its root tag to pick the matching subclass.
 */
package com.garrilix.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.sleep.R;
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Binding for dialog_sleep_record_result_ad: the dialog that unlocks playing a recorded clip: close, and the watch-a-video button.
 */
public abstract class DialogSleepRecordResultAdBinding extends ViewDataBinding {
  @NonNull
  public final ShapeLinearLayout btnLay;

  @NonNull
  public final ImageView closeIv;

  /**
   * Views arrive in the order btnLay, closeIv; the subclass reads them from slots 2 and 1.
   */
  protected DialogSleepRecordResultAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeLinearLayout btnLay, ImageView closeIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLay = btnLay;
    this.closeIv = closeIv;
  }

  @NonNull
  public static DialogSleepRecordResultAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSleepRecordResultAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A root passed with attachToRoot false still lends its layout params to the inflated view.
    return ViewDataBinding.<DialogSleepRecordResultAdBinding>inflateInternal(inflater, R.layout.dialog_sleep_record_result_ad, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSleepRecordResultAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSleepRecordResultAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller adds the returned root view wherever it is shown.
    return ViewDataBinding.<DialogSleepRecordResultAdBinding>inflateInternal(inflater, R.layout.dialog_sleep_record_result_ad, null, false, component);
  }

  public static DialogSleepRecordResultAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSleepRecordResultAdBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws through the mapper if the view's tag is not this layout's tag.
    return (DialogSleepRecordResultAdBinding)bind(component, view, R.layout.dialog_sleep_record_result_ad);
  }
}
