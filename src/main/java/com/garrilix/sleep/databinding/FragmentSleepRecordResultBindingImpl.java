/*
 * Connects the sleep record result layout to its views and keeps the included title bar in step
 * with it. The constructor maps 11 view slots from the inflated tree and hands them to the base
 * class. It then clears the lookup tags of slots 0 and 1 and marks everything dirty. mDirtyFlags
 * records pending work as bits: 0x1 when the title bar reports a change, and 0x8 after
 * invalidateAll. executeBindings has no expressions of its own, so each pass only clears the mask
 * and rebinds the title bar.
 */
package com.garrilix.sleep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.sleep.BR;

public class FragmentSleepRecordResultBindingImpl extends FragmentSleepRecordResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds the include: its title_bar_white layout fills slot 2 inside the view at
        // slot 1, and 11 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"title_bar_white"},
            new int[] {2},
            new int[] {com.example.library_mvvm.R.layout.title_bar_white});
        // Lists the views found by id and the slot each fills; slots 0 and 1 are absent here and
        // are found by their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.sleep.R.id.statusBar, 3);
        sViewsWithIds.put(com.garrilix.sleep.R.id.topRv, 4);
        sViewsWithIds.put(com.garrilix.sleep.R.id.resultHintTv, 5);
        sViewsWithIds.put(com.garrilix.sleep.R.id.contentLay, 6);
        sViewsWithIds.put(com.garrilix.sleep.R.id.emptyIv, 7);
        sViewsWithIds.put(com.garrilix.sleep.R.id.emptyTv, 8);
        sViewsWithIds.put(com.garrilix.sleep.R.id.resultRv, 9);
        sViewsWithIds.put(com.garrilix.sleep.R.id.tt_express_container, 10);
    }
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentSleepRecordResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 11 slots, which the private constructor
        // casts to the view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSleepRecordResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the title bar, handled in
        // onFieldChange. Slot 6, id contentLay, is passed as emptyLayout.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.example.library_mvvm.databinding.TitleBarWhiteBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            );
        // Clears the tags used to find slots 0 and 1, so those views' tags are free again.
        this.rootLayout.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the title bar to this binding as a child, so it takes part in this binding's
        // rebinding.
        setContainedBinding(this.titleBar);
        // Stores this binding on root, which is how bind and DataBindingUtil find it again later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x8 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The title bar is invalidated as well, since its views are bound by its own binding.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id that is neither viewModel nor proxyClick, so callers can tell
        // the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.sleep.viewmodel.RecordViewModel) variable);
        }
        else if (BR.proxyClick == variableId) {
            setProxy((com.garrilix.sleep.ui.fragment.SleepRecordResultFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.sleep.viewmodel.RecordViewModel ViewModel) {
    }
    @Override
    public void setProxy(@Nullable com.garrilix.sleep.ui.fragment.SleepRecordResultFragment.ProxyClick Proxy) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title bar observes with the same lifecycle owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the title bar, is observed; any other id returns false and asks for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.example.library_mvvm.databinding.TitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.example.library_mvvm.databinding.TitleBarWhiteBinding TitleBar, int fieldId) {
        // Only a change reported as BR._all marks bit 0x1, and returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared under the lock before binding, so a change that arrives during
            // binding sets bits again and is not lost.
            mDirtyFlags = 0;
        }
        // Rebinds the title bar as part of this pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
