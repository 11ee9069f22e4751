/*
 * Declares the typed view holder for the left-side red-envelope chat row: it keeps final
 * references to the eight views the row's code touches and the bindable message bean that the
 * concrete subclass renders. Callers either inflate the chat_group_left_red_envelope layout or
 * bind an existing view of it. Every overload ends in inflateInternal or ViewDataBinding.bind,
 * which return the binding registered for that layout id. After creation, setMessage stores the
 * bean and schedules a rebind.
 */
package com.garrilix.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.group.R;
import com.garrilix.group.chat_group.bean.MessageLeftRedEnvelopeBean;

public abstract class ChatGroupLeftRedEnvelopeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final LottieAnimationView openAnim;

  @NonNull
  public final LottieAnimationView idleAnim;

  @NonNull
  public final ShapeTextView statusText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView adTipText;

  @NonNull
  public final AppCompatTextView tipText;

  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * Read by the subclass when it binds. Assign it only through setMessage, because that call also
   * raises the dirty bit and schedules the rebind.
   */
  @Bindable
  protected MessageLeftRedEnvelopeBean mMessage;

  /**
   * Views arrive by position, not by name, and must match the cast order in the subclass's super
   * call. ivBgRedEnvelope, tvRedEnvelopeAdTip and tvRedEnvelopeTip are stored as bgImage,
   * adTipText and tipText.
   */
  protected ChatGroupLeftRedEnvelopeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierBgRedEnvelopeBottom, Barrier barrierBgRedEnvelopeEnd,
      FrameLayout flRedStatus, AppCompatImageView ivBgRedEnvelope, LottieAnimationView openAnim,
      LottieAnimationView idleAnim, ShapeTextView statusText, AppCompatTextView nameText,
      AppCompatTextView tvRedEnvelopeAdTip, AppCompatTextView tvRedEnvelopeTip,
      ShapeableImageView avatarImage) {
    // _localFieldCount is the number of observable fields the subclass watches; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImage = ivBgRedEnvelope;
    this.openAnim = openAnim;
    this.idleAnim = idleAnim;
    this.statusText = statusText;
    this.nameText = nameText;
    this.adTipText = tvRedEnvelopeAdTip;
    this.tipText = tvRedEnvelopeTip;
    this.avatarImage = avatarImage;
  }

  public abstract void setMessage(@Nullable MessageLeftRedEnvelopeBean message);

  @NonNull
  public static ChatGroupLeftRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and does not attach, so
    // the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupLeftRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatGroupLeftRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.chat_group_left_red_envelope and returns the binding
    // registered for that layout. Unless attachToRoot is true, root only supplies layout params.
    return ViewDataBinding.<ChatGroupLeftRedEnvelopeBinding>inflateInternal(inflater, R.layout.chat_group_left_red_envelope, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatGroupLeftRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatGroupLeftRedEnvelopeBinding>inflateInternal(inflater, R.layout.chat_group_left_red_envelope, null, false, component);
  }

  public static ChatGroupLeftRedEnvelopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatGroupLeftRedEnvelopeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a chat_group_left_red_envelope layout; the cast assumes the
    // binding found for that layout is this type.
    return (ChatGroupLeftRedEnvelopeBinding)bind(component, view, R.layout.chat_group_left_red_envelope);
  }
}
