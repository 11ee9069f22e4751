/*
 * Concrete binding for dialog_withdraw_red_result. mapBindings returns a 9-slot array, which is
 * unpacked into the superclass fields plus two views held only here, and executeBindings then
 * writes two texts. The slot-2 text is built from two LookupKeys values and literal pieces, while
 * continueTv gets LookupKeys.getLookupKey11() unchanged. Both writes run only when dirty bit 0 is
 * set, and after construction only invalidateAll sets it.
 */
package com.garrilix.group.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.common.utils.LookupKeys;
import com.garrilix.group.R;

public class DialogWithdrawRedResultBindingImpl extends DialogWithdrawRedResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 8 are found by id; slots 0, 1 and 2 are the root and two tagged text views.
        sViewsWithIds.put(R.id.top_iv, 3);
        sViewsWithIds.put(R.id.bg_iv, 4);
        sViewsWithIds.put(R.id.close_iv, 5);
        sViewsWithIds.put(R.id.money_tv, 6);
        sViewsWithIds.put(R.id.plus_tv, 7);
        sViewsWithIds.put(R.id.continue_tv, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public DialogWithdrawRedResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawRedResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments fill the superclass parameters in the order bgIv, closeIv, extraIv,
        // moneyTv, plusTv, topIv, continueTv, so continueTv is the tagged view at slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 is kept only in this class: executeBindings writes to it, but it has no public
        // field.
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The slot-1 marker tag on continueTv is cleared, just like the tags on the root and slot
        // 2 above.
        this.continueTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and it drives both text writes.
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
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are read and cleared under the lock, an invalidateAll that arrives
        // during the writes queues another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mboundView2Str = null;

        if ((dirtyFlags & 0x1L) != 0) {
                // Both values are read only on dirty passes, so a later change in what LookupKeys
                // returns shows up only after the next invalidateAll.
                String plusTvStr1 = LookupKeys.getLookupKey4();
                String plusTvStr2 = LookupKeys.getLookupKey23();

                // The literal pieces wrap the two keys, with a full-width comma between them; a
                // null key appears as the text null.
                mboundView2Str = "进群抢" + plusTvStr1 + "，" + plusTvStr2 + "更丰富！";
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2Str);
            // This text is fetched at write time rather than kept in a local, unlike the slot-2
            // text built above.
            TextViewBindingAdapter.setText(this.continueTv, LookupKeys.getLookupKey11());
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
