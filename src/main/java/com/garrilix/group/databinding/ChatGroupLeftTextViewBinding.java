/*
 * Declares the typed view holder for the left-side text chat row: final references to the message
 * text, name text and avatar image, plus a bindable MessageLeftTextBean that the concrete subclass
 * renders. Instances come from the inflate overloads or from bind, each ending in inflateInternal
 * or ViewDataBinding.bind for the chat_group_left_text_view layout.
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
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.group.R;
import com.garrilix.group.chat_group.bean.MessageLeftTextBean;

public abstract class ChatGroupLeftTextViewBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView messageText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * Read by the subclass when it binds. Assign it through setMessage so that the dirty flag is
   * raised and a rebind is scheduled.
   */
  @Bindable
  protected MessageLeftTextBean mMessage;

  /**
   * Views arrive by position; the subclass passes bindings[3], [2] and [1] in this order. Any
   * reordering of these parameters must be matched there.
   */
  protected ChatGroupLeftTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView messageText, AppCompatTextView nameText, ShapeableImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
  }

  public abstract void setMessage(@Nullable MessageLeftTextBean message);

  @NonNull
  public static ChatGroupLeftTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupLeftTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatGroupLeftTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated root.
    return ViewDataBinding.<ChatGroupLeftTextViewBinding>inflateInternal(inflater, R.layout.chat_group_left_text_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatGroupLeftTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatGroupLeftTextViewBinding>inflateInternal(inflater, R.layout.chat_group_left_text_view, null, false, component);
  }

  public static ChatGroupLeftTextViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatGroupLeftTextViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a chat_group_left_text_view layout; the cast assumes the
    // binding found for it is this type.
    return (ChatGroupLeftTextViewBinding)bind(component, view, R.layout.chat_group_left_text_view);
  }
}
