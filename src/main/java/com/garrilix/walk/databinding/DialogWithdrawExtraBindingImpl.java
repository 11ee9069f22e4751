/*
 * Implements the extra-withdraw dialog binding, which has no variables. The constructor maps
 * eleven view slots, clears the tags of the bound views and schedules a rebind, and
 * executeBindings then sets the text of tvMaxAmount and sizes ivPacket. Both effects depend on the
 * single dirty bit 0x1, which invalidateAll sets and executeBindings reads and clears under the
 * object's lock. The text is built from two LookupKeys values around a fixed literal, so it is
 * recomputed on each full rebind rather than stored.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.common.utils.LookupKeys;
import com.garrilix.walk.R;

import unnamed.LayoutSizer;

public class DialogWithdrawExtraBindingImpl extends DialogWithdrawExtraBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 10 are found by id. Slots 0 to 2 (root, ivPacket, tvMaxAmount) are found by
        // binding tag, because executeBindings writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.close_iv, 4);
        sViewsWithIds.put(R.id.shape_bg, 5);
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.packet_iv, 7);
        sViewsWithIds.put(R.id.ensure_iv, 8);
        sViewsWithIds.put(R.id.btn_tv, 9);
        sViewsWithIds.put(R.id.fl_ad_container, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogWithdrawExtraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, 0 to 10, are used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawExtraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes ivPacket and bindings[7] becomes packetIv; only the former is sized
        // in executeBindings.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.tvMaxAmount.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivPacket.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, so the text and size are applied without any call
        // from the dialog.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value with the single flag in
                // use.
                mDirtyFlags = 0x1L;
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
            // Nothing is declared bindable, so every call returns true without storing the value.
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
            // The snapshot is taken and cleared together under the lock, so a concurrent
            // invalidateAll is seen by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTvMaxAmountAndroidStringCompatObjectsJavaLangObjectTvMaxAmountAndroidStringCompat30 = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTvMaxAmountAndroidStringCompatObjectsJavaLangObjectInTvMaxAmount30 = null;

        if ((dirtyFlags & 0x1L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxTvMaxAmountAndroidStringCompatObjectsJavaLangObjectTvMaxAmountAndroidStringCompat30 = LookupKeys.getLookupKey30();

                androidxDatabindingViewDataBindingSafeUnboxTvMaxAmountAndroidStringCompatObjectsJavaLangObjectTvMaxAmountAndroidStringCompat30 = androidxDatabindingViewDataBindingSafeUnboxTvMaxAmountAndroidStringCompatObjectsJavaLangObjectTvMaxAmountAndroidStringCompat30 + "最高10";

                // For example, key 30 = A and key 10 = B give A, then the literal, then B. A null
                // from either call appears as the text null, by Java string concatenation.
                androidxDatabindingViewDataBindingSafeUnboxTvMaxAmountAndroidStringCompatObjectsJavaLangObjectInTvMaxAmount30 = androidxDatabindingViewDataBindingSafeUnboxTvMaxAmountAndroidStringCompatObjectsJavaLangObjectTvMaxAmountAndroidStringCompat30 + LookupKeys.getLookupKey10();
        }
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxAmount, androidxDatabindingViewDataBindingSafeUnboxTvMaxAmountAndroidStringCompatObjectsJavaLangObjectInTvMaxAmount30);
            // The same fixed arguments are passed on every full rebind, so the sizing is reapplied
            // whenever invalidateAll runs.
            LayoutSizer.setSize(this.ivPacket, 343, 194, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
