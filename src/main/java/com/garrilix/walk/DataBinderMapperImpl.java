/*
 * Finds the binding class for a layout root inflated from one of this module's binding layouts.
 * The layout resource id goes through INTERNAL_LAYOUT_ID_LOOKUP to a small local id. The switch on
 * that id then checks the root view's tag and builds the matching binding. getLayoutId runs the
 * other way, from a tag string to a resource id through InnerLayoutIdLookup. The constants, both
 * lookups and the switch list the same thirteen layouts and must stay in step: a layout left out
 * of any one of them gets no binding or no id.
 */
package com.garrilix.walk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.databinding.ActivityLoginBindingImpl;
import com.garrilix.walk.databinding.SplashViewLayoutBindingImpl;
import com.garrilix.walk.databinding.DialogNewerSignInBindingImpl;
import com.garrilix.walk.databinding.ItemNewerSignInBindingImpl;
import com.garrilix.walk.databinding.DialogCloseCalendarConfirmBindingImpl;
import com.garrilix.walk.databinding.DialogRandomGoldResultBindingImpl;
import com.garrilix.walk.databinding.LayerGuideFingerAnswerBindingImpl;
import com.garrilix.walk.databinding.DialogStepNumberWithdrawBindingImpl;
import com.garrilix.walk.databinding.DialogNewTwoWithdrawSuccessBindingImpl;
import com.garrilix.walk.databinding.DialogSignRewardBindingImpl;
import com.garrilix.walk.databinding.DialogTargetWithdrawBindingImpl;
import com.garrilix.walk.databinding.DialogWithdrawExtraBindingImpl;
import com.garrilix.walk.databinding.DialogHomeRtaWithdrawBindingImpl;

import java.util.HashMap;

