/*
 * Concrete binding for red_anim_layout that fills three text views with the wallet name and money
 * unit from LookupKeys. The constructor maps ten slots: root at 0, expression-bound text views at
 * 1 to 3, and id-only views at 4 to 9. It hands eight of these to the superclass, keeps the root
 * and the add-money view itself, and calls invalidateAll. That sets dirty bit 0x1 and requests a
 * rebind. executeBindings takes and clears the flags, and when bit 0x1 was set it computes and
 * applies all three texts.
 */
package com.garrilix.group.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.group.R;

public class RedAnimLayoutBindingImpl extends RedAnimLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are mapped only for views without expressions; slots 1 to 3 are reserved for the
        // tagged views that carry bound text.
        sViewsWithIds.put(R.id.anim_top_iv, 4);
        sViewsWithIds.put(R.id.anim_red_iv, 5);
        sViewsWithIds.put(R.id.anim_money_tv, 6);
        sViewsWithIds.put(R.id.shape_view, 7);
        sViewsWithIds.put(R.id.iv_animator, 8);
        sViewsWithIds.put(R.id.anim_add_money_tv, 9);
    }
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvAddMoney;
    private long mDirtyFlags = -1L;

    public RedAnimLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 is the root, three bound views and six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RedAnimLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: 9 is add-money, 1 the label, 6 money, 5 red, 4 top, 2 the total, 8
        // the Lottie view and 7 the shape view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.hjq.shape.view.ShapeView) bindings[7]
            );
        // These fields are assigned by the superclass constructor, so their tags can only be
        // cleared after super returns.
        this.tvLabel.setTag(null);
        this.tvAmount.setTag(null);
        this.rootLayout = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 3 is not passed to the superclass, so this class keeps its own reference in order
        // to set its text.
        this.tvAddMoney = (android.widget.TextView) bindings[3];
        this.tvAddMoney.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock. An invalidateAll that arrives during this
        // pass therefore sets the bit again and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labelText = null;
        java.lang.String addMoneyText = null;
        java.lang.String amountText = null;

        if ((dirtyFlags & 0x1L) != 0) {
                    // The label is a fixed prefix joined to the wallet name, looked up on each
                    // pass so a changed name shows after the next rebind.
                    labelText = ("我的" + com.garrilix.common.utils.LookupKeys.getWalletName());
                    addMoneyText = com.garrilix.common.utils.LookupKeys.getMoneyUnit();
                    // The amount and add-money views both receive only the money unit string.
                    amountText = com.garrilix.common.utils.LookupKeys.getMoneyUnit();
        }
        // Values are computed in one step and applied in a second step under the same bit test.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, labelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, amountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddMoney, addMoneyText);
        }
    }
}
