/*
 * Concrete binding for fragment_analyse_type that forwards its DataState and PageState into the
 * included default-page binding and runs that child's bindings inside its own pass. Setters and
 * invalidateAll set bits in mDirtyFlags under the object lock. executeBindings copies and clears
 * those bits, pushes each value whose own bit or the full-invalidate bit is set, then always runs
 * executeBindingsOn for the child. Invalidation, pending-state checks and the lifecycle owner are
 * each passed on to the child as well.
 */
package com.garrilix.jxjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.jxjb.BR;

public class FragmentAnalyseTypeBindingImpl extends FragmentAnalyseTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 3 is the view count. The include sits inside the view at index 0 and its binding is
        // stored at index 1, while the RecyclerView with id rcl_data goes to index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {1},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.jxjb.R.id.rcl_data, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAnalyseTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAnalyseTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0 is the included binding, which is watched so that its change
        // notifications reach onFieldChange.
        super(bindingComponent, root, 1
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registers the child as contained, which ties its rebinds to this binding's pass instead
        // of letting it schedule on its own.
        setContainedBinding(this.layoutDefaultPage);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit; both masks in executeBindings include it, so the
                // next pass pushes both values.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so its own views refresh even when the values pushed into
        // it have not changed.
        layoutDefaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids map as named: BR.callback sets the DataState and BR.resource sets the
        // PageState, and any other id returns false.
        if (BR.callback == variableId) {
            setDataState((com.garrilix.common.network.DataState) variable);
        }
        else if (BR.resource == variableId) {
            setPageState((com.garrilix.common.network.PageState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataState(@Nullable com.garrilix.common.network.DataState DataState) {
        this.dataState = DataState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setPageState(@Nullable com.garrilix.common.network.PageState PageState) {
        this.pageState = PageState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that the included layout observes with the same owner as this binding.
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding LayoutDefaultPage, int fieldId) {
        // Only a whole-object notification (BR.all) marks bit 0x1; any other field id from the
        // child is ignored and returns false.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // callback
        com.garrilix.common.network.DataState callback = dataState;
        // resource
        com.garrilix.common.network.PageState resource = pageState;

        // 0xa is 0x2 | 0x8, so the DataState is pushed when it was set or when everything was
        // invalidated. Example: after only setPageState the flags are 0x4; 0x4 & 0xa is 0, so the
        // DataState is not pushed again, while 0x4 & 0xc is 0x4, so the PageState is.
        if ((dirtyFlags & 0xaL) != 0) {

            this.layoutDefaultPage.setDataState(callback);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutDefaultPage.setPageState(resource);
        }
        // This runs whatever the flags are, so any pending work in the child is finished in the
        // same pass as this layout's.
        executeBindingsOn(layoutDefaultPage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutDefaultPage
        flag 1 (0x2L): callback
        flag 2 (0x4L): resource
        flag 3 (0x8L): null
    flag mapping end*/
}
