/*
 * Concrete binding for the shake-hands layout, which carries no variables and no observed fields.
 * The constructor maps the root and the animation view, sets the single full-rebind bit and
 * requests a pass. executeBindings only clears that bit, so after the first pass
 * hasPendingBindings reports false until invalidateAll runs again.
 */
package com.garrilix.group.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.group.R;

public class ChatGroupDialogShakeHandsBindingImpl extends ChatGroupDialogShakeHandsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // The animation view is found by its id in slot 1. Slot 0 is the root, for two slots in
        // all.
        sViewsWithIds.put(R.id.lav_shake_hands, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ChatGroupDialogShakeHandsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
    }
    private ChatGroupDialogShakeHandsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields, so onFieldChange gets no events and always returns
        // false.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag used to locate the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Sets a dirty bit so that hasPendingBindings reports true until the next pass.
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
            // Stores nothing, since this binding holds no variables; every id is reported as
            // handled.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no values to push to views, so clearing the flags is the whole bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
