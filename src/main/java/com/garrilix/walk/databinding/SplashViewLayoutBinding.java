/*
 * Declares the splash layout's ad container as a final field and gives typed bind and inflate
 * entry points. Both go through the default DataBindingComponent.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Binding for the splash_view_layout layout: the container the splash ad renders into.
 */
public abstract class SplashViewLayoutBinding extends ViewDataBinding {

	@NonNull
	public final FrameLayout adSplashContent;

	/**
	 * The subclass passes the container it found in slot 1 of its bindings array.
	 */
	protected SplashViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
		, FrameLayout adSplashContent
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.adSplashContent = adSplashContent;
	}

	/**
	 * The view must be a splash_view_layout root with that layout's tag, or DataBinderMapperImpl
	 * rejects it.
	 */
	public static SplashViewLayoutBinding bind(@NonNull View view) {
		return (SplashViewLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.splash_view_layout);
	}

	/**
	 * Inflates splash_view_layout and returns its binding. parent supplies the layout params, and
	 * the view is added to parent only when attachToParent is true, as with LayoutInflater.
	 */
	@NonNull
	public static SplashViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return ViewDataBinding.<SplashViewLayoutBinding>inflateInternal(inflater, R.layout.splash_view_layout, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}
}
