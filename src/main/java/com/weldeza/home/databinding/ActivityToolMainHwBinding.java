/*
 * Abstract data-binding class for the activity_tool_main_hw layout that exposes the bottom
 * navigation bar and the view pager as fields. Its static bind and inflate methods hand off to
 * ViewDataBinding with that layout id and either the default or a given binding component, and
 * setViewModel is left to the implementation.
 */
package com.weldeza.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.weldeza.home.R;
import com.weldeza.home.health.viewmodel.MainViewModel;

public abstract class ActivityToolMainHwBinding extends ViewDataBinding {

	@NonNull
	public final BottomNavigationView bottomNavigation;

	@NonNull
	public final ViewPager2 viewPager;

	/**
	 * The views come in already cast by the implementation's constructor, which reads them from
	 * its bindings array.
	 */
	protected ActivityToolMainHwBinding(Object _bindingComponent, View _root, int _localFieldCount
		, BottomNavigationView bottomNavigation
		, FrameLayout flTranslucent
		, ViewPager2 viewPager
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bottomNavigation = bottomNavigation;
		this.viewPager = viewPager;
	}

	public abstract void setViewModel(@Nullable MainViewModel viewModel);

	/**
	 * For a view already inflated from this layout, bound with the default component.
	 */
	public static ActivityToolMainHwBinding bind(@NonNull View view) {
		return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityToolMainHwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityToolMainHwBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return ViewDataBinding.<ActivityToolMainHwBinding>inflateInternal(inflater, R.layout.activity_tool_main_hw, parent, attachToParent, component);
	}

	@Deprecated
	public static ActivityToolMainHwBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
		return (ActivityToolMainHwBinding)bind(component, view, R.layout.activity_tool_main_hw);
	}

	@Deprecated
	@NonNull
	public static ActivityToolMainHwBinding inflateStandalone(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and no attachment, so the root gets no layout params from a
		// parent.
		return ViewDataBinding.<ActivityToolMainHwBinding>inflateInternal(inflater, R.layout.activity_tool_main_hw, null, false, component);
	}

	@NonNull
	public static ActivityToolMainHwBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateStandalone(inflater, DataBindingUtil.getDefaultComponent());
	}
}
