/*
 * Builds the fragment_sleep_record binding with a one-slot array, the root being the only view it
 * keeps. No ids or includes are registered, so both tables stay null.
 */
package com.garrilix.sleep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The root, slot 0, is the container itself; the layout has no variables or expressions.
 */
public class FragmentSleepRecordBindingImpl extends FragmentSleepRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public FragmentSleepRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 1 is enough because both tables are null and nothing besides the root is collected.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentSleepRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        );
    // fragmentContainer is the root here, so its layout tag is the one cleared.
    this.fragmentContainer.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests a rebind; executeBindings then only zeroes the flag.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Overwritten with 0x1 by invalidateAll in the constructor.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
