/*
 * Concrete binding for tool_fragment_about_us that connects the cancel image to the back-click
 * handler. The constructor maps nine slots, builds one PositionClickListener3 with this object as
 * callback and source id 1, and calls invalidateAll. The first executeBindings then attaches that
 * listener to settingCancle. onItemClick ignores the source id, reads mClickHandler at tap time
 * and calls onBackClick when one is set. The handler arrives through setClickHandler, or
 * setVariable with BR.clickHandler.
 */
package com.common.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.common.setting.BR;
import com.common.setting.R;
import com.common.setting.ui.fragment.AboutUsFragment;

import unnamed.PositionClickListener3;

public class ToolFragmentAboutUsBindingImpl extends ToolFragmentAboutUsBinding implements PositionClickListener3.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes. Seven id-only views get slots 2 to 8, leaving slot 1 for settingCancle, the
        // only view with an expression.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_topbar, 2);
        sViewsWithIds.put(R.id.usersetting_top, 3);
        sViewsWithIds.put(R.id.aboutus_no, 4);
        sViewsWithIds.put(R.id.aboutus_no_str, 5);
        sViewsWithIds.put(R.id.aboutus_version, 6);
        sViewsWithIds.put(R.id.rcl_data, 7);
        sViewsWithIds.put(R.id.tv_record_number, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback274;

    public ToolFragmentAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root in 0, settingCancle in 1, and the id table's views in 2 to 8, cast
        // in the private constructor in the base constructor's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ToolFragmentAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: there are no observable fields, so onFieldChange always reports no
        // change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.hjq.shape.layout.ShapeRecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.settingCancle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback274 = new PositionClickListener3(this, 1);
        // Runs last so the listener exists before the scheduled rebind attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the flag that attaches the listener; assigning it outright drops
                // any pending bit 0.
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.common.setting.ui.fragment.AboutUsFragment.BackClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable AboutUsFragment.BackClick clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            // Bit 0 records the new handler; executeBindings acts only on bit 1, since the handler
            // is read at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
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
            // Snapshots and clears the flags under the lock; a setter running mid-pass sets bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x2, so the listener is attached once. A later
        // setClickHandler leaves 0x1 and skips this step.
        if ((dirtyFlags & 0x2L) != 0) {
            this.settingCancle.setOnClickListener(mCallback274);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.common.setting.ui.fragment.AboutUsFragment.BackClick clickHandler = mClickHandler;



        // With no handler set, the tap is ignored.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onBackClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
