/*
 * Concrete binding for dialog_withdraw_bind_pay. It collects the layout's views into an array by
 * slot and hands them to the abstract base. It then runs the dirty-flag cycle with nothing to
 * write. invalidateAll marks the single flag bit and requests a rebind. The framework later calls
 * executeBindings, which only clears the flags, so hasPendingBindings turns false.
 */
package com.common.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;

public class DialogWithdrawBindPayBindingImpl extends DialogWithdrawBindPayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
    // these start at 1, and the size passed below, 8, is one more than the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_iv, 1);
    sViewsWithIds.put(R.id.shape_bg, 2);
    sViewsWithIds.put(R.id.pay_type_iv, 3);
    sViewsWithIds.put(R.id.pay_type_tv, 4);
    sViewsWithIds.put(R.id.bind_desc_tv, 5);
    sViewsWithIds.put(R.id.bind_tv, 6);
    sViewsWithIds.put(R.id.tt_ad_container, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public DialogWithdrawBindPayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root's view tree and stores each view whose id is in sViewsWithIds at
    // that id's slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DialogWithdrawBindPayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts pick slots to match the base constructor's parameter order. For example,
    // bind_desc_tv sits in slot 5 but is the first view argument. The 0 means no observable fields
    // are tracked.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (com.hjq.shape.view.ShapeTextView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[7]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag that data binding placed on the root, so it is no longer read as a
    // binding marker.
    this.rootLayout.setTag(null);

    // Stores this binding on the root view so that DataBindingUtil.getBinding can find it from the
    // view later.
    setRootTag(root);
    // Runs after the field initializer has set every bit, so it narrows the flags to the one bit
    // this class uses and schedules the first pass.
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
    // Reads under the same lock that invalidateAll and executeBindings use for writing, so the
    // check stays consistent across threads.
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    // There is nothing to apply, so the pass only zeroes the flags; hasPendingBindings reports
    // false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
