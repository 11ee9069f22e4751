/*
 * Declares the binding for the chat_group_dialog_input layout. It exposes the edit field and the
 * submit text view and holds the bindable inputText value, while a subclass supplies setInputText
 * and the refresh logic. All inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.chat_group_dialog_input, and the shorter forms fill in DataBindingUtil's default
 * component. The bind overloads wrap a view already inflated from that layout instead of inflating
 * a new one.
 */
package com.garrilix.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.group.R;

public abstract class ChatGroupDialogInputBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editInput;

  @NonNull
  public final AppCompatTextView submitButton;

  @Bindable
  protected String inputText;

  protected ChatGroupDialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editInput, AppCompatTextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editInput = editInput;
    this.submitButton = submitButton;
  }

  /**
   * An implementation must store the value, mark it dirty and schedule a rebind, which pushes the
   * text into editInput and updates submitButton's clickability.
   */
  public abstract void setInputText(@Nullable String inputText);

  @Nullable
  public String getInputText() {
    return inputText;
  }

  @NonNull
  public static ChatGroupDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatGroupDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatGroupDialogInputBinding>inflateInternal(inflater, R.layout.chat_group_dialog_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatGroupDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached hierarchy that the caller must place
    // itself.
    return ViewDataBinding.<ChatGroupDialogInputBinding>inflateInternal(inflater, R.layout.chat_group_dialog_input, null, false, component);
  }

  public static ChatGroupDialogInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatGroupDialogInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a chat_group_dialog_input layout.
    return (ChatGroupDialogInputBinding)bind(component, view, R.layout.chat_group_dialog_input);
  }
}
