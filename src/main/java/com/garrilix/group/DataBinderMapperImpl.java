/*
 * Turns an inflated view and its layout id into this module's binding object. LAYOUTS maps each
 * root-view tag, of the form layout/<name>_0, to its layout id. getDataBinder checks that the id
 * is one of these and that the view's tag names the same layout. It then switches on the tag to
 * construct the matching BindingImpl. getLayoutId goes the other way, from tag to id.
 * convertBrIdToString turns a variable id back into its name, and knows only _all.
 */
package com.garrilix.group;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.group.databinding.ChatGroupDialogInputBindingImpl;
import com.garrilix.group.databinding.ChatGroupDialogRedArrivedBindingImpl;
import com.garrilix.group.databinding.ChatGroupDialogShakeHandsBindingImpl;
import com.garrilix.group.databinding.ChatGroupInputBindingImpl;
import com.garrilix.group.databinding.ChatGroupLeftAdViewBindingImpl;
import com.garrilix.group.databinding.ChatGroupLeftRedEnvelopeBindingImpl;
import com.garrilix.group.databinding.ChatGroupLeftTextViewBindingImpl;
import com.garrilix.group.databinding.ChatGroupMoneyBindingImpl;
import com.garrilix.group.databinding.ChatGroupMoneyWithdrawBindingImpl;
import com.garrilix.group.databinding.ChatGroupResultItemBindingImpl;
import com.garrilix.group.databinding.ChatGroupRightTextViewBindingImpl;
import com.garrilix.group.databinding.FragmentChatGroupBindingImpl;
import com.garrilix.group.databinding.FragmentChatGroupResultBindingImpl;
import com.garrilix.group.databinding.FragmentFeedHomeBindingImpl;
import com.garrilix.group.databinding.ChatGroupDialogMoneyWithdrawTipBindingImpl;
import com.garrilix.group.databinding.FragmentNineLotteryBindingImpl;
import com.garrilix.group.databinding.ItemNineLotteryGridBindingImpl;
import com.garrilix.group.databinding.DialogNineLotteryResultBindingImpl;
import com.garrilix.group.databinding.DialogWithdrawRedResultBindingImpl;

import java.util.HashMap;

