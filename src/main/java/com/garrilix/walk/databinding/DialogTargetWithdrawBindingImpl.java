/*
 * Implements the target-withdraw dialog binding. The constructor maps twelve view slots, keeps the
 * views it writes to, creates two click listeners and schedules the first rebind. executeBindings
 * formats three strings from resources with values from LookupKeys and attaches the listeners, all
 * under dirty bit 0x2, while bit 0x1 records changes to the click handler. Clicks on tvAction and
 * ivCancel come back through _internalCallbackOnClick with source ids 1 and 2, which call
 * onWithdraw or onClose on the handler current at click time. The setters, invalidateAll and
 * executeBindings share the dirty flags under synchronized(this).
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.common.utils.LookupKeys;
import com.garrilix.walk.R;
import com.garrilix.walk.BR;

public class DialogTargetWithdrawBindingImpl extends DialogTargetWithdrawBinding implements unnamed.BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids for slots 5 to 11. Slots 0 to 4 (root, tvwithDrawWay, tvAction, tvToAccount,
        // ivCancel) are found by binding tag, since those views receive bound text or listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_out_bg, 5);
        sViewsWithIds.put(R.id.iv_red_bg, 6);
        sViewsWithIds.put(R.id.iv_tip_word, 7);
        sViewsWithIds.put(R.id.gl_one, 8);
        sViewsWithIds.put(R.id.tv_money, 9);
        sViewsWithIds.put(R.id.cl_btn, 10);
        sViewsWithIds.put(R.id.v_line_one, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvwithDrawWay;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvToAccount;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogTargetWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, 0 to 11, are used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogTargetWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order: bindings[10] (cl_btn) goes to clRoot, [8] to glOne,
        // [4] to ivCancel, [5] to [7] to the three line images, [2] to tvAction, [9] to tvAccount
        // and [11] to vLineOne.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[11]
            );
        this.ivCancel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // tvwithDrawWay and tvToAccount are held only here, because the parent exposes no field
        // for them.
        this.tvwithDrawWay = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvwithDrawWay.setTag(null);
        this.tvToAccount = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvToAccount.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new unnamed.BindingClickListener(this, 2);
        mCallback1 = new unnamed.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the bit that executeBindings tests. Bit 0x1 is left to
                // setClickHandler.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.clickHandler is recognised. Any other id leaves variableSet false, telling the
        // caller the variable does not belong to this layout.
        if (BR.clickHandler == variableId) {
            // The cast throws ClassCastException if the value is not a ClickHandler.
            setClickHandler((com.garrilix.walk.dialog.TargetWithdrawDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.walk.dialog.TargetWithdrawDialog.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // The bit is OR-ed in, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers and then schedules a pass. Because executeBindings only
        // checks 0x2, a pass caused by this setter alone writes no views. The new handler still
        // takes effect, since the callbacks read mClickHandler when they run.
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String withdrawWayText = null;
        java.lang.String toAccountText = null;
        java.lang.String actionText = null;

        if ((dirtyFlags & 0x2L) != 0) {
                // withdrawKey is read once and reused for two strings, so both show the same value
                // within one pass.
                java.lang.String accountKey = LookupKeys.getLookupKey8();
                java.lang.String withdrawKey = LookupKeys.getLookupKey30();
                // The format arguments fill each string's placeholders in order: accountKey for
                // second_to_account, key 18 then key 30 for only_alipay_withdraw_way, and key 30
                // for immedately_withdraw.
                toAccountText = tvToAccount.getResources().getString(R.string.second_to_account, accountKey);
                withdrawWayText = tvwithDrawWay.getResources().getString(R.string.only_alipay_withdraw_way, LookupKeys.getLookupKey18(), withdrawKey);
                actionText = tvAction.getResources().getString(R.string.immedately_withdraw, withdrawKey);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Listeners are attached on the full-rebind bit, so the first pass sets them and later
            // handler changes do not reattach them.
            this.ivCancel.setOnClickListener(mCallback2);
            this.tvAction.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwithDrawWay, withdrawWayText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToAccount, toAccountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAction, actionText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 belongs to tvAction's listener.
            case 1: {
                // clickHandler
                com.garrilix.walk.dialog.TargetWithdrawDialog.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                // The handler is read once into a local, so the null check and the call use the
                // same reference even if setClickHandler runs in between.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onWithdraw();
                }
                break;
            }
            // Source id 2 belongs to ivCancel's listener and is routed to onClose with the same
            // null guard.
            case 2: {
                // clickHandler
                com.garrilix.walk.dialog.TargetWithdrawDialog.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClose();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
