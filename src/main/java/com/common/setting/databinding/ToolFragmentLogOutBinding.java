/*
 * Abstract binding for the tool_fragment_log_out layout. It exposes an included title-bar binding,
 * a content layout, a log-out text view and a JLWebView, plus two bindable values: a click proxy
 * and a LogOutViewModel. Callers create it through the static bind or inflate overloads, which
 * supply DataBindingUtil's default component and the layout id to ViewDataBinding. They then hand
 * in the proxy and the view model through the abstract setters. The getters return whatever was
 * last stored in the protected fields, which is null until set.
 */
package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.setting.R;
import com.common.setting.ui.fragment.ToolLogOutFragment;
import com.common.setting.ui.viewmodel.LogOutViewModel;
import com.example.library_mvvm.databinding.TitleBarBinding;
import com.garrilix.common.webview.JLWebView;

/**
 * @Des 注销界面
 */
public abstract class ToolFragmentLogOutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView logOutText;

  /**
   * Bindable: the subclass writes this field from setProxyClick, and getProxyClick reads it.
   */
  @Bindable
  protected ToolLogOutFragment.ProxyClick mProxyClick;

  @Bindable
  protected LogOutViewModel mViewModel;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final JLWebView webView;

  /**
   * Views arrive in this parameter order from the subclass's slot array; titleBar is itself the
   * binding of an included layout.
   */
  protected ToolFragmentLogOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding titleBar, LinearLayout contentLayout, TextView logOutText,
      JLWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.contentLayout = contentLayout;
    this.logOutText = logOutText;
    this.webView = webView;
  }

  public static ToolFragmentLogOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentLogOutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated; the layout id selects the matching concrete class.
    return ViewDataBinding.<ToolFragmentLogOutBinding>bind(component, view, R.layout.tool_fragment_log_out);
  }

  @NonNull
  public static ToolFragmentLogOutBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentLogOutBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    // Inflates with no parent (null, false); use the three-argument overload when a container is
    // known.
    return ViewDataBinding.<ToolFragmentLogOutBinding>inflateInternal(layoutInflater, R.layout.tool_fragment_log_out, null, false, component);
  }

  @NonNull
  public static ToolFragmentLogOutBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(layoutInflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentLogOutBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentLogOutBinding>inflateInternal(layoutInflater, R.layout.tool_fragment_log_out, container, attachToParent, component);
  }

  public abstract void setProxyClick(@Nullable ToolLogOutFragment.ProxyClick proxyClick);

  @Nullable
  public ToolLogOutFragment.ProxyClick getProxyClick() {
    return mProxyClick;
  }

  @Nullable
  public LogOutViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable LogOutViewModel viewModel);
}
