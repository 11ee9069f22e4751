/*
 * Concrete binding for dialog_sign_reward. It maps the inflated views into the superclass fields,
 * writes two formatted texts and attaches two click listeners. The texts and listeners depend only
 * on string resources and LookupKeys values, so they are written only on the full pass that
 * invalidateAll marks. Clicks on ivAdTip and ivClose arrive as ids 1 and 2 in
 * _internalCallbackOnClick, which forwards them to whatever ClickHandler is set at that moment.
 */
package com.garrilix.walk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.common.utils.LookupKeys;
import com.garrilix.walk.BR;

import unnamed.BindingClickListener;

public class DialogSignRewardBindingImpl extends DialogSignRewardBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id fill slots 5 to 10. Slots 1 to 4 are the tagged views ivAdTip,
        // tvWithdraw, ivClose and tvTip, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.walk.R.id.cl_main, 5);
        sViewsWithIds.put(com.garrilix.walk.R.id.fl_ad_container, 6);
        sViewsWithIds.put(com.garrilix.walk.R.id.iv_open_curve, 7);
        sViewsWithIds.put(com.garrilix.walk.R.id.stv_ad_tip, 8);
        sViewsWithIds.put(com.garrilix.walk.R.id.iv_top, 9);
        sViewsWithIds.put(com.garrilix.walk.R.id.iv_title, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public DialogSignRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Uses eleven slots: the root, four tagged views and six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogSignRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            );
        // Clears the tags used to locate these views during mapping.
        this.ivClose.setTag(null);
        this.ivAdTip.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTip.setTag(null);
        this.tvWithdraw.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        // Makes sure the first executeBindings is a full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-pass bit and the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and this never reports a change.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this layout has no such variable.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.walk.dialog.SignRewardDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.walk.dialog.SignRewardDialog.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // executeBindings never tests bit 0x1. The handler field is read at click time, so
            // replacing it needs no rebind, although one is still requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setter on another thread either lands before
            // this copy or sets its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvTipText = null;
        java.lang.String tvWithdrawText = null;

        if ((dirtyFlags & 0x2L) != 0) {

                java.lang.String rewardText = LookupKeys.getRewardText();
                java.lang.String withdrawText = LookupKeys.getWithdrawWord();
                // Each text comes from a format string resource, with the LookupKeys value as its
                // argument, resolved through that view's own resources.
                tvTipText = tvTip.getResources().getString(com.garrilix.walk.R.string.sign_reward_tip, rewardText);
                tvWithdrawText = tvWithdraw.getResources().getString(com.garrilix.walk.R.string.sign_reward_withdraw, withdrawText);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on the full pass. The listeners are fixed objects created in the
            // constructor, so one attachment is enough.
            this.ivClose.setOnClickListener(mCallback2);
            this.ivAdTip.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, tvTipText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdraw, tvWithdrawText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean clickHandlerNotEqualNull = false;
        com.garrilix.walk.dialog.SignRewardDialog.ClickHandler clickHandler = this.mClickHandler;

        // Id 1 comes from mCallback1 on ivAdTip and calls onAdTipClick; id 2 comes from mCallback2
        // on ivClose and calls onCloseClick. A null handler or any other id makes the click do
        // nothing.
        switch(sourceId) {
            case 1: {
                clickHandlerNotEqualNull = clickHandler != null;
                if (clickHandlerNotEqualNull) {
                    clickHandler.onAdTipClick();
                }
                break;
            }
            case 2: {
                clickHandlerNotEqualNull = clickHandler != null;
                if (clickHandlerNotEqualNull) {
                    clickHandler.onCloseClick();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
