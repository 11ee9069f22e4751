/*
 * Concrete binding for the second user info layout. One mapBindings call over four slots resolves
 * the root, avatar, name and ID views and passes them to the parent, which stores them in its
 * public fields. It holds one dirty bit and no variables or observers, so executeBindings only
 * clears the pending state.
 */
package com.common.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.setting.R;

public class CommonUserInfoSecondBindingImpl extends CommonUserInfoSecondBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_avatar, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.tv_id, 3);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true from construction. The constructor's
   * invalidateAll then narrows it to 0x1, and executeBindings resets it to zero.
   */
  private long mDirtyFlags = -1L;

  public CommonUserInfoSecondBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CommonUserInfoSecondBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // Zero observed fields are declared. Slot 3 goes to tvId and slot 2 to tvName, so the ID
      // text ends up in idText and the name text in nameText.
      super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[0]
      , (ImageView) bindings[1]
      , (TextView) bindings[3]
      , (TextView) bindings[2]
      );
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so a binding lookup on that view returns this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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

  /**
   * Claims every ID as handled with nothing stored.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
}
