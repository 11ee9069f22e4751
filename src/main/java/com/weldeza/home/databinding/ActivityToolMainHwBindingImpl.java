/*
 * Generated binding that maps the layout's views into a bindings array and hands them to the base
 * class fields. No expression reads the view model, so setting it does nothing, and executing
 * bindings only clears the dirty flags.
 */
package com.weldeza.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.weldeza.home.BR;
import com.weldeza.home.R;
import com.weldeza.home.health.viewmodel.MainViewModel;

public class ActivityToolMainHwBindingImpl extends ActivityToolMainHwBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.flTranslucent, 1);
		sViewsWithIds.put(R.id.viewPager, 2);
		sViewsWithIds.put(R.id.bottomNavigation, 3);
	}
	// views
	@NonNull
	private final ConstraintLayout mboundView0;

	public ActivityToolMainHwBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the root view and fills an array of 4 views using sViewsWithIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private ActivityToolMainHwBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are passed in the order the base constructor takes: navigation (3), translucent
		// frame (1), pager (2); the 0 is the count of observed local fields.
		super(bindingComponent, root, 0
			, (BottomNavigationView) bindings[3]
			, (FrameLayout) bindings[1]
			, (ViewPager2) bindings[2]
			);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		// Stores this binding on the root view so a later bind on the same view can find it.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x2 is the only dirty bit in use; setting it forces one pass of executeBindings.
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Returns true only for BR.viewModel; any other id is reported as not handled.
		if (BR.viewModel == variableId) {
			setViewModel((MainViewModel) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public void setViewModel(@Nullable MainViewModel viewModel) {
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With no observed fields, every change notice returns false.
		switch (localFieldId) {
			default:
				return false;
		}
	}
	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Clears all dirty bits; there are no view updates to apply.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
