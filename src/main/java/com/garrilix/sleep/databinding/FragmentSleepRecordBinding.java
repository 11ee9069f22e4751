/*
 * Binding base for fragment_sleep_record, whose only exposed view is the container frame. Callers
 * use inflate to create the layout and bind for a view that already exists. All overloads funnel
 * into inflateInternal or the base bind with this layout's id, and the concrete subclass supplies
 * the container.
 */
package com.garrilix.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.sleep.R;

/**
 * Binding for fragment_sleep_record: the container that holds the page of the current recording state.
 */
public abstract class FragmentSleepRecordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  protected FragmentSleepRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Not null after construction: the subclass passes the root itself, so this is the binding's
    // root view.
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static FragmentSleepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that takes component; the non-deprecated overloads pass
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<FragmentSleepRecordBinding>inflateInternal(inflater, R.layout.fragment_sleep_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSleepRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the form above, with a null parent and no attaching.
    return ViewDataBinding.<FragmentSleepRecordBinding>inflateInternal(inflater, R.layout.fragment_sleep_record, null, false, component);
  }

  public static FragmentSleepRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through the mapper; a view whose tag is not this layout's makes it throw.
    return (FragmentSleepRecordBinding)bind(component, view, R.layout.fragment_sleep_record);
  }
}
