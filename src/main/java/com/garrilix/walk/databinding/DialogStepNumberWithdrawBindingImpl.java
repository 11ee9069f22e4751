/*
 * Implements the step-number dialog binding. The constructor finds the layout's views in one pass,
 * stores them, clears their binding tags and schedules a first rebind. executeBindings later
 * writes the only bound value, the text of tvStepCount. A single dirty bit, 0x1, stands for that
 * text: invalidateAll sets it, and executeBindings reads and clears it under the object's lock
 * before touching the view. No variables or observable fields are bound, so setVariable and
 * onFieldChange have nothing to update.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.common.utils.LookupKeys;
import com.garrilix.walk.R;

public class DialogStepNumberWithdrawBindingImpl extends DialogStepNumberWithdrawBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are absent, so the root
        // layout and tvStepCount are located through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvNum, 2);
        sViewsWithIds.put(R.id.tvHint, 3);
        sViewsWithIds.put(R.id.tvTips, 4);
        sViewsWithIds.put(R.id.tvWithdraw, 5);
        sViewsWithIds.put(R.id.ivClose, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public DialogStepNumberWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, are used, matching the highest index in the id map plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogStepNumberWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the parent constructor: bindings[6] is ivClose, [3] tvHint, [2]
        // tvNum, [1] tvStepCount, [4] tvTips and [5] tvWithdraw.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Tags read by mapBindings are reset to null once the views are held in fields.
        this.rootLayout.setTag(null);
        this.tvStepCount.setTag(null);
        setRootTag(root);
        // Marks the text dirty and requests a rebind, so the text appears without any setter call
        // from the dialog.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the constructor-time all-ones value, because 0x1 is
                // the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so the id and value are ignored and true is returned for
            // every call.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it under the lock means an invalidateAll arriving
            // during the view update sets a fresh bit and leads to another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTvStepCountAndroidStringCompatObjectsJavaLangObjectTvStepCountAndroidStringCompat30 = null;
        if ((dirtyFlags & 0x1L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxTvStepCountAndroidStringCompatObjectsJavaLangObjectTvStepCountAndroidStringCompat30 = LookupKeys.getLookupKey30();

                // For example, if getLookupKey30() returns K, the text becomes the fixed literal
                // prefix followed by K. A null return is concatenated as the text null.
                androidxDatabindingViewDataBindingSafeUnboxTvStepCountAndroidStringCompatObjectsJavaLangObjectTvStepCountAndroidStringCompat30 = "计步"+androidxDatabindingViewDataBindingSafeUnboxTvStepCountAndroidStringCompatObjectsJavaLangObjectTvStepCountAndroidStringCompat30;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only when the same bit is set. TextViewBindingAdapter.setText skips the update
            // when the view already shows equal text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStepCount, androidxDatabindingViewDataBindingSafeUnboxTvStepCountAndroidStringCompatObjectsJavaLangObjectTvStepCountAndroidStringCompat30);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
