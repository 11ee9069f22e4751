/*
 * Completes the confirm dialog's binding by locating five views, routing three image clicks to the
 * current ButtonHandler and filling the message text. Two dirty bits, guarded by the instance
 * lock, track pending work. Bit 0x2 is set by invalidateAll and drives executeBindings, which
 * attaches the three fixed click listeners and writes a message built around
 * LookupKeys.getReminderName(). Bit 0x1 is set by setListener. The handler is read in
 * _internalCallbackOnClick when a click arrives, so a new listener takes effect without the click
 * listeners being reattached.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.utils.LookupKeys;
import com.garrilix.walk.R;

import unnamed.BindingClickListener;

public class DialogCloseCalendarConfirmBindingImpl extends DialogCloseCalendarConfirmBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title is found by id, in slot 5; slots 0 to 4 are located through layout tags.
        sViewsWithIds.put(R.id.tv_title, 5);
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView dismissImage;
    @Nullable
    private final android.view.View.OnClickListener dismissImageClickListener;
    @Nullable
    private final android.view.View.OnClickListener confirmClickListener;
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;

    public DialogCloseCalendarConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array length, one entry for each slot from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogCloseCalendarConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.garrilix.common.widget.StrokeTextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is an extra image kept private. Its clicks go to dismissDialog, just like those
        // of closeImage.
        this.dismissImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.dismissImage.setTag(null);
        this.closeImage.setTag(null);
        this.confirmImage.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        dismissImageClickListener = new BindingClickListener(this, 1);
        confirmClickListener = new BindingClickListener(this, 2);
        closeClickListener = new BindingClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setListener is dropped.
                // executeBindings never reads 0x1, so nothing is lost.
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
        // Only BR.listener is accepted; any other id returns false and changes nothing.
        if (com.garrilix.walk.BR.listener == variableId) {
            setListener((com.garrilix.walk.dialog.CloseCalendarConfirmDialog.ButtonHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String message = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only bit 0x2 triggers work, so a pass caused by setListener alone (bit 0x1) updates no
        // view.
        if ((dirtyFlags & 0x2L) != 0) {

            // Two fixed pieces surround getReminderName(), and a null name appears as "null".
            message = "关闭后就收不到" + LookupKeys.getReminderName() + "提醒了哦";
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Each image gets a listener object created once in the constructor, so repeated
            // passes reattach the same instances.
            this.closeImage.setOnClickListener(closeClickListener);
            this.confirmImage.setOnClickListener(confirmClickListener);
            this.dismissImage.setOnClickListener(dismissImageClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, message);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once, so the null test and the call use the same reference even if setListener runs
        // in between.
        com.garrilix.walk.dialog.CloseCalendarConfirmDialog.ButtonHandler listener = mListener;
        boolean listenerIdListenerNotNull = false;

        switch(sourceId) {
            // Sources 1 and 3, the dismiss and close images, both call dismissDialog, and source
            // 2, the confirm image, calls onConfirm. A null listener turns every click into a
            // no-op, and any other id matches no case.
            case 1:
            {
                // listener != null
                listenerIdListenerNotNull = (listener) != (null);
                if (listenerIdListenerNotNull) {
                    listener.dismissDialog();
                }
                break;
            }
            case 2:
            {
                // listener != null
                listenerIdListenerNotNull = (listener) != (null);
                if (listenerIdListenerNotNull) {
                    listener.onConfirm();
                }
                break;
            }
            case 3:
            {
                // listener != null
                listenerIdListenerNotNull = (listener) != (null);
                if (listenerIdListenerNotNull) {
                    listener.dismissDialog();
                }
                break;
            }
        }
    }

    @Override
    public void setListener(@Nullable com.garrilix.walk.dialog.CloseCalendarConfirmDialog.ButtonHandler Listener) {
        // Stored before the flag and the notification, so anything reacting to BR.listener already
        // sees the new handler.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.garrilix.walk.BR.listener);
        super.requestRebind();
    }
}
