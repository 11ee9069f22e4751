/*
 * Fills the money row. The top text shows chat_group_top_money formatted with the money value and
 * LookupKeys.getTopMoneyArg, parsed as compact HTML. The bottom text shows
 * LookupKeys.getMoneyButtonText and carries the click listener. Three dirty bits keep updates
 * narrow: 0x1 for money, 0x2 for the listener and 0x4 for a full invalidation. executeBindings
 * snapshots and clears them under the lock, computes the values first, then writes only the views
 * whose bits are set.
 */
package com.garrilix.group.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.utils.LookupKeys;
import com.garrilix.group.BR;
import com.garrilix.group.R;

public class ChatGroupMoneyBindingImpl extends ChatGroupMoneyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // barrier_one has an id but no expression, so it goes into slot 3. Slots 0 to 2 are the
        // root and the two text views.
        sViewsWithIds.put(R.id.barrier_one, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatGroupMoneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChatGroupMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topMoneyText.setTag(null);
        this.bottomMoneyText.setTag(null);
        // Tags of the located views are reset to null, and setRootTag ties this binding to the
        // root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that refreshes the bottom text. Construction and every
                // invalidateAll re-read LookupKeys.getMoneyButtonText; setting money or the
                // listener never does.
                mDirtyFlags = 0x4L;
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
        // Two variables are recognised: BR.money for money and BR.clickListener for the click listener. Any other
        // id returns false.
        if (BR.money == variableId) {
            // A value of the wrong type throws ClassCastException at this cast.
            setMoney((java.lang.String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Each setter ORs in only its own bit, so a listener change leaves the money text
            // untouched, and a money change leaves the listener untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setMoney(@Nullable java.lang.String Money) {
        this.mMoney = Money;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.money);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields are observed.
        switch (localFieldId) {
            default:
                return false;
    }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock. A setter that runs
            // afterwards sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String money = mMoney;
        android.view.View.OnClickListener clickListener = mClickListener;
        Spanned topMoneyHtml = null;
        String moneyButtonText = null;
        // Example: after setMoney the flags are 0x1. 0x1 & 0x5 = 1, so the top text is recomputed.
        // 0x1 & 0x4 and 0x1 & 0x6 are both 0, so the bottom text and the listener stay as they
        // are.
        if ((dirtyFlags & 0x5L) != 0) {
            // read LookupKeys.getTopMoneyArg()
            final String topMoneyArg = LookupKeys.getTopMoneyArg();
            // read topMoneyText.getResources().getString(R.string.chat_group_top_money, money, topMoneyArg)
            final String topMoneyString = topMoneyText.getResources().getString(R.string.chat_group_top_money, money, topMoneyArg);
            // read Html.fromHtml(topMoneyString, Html.FROM_HTML_MODE_COMPACT)
            topMoneyHtml = Html.fromHtml(topMoneyString, Html.FROM_HTML_MODE_COMPACT);
        }
        // Only a full invalidation reaches this; a money or listener change alone skips it.
        if ((dirtyFlags & 0x4L) != 0) {
            // read LookupKeys.getMoneyButtonText()
            moneyButtonText = LookupKeys.getMoneyButtonText();
        }
        // Writes come after all values are computed and use the same masks. So topMoneyHtml and
        // moneyButtonText are written only on the paths that computed them.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topMoneyText, topMoneyHtml);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomMoneyText, moneyButtonText);
        }
        // 0x6 covers a listener change and a full invalidation. Example: setClickListener leaves
        // 0x2. 0x2 & 0x6 = 2, so the listener is reattached, while 0x2 & 0x5 = 0 leaves the top
        // text alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.bottomMoneyText.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): money
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
