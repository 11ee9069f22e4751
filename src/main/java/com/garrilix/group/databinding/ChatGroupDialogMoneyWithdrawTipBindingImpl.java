/*
 * Drives the withdraw-tip views from three variables. titleCount and rentCount are each formatted
 * into an HTML string resource along with a lookup key and shown as Spanned text, and callback is
 * invoked when clickIcon is tapped. The setters record one bit each in mDirtyFlags (title 0x1,
 * callback 0x2, rent 0x4, plus 0x8 for a full invalidate) and request a rebind. executeBindings
 * consumes those bits and updates only the views whose inputs changed. Clicks use a
 * PositionClickListener3 built with this binding as its ItemClickCallback and id 1.
 */
package com.garrilix.group.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.utils.LookupKeys;
import com.garrilix.group.BR;
import com.garrilix.group.R;
import unnamed.PositionClickListener3;

public class ChatGroupDialogMoneyWithdrawTipBindingImpl extends ChatGroupDialogMoneyWithdrawTipBinding implements PositionClickListener3.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots 4 to 6, after the root
        // (0) and the three bound views (1 to 3).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_main, 4);
        sViewsWithIds.put(R.id.barrier_one, 5);
        sViewsWithIds.put(R.id.lav_finger, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    private  long mDirtyFlags = -1L;
    public ChatGroupDialogMoneyWithdrawTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: 0 root, 1 titleText, 2 rentText, 3 clickIcon, and 4 to 6 from
        // sViewsWithIds, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatGroupDialogMoneyWithdrawTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.clickIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rentText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Created once, after the views are captured. The first binding pass attaches it to
        // clickIcon.
        mCallback2 = new PositionClickListener3(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because every mask below (0xd, 0xc, 0x9, 0x8) includes it.
                // A full pass therefore reformats both strings and attaches the click listener.
                mDirtyFlags = 0x8L;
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
        // Unlisted ids return false. A value of the wrong type would fail the cast.
        if (BR.titleCount == variableId) {
            setTitleCount((Integer) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.garrilix.group.chat_group.ui.dialog.ChatGroupMoneyWithdrawTipDialog.ContinueClickListener) variable);
        }
        else if (BR.rentCount == variableId) {
            setRentCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleCount(@Nullable Integer TitleCount) {
        this.titleCount = TitleCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleCount);
        super.requestRebind();
    }
    @Override
    public void setRentCount(@Nullable Integer RentCount) {
        this.rentCount = RentCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rentCount);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.garrilix.group.chat_group.ui.dialog.ChatGroupMoneyWithdrawTipDialog.ContinueClickListener Callback) {
        this.callback = Callback;
        synchronized(this) {
            // Bit 0x2 is in none of the masks in executeBindings. onItemClick reads the callback
            // field at click time, so changing it needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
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
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass schedules a new rebind rather than losing its bit.
            mDirtyFlags = 0;
        }
        Spanned titleSpanned = null;
        java.lang.Integer titleCount = this.titleCount;
        java.lang.Integer rentCount = this.rentCount;
        Spanned rentSpanned = null;
        java.lang.String lookupKeys28 = null;

        // Mask 0xd covers title, rent and a full invalidate, and the key is fetched once and
        // shared by both strings. Example: if only setRentCount ran, flags 0x4 pass here and 0xc
        // but fail 0x9, so titleText is left untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            lookupKeys28 = LookupKeys.getLookupKey28();
            if ((dirtyFlags & 0xcL) != 0) {
                // The count and the key fill the resource's format arguments. Html.fromHtml then
                // turns markup in the result into styled text.
                rentSpanned = Html.fromHtml(rentText.getResources().getString(R.string.chat_group_money_withdraw_tip_rent_count, rentCount, lookupKeys28));
            }
            if ((dirtyFlags & 0x9L) != 0) {
                titleSpanned = Html.fromHtml(titleText.getResources().getString(R.string.chat_group_money_withdraw_tip_title, titleCount, lookupKeys28));
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on the full pass. The same listener object stays attached while callback
            // changes.
            this.clickIcon.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rentText, rentSpanned);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleSpanned);
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean callbackNotNull = false;
        // Copying the field to a local means the null check and the call use the same reference,
        // even if setCallback runs in between.
        com.garrilix.group.chat_group.ui.dialog.ChatGroupMoneyWithdrawTipDialog.ContinueClickListener callback = this.callback;

        callbackNotNull = (callback) != (null);
        if (callbackNotNull) {
            callback.onClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): titleCount
        flag 1 (0x2L): callback
        flag 2 (0x4L): rentCount
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
