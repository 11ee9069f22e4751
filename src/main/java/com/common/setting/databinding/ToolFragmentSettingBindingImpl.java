/*
 * Builds the tool_fragment_setting binding. The constructor maps the inflated views into an array,
 * hands the back button and the list to the base class, and creates a click listener with this
 * object as its callback. The first rebind attaches that listener to settingBack. The callback,
 * onItemClick, calls finishActivity on the current proxy when one is set.
 */
package com.common.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.common.setting.R;
import com.common.setting.ui.fragment.ToolSettingFragment;

import unnamed.PositionClickListener3;

public class ToolFragmentSettingBindingImpl extends ToolFragmentSettingBinding implements PositionClickListener3.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The array size 3 passed to mapBindings covers slots 0 to 2: the root at 0, settingBack
        // at 1, and the RecyclerView, found by its id, at 2.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    @NonNull
    private final android.view.View mboundView0;
    private final android.view.View.OnClickListener mBackClickListener;

    public ToolFragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolFragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.settingBack.setTag(null);
        setRootTag(root);
        mBackClickListener = new PositionClickListener3(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public void setProxy(@Nullable ToolSettingFragment.BackHandler proxy) {
        this.mProxy = proxy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so an invalidateAll arriving during this
        // pass survives for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.settingBack.setOnClickListener(mBackClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read once into a local, so the null check and the call see the same proxy.
        ToolSettingFragment.BackHandler proxy = mProxy;
        if (proxy != null) {
            proxy.finishActivity();
        }
    }
    /**
     * Declared last, but it is still set to all ones before the constructor body runs;
     * invalidateAll there narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
