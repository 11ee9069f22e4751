/*
 * Abstract binding type for red_anim_layout, with static inflate and bind factories. Overloads
 * that take no component pass DataBindingUtil's default component, and every path ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id. The constructor receives eight
 * views but keeps only two as public fields: animLabelTv becomes tvLabel and animTvTotalIv becomes
 * tvAmount.
 */
package com.garrilix.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeView;
import com.garrilix.group.R;

public abstract class RedAnimLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;
  @NonNull
  public final TextView tvLabel;

  /**
   * The subclass passes views cast from its bindings array in exactly this parameter order, so
   * reordering the parameters here silently swaps views.
   */
  protected RedAnimLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView animAddMoneyTv, TextView animLabelTv, TextView animMoneyTv,
      ImageView animRedIv, ImageView animTopIv, TextView animTvTotalIv, LottieAnimationView ivAnimator,
      ShapeView shapeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = animLabelTv;
    this.tvAmount = animTvTotalIv;
  }

  @NonNull
  public static RedAnimLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RedAnimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; root may be null only if
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedAnimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RedAnimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it, typed through the generic
    // parameter.
    return ViewDataBinding.<RedAnimLayoutBinding>inflateInternal(inflater, R.layout.red_anim_layout, root, attachToRoot, component);
  }

  public static RedAnimLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedAnimLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from red_anim_layout, because the layout id
    // selects which binding class is built.
    return (RedAnimLayoutBinding)bind(component, view, R.layout.red_anim_layout);
  }
}
