/*
 * Concrete binding for the recall authorization dialog. The constructor maps the root, both
 * buttons and both title views, and creates one PositionClickListener3 per button tagged with a
 * source ID. It then invalidates so the first executeBindings attaches those listeners. Each click
 * reaches onItemClick with its source ID, which picks the listener method to call. Setting the
 * listener only marks a bit, because the buttons read the current listener when clicked.
 */
package com.common.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.setting.BR;
import com.common.setting.R;
import com.common.setting.ui.destroy.RecallAuthDialog;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

import unnamed.PositionClickListener3;

public class DialogRecallAuthBindingImpl extends DialogRecallAuthBinding implements PositionClickListener3.ItemClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the two title views are found by ID, at slots 3 and 4. Slots 1 and 2 are the buttons and
   * slot 0 the root, all found by binding tags, which makes five slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_title_one, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
  }

  @NonNull
  private final ShapeConstraintLayout mRootLayout;

  @Nullable
  private final android.view.View.OnClickListener mCancelClickListener;

  @Nullable
  private final android.view.View.OnClickListener mConfirmClickListener;

    private long mDirtyFlags = -1L;

    public DialogRecallAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
}
    private DialogRecallAuthBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
      // Slot 2 is the cancel button and slot 1 the confirm button. Slot 4, the tv_title view, is
      // passed as titleText and slot 3, tv_title_one, as the last argument.
      super(bindingComponent, root, 0
              , (ShapeTextView) bindings[2]
              , (ShapeTextView) bindings[1]
              , (AppCompatTextView) bindings[4]
              , (AppCompatTextView) bindings[3]
      );
    this.mRootLayout = (ShapeConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
      this.cancelButton.setTag(null);
      this.confirmButton.setTag(null);
      setRootTag(root);
    // listeners
      mCancelClickListener = new PositionClickListener3(this, 2);
      mConfirmClickListener = new PositionClickListener3(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the constant-bindings bit 0x2, which is the bit that makes executeBindings
        // attach the click listeners.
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

  /**
   * Returns false for any ID other than BR.listener, telling the caller this layout has no such
   * variable.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.listener == variableId) {
      setListener((RecallAuthDialog.DialogClick) variable);
    } else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable RecallAuthDialog.DialogClick listener) {
    this.listener = listener;
    synchronized(this) {
        // executeBindings never tests bit 0x1, so a new listener changes no views. The click
        // listeners already attached pick it up on the next tap.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so bits raised while binding are kept for the
    // next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        this.cancelButton.setOnClickListener(mCancelClickListener);
        this.confirmButton.setOnClickListener(mConfirmClickListener);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId, android.view.View view) {

          // A confirm tap arrives as ID 1 and calls openAppSettings, and a cancel tap arrives as 2
          // and calls onCloseClick. Either call is skipped when no listener is set, and any other
          // ID does nothing.
          switch (sourceId){
          case 1:{
          RecallAuthDialog.DialogClick listener = this.listener;
          boolean listenerIsNull = listener != null;
          if (listenerIsNull) {


              listener.openAppSettings();
          }
          break;
      }
          case 2:{
          RecallAuthDialog.DialogClick listener = this.listener;
          boolean listenerIsNull = listener != null;
          if (listenerIsNull) {


              listener.onCloseClick();
          }
          break;
      }
  }}

  /* flag mapping
        flag 0 (0x1L): listener
      flag 1 (0x2L): null
    flag mapping end*/
}
