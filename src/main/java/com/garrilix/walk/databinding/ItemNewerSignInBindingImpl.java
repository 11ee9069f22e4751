/*
 * Finds the item's views once, hands them to the ItemNewerSignInBinding constructor, and then has
 * nothing to bind: it holds no variables and no observed fields, so a rebind only clears the dirty
 * flag.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.walk.R;

public class ItemNewerSignInBindingImpl extends ItemNewerSignInBinding {

  /**
   * Gives each view id its slot in the array that mapBindings fills. Slot 0 is reserved for the
   * root, so the six views take slots 1 to 6.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_bg, 1);
    sViewsWithIds.put(R.id.iv_out_date, 2);
    sViewsWithIds.put(R.id.tv_day, 3);
    sViewsWithIds.put(R.id.tv_money, 4);
    sViewsWithIds.put(R.id.tv_subscript, 5);
    sViewsWithIds.put(R.id.tv_superscript, 6);
  }
  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 0x1, so the
   * binding counts as pending from the start.
   */
  private long mDirtyFlags = -1L;

  public ItemNewerSignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root plus the six id'd views. There are no included layouts, hence null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  /**
   * The casts assume each id sits on a view of the declared widget type, or construction throws
   * ClassCastException.
   */
  private ItemNewerSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding, so a later bind on the same view finds the binding instead
    // of making a new one.
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, which here does nothing beyond clearing the
    // flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the single flag this binding uses, meaning "everything".
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction, or from invalidateAll, until executeBindings runs.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is refused, since the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered, so a change is never acted on.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag; no view is written to.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
