/*
 * Answers data binding's lookups for the four withdraw dialog layouts. getDataBinder maps an
 * R.layout id to a local number from 1 to 4 and builds that layout's binding class once the root
 * tag matches. getLayoutId maps a tag back to the R.layout id, and convertBrIdToString names the
 * single BR id. The lookup tables are static; the two nested ones are filled on first use.
 */
package com.common.withdraw;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.databinding.DialogWithdrawBindPayBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawTipBindingImpl;

import java.util.HashMap;

/**
 * Maps this module's binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGWITHDRAWBINDPAY = 1;

  private static final int LAYOUT_DIALOGWITHDRAWSELECTPAYTYPE = 2;

  private static final int LAYOUT_DIALOGWITHDRAWSUCCESSNEW = 3;

  private static final int LAYOUT_DIALOGWITHDRAWTIP = 4;

  /**
   * SparseIntArray answers 0 for absent keys, so local numbers start at 1 and 0 means the id is
   * not a layout of this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_bind_pay, LAYOUT_DIALOGWITHDRAWBINDPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_select_pay_type, LAYOUT_DIALOGWITHDRAWSELECTPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_success_new, LAYOUT_DIALOGWITHDRAWSUCCESSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_tip, LAYOUT_DIALOGWITHDRAWTIP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A local number of 0 means the id belongs to another module, and the method falls through to
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag throws RuntimeException even though the layout id matched; only unknown
      // layout ids return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGWITHDRAWBINDPAY: {
          if ("layout/dialog_withdraw_bind_pay_0".equals(tag)) {
            return new DialogWithdrawBindPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_bind_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWSELECTPAYTYPE: {
          if ("layout/dialog_withdraw_select_pay_type_0".equals(tag)) {
            return new DialogWithdrawSelectPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_select_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWSUCCESSNEW: {
          if ("layout/dialog_withdraw_success_new_0".equals(tag)) {
            return new DialogWithdrawSuccessNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_success_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWTIP: {
          // Example: dialog_withdraw_tip with the tag layout/dialog_withdraw_tip_0 yields
          // DialogWithdrawTipBindingImpl. With any other tag it throws IllegalArgumentException
          // naming the tag it received.
          if ("layout/dialog_withdraw_tip_0".equals(tag)) {
            return new DialogWithdrawTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_tip is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unmatched tags yield 0, never a layout id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    /**
     * Holds one entry: this module's only variable id, _all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(BR._all, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must equal the tags tested in getDataBinder, so any tag found here is also one that
     * builds a binding.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dialog_withdraw_bind_pay_0", R.layout.dialog_withdraw_bind_pay);
      sKeys.put("layout/dialog_withdraw_select_pay_type_0", R.layout.dialog_withdraw_select_pay_type);
      sKeys.put("layout/dialog_withdraw_success_new_0", R.layout.dialog_withdraw_success_new);
      sKeys.put("layout/dialog_withdraw_tip_0", R.layout.dialog_withdraw_tip);
    }
  }
}
