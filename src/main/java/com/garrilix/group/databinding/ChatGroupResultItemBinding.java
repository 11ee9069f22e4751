/*
 * Typed handle for the chat_group_result_item layout: it exposes time, money and name text views,
 * a ShapeableImageView avatar and a bindable UserRedBean. The static inflate and bind factories
 * all go through ViewDataBinding with that layout id. Data reaches the views only through the
 * abstract setUserRed, which a subclass implements.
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
import com.garrilix.common.bean.chat_group.ChatGroupResultBean;
import com.garrilix.group.R;

public abstract class ChatGroupResultItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView moneyText;

    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Last value given to setUserRed, possibly null; the subclass reads it when bindings run.
     */
    @Bindable
    protected ChatGroupResultBean.UserRedBean userRed;

    @NonNull
    public final ShapeableImageView avatar;

    /**
     * The fourth view argument, userAvatar, is stored in the field named avatar.
     */
    protected ChatGroupResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView timeText
            , AppCompatTextView moneyText
            , AppCompatTextView nameText
            , ShapeableImageView userAvatar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeText = timeText;
        this.moneyText = moneyText;
        this.nameText = nameText;
        this.avatar = userAvatar;
    }

    @NonNull
    public static ChatGroupResultItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the default component with no parent and no attachment, so the root gets no layout
        // parameters from a parent.
        return ChatGroupResultItemBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatGroupResultItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ChatGroupResultItemBinding.inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatGroupResultItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true the inflated root is added to parent; with false, parent only
        // supplies layout parameters.
        return (ChatGroupResultItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.chat_group_result_item, parent, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ChatGroupResultItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (ChatGroupResultItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.chat_group_result_item, null, false, bindingComponent);
    }

    /**
     * Wraps an already inflated view of this layout.
     */
    public static ChatGroupResultItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatGroupResultItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ChatGroupResultItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.chat_group_result_item);
    }

    /**
     * Implementations set the field, mark it dirty and request a rebind; setting the field alone
     * changes no view.
     */
    public abstract void setUserRed(@Nullable ChatGroupResultBean.UserRedBean userRed);

}
