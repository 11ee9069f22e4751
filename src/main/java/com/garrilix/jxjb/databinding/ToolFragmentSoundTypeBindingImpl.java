/*
 * Binds the sound-type screen: a root ConstraintLayout holding an included white title bar, a
 * MagicIndicator and a ViewPager2. The constructor maps the inflated views into a four-slot array,
 * hands them to the parent, then invalidateAll marks the binding dirty and schedules a rebind. The
 * included title bar is the only observed field, and executeBindings clears the flags and runs the
 * title bar's bindings. Invalidation and the lifecycle owner are forwarded to the title bar so
 * both bindings stay in step.
 */
package com.garrilix.jxjb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.library_mvvm.R;
import com.garrilix.jxjb.BR;

public class ToolFragmentSoundTypeBindingImpl extends ToolFragmentSoundTypeBinding {

    /**
     * Slot 0, the root, includes the title_bar_white layout, whose binding is placed in
     * bindings[1].
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Any nonzero value means bindings are pending; the constructor's invalidateAll replaces this
     * starting value.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
                , new String[]{"title_bar_white"}
                , new int[]{1}
                , new int[]{R.layout.title_bar_white});
        // Views found by id go to fixed slots, magicIndicator to 2 and vpNews to 3, the indices
        // the private constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrilix.jxjb.R.id.magicIndicator, 2);
        sViewsWithIds.put(com.garrilix.jxjb.R.id.vpNews, 3);
    }

    public ToolFragmentSoundTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolFragmentSoundTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the title bar, with local id 0,
        // matching case 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (com.example.library_mvvm.databinding.TitleBarWhiteBinding) bindings[1]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
                , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
        setContainedBinding(this.titleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag the root carried during mapping, then tags the root with this binding so
        // it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, so a single requestRebind refreshes both layouts.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.jxjb.sport.viewmodel.SoundTypeViewModel) variable);
        } else if (BR.CLICK == variableId) {
            setFragmentHandler((com.garrilix.jxjb.sport.fragment.ToolSoundTypeFragment.ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.jxjb.sport.viewmodel.SoundTypeViewModel ViewModel) {
    }

    @Override
    public void setFragmentHandler(@Nullable com.garrilix.jxjb.sport.fragment.ToolSoundTypeFragment.ClickProxy fragmentHandler) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((com.example.library_mvvm.databinding.TitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.example.library_mvvm.databinding.TitleBarWhiteBinding TitleBar, int fieldId) {
        // Only a whole-binding change (BR.ALL) sets dirty bit 0x1 and counts as handled; any other
        // field id returns false.
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the title bar rebinds, so an invalidation
            // that arrives during that work stays pending.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
