/*
 * Declares the public view fields of the nine-lottery result dialog, along with the static
 * factories that inflate or attach its layout, dialog_nine_lottery_result. Each factory ends in
 * ViewDataBinding.inflateInternal or bind, and those look up the concrete binding class registered
 * for that layout id.
 */
package com.garrilix.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.group.R;

public abstract class DialogNineLotteryResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView topTextTv;

  @NonNull
  public final ShapeTextView ensureBtn;

  @NonNull
  public final FrameLayout ttAdContainer;

  /**
   * Takes the views found in the inflated layout in a fixed order; _localFieldCount is the number
   * of observable fields the subclass tracks.
   */
  protected DialogNineLotteryResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, ShapeConstraintLayout contentBg, TextView topTextTv,
      ShapeTextView ensureBtn, LottieAnimationView fingerAnim, TextView textTv,
      FrameLayout ttAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.topTextTv = topTextTv;
    this.ensureBtn = ensureBtn;
    this.ttAdContainer = ttAdContainer;
  }

  @NonNull
  public static DialogNineLotteryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNineLotteryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return ViewDataBinding.<DialogNineLotteryResultBinding>inflateInternal(inflater, R.layout.dialog_nine_lottery_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNineLotteryResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNineLotteryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNineLotteryResultBinding>inflateInternal(inflater, R.layout.dialog_nine_lottery_result, null, false, component);
  }

  public static DialogNineLotteryResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNineLotteryResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, so the view must be the root of a
    // dialog_nine_lottery_result layout.
    return (DialogNineLotteryResultBinding)bind(component, view, R.layout.dialog_nine_lottery_result);
  }
}
