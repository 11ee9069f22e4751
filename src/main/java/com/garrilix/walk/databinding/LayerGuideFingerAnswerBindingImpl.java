/*
 * Wraps the guide layer's views for ViewDataBinding and binds nothing: there are no variables or
 * observed fields, so a rebind only clears the dirty flag.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.walk.R;

public class LayerGuideFingerAnswerBindingImpl extends LayerGuideFingerAnswerBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the tip has an id slot. The root takes slot 0 and becomes guideFingerContainer.
    sViewsWithIds.put(R.id.cashRedTipsTv, 1);
  }
  private long mDirtyFlags = -1L;

  public LayerGuideFingerAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: the root plus cashRedTipsTv, with no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private LayerGuideFingerAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is cast to FrameLayout, so the layout's root must be a FrameLayout, or construction
    // throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        );
    // guideFingerContainer is the root itself; its layout tag is cleared before setRootTag stores
    // the binding on the root.
    this.guideFingerContainer.setTag(null);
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
      // True from construction until executeBindings runs.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Refuses every variable id; the layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flag only; no view changes.
      mDirtyFlags = 0;
    }
  }
}