/**
 * Maps this module's binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get answers 0 for a key it lacks, so 0 is free to
   * mean "not one of this module's layouts".
   */
  private static final int LAYOUT_SPLASHVIEWLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_DIALOGNEWERSIGNIN = 3;

  private static final int LAYOUT_ITEMNEWERSIGNIN = 4;

  private static final int LAYOUT_DIALOGCLOSECALENDARCONFIRM = 5;

  private static final int LAYOUT_DIALOGRANDOMGOLDRESULT = 6;

  private static final int LAYOUT_LAYERGUIDEFINGERANSWER = 7;

  private static final int LAYOUT_DIALOGSTEPNUMBERWITHDRAW = 8;

  private static final int LAYOUT_DIALOGNEWTWOWITHDRAWSUCCESS = 9;

  private static final int LAYOUT_DIALOGSIGNREWARD = 10;

  private static final int LAYOUT_DIALOGTARGETWITHDRAW = 11;

  private static final int LAYOUT_DIALOGWITHDRAWEXTRA = 12;

  private static final int LAYOUT_DIALOGHOMERTAWITHDRAW = 13;

  /**
   * Keyed by R.layout id and valued by the local ids above, sized for the thirteen entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // The order of the puts does not matter, only the pairs. For example, R.layout.activity_login
    // maps to 2, which the switch turns into ActivityLoginBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_view_layout, LAYOUT_SPLASHVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newer_sign_in, LAYOUT_DIALOGNEWERSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newer_sign_in, LAYOUT_ITEMNEWERSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_close_calendar_confirm, LAYOUT_DIALOGCLOSECALENDARCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_random_gold_result, LAYOUT_DIALOGRANDOMGOLDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layer_guide_finger_answer, LAYOUT_LAYERGUIDEFINGERANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_step_number_withdraw, LAYOUT_DIALOGSTEPNUMBERWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_two_withdraw_success, LAYOUT_DIALOGNEWTWOWITHDRAWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_reward, LAYOUT_DIALOGSIGNREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_target_withdraw, LAYOUT_DIALOGTARGETWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_extra, LAYOUT_DIALOGWITHDRAWEXTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_rta_withdraw, LAYOUT_DIALOGHOMERTAWITHDRAW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table comes back as 0, skips the whole block and reaches the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag names the layout the view was inflated from, and it is the only check that
      // the view really matches the binding class chosen by layoutId.
      final Object tag = view.getTag();
      // A root without a tag fails at once rather than being bound on layoutId alone.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag string. A root tagged for another layout throws
      // IllegalArgumentException with the tag it received, so a view is only bound by the class
      // built for its own layout.
      switch(localizedLayoutId) {
        case  LAYOUT_SPLASHVIEWLAYOUT: {
          // For example, layoutId R.layout.splash_view_layout gives 1, and a root tagged
          // "layout/splash_view_layout_0" gets a SplashViewLayoutBindingImpl over that view.
          if ("layout/splash_view_layout_0".equals(tag)) {
            return new SplashViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWERSIGNIN: {
          if ("layout/dialog_newer_sign_in_0".equals(tag)) {
            return new DialogNewerSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newer_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWERSIGNIN: {
          if ("layout/item_newer_sign_in_0".equals(tag)) {
            return new ItemNewerSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_newer_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLOSECALENDARCONFIRM: {
          if ("layout/dialog_close_calendar_confirm_0".equals(tag)) {
            return new DialogCloseCalendarConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_close_calendar_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRANDOMGOLDRESULT: {
          if ("layout/dialog_random_gold_result_0".equals(tag)) {
            return new DialogRandomGoldResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_random_gold_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYERGUIDEFINGERANSWER: {
          if ("layout/layer_guide_finger_answer_0".equals(tag)) {
            return new LayerGuideFingerAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layer_guide_finger_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTEPNUMBERWITHDRAW: {
          if ("layout/dialog_step_number_withdraw_0".equals(tag)) {
            return new DialogStepNumberWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_step_number_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWTWOWITHDRAWSUCCESS: {
          if ("layout/dialog_new_two_withdraw_success_0".equals(tag)) {
            return new DialogNewTwoWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_two_withdraw_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNREWARD: {
          if ("layout/dialog_sign_reward_0".equals(tag)) {
            return new DialogSignRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTARGETWITHDRAW: {
          if ("layout/dialog_target_withdraw_0".equals(tag)) {
            return new DialogTargetWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_target_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWEXTRA: {
          if ("layout/dialog_withdraw_extra_0".equals(tag)) {
            return new DialogWithdrawExtraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_extra is invalid. Received: " + tag);
        }
        // Adding a layout takes a new constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a case like
        // this one and a tag entry in InnerLayoutIdLookup.
        case  LAYOUT_DIALOGHOMERTAWITHDRAW: {
          if ("layout/dialog_home_rta_withdraw_0".equals(tag)) {
            return new DialogHomeRtaWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_rta_withdraw is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts is bound from several root views, so this overload always answers
    // null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same 0 as an unknown one.
    if (tag == null) {
      return 0;
    }
    // The keys are the same tag strings the switch compares, so "layout/dialog_sign_reward_0"
    // gives R.layout.dialog_sign_reward.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing tag yields 0, the same "no layout" value that getDataBinder tests for.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR._all is listed, so any other id, such as BR.clickHandler (7), gets null from
    // SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The table sits in a nested holder class, so it is filled only when convertBrIdToString first
   * uses it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(BR._all, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table, which is filled on the first getLayoutId call with a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/splash_view_layout_0", R.layout.splash_view_layout);
      sKeys.put("layout/dialog_newer_sign_in_0", R.layout.dialog_newer_sign_in);
      sKeys.put("layout/item_newer_sign_in_0", R.layout.item_newer_sign_in);
      sKeys.put("layout/dialog_close_calendar_confirm_0", R.layout.dialog_close_calendar_confirm);
      sKeys.put("layout/dialog_random_gold_result_0", R.layout.dialog_random_gold_result);
      sKeys.put("layout/layer_guide_finger_answer_0", R.layout.layer_guide_finger_answer);
      sKeys.put("layout/dialog_step_number_withdraw_0", R.layout.dialog_step_number_withdraw);
      sKeys.put("layout/dialog_new_two_withdraw_success_0", R.layout.dialog_new_two_withdraw_success);
      sKeys.put("layout/dialog_sign_reward_0", R.layout.dialog_sign_reward);
      sKeys.put("layout/dialog_target_withdraw_0", R.layout.dialog_target_withdraw);
      sKeys.put("layout/dialog_withdraw_extra_0", R.layout.dialog_withdraw_extra);
      sKeys.put("layout/dialog_home_rta_withdraw_0", R.layout.dialog_home_rta_withdraw);
    }
  }
}
