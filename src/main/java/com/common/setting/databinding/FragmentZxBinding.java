/*
 * Abstract binding for the fragment_zx layout. It exposes three tappable views and a JLWebView,
 * plus a bindable click-proxy slot that the concrete class reads when a view is tapped. Static
 * bind and inflate overloads resolve the default component from DataBindingUtil and pass the
 * fragment_zx layout id to ViewDataBinding, which constructs the concrete implementation. Callers
 * supply the click proxy and the setting model through the two abstract setters.
 */
package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.setting.R;
import com.common.setting.ui.destroy.UserMeSettingModel;
import com.common.setting.ui.destroy.LogOutFragment;
import com.garrilix.common.webview.JLWebView;

public abstract class FragmentZxBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView noticeText;

  /**
   * Read at click time rather than at bind time, so a replacement takes effect on the next tap;
   * while it is null, taps do nothing.
   */
  @Bindable
  protected LogOutFragment.ProxyClick mFragment;

  @NonNull
  public final JLWebView webView;

  /**
   * Views arrive already cast, in this parameter order, from the subclass's slot array; reordering
   * the parameters means reordering those casts too.
   */
  protected FragmentZxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, ImageView imgView, TextView noticeText, TextView titleText,
      JLWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.imgView = imgView;
    this.noticeText = noticeText;
    this.webView = webView;
  }

  public static FragmentZxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZxBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view; the layout id selects the matching concrete class.
    return ViewDataBinding.<FragmentZxBinding>bind(component, view, R.layout.fragment_zx);
  }

  @NonNull
  public static FragmentZxBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentZxBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    // Inflates with no parent (null, false); use the three-argument overload to apply a
    // container's layout params.
    return ViewDataBinding.<FragmentZxBinding>inflateInternal(layoutInflater, R.layout.fragment_zx, null, false, component);
  }

  @NonNull
  public static FragmentZxBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(layoutInflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentZxBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentZxBinding>inflateInternal(layoutInflater, R.layout.fragment_zx, container, attachToParent, component);
  }

  /**
   * The concrete class stores the proxy, marks it dirty and notifies BR.clickHandler.
   */
  public abstract void setFragment(@Nullable LogOutFragment.ProxyClick fragment);

  public abstract void setSettingModel(@Nullable UserMeSettingModel settingModel);
}
