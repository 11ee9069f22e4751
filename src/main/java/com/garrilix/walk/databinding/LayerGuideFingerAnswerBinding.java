/*
 * Declares the guide layer's root container and tip text as final fields and gives a typed bind
 * entry point. The fields are set once by the subclass constructor.
 */
package com.garrilix.walk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/** Binding for layer_guide_finger_answer: the guiding finger over a button, with its tip. */
public abstract class LayerGuideFingerAnswerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout guideFingerContainer;

  @NonNull
  public final TextView cashRedTipsTv;

  /**
   * The arguments come in the order the subclass passes them, tip text first, root container
   * second. This differs from the order the fields are declared in.
   */
  protected LayerGuideFingerAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cashRedTipsTv, FrameLayout guideFingerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashRedTipsTv = cashRedTipsTv;
    this.guideFingerContainer = guideFingerContainer;
  }

  /**
   * The view must be a layer_guide_finger_answer root with that layout's tag, or
   * DataBinderMapperImpl rejects it.
   */
  public static LayerGuideFingerAnswerBinding bind(@NonNull View view) {
    return (LayerGuideFingerAnswerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layer_guide_finger_answer);
  }
}
