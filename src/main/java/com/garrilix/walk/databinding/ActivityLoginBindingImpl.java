/*
 * Completes the login screen's binding by locating its views and filling two text views from
 * LookupKeys. The constructor resolves twenty-four view slots, keeps the root scroll view and a
 * second text view privately, and calls invalidateAll, which sets dirty bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the flags under the instance lock. When bit 0x1
 * was set, it writes a fixed prefix joined with LookupKeys.getRewardName() into newUserText and
 * LookupKeys.getDoubleTheNewUserRedPackage() into doubleRedPackageText. These values are read only
 * during that pass, so later changes to them show up only after another invalidateAll.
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

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views mapped by id fill slots 3 to 23. Slots 0 to 2 (the root, newUserText and
        // doubleRedPackageText) are found through layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 3);
        sViewsWithIds.put(R.id.iv_bg_top, 4);
        sViewsWithIds.put(R.id.tv_btn_jump, 5);
        sViewsWithIds.put(R.id.v_line_five, 6);
        sViewsWithIds.put(R.id.siv_head_img, 7);
        sViewsWithIds.put(R.id.tv_money, 8);
        sViewsWithIds.put(R.id.v_line, 9);
        sViewsWithIds.put(R.id.v_line_two, 10);
        sViewsWithIds.put(R.id.tv_highest, 11);
        sViewsWithIds.put(R.id.dctv_wechat_login, 12);
        sViewsWithIds.put(R.id.tv_tip, 13);
        sViewsWithIds.put(R.id.v_line_three, 14);
        sViewsWithIds.put(R.id.v_line_four, 15);
        sViewsWithIds.put(R.id.iv_badge, 16);
        sViewsWithIds.put(R.id.scl_wechat_login, 17);
        sViewsWithIds.put(R.id.siv_wechat_login, 18);
        sViewsWithIds.put(R.id.tv_wechat_login, 19);
        sViewsWithIds.put(R.id.gp_wechat_login, 20);
        sViewsWithIds.put(R.id.cb_agree_protocol, 21);
        sViewsWithIds.put(R.id.tv_protocol_name, 22);
        sViewsWithIds.put(R.id.gp_agree_protocol, 23);
    }

    /**
     * Starts with all bits set, so pending work is reported even before the constructor narrows
     * the flags to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView doubleRedPackageText;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the bindings array length, one entry for each slot from 0 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order; for example, slot 21 becomes
        // agreeCheckBox, slot 12 becomes wechatLoginButton and slot 1 becomes newUserText.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[21]
            , (com.garrilix.common.widget.DrawableCenterTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (com.hjq.shape.view.ShapeImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[10]
            );
        // Clears the locator tags of the views this class writes to after they have been found.
        this.newUserText.setTag(null);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.doubleRedPackageText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.doubleRedPackageText.setTag(null);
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
        // Reports success for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String newUserTipText = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock keeps any flag raised during the view updates for the next
            // pass.
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {

            // Java concatenation turns a null reward name into the text "null" after the prefix.
            newUserTipText = "恭喜获得新人" + LookupKeys.getRewardName();
        }
        // Both text views depend on the same bit, so they always refresh together.
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newUserText, newUserTipText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doubleRedPackageText, LookupKeys.getDoubleTheNewUserRedPackage());
        }
    }
}
