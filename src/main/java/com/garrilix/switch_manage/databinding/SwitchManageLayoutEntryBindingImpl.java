/*
 * Concrete binding for the entry layout, which has a single FrameLayout root and no variables, so
 * its dirty-flag cycle only records and clears a pending rebind.
 */
package com.garrilix.switch_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SwitchManageLayoutEntryBindingImpl extends SwitchManageLayoutEntryBinding {

  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    // No id-only views exist, so mapBindings needs just one slot, for the root.
    viewIdMap = null;
  };

  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Starts at -1 so hasPendingBindings reports true until the constructor's invalidateAll sets bit
   * 0x1.
   */
  private long mDirtyFlags = -1L;

  public SwitchManageLayoutEntryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
  }

  private SwitchManageLayoutEntryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    boolean variableSet = true;
    // Accepts every id without storing the value, since the layout declares no variables.
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind, so a rebind only clears the pending bit, after which
    // hasPendingBindings returns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
