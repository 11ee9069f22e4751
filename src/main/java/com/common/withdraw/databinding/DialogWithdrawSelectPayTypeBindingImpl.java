/*
 * Concrete binding for dialog_withdraw_select_pay_type that fills six TextViews with labels built
 * from fixed text and LookupKeys values. The constructor maps views into an array by slot, passes
 * the id-listed ones to the base, and keeps minTv and amountTv privately. It then calls
 * invalidateAll, which sets the one dirty bit and requests a rebind; executeBindings later builds
 * the strings and writes them. With no variables or observable fields, the texts are rebuilt only
 * after another invalidateAll.
 */
package com.common.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.withdraw.R;
import com.garrilix.common.utils.LookupKeys;

public class DialogWithdrawSelectPayTypeBindingImpl extends DialogWithdrawSelectPayTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views are listed by id in slots 7 to 13. Slots 1 to 6 hold the views that receive text,
    // which mapBindings finds by their binding tags. Slot 0 is the root, giving 14 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_iv, 7);
    sViewsWithIds.put(R.id.wx_select_layout, 8);
    sViewsWithIds.put(R.id.wx_iv, 9);
    sViewsWithIds.put(R.id.wx_select_iv, 10);
    sViewsWithIds.put(R.id.zfb_select_layout, 11);
    sViewsWithIds.put(R.id.zfb_iv, 12);
    sViewsWithIds.put(R.id.zfb_select_iv, 13);
  }

  // views
  @NonNull
  private final com.hjq.shape.layout.ShapeConstraintLayout rootLayout;
  /**
   * minTv and amountTv are not in the id table, so the base class exposes no field for them. Only
   * executeBindings writes to them.
   */
  @NonNull
  private final TextView minTv;
  @NonNull
  private final TextView amountTv;

  public DialogWithdrawSelectPayTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The slot count of 14 is the root plus the six tagged views plus the seven id-listed views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private DialogWithdrawSelectPayTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are chosen to fit the base constructor's order. For instance, selectTipTv comes from
    // slot 1 while closeIv comes from slot 7.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (com.hjq.shape.view.ShapeTextView) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        );
    this.rootLayout = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
    // Each tagged view, including the root, has its tag cleared once mapped, so the binding
    // markers do not remain as the view's tag.
    this.rootLayout.setTag(null);
    this.minTv = (android.widget.TextView) bindings[3];
    this.minTv.setTag(null);
    this.amountTv = (android.widget.TextView) bindings[5];
    this.amountTv.setTag(null);
    this.wxTv.setTag(null);
    this.zfbTv.setTag(null);
    this.selectTipTv.setTag(null);
    this.confirmTv.setTag(null);

    setRootTag(root);
    // Must come after the view fields are stored, because the scheduled executeBindings writes to
    // them.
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
    // Copying and zeroing the flags under the lock means an invalidateAll that arrives during this
    // pass sets the bit again and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String minText = null;
    java.lang.String amountText = null;
    java.lang.String wxText = null;
    java.lang.String zfbText = null;
    java.lang.String selectTipText = null;
    java.lang.String confirmText = null;

    // Bit 0x1 is the only flag. After invalidateAll, 1 & 0x1 is nonzero, so all six strings are
    // built; with flags at 0, nothing is built or written.
    if ((dirtyFlags & 0x1L) != 0) {
      

      // Each label joins a fixed literal with one or more LookupKeys results. The zfb label puts a
      // LookupKeys prefix before its literal and the action word after it.
      minText = ("最低0.3" + LookupKeys.getMinAmountSuffix());
      amountText = ("任意" + LookupKeys.getAnyAmountSuffix());
      wxText = ("微信" + LookupKeys.getActionWord());
      zfbText = (LookupKeys.getZfbPrefix() + "宝" + LookupKeys.getActionWord());
      selectTipText = ("请选择" + LookupKeys.getActionWord() + "方式");
      confirmText = ("立即" + LookupKeys.getActionWord());
    }
    // The same test guards the writes, so the views are touched only when the strings were just
    // built above.
    if ((dirtyFlags & 0x1L) != 0) {

      // TextViewBindingAdapter.setText leaves the view alone when the new text equals the current
      // text.
      TextViewBindingAdapter.setText(this.minTv, minText);
      TextViewBindingAdapter.setText(this.amountTv, amountText);
      TextViewBindingAdapter.setText(this.wxTv, wxText);
      TextViewBindingAdapter.setText(this.zfbTv, zfbText);
      TextViewBindingAdapter.setText(this.selectTipTv, selectTipText);
      TextViewBindingAdapter.setText(this.confirmTv, confirmText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
