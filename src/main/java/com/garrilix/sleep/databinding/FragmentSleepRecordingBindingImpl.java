/*
 * Wires the sleep recording layout so that a tap on its inner root view reaches the fragment's
 * proxy handler. The constructor maps 14 view slots, clears lookup tags, builds one click callback
 * and marks everything dirty. mDirtyFlags uses bit 0x2 for a new proxy and 0x4 for invalidateAll.
 * executeBindings attaches the callback only when 0x4 is set. Because onItemClick reads proxyClick
 * at click time, swapping the proxy later needs no new listener.
 */
package com.garrilix.sleep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrilix.sleep.BR;
import com.garrilix.sleep.R;

import unnamed.ItemClickListener;

public class FragmentSleepRecordingBindingImpl extends FragmentSleepRecordingBinding implements ItemClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes; views with ids fill slots 2 to 13, while slots 0 and 1 are found
        // by their layout tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.topTv, 3);
        sViewsWithIds.put(R.id.timeTv, 4);
        sViewsWithIds.put(R.id.alarmIv, 5);
        sViewsWithIds.put(R.id.alarmTv, 6);
        sViewsWithIds.put(R.id.musicLay, 7);
        sViewsWithIds.put(R.id.musicIv, 8);
        sViewsWithIds.put(R.id.musicTitleTv, 9);
        sViewsWithIds.put(R.id.musicTimeTv, 10);
        sViewsWithIds.put(R.id.musicBtn, 11);
        sViewsWithIds.put(R.id.overBtn, 12);
        sViewsWithIds.put(R.id.hintTv, 13);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public FragmentSleepRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 14 slots, one per view mapped in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSleepRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags of slots 1 and 0, so those views' tags are free.
        this.rootLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so bind can return it later.
        setRootTag(root);
        // The callback is built once from this binding and id 1, and the same instance is attached
        // on each full rebind.
        mCallback7 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit executeBindings checks before attaching the click callback.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this mask decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than viewModel and proxyClick return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.sleep.viewmodel.RecordViewModel) variable);
        }
        else if (BR.proxyClick == variableId) {
            setProxyClick((com.garrilix.sleep.ui.fragment.SleepRecordingFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.sleep.viewmodel.RecordViewModel ViewModel) {
    }
    @Override
    public void setProxyClick(@Nullable com.garrilix.sleep.ui.fragment.SleepRecordingFragment.ProxyClick proxyClick) {
        // Stored first, so a click after this call reaches the new handler even before any rebind.
        this.proxyClick = proxyClick;
        synchronized(this) {
            // Marks bit 0x2; executeBindings acts only on 0x4, so the rebind this call requests
            // leaves the listener as it is.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of BR.proxyClick that the handler changed.
        notifyPropertyChanged(BR.proxyClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock, so bits set while binding wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, the constructor's invalidateAll leaves 0x4, so the first pass attaches
        // mCallback7; a later setProxyClick leaves only 0x2, and the listener stays as it is.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        boolean proxyClickJavaLangObjectNull = false;
        // Reads the field once into a local, so the null check and the call see the same handler
        // even if setProxyClick runs on another thread.
        com.garrilix.sleep.ui.fragment.SleepRecordingFragment.ProxyClick proxyClick = this.proxyClick;

        proxyClickJavaLangObjectNull = (proxyClick) != (null);
        // Before a proxy is set the tap does nothing, and both callback arguments are ignored.
        if (proxyClickJavaLangObjectNull) {
            proxyClick.showAlarmDialog();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
