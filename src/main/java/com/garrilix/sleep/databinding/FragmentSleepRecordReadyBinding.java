/*
 * Binding base for fragment_sleep_record_ready. It exposes the start button, the status bar frame
 * and the nested TitleBarWhiteBinding of the included title bar. It also holds a ProxyClick of
 * SleepRecordReadyFragment, stored by the abstract setProxyClick that the subclass implements and
 * read back by getProxyClick. The static inflate and bind overloads all reach inflateInternal or
 * the base bind with this layout's id.
 */
package com.garrilix.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.garrilix.sleep.R;
import com.garrilix.sleep.ui.fragment.SleepRecordReadyFragment;
import com.hjq.shape.view.ShapeTextView;

/**
 * Binding for fragment_sleep_record_ready: status bar space, the white title bar and the start button.
 */
public abstract class FragmentSleepRecordReadyBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView startBtn;

  @NonNull
  public final FrameLayout statusBar;

  /**
   * A nested binding rather than a view, so the title bar's views are reached through it and it
   * keeps its own pending state.
   */
  @NonNull
  public final TitleBarWhiteBinding titleBar;

  /**
   * getProxyClick returns null until setProxyClick has run; the variable's id is BR.proxyClick.
   */
  @Bindable
  protected SleepRecordReadyFragment.ProxyClick mProxyClick;

  protected FragmentSleepRecordReadyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView startBtn, FrameLayout statusBar, TitleBarWhiteBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startBtn = startBtn;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
  }

  /**
   * The subclass implements this, and setVariable with BR.proxyClick routes here as well.
   */
  public abstract void setProxyClick(@Nullable SleepRecordReadyFragment.ProxyClick proxyClick);

  @Nullable
  public SleepRecordReadyFragment.ProxyClick getProxyClick() {
    return mProxyClick;
  }

  @NonNull
  public static FragmentSleepRecordReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepRecordReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSleepRecordReadyBinding>inflateInternal(inflater, R.layout.fragment_sleep_record_ready, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSleepRecordReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepRecordReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSleepRecordReadyBinding>inflateInternal(inflater, R.layout.fragment_sleep_record_ready, null, false, component);
  }

  public static FragmentSleepRecordReadyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepRecordReadyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view whose tag names this layout; otherwise the mapper throws.
    return (FragmentSleepRecordReadyBinding)bind(component, view, R.layout.fragment_sleep_record_ready);
  }
}
