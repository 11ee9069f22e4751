/*
 * Concrete binding for dialog_withdraw_success_new. It maps the layout's views and sets the title
 * and continue-button texts from fixed text and LookupKeys values. It also passes fixed numbers to
 * LayoutSizer for the two images and the button. All of this happens in executeBindings after
 * invalidateAll sets the single dirty bit and requests a rebind, which the constructor does once.
 * With no variables or observable fields, nothing else starts another pass.
 */
package com.common.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.withdraw.R;
import com.garrilix.common.utils.LookupKeys;

import unnamed.LayoutSizer;

public class DialogWithdrawSuccessNewBindingImpl extends DialogWithdrawSuccessNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids cover slots 5 to 8. Slots 1 to 4 are the views the bindings write to, found by their
    // binding tags, and slot 0 is the root, for 9 slots in total.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_iv, 5);
    sViewsWithIds.put(R.id.money_tv, 6);
    sViewsWithIds.put(R.id.desc_tv, 7);
    sViewsWithIds.put(R.id.bottom_text_tv, 8);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public DialogWithdrawSuccessNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogWithdrawSuccessNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order: for example, bottomTextTv from slot 8 is the third
    // argument and continueTv from slot 4 is the sixth.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (com.hjq.shape.view.ShapeTextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    // Only the tagged views in slots 1 to 4 and the root get their tags cleared; the id-listed
    // views in slots 5 to 8 are not touched.
    this.topImageView.setTag(null);
    this.bottomImageView.setTag(null);
    this.continueTv.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleTv.setTag(null);

    setRootTag(root);
    // Runs last so the scheduled pass finds every view field assigned.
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
    // Flags are read and zeroed together under the lock, so an invalidateAll that arrives
    // meanwhile is kept for a later pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String titleText = null;
    java.lang.String continueText = null;

    // With the flags at 1 after invalidateAll, 1 & 0x1 is nonzero, so both strings are built.
    if ((dirtyFlags & 0x1L) != 0) {
      

      titleText = (LookupKeys.getActionWord()) + ("申请成功");
      continueText = ("继续" + LookupKeys.getContinueSuffix());
    }
    if ((dirtyFlags & 0x1L) != 0) {

      // The LayoutSizer calls with their fixed numbers are reapplied on every pass that sees the
      // dirty bit, together with the texts.
      LayoutSizer.setSize(this.topImageView, 282, 0, 0);
      LayoutSizer.setSize(this.bottomImageView, 230, 184, 0);
      TextViewBindingAdapter.setText(this.continueTv, continueText);
      LayoutSizer.setPadding(this.continueTv, 32, 0, 0, 0);
      TextViewBindingAdapter.setText(this.titleTv, titleText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
