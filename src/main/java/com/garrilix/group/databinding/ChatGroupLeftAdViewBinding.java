/*
 * Declares the binding type for a left-side ad message row. It holds an ad container frame, a name
 * text, an avatar image and one bindable message property of type MessageLeftADBean. The concrete
 * subclass implements setMessage and fills the name and avatar from it. The ad container gets no
 * bound value and is only exposed as a view reference. The static overloads fill in
 * DataBindingUtil's default component and pass to those naming the chat_group_left_ad_view layout.
 */
package com.garrilix.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.garrilix.group.R;
import com.garrilix.group.chat_group.bean.MessageLeftADBean;

public abstract class ChatGroupLeftAdViewBinding extends ViewDataBinding {
  @NonNull
  public final ShapeFrameLayout flAdContainer;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * The row's message. It may be null, which clears the name and leaves the avatar with only the
   * default drawable.
   */
  @Bindable
  protected MessageLeftADBean mMessage;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the ad row subclass
   * passes zero.
   */
  protected ChatGroupLeftAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeFrameLayout flAdContainer, AppCompatTextView nameText, ShapeableImageView ivAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdContainer = flAdContainer;
    this.nameText = nameText;
    this.ivAvatar = ivAvatar;
  }

  public abstract void setMessage(@Nullable MessageLeftADBean message);

  public static ChatGroupLeftAdViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupLeftAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatGroupLeftAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToParent is true.
    return ViewDataBinding.<ChatGroupLeftAdViewBinding>inflateInternal(inflater, R.layout.chat_group_left_ad_view, root, attachToParent, component);
  }

  @Deprecated
  public static ChatGroupLeftAdViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind helper returns the general binding type.
    return (ChatGroupLeftAdViewBinding)bind(component, view, R.layout.chat_group_left_ad_view);
  }

  @Deprecated
  @NonNull
  public static ChatGroupLeftAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatGroupLeftAdViewBinding>inflateInternal(inflater, R.layout.chat_group_left_ad_view, null, false, component);
  }

  @NonNull
  public static ChatGroupLeftAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
