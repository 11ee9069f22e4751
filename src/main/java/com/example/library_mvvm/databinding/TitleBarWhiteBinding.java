/*
 * Gives callers ways to obtain the title_bar_white binding. The inflate overloads inflate the
 * layout through ViewDataBinding.inflateInternal, bind wraps a view that is already inflated, and
 * the forms without a component fill in DataBindingUtil's default. The concrete class is chosen by
 * the data binding mapper from the layout id.
 */
package com.example.library_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.R;
import com.hjq.bar.TitleBar;

/**
 * Base binding for title_bar_white: a white title bar, included at the top of a page.
 */
public abstract class TitleBarWhiteBinding extends ViewDataBinding {

    @NonNull
    public final TitleBar titleBar;

    protected TitleBarWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }

    @NonNull
    public static TitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default component, so both paths produce
        // the same binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TitleBarWhiteBinding>inflateInternal(inflater, R.layout.title_bar_white, root, attachToRoot, component);
    }

    @NonNull
    public static TitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the root is inflated detached, and attaching it is left to the
        // caller.
        return ViewDataBinding.<TitleBarWhiteBinding>inflateInternal(inflater, R.layout.title_bar_white, null, false, component);
    }

    public static TitleBarWhiteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitleBarWhiteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds when the view is the root of title_bar_white with its expected tag;
        // otherwise the mapper throws first.
        return (TitleBarWhiteBinding) ViewDataBinding.bind(component, view, R.layout.title_bar_white);
    }
}
