/*
 * Resolves a layout resource id to a new binding of that layout's class. getDataBinder turns the
 * global R.layout id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against the tag expected for that layout, and constructs the matching BindingImpl.
 * getLayoutId goes the other way, from such a tag to the R.layout id, and convertBrIdToString
 * names variable ids from BR. The lookup tables are static and filled once, when each class is
 * loaded.
 */
package com.common.setting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.setting.databinding.CommonUserInfoBindingImpl;
import com.common.setting.databinding.CommonUserInfoSecondBindingImpl;
import com.common.setting.databinding.DialogRecallAuthBindingImpl;
import com.common.setting.databinding.FragmentLogOutBindingImpl;
import com.common.setting.databinding.FragmentToolMineBindingImpl;
import com.common.setting.databinding.ToolFragmentAboutUsBindingImpl;
import com.common.setting.databinding.ToolFragmentSettingBindingImpl;

import java.util.HashMap;

/**
 * Maps this module's binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers only need to be distinct and above zero. This one being 7 while the rest run 1
   * to 6 changes nothing, since the switch matches by constant.
   */
  private static final int LAYOUT_COMMONUSERINFO = 7;

  private static final int LAYOUT_COMMONUSERINFOSECOND = 1;
  private static final int LAYOUT_DIALOGRECALLAUTH = 2;
  private static final int LAYOUT_FRAGMENTLOGOUT = 3;
  private static final int LAYOUT_FRAGMENTTOOLMINE = 4;
  private static final int LAYOUT_TOOLFRAGMENTABOUTUS = 5;
  private static final int LAYOUT_TOOLFRAGMENTSETTING = 6;

  /**
   * SparseIntArray.get returns 0 for an unknown key, which is why every local number is at least
   * 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_user_info, LAYOUT_COMMONUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_user_info_second, LAYOUT_COMMONUSERINFOSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recall_auth, LAYOUT_DIALOGRECALLAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_out, LAYOUT_FRAGMENTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_mine, LAYOUT_FRAGMENTTOOLMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_about_us, LAYOUT_TOOLFRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_setting, LAYOUT_TOOLFRAGMENTSETTING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is not a key, so get returns 0, the branch is
    // skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A matched layout whose root has no tag fails with a RuntimeException rather than returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONUSERINFO: {
          // Only the _0 form is accepted. A tag naming another layout throws
          // IllegalArgumentException rather than building a binding of the wrong class.
          if ("layout/common_user_info_0".equals(tag)) {
            return new CommonUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONUSERINFOSECOND: {
          if ("layout/common_user_info_second_0".equals(tag)) {
            return new CommonUserInfoSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_user_info_second is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECALLAUTH: {
          if ("layout/dialog_recall_auth_0".equals(tag)) {
            return new DialogRecallAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recall_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGOUT: {
          if ("layout/fragment_log_out_0".equals(tag)) {
            return new FragmentLogOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_out is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLMINE: {
          if ("layout/fragment_tool_mine_0".equals(tag)) {
            return new FragmentToolMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTABOUTUS: {
          if ("layout/tool_fragment_about_us_0".equals(tag)) {
            return new ToolFragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTSETTING: {
          if ("layout/tool_fragment_setting_0".equals(tag)) {
            return new ToolFragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_setting is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Always null, so no layout here can be bound from an array of root views through this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both yield 0. Resource ids are never 0, so 0 cannot be mistaken for a
    // layout.
    if (tag == null) {
      return 0;
    }
    // Example: layout/tool_fragment_setting_0 gives R.layout.tool_fragment_setting. The nested
    // class is only loaded, and its map filled, on the first call.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Unknown ids give null; for instance 24 gives settingModel and 3 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.clickHandler, "clickHandler");
      sKeys.put(BR.listener, "listener");
      sKeys.put(BR.proxyClick, "proxyClick");
      sKeys.put(BR.settingModel, "settingModel");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Each key must equal the string tested in getDataBinder, or a tag would map to a layout whose
   * binding then rejects it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/common_user_info_0", R.layout.common_user_info);
      sKeys.put("layout/common_user_info_second_0", R.layout.common_user_info_second);
      sKeys.put("layout/dialog_recall_auth_0", R.layout.dialog_recall_auth);
      sKeys.put("layout/fragment_log_out_0", R.layout.fragment_log_out);
      sKeys.put("layout/fragment_tool_mine_0", R.layout.fragment_tool_mine);
      sKeys.put("layout/tool_fragment_about_us_0", R.layout.tool_fragment_about_us);
      sKeys.put("layout/tool_fragment_setting_0", R.layout.tool_fragment_setting);
    }
  }
}
