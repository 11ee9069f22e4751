/*
 * Concrete binding for the nine-lottery result dialog. It maps the layout's ids into an 8-slot
 * array, passes the slots to the superclass, and on each dirty pass fills topTextTv with a
 * headline: two literals around LookupKeys.getLookupKey17(). No variables or observed fields
 * exist, so after construction only invalidateAll sets the bit that rewrites that text.
 */
package com.garrilix.group.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.utils.LookupKeys;
import com.garrilix.group.R;

public class DialogNineLotteryResultBindingImpl extends DialogNineLotteryResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes, so mapBindings gets null here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 come from ids; slot 0 is the root and slot 1 is the tagged text view the
        // headline is written to.
        sViewsWithIds.put(R.id.close_iv, 2);
        sViewsWithIds.put(R.id.content_bg, 3);
        sViewsWithIds.put(R.id.top_text_tv, 4);
        sViewsWithIds.put(R.id.ensure_tv, 5);
        sViewsWithIds.put(R.id.finger_anim, 6);
        sViewsWithIds.put(R.id.tt_ad_container, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogNineLotteryResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogNineLotteryResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ShapeConstraintLayout) bindings[3]
            , (TextView) bindings[1]
            , (ShapeTextView) bindings[5]
            , (LottieAnimationView) bindings[6]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[7]
            );
        // Slot 1 was found by its tag rather than by an id, so the tag is cleared once it has been
        // found.
        this.topTextTv.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit, and setting it marks the headline to be rewritten.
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
        // Flags are copied and cleared under the lock, so an invalidateAll that arrives after this
        // point schedules a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String topTextTvStr2 = null;

        if ((dirtyFlags & 0x1L) != 0) {
                // The three parts join with no separators; a null from getLookupKey17() would
                // appear as the text null, as Java string concatenation renders it.
                topTextTvStr2 = (((((("再抽一次"))) + (LookupKeys.getLookupKey17()))) + ("概率提升50%"));
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only when bit 0 was set, so later passes with clean flags leave the text alone;
            // setText also skips the write when the new text equals the current one.
            TextViewBindingAdapter.setText(this.topTextTv, topTextTvStr2);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
