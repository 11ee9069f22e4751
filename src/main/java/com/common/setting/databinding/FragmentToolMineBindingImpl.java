/*
 * Concrete binding for fragment_tool_mine. It maps the inflated tree into a slot array, wires the
 * included user-info layout in as a child binding and keeps a dirty-flag word. Slot 0 is the root
 * ConstraintLayout, slot 1 the included binding, and slots 2 and 3 come from the view-id table.
 * Invalidation, pending checks, lifecycle owner and rebinding are all forwarded to the child. A
 * change to the whole child (BR._all) marks bit 0 dirty.
 */
package com.common.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.common.setting.BR;
import com.common.setting.R;

public class FragmentToolMineBindingImpl extends FragmentToolMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in total; the include for common_user_info_second sits under root slot 0 and
        // lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"common_user_info_second"},
            new int[] {1},
            new int[] {R.layout.common_user_info_second});
        // Views that have ids but no expressions get fixed slots so mapBindings can place them:
        // rcl_data goes in 2 and tv_btn_id in 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcl_data, 2);
        sViewsWithIds.put(R.id.tv_btn_id, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentToolMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 4-element array using the two static tables; the
        // private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentToolMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable field, the included binding, which
        // onFieldChange watches as field 0.
        super(bindingComponent, root, 1
            , (com.common.setting.databinding.CommonUserInfoSecondBinding) bindings[1]
            , (com.hjq.shape.layout.ShapeRecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the included binding as a child so that executeBindingsOn and lifecycle
        // updates reach it.
        setContainedBinding(this.commonUserInfoSecond);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view after the root's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2), which forces a full pass; the child is invalidated
                // separately on the next line.
                mDirtyFlags = 0x2L;
        }
        commonUserInfoSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not run since the last change; otherwise
            // the answer comes from the child.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonUserInfoSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonUserInfoSecond.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the included binding registered in the constructor.
                return onChangeCommonUserInfo((com.common.setting.databinding.CommonUserInfoSecondBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonUserInfo(com.common.setting.databinding.CommonUserInfoSecondBinding CommonUserInfo, int fieldId) {
        // Only a change to the whole binding counts; other field ids are reported as unhandled, so
        // nothing is marked dirty.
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
            // Flags are cleared before the child runs, so a change that arrives during the child's
            // pass sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(commonUserInfoSecond);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonUserInfoSecond
        flag 1 (0x2L): null
    flag mapping end*/
}