/**
 * Maps this module's binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Filled once in the static block and only read afterwards. The keys must be the exact strings
   * found as tags on the root views, or the check in getDataBinder throws.
   */
  private static final HashMap<String, Integer> LAYOUTS = new HashMap<>();

  static {
    // Each key here must also have a case in the switch below, and the other way round. A key with
    // no case ends at return null. A case with no key is never reached, because the tag check
    // throws first.
    LAYOUTS.put("layout/fragment_feed_home_0", R.layout.fragment_feed_home);
    LAYOUTS.put("layout/fragment_chat_group_0", R.layout.fragment_chat_group);
    LAYOUTS.put("layout/chat_group_money_0", R.layout.chat_group_money);
    LAYOUTS.put("layout/chat_group_money_withdraw_0", R.layout.chat_group_money_withdraw);
    LAYOUTS.put("layout/chat_group_input_0", R.layout.chat_group_input);
    LAYOUTS.put("layout/chat_group_left_text_view_0", R.layout.chat_group_left_text_view);
    LAYOUTS.put("layout/chat_group_right_text_view_0", R.layout.chat_group_right_text_view);
    LAYOUTS.put("layout/chat_group_left_red_envelope_0", R.layout.chat_group_left_red_envelope);
    LAYOUTS.put("layout/chat_group_left_ad_view_0", R.layout.chat_group_left_ad_view);
    LAYOUTS.put("layout/chat_group_dialog_input_0", R.layout.chat_group_dialog_input);
    LAYOUTS.put("layout/chat_group_dialog_red_arrived_0", R.layout.chat_group_dialog_red_arrived);
    LAYOUTS.put("layout/chat_group_dialog_shake_hands_0", R.layout.chat_group_dialog_shake_hands);
    LAYOUTS.put("layout/fragment_chat_group_result_0", R.layout.fragment_chat_group_result);
    LAYOUTS.put("layout/chat_group_result_item_0", R.layout.chat_group_result_item);
    LAYOUTS.put("layout/chat_group_dialog_money_withdraw_tip_0", R.layout.chat_group_dialog_money_withdraw_tip);
    LAYOUTS.put("layout/fragment_nine_lottery_0", R.layout.fragment_nine_lottery);
    LAYOUTS.put("layout/item_nine_lottery_grid_0", R.layout.item_nine_lottery_grid);
    LAYOUTS.put("layout/dialog_nine_lottery_result_0", R.layout.dialog_nine_lottery_result);
    LAYOUTS.put("layout/dialog_withdraw_red_result_0", R.layout.dialog_withdraw_red_result);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // containsValue scans every entry. An id not listed here returns null, the answer for a layout
    // this mapper doesn't own.
    if (!LAYOUTS.containsValue(layoutId)) {
      return null;
    }
    final Object tag = view.getTag();
    // An untagged view can't be matched to a layout, so it fails here rather than get the wrong
    // binding.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // LAYOUTS.get gives null for an unknown or non-String tag, and null never equals a boxed id,
    // so such tags throw here and the cast below always succeeds. A layoutId for
    // fragment_chat_group with the tag layout/chat_group_money_0 also throws.
    if (!Integer.valueOf(layoutId).equals(LAYOUTS.get(tag))) {
      throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
    // By this point the tag is one of the LAYOUTS keys and names the same layout as layoutId.
    switch ((String) tag) {
      case "layout/fragment_feed_home_0":
        return new FragmentFeedHomeBindingImpl(component, view);
      case "layout/fragment_chat_group_0":
        return new FragmentChatGroupBindingImpl(component, view);
      case "layout/chat_group_money_0":
        return new ChatGroupMoneyBindingImpl(component, view);
      case "layout/chat_group_money_withdraw_0":
        return new ChatGroupMoneyWithdrawBindingImpl(component, view);
      case "layout/chat_group_input_0":
        return new ChatGroupInputBindingImpl(component, view);
      case "layout/chat_group_left_text_view_0":
        return new ChatGroupLeftTextViewBindingImpl(component, view);
      case "layout/chat_group_right_text_view_0":
        return new ChatGroupRightTextViewBindingImpl(component, view);
      case "layout/chat_group_left_red_envelope_0":
        return new ChatGroupLeftRedEnvelopeBindingImpl(component, view);
      case "layout/chat_group_left_ad_view_0":
        return new ChatGroupLeftAdViewBindingImpl(component, view);
      case "layout/chat_group_dialog_input_0":
        return new ChatGroupDialogInputBindingImpl(component, view);
      case "layout/chat_group_dialog_red_arrived_0":
        return new ChatGroupDialogRedArrivedBindingImpl(component, view);
      case "layout/chat_group_dialog_shake_hands_0":
        return new ChatGroupDialogShakeHandsBindingImpl(component, view);
      case "layout/fragment_chat_group_result_0":
        return new FragmentChatGroupResultBindingImpl(component, view);
      case "layout/chat_group_result_item_0":
        return new ChatGroupResultItemBindingImpl(component, view);
      case "layout/chat_group_dialog_money_withdraw_tip_0":
        return new ChatGroupDialogMoneyWithdrawTipBindingImpl(component, view);
      case "layout/fragment_nine_lottery_0":
        return new FragmentNineLotteryBindingImpl(component, view);
      case "layout/item_nine_lottery_grid_0":
        return new ItemNineLotteryGridBindingImpl(component, view);
      case "layout/dialog_nine_lottery_result_0":
        return new DialogNineLotteryResultBindingImpl(component, view);
      case "layout/dialog_withdraw_red_result_0":
        return new DialogWithdrawRedResultBindingImpl(component, view);
    }
    // Reached only by a LAYOUTS key that has no case above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always null for several root views, whatever the layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, which is never a real resource id.
    Integer id = tag == null ? null : LAYOUTS.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id it doesn't hold, so every id except 0 maps to null
    // here.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    /**
     * An initial capacity of 1 fits the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(BR._all, "_all");
    }
  }
}
