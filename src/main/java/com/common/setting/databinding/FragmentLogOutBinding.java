/*
 * Wraps the logout fragment layout in a data binding that exposes the status bar container, title
 * bar, cancel and confirm buttons and a web view. It also holds two bindable variables: a
 * LogOutViewModel and a LogOutFragment.ProxyClick. The concrete subclass implements both setters,
 * shows or hides the buttons from the view model's clear-succeeded state and forwards button
 * clicks to the proxy. The factories delegate to ViewDataBinding with the fragment's layout ID,
 * using DataBindingUtil's default component unless one is passed.
 */
package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.setting.R;
import com.common.setting.ui.destroy.LogOutFragment;
import com.common.setting.ui.destroy.LogOutViewModel;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.webview.JLWebView;

public abstract class FragmentLogOutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout statusBarLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ShapeTextView confirmButton;

  /**
   * Holds the view passed in as logoutTips, which the concrete binding finds by the webview_id ID.
   */
  @NonNull
  public final JLWebView webView;

  /**
   * Its clearSucceeded LiveData decides whether both buttons are shown; while this is null the
   * buttons stay hidden.
   */
  @Bindable
  protected LogOutViewModel viewModel;

  /**
   * Receives the confirm and cancel clicks. It is read at click time, so it may be set after the
   * binding exists.
   */
  @Bindable
  protected LogOutFragment.ProxyClick proxyClick;

  protected FragmentLogOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout statusBarLayout, TitleBar titleBar, ShapeTextView cancelButton,
      ShapeTextView confirmButton, JLWebView logoutTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarLayout = statusBarLayout;
    this.titleBar = titleBar;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.webView = logoutTips;
  }

  @Nullable
  public LogOutViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The concrete setter sets a dirty bit and requests a rebind, so button visibility is
   * recomputed.
   */
  public abstract void setViewModel(@Nullable LogOutViewModel viewModel);

  @Nullable
  public LogOutFragment.ProxyClick getProxyClick() {
    return proxyClick;
  }


  public abstract void setProxyClick(@Nullable LogOutFragment.ProxyClick proxyClick);

  @NonNull
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogOutBinding>inflateInternal(inflater, R.layout.fragment_log_out, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLogOutBinding>inflateInternal(inflater, R.layout.fragment_log_out, null, false, component);
  }

  public static FragmentLogOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogOutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLogOutBinding)bind(component, view, R.layout.fragment_log_out);
  }
}
