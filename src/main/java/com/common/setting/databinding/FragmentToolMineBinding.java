/*
 * Abstract view binding for the fragment_tool_mine layout. It holds the nested user-info binding
 * and the recycler view, and offers static bind and inflate entry points. The short overloads fill
 * in the default component from DataBindingUtil and forward to the overloads that take one. Those
 * pass the fragment_tool_mine layout id to ViewDataBinding's bind or inflateInternal, which build
 * the concrete binding.
 */
package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.setting.R;
import com.hjq.shape.layout.ShapeRecyclerView;

public abstract class FragmentToolMineBinding extends ViewDataBinding {
  @NonNull
  public final CommonUserInfoSecondBinding commonUserInfoSecond;

  @NonNull
  public final ShapeRecyclerView recyclerView;

  /**
   * Receives views the concrete subclass has already pulled from its slot array. _localFieldCount
   * tells ViewDataBinding how many observable fields to track; the subclass passes 1, for the
   * included binding.
   */
  protected FragmentToolMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonUserInfoSecondBinding commonUserInfoSecond, ShapeRecyclerView recyclerView,
      TextView tvBtnId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonUserInfoSecond = commonUserInfoSecond;
    this.recyclerView = recyclerView;
  }

  public static FragmentToolMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolMineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that is already inflated; the layout id lets the binding machinery pick the
    // matching concrete class.
    return ViewDataBinding.<FragmentToolMineBinding>bind(component, view, R.layout.fragment_tool_mine);
  }

  @NonNull
  public static FragmentToolMineBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolMineBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    // Inflates with no parent (null, false), so no container layout params are applied; use the
    // three-argument overload when the parent is known.
    return ViewDataBinding.<FragmentToolMineBinding>inflateInternal(layoutInflater, R.layout.fragment_tool_mine, null, false, component);
  }

  @NonNull
  public static FragmentToolMineBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(layoutInflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolMineBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolMineBinding>inflateInternal(layoutInflater, R.layout.fragment_tool_mine, container, attachToParent, component);
  }
}
