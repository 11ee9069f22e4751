/*
 * Typed handle for the chat_group_money_withdraw layout: it exposes a progress bar, a progress
 * text view and a bindable click listener. Each static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, so the data
 * binding runtime decides which concrete class is returned. The listener reaches the views only
 * through the abstract setter that a subclass implements.
 */
package com.garrilix.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.group.R;

public abstract class ChatGroupMoneyWithdrawBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView progressRadioText;

    /**
     * Holds the listener last passed to setClickListener, and subclasses read it when bindings
     * run. Writing the field directly schedules no view update.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Receives the views a subclass has already located; _localFieldCount goes to the base class
     * for observable tracking.
     */
    protected ChatGroupMoneyWithdrawBinding(Object _bindingComponent,
                                            View _root,
                                            int _localFieldCount,
                                            AppCompatImageView ivMoneyWithdraw,
                                            ProgressBar progressBar,
                                            AppCompatTextView progressRadioText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.progressRadioText = progressRadioText;
    }

    @NonNull
    public static ChatGroupMoneyWithdrawBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the default component and goes through the two-argument overload, so it inflates
        // with no parent and does not attach.
        return ChatGroupMoneyWithdrawBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatGroupMoneyWithdrawBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ChatGroupMoneyWithdrawBinding.inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatGroupMoneyWithdrawBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent false, parent only supplies layout parameters; with true, the
        // inflated root is added to it.
        return (ChatGroupMoneyWithdrawBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.chat_group_money_withdraw, parent, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ChatGroupMoneyWithdrawBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (ChatGroupMoneyWithdrawBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.chat_group_money_withdraw, null, false, bindingComponent);
    }

    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static ChatGroupMoneyWithdrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatGroupMoneyWithdrawBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ChatGroupMoneyWithdrawBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.chat_group_money_withdraw);
    }

    /**
     * Implementations must store the listener and request a rebind for it to reach any view.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
