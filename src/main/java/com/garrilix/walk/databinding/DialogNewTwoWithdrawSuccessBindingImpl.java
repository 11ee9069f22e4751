/*
 * Wires two click listeners and fills the withdraw action label and its start icon from
 * withdrawType. Each setter stores its value, sets a dirty bit under synchronized(this), notifies
 * and requests a rebind. executeBindings later takes a snapshot of the bits and recomputes only
 * what they cover. withdrawType 1 selects the wechat icon and the text built from "微信", while any
 * other value, null included, selects the alipay icon and text built from LookupKeys. Click
 * callbacks look up the current ClickHandler by source id at click time.
 */
package com.garrilix.walk.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.common.utils.LookupKeys;
import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.BindingClickListener;

public class DialogNewTwoWithdrawSuccessBindingImpl extends DialogNewTwoWithdrawSuccessBinding implements BindingClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views at indices 4 to 10 are found by id. Indices 0 to 3 are the root, tvWithdrawAction,
    // shapeTvWithdraw and ivClose, and the constructor clears their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_title, 4);
    sViewsWithIds.put(R.id.scl_main, 5);
    sViewsWithIds.put(R.id.v_line_one, 6);
    sViewsWithIds.put(R.id.iv_withdraw_certificate, 7);
    sViewsWithIds.put(R.id.tv_money, 8);
    sViewsWithIds.put(R.id.tv_withdraw_tip, 9);
    sViewsWithIds.put(R.id.fl_ad_container, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final View.OnClickListener closeClickListener;
  @Nullable
  private final View.OnClickListener withdrawClickListener;

  public DialogNewTwoWithdrawSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots, so indices run from 0 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private DialogNewTwoWithdrawSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[5]
        , (com.hjq.shape.view.ShapeTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.view.View) bindings[6]
        );
    this.ivClose.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.shapeTvWithdraw.setTag(null);
    this.tvWithdrawAction.setTag(null);
    setRootTag(root);
    // listeners
    closeClickListener = new BindingClickListener(this, 2);
    withdrawClickListener = new BindingClickListener(this, 1);
    // Replaces the all-ones initial flags with 0x4. Because 0x4 lies inside the 0x6 mask, the
    // first pass both attaches the listeners and computes the label.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is covered by both the listener block and the 0x6 label block in executeBindings.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.dialog == variableId) {
      setDialog((com.garrilix.walk.dialog.NewTwoWithdrawSuccessDialog.ClickHandler) variable);
    }
    else if (BR.withdrawType == variableId) {
      setWithdrawType((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialog(@Nullable com.garrilix.walk.dialog.NewTwoWithdrawSuccessDialog.ClickHandler Dialog) {
    this.dialog = Dialog;
    synchronized(this) {
        // Bit 0x1 is not tested in executeBindings, so a new handler needs no view work.
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.dialog);
    super.requestRebind();
  }
  @Override
  public void setWithdrawType(@Nullable java.lang.Integer WithdrawType) {
    this.withdrawType = WithdrawType;
    synchronized(this) {
        // Bit 0x2 falls inside the 0x6 mask, so the label and icon are recomputed.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.withdrawType);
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
      // Takes a snapshot and clears it under the lock, so bits set during binding wait for the
      // next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Integer withdrawType = this.withdrawType;
    Drawable withdrawTypeIcon = null;
    boolean withdrawTypeIsOne = false;
    java.lang.String postfix = null;
    java.lang.String wechatText = null;
    java.lang.String otherText = null;
    java.lang.String withdrawActionText = null;

    // Runs when withdrawType changed (0x2) or on invalidate-all (0x4).
    if ((dirtyFlags & 0x6L) != 0) {



        // read withdrawType == 1
        withdrawTypeIsOne = ((androidx.databinding.ViewDataBinding.safeUnbox(withdrawType)) == (1));
        // Adds a derived text bit, 0x10 for type 1 and 0x8 otherwise, which decides below which
        // string gets built.
        if((dirtyFlags & 0x6L) != 0) {
          if(withdrawTypeIsOne) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
          }
        }


        // read withdrawType == 1 ? @drawable/icon_withdraw_wechat : @drawable/ic_alipay_corner
        withdrawTypeIcon = AppCompatResources.getDrawable(tvWithdrawAction.getContext(), withdrawTypeIsOne ? R.drawable.icon_withdraw_wechat : R.drawable.ic_alipay_corner);
    }
    // 0x18 matches either text bit, so the postfix is read for both branches.
    if ((dirtyFlags & 0x18L) != 0) {

        // read LookupKeys.getWithdrawLookupKey30()
        postfix = LookupKeys.getWithdrawLookupKey30();
    }

    // For example, with withdrawType 1 the flags gain 0x10, the text becomes "微信" followed by the
    // postfix, and the wechat icon is loaded.
    if ((dirtyFlags & 0x10L) != 0) {
        // read ("微信"+postfix)
        wechatText = ("微信"+postfix);
    }
    // For example, with withdrawType null, safeUnbox yields 0, which is not 1, so 0x8 is set and
    // this branch builds the text while the alipay icon is loaded.
    if ((dirtyFlags & 0x8L) != 0) {
        // read ((LookupKeys.getWithdrawLookupKey18()+"宝")+postfix)
        otherText = ((LookupKeys.getWithdrawLookupKey18()+"宝")+postfix);
    }

    // Only the string matching withdrawTypeIsOne was built above, and the other one is still null.
    if ((dirtyFlags & 0x6L) != 0) {
        if (withdrawTypeIsOne) {
            withdrawActionText = wechatText;
        } else {
            withdrawActionText = otherText;
        }
    }
    // Listeners are attached only on invalidate-all, not on every setter call.
    if ((dirtyFlags & 0x4L) != 0) {
        this.ivClose.setOnClickListener(closeClickListener);
        this.shapeTvWithdraw.setOnClickListener(withdrawClickListener);
    }
    // Icon and text are applied in the same pass, so both reflect the same withdrawType.
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setDrawableStart(this.tvWithdrawAction, withdrawTypeIcon);
        TextViewBindingAdapter.setText(this.tvWithdrawAction, withdrawActionText);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        com.garrilix.walk.dialog.NewTwoWithdrawSuccessDialog.ClickHandler dialog = this.dialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        dialogJavaLangObjectNull = (dialog) != (null);
        // A click with no handler set is ignored.
        if (dialogJavaLangObjectNull) {




          dialog.onWithdrawClick();
        }
        break;
      }
      case 2: {
        com.garrilix.walk.dialog.NewTwoWithdrawSuccessDialog.ClickHandler dialog = this.dialog;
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
      flag 1 (0x2L): withdrawType
      flag 2 (0x4L): null
      flag 3 (0x8L): withdrawType != 1, text
      flag 4 (0x10L): withdrawType == 1, text
      flag 5 (0x20L): withdrawType != 1, icon
      flag 6 (0x40L): withdrawType == 1, icon
    flag mapping end*/
}
