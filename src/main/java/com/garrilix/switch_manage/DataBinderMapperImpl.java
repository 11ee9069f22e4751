/*
 * Maps this module's two layout resources to their binding classes and back. getDataBinder turns
 * an R.layout id into a small internal code, checks the root view's tag against the one expected
 * string for that layout, and builds the matching binding. getLayoutId goes the other way, from
 * tag string to R.layout id. convertBrIdToString names the variable ids declared in
 * BindingVariables, and no dependent mappers are declared.
 */
package com.garrilix.switch_manage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.switch_manage.R;
import com.garrilix.switch_manage.databinding.SwitchManageDialogBindingImpl;
import com.garrilix.switch_manage.databinding.SwitchManageLayoutEntryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_SWITCHMANAGEDIALOG = 1;

  private static final int LAYOUT_SWITCHMANAGELAYOUTENTRY = 2;

  /**
   * Keyed by R.layout id. SparseIntArray.get yields 0 for an absent key, which is why the internal
   * codes start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.switch_manage_dialog, LAYOUT_SWITCHMANAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.switch_manage_layout_entry, LAYOUT_SWITCHMANAGELAYOUTENTRY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout outside this module gives 0 here and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SWITCHMANAGEDIALOG: {
          // Only this exact tag is accepted; any other non-null tag throws
          // IllegalArgumentException instead of returning null.
          if ("layout/switch_manage_dialog_0".equals(tag)) {
            return new SwitchManageDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for switch_manage_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SWITCHMANAGELAYOUTENTRY: {
          if ("layout/switch_manage_layout_entry_0".equals(tag)) {
            return new SwitchManageLayoutEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for switch_manage_layout_entry is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null. A known layout whose first view lacks a tag throws, and
    // every other path also ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, the same value that marks a missing layout in
    // getDataBinder.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id not registered in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(BindingVariables.controllerId, "controller");
      sKeys.put(BindingVariables.ipAddressId, "ipAddress");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/switch_manage_dialog_0", com.garrilix.switch_manage.R.layout.switch_manage_dialog);
      sKeys.put("layout/switch_manage_layout_entry_0", com.garrilix.switch_manage.R.layout.switch_manage_layout_entry);
    }
  }
}
