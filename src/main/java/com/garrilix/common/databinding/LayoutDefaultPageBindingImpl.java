/*
 * Drives the default page from a PageState. setPageState stores the state and marks it dirty, and
 * on rebind executeBindings shows or hides the root, the progress bar and the message. A tap on an
 * error page reaches onItemClick, which asks the current DataState to refresh. Flags are read and
 * written under a lock on this object.
 */
package com.garrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.network.DataState;
import com.garrilix.common.network.PageState;
import com.garrilix.common.network.Status;

import unnamed.PositionClickListener3;

public class LayoutDefaultPageBindingImpl extends LayoutDefaultPageBinding implements PositionClickListener3.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The loading and message views take binding slots 1 and 2; the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.default_page_loading, 1);
        sViewsWithIds.put(R.id.default_page_message, 2);
    }
    @NonNull
    private final android.view.View mboundView0;
    private final android.view.View.OnClickListener mRetryClickListener;

    public LayoutDefaultPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two views with ids; there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutDefaultPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the root's tag, then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Built once and reused, with this as its callback and source id 1, which onItemClick
        // ignores because only one view uses it.
        mRetryClickListener = new PositionClickListener3(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing them, because 0x1 is the only flag in use.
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
        // Returns false for every id, so variables are set only through the typed setters.
        return false;
    }

    @Override
    public void setPageState(@Nullable PageState pageState) {
        this.mPageState = pageState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setDataState(@Nullable DataState dataState) {
        // Not marked dirty: dataState drives no view and is read only when a retry tap arrives.
        this.mDataState = dataState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, then works outside it. A setPageState during
        // the update marks the flag again and queues another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            PageState pageState = mPageState;
            // A null state counts as SUCCESS. LOADING shows the root and progress bar, ERROR shows
            // the root and message, and SUCCESS hides the root.
            Status status = pageState == null ? Status.SUCCESS : pageState.getStatus();
            this.mboundView0.setVisibility(status == Status.SUCCESS ? View.GONE : View.VISIBLE);
            this.loadingView.setVisibility(status == Status.LOADING ? View.VISIBLE : View.GONE);
            this.messageText.setVisibility(status == Status.ERROR ? View.VISIBLE : View.GONE);
            if (status == Status.ERROR) {
                // pageState is non-null here, since null became SUCCESS. A message "A" and a tip
                // "B" give "A\nB".
                this.messageText.setText(pageState.getMessage() + "\n" + pageState.getTip());
            }
            // Only an error page takes taps; every other state clears the listener.
            this.mboundView0.setOnClickListener(status == Status.ERROR ? mRetryClickListener : null);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the state at tap time, so a dataState set after binding still gets the retry. A
        // null state ignores the tap.
        DataState dataState = mDataState;
        if (dataState != null) {
            dataState.onRefreshRequested();
        }
    }
    /**
     * Starts with every bit set, so the binding is pending from creation until the first
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
