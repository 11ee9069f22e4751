/*
 * Holds the TitleBar view passed to its constructor in a final field, with no inflate or bind
 * helpers of its own. A subclass supplies the root and the local field count.
 */
package com.example.library_mvvm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;

/**
 * The binding of a page's included title bar, as ToolFragmentLogOutBinding names it: its TitleBar.
 */
public abstract class TitleBarBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }
}
