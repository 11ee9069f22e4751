/*
 * Concrete binding for fragment_zx that routes taps on three views to the click proxy. The
 * constructor maps six slots and creates three PositionClickListener3 instances. Each takes this
 * object as callback and an id from 1 to 3, matching the branches of onItemClick. invalidateAll
 * sets bit 2, so the first executeBindings attaches the listeners. onItemClick reads mFragment at
 * that moment: id 1 calls toClearUser, and ids 2 and 3 call finishPage. setFragment, or
 * setVariable with BR.clickHandler, replaces the proxy and requests a rebind.
 */
package com.common.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.common.setting.BR;
import com.common.setting.R;
import com.common.setting.ui.destroy.UserMeSettingModel;
import com.common.setting.ui.destroy.LogOutFragment;

import unnamed.PositionClickListener3;

public class FragmentZxBindingImpl extends FragmentZxBinding implements PositionClickListener3.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. webview_id and usersetting_top have no expressions, so they get
        // slots 4 and 5 and can still be handed to the base constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview_id, 4);
        sViewsWithIds.put(R.id.usersetting_top, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback354;
    @Nullable
    private final android.view.View.OnClickListener mCallback355;
    @Nullable
    private final android.view.View.OnClickListener mCallback356;

    public FragmentZxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in 0, the three clickable views in 1 to 3, and the two id-only views
        // in 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentZxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is watched, which is why onFieldChange handles
        // no ids.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.garrilix.common.webview.JLWebView) bindings[4]
            );
        this.contentText.setTag(null);
        this.imgView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noticeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback355 = new PositionClickListener3(this, 2);
        mCallback356 = new PositionClickListener3(this, 3);
        mCallback354 = new PositionClickListener3(this, 1);
        // Must come after the listeners are assigned, because the rebind it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 2 (0x4), the flag that makes executeBindings attach the click
                // listeners.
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
        // Dispatches by BR id; any other id returns false, telling the caller this layout has no
        // such variable.
        if (BR.clickHandler == variableId) {
            setFragment((com.common.setting.ui.destroy.LogOutFragment.ProxyClick) variable);
        }
        else if (BR.settingModel == variableId) {
            setSettingModel((com.common.setting.ui.destroy.UserMeSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable LogOutFragment.ProxyClick fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // Bit 1 records the change; no view depends on it, because taps read mFragment when
            // they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        // Schedules a rebind; the listeners are reattached only if bit 2 is also set.
        super.requestRebind();
    }

    @Override
    public void setSettingModel(@Nullable UserMeSettingModel settingModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a setter running during the pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only runs on full invalidation. After construction the flags are 0x4, so all three
        // listeners are set. A later setFragment leaves 0x2, and nothing is reattached.
        if ((dirtyFlags & 0x4L) != 0) {
            this.contentText.setOnClickListener(mCallback354);
            this.imgView.setOnClickListener(mCallback356);
            this.noticeText.setOnClickListener(mCallback355);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 (contentText) calls toClearUser; with no proxy set, the tap is ignored.
        if (sourceId == 1) {
            // localize variables for thread safety
            // fragment
            com.common.setting.ui.destroy.LogOutFragment.ProxyClick fragment = mFragment;
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;



            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {


                fragment.toClearUser();
            }
        }
        else if (sourceId == 2) {
            // inline fragment.finishPage()
            // localize variables for thread safety
            // fragment
            com.common.setting.ui.destroy.LogOutFragment.ProxyClick fragment = mFragment;
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;



            // Ids 2 (noticeText) and 3 (imgView) both close the page through the same proxy call,
            // and are ignored when no proxy is set.
            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {


                fragment.finishPage();
            }
        }
        else if (sourceId == 3) {
            // inline fragment.finishPage()
            // localize variables for thread safety
            // fragment
            com.common.setting.ui.destroy.LogOutFragment.ProxyClick fragment = mFragment;
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;



            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {


                fragment.finishPage();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
