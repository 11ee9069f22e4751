/*
 * Maps the withdraw dialog's views into an index array, wires three click listeners and routes
 * each click by a numeric source id to the current ButtonHandler. setDialog stores the handler,
 * sets a dirty bit, notifies and requests a rebind. executeBindings attaches the listeners only
 * when the invalidate-all bit 0x2 is set, and each click reads the handler field at click time. A
 * dirty-flag long guarded by synchronized(this) records what changed between requestRebind and
 * executeBindings.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.BindingClickListener;

public class DialogHomeRtaWithdrawBindingImpl extends DialogHomeRtaWithdrawBinding implements BindingClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Lists the ids of the views at indices 4 to 8 of the bindings array. Indices 0 to 3 are
    // absent here, and the constructor clears the tags on those four views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_out_bg, 4);
    sViewsWithIds.put(R.id.gl_one, 5);
    sViewsWithIds.put(R.id.cl_btn, 6);
    sViewsWithIds.put(R.id.v_line_one, 7);
    sViewsWithIds.put(R.id.adHintTv, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final AppCompatTextView tvTitle;
  // listeners
  @Nullable
  private final View.OnClickListener closeIconClickListener;
  @Nullable
  private final View.OnClickListener confirmClickListener;
  @Nullable
  private final View.OnClickListener titleClickListener;

  public DialogHomeRtaWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the size of the bindings array, so indices run from 0 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogHomeRtaWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 8 is the ad hint, 6 the button area and 3 the close icon. Index 1 is the confirm text,
    // and 0 and 2 are taken below as the root and the title.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.view.View) bindings[7]
        );
    this.ivCloseIcon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTitle = (AppCompatTextView) bindings[2];
    this.tvTitle.setTag(null);
    this.tvConfirm.setTag(null);
    setRootTag(root);
    // listeners
    closeIconClickListener = new BindingClickListener(this, 3);
    confirmClickListener = new BindingClickListener(this, 1);
    titleClickListener = new BindingClickListener(this, 2);
    // Replaces the all-ones initial flags with 0x2, so the first executeBindings attaches the
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is a plain assignment, not an OR, so a pending 0x1 bit is dropped; executeBindings
        // does no work for 0x1 anyway.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true while any bit is set, including the all-ones start value.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false, which tells the caller the variable does not belong to this
    // layout.
    if (BR.dialog == variableId) {
      setDialog((com.garrilix.walk.dialog.HomeRtaWithdrawDialog.ButtonHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialog(@Nullable com.garrilix.walk.dialog.HomeRtaWithdrawDialog.ButtonHandler Dialog) {
    this.dialog = Dialog;
    synchronized(this) {
        // Bit 0x1 triggers no view work, because the listeners read this.dialog at click time; the
        // rebind request is still made.
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.dialog);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot and clears it under the lock, so a setter that runs during binding sets
      // bits for the next pass instead of losing them.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // This runs only on invalidate-all. For example, after construction the flags are 0x2 and the
    // listeners attach once, while a later setDialog leaves only 0x1 and skips this block.
    if ((dirtyFlags & 0x2L) != 0) {
      this.ivCloseIcon.setOnClickListener(closeIconClickListener);
      this.tvConfirm.setOnClickListener(confirmClickListener);
      this.tvTitle.setOnClickListener(titleClickListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // For example, tapping the title gives sourceId 2, which calls onCloseClick, the same call the
    // close icon's id 3 makes.
    switch(sourceId) {
      case 1: {
        com.garrilix.walk.dialog.HomeRtaWithdrawDialog.ButtonHandler dialog = this.dialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        dialogJavaLangObjectNull = (dialog) != (null);
        // A click that arrives before setDialog, or after setDialog(null), does nothing.
        if (dialogJavaLangObjectNull) {




          dialog.onWithdrawClick();
        }
        break;
      }
      case 2: {
        com.garrilix.walk.dialog.HomeRtaWithdrawDialog.ButtonHandler dialog = this.dialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {




          dialog.onCloseClick();
        }
        break;
      }
      case 3: {
        com.garrilix.walk.dialog.HomeRtaWithdrawDialog.ButtonHandler dialog = this.dialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {




          dialog.onCloseClick();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): dialog
      flag 1 (0x2L): null
    flag mapping end*/
}
