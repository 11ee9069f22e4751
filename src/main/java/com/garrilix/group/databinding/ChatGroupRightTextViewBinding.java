/*
 * Typed handle for the chat_group_right_text_view layout: it exposes the content ShapeTextView,
 * the avatar image and a bindable MessageRightTextBean. Its inflate and bind factories resolve
 * through ViewDataBinding with that layout id. The message reaches the views only through the
 * abstract setMessageRightText.
 */
package com.garrilix.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.group.R;
import com.garrilix.group.chat_group.bean.MessageRightTextBean;

public abstract class ChatGroupRightTextViewBinding extends ViewDataBinding {

    @NonNull
    public final ShapeTextView contentText;

    @NonNull
    public final ShapeableImageView avatar;

    /**
     * Last bean passed to setMessageRightText, possibly null; the subclass reads it when bindings
     * run.
     */
    @Bindable
    protected MessageRightTextBean messageRightText;

    protected ChatGroupRightTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ShapeTextView contentText, ShapeableImageView avatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.avatar = avatar;
    }

    @NonNull
    public static ChatGroupRightTextViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the default component with no parent and no attachment.
        return ChatGroupRightTextViewBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatGroupRightTextViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ChatGroupRightTextViewBinding.inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatGroupRightTextViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent false, parent only supplies layout parameters for the root.
        return (ChatGroupRightTextViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.chat_group_right_text_view, parent, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ChatGroupRightTextViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (ChatGroupRightTextViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.chat_group_right_text_view, null, false, bindingComponent);
    }

    /**
     * Wraps an existing view inflated from this layout.
     */
    public static ChatGroupRightTextViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatGroupRightTextViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ChatGroupRightTextViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.chat_group_right_text_view);
    }

    /**
     * Implementations must mark the bean dirty and request a rebind; setting the field alone
     * changes no view.
     */
    public abstract void setMessageRightText(@Nullable MessageRightTextBean messageRightText);

}
