/*
 * Declares the typed binding for the fragment_analyse layout: it holds the image view, the
 * MagicIndicator and the ViewPager of the inflated layout, plus one bindable click handler.
 * Callers get an instance from the static inflate or bind factories, which all end in
 * ViewDataBinding with R.layout.fragment_analyse. The concrete subclass sets the image view's
 * click listener, and its onItemClick calls the handler's finishActivity when a handler is set.
 */
package com.garrilix.jxjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garrilix.jxjb.R;
import com.garrilix.jxjb.sport.fragment.AnalyseFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentAnalyseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Protected so that writes go through the subclass's setClickHandler, which also marks a dirty
   * bit and sends a BR.click change notification; assigning the field directly would skip both.
   */
  @Bindable
  protected AnalyseFragment.ActivityFinisher clickHandler;

  protected FragmentAnalyseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, MagicIndicator magicIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Nullable
  public AnalyseFragment.ActivityFinisher getClickHandler() {
    return clickHandler;
  }

  public abstract void setClickHandler(@Nullable AnalyseFragment.ActivityFinisher clickHandler);

  @NonNull
  public static FragmentAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes DataBindingUtil's default binding component; the new root is attached to parent only
    // when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached, and the inflater applies no
    // parent-derived layout params to it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnalyseBinding>inflateInternal(inflater, R.layout.fragment_analyse, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAnalyseBinding>inflateInternal(inflater, R.layout.fragment_analyse, null, false, component);
  }

  public static FragmentAnalyseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnalyseBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one; the cast assumes that
    // view's layout is fragment_analyse.
    return (FragmentAnalyseBinding)bind(component, view, R.layout.fragment_analyse);
  }
}
