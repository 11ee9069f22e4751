/*
 * Declares the binding type for the chat input layout. It holds a text view for the input text, a
 * button view, and two bindable properties: the text and a click listener. The concrete subclass
 * implements both setters. The static bind and inflate overloads fill in DataBindingUtil's default
 * component and pass to the overloads that name the chat_group_input layout.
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

import com.garrilix.group.R;

public abstract class ChatGroupInputBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textContent;

  @NonNull
  public final AppCompatTextView inputButton;

  /**
   * Written only through setInputText. It is marked bindable so its id can be passed to
   * notifyPropertyChanged.
   */
  @Bindable
  protected String mInputText;

  /**
   * Applied to the button together with a clickable flag derived from mInputText.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected ChatGroupInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textContent, AppCompatTextView inputButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textContent = textContent;
    this.inputButton = inputButton;
  }

  /**
   * The implementation stores the text, sets its dirty bit and requests a rebind; the views change
   * only on the next pass.
   */
  public abstract void setInputText(@Nullable String inputText);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public static ChatGroupInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatGroupInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToParent is true.
    return ViewDataBinding.<ChatGroupInputBinding>inflateInternal(inflater, R.layout.chat_group_input, root, attachToParent, component);
  }

  @Deprecated
  public static ChatGroupInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind helper returns the general binding type.
    return (ChatGroupInputBinding)bind(component, view, R.layout.chat_group_input);
  }

  @Deprecated
  @NonNull
  public static ChatGroupInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatGroupInputBinding>inflateInternal(inflater, R.layout.chat_group_input, null, false, component);
  }

  @NonNull
  public static ChatGroupInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
