/*
 * Declares the typed binding for fragment_analyse_type: a RecyclerView and the binding of an
 * included default-page layout, plus two bindable values, a DataState and a PageState. The static
 * inflate and bind factories resolve through ViewDataBinding with R.layout.fragment_analyse_type.
 * The concrete subclass passes both values down into the included layout on each binding pass.
 */
package com.garrilix.jxjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.PageState;
import com.garrilix.common.network.DataState;
import com.garrilix.jxjb.R;

public abstract class FragmentAnalyseTypeBinding extends ViewDataBinding {
  /**
   * This is the included layout's own binding object, not a raw view, so this binding can set its
   * variables and run its bindings.
   */
  @NonNull
  public final LayoutDefaultPageBinding layoutDefaultPage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * It is set through the subclass's setDataState, which marks a dirty bit and notifies under
   * BR.callback.
   */
  @Bindable
  protected DataState dataState;

  /**
   * Its setter notifies under BR.resource, and the subclass forwards the value to the included
   * page layout on the next pass.
   */
  @Bindable
  protected PageState pageState;

  protected FragmentAnalyseTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDefaultPageBinding layoutDefaultPage, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDefaultPage = layoutDefaultPage;
    this.recyclerView = recyclerView;
  }

  @Nullable
  public PageState getPageState() {
    return pageState;
  }

  public abstract void setPageState(@Nullable PageState pageState);

  @NonNull
  public static FragmentAnalyseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component; attachToParent decides whether the root joins
    // parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAnalyseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnalyseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnalyseTypeBinding>inflateInternal(inflater, R.layout.fragment_analyse_type, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAnalyseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAnalyseTypeBinding>inflateInternal(inflater, R.layout.fragment_analyse_type, null, false, component);
  }

  public static FragmentAnalyseTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnalyseTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated; the cast assumes its layout is
    // fragment_analyse_type.
    return (FragmentAnalyseTypeBinding)bind(component, view, R.layout.fragment_analyse_type);
  }
}
