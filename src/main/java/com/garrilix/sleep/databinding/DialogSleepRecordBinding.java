/*
 * Exposes the views of dialog_sleep_record as typed fields. Static factories either inflate the
 * layout or wrap a view already inflated. Every inflate overload ends in inflateInternal with
 * R.layout.dialog_sleep_record, and bind casts what the base class builds for that layout. The
 * subclass supplies the views through the protected constructor.
 */
package com.garrilix.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.sleep.R;
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Binding for dialog_sleep_record: the unlock dialog of sleep recording: close, and the button with its label.
 */
public abstract class DialogSleepRecordBinding extends ViewDataBinding {
  @NonNull
  public final ShapeLinearLayout btnLay;

  @NonNull
  public final TextView btnTv;

  @NonNull
  public final ImageView closeIv;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected DialogSleepRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeLinearLayout btnLay, TextView btnTv, ImageView closeIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLay = btnLay;
    this.btnTv = btnTv;
    this.closeIv = closeIv;
  }

  @NonNull
  public static DialogSleepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSleepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and attachToRoot decides whether the view is added to it, as
    // with LayoutInflater.inflate.
    return ViewDataBinding.<DialogSleepRecordBinding>inflateInternal(inflater, R.layout.dialog_sleep_record, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSleepRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSleepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root, so the returned view gets no layout params from a parent until it is
    // added somewhere.
    return ViewDataBinding.<DialogSleepRecordBinding>inflateInternal(inflater, R.layout.dialog_sleep_record, null, false, component);
  }

  public static DialogSleepRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSleepRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view's tag matches this layout; a different tag makes the mapper
    // throw, as in getDataBinder.
    return (DialogSleepRecordBinding)bind(component, view, R.layout.dialog_sleep_record);
  }
}
