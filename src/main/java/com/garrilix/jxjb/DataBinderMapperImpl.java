/*
 * Turns the root view of five layouts in this module into their binding objects, and answers the
 * reverse lookups from tag to layout id and from BR id to name. getDataBinder first maps the
 * resource id to a small local constant, then checks the root's tag before building the Impl
 * class. InnerLayoutIdLookup holds the same tags for getLayoutId. collectDependencies adds the
 * library_mvvm mapper, so bindings from that module can be resolved as well.
 */
package com.garrilix.jxjb;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.jxjb.databinding.FragmentAnalyseBindingImpl;
import com.garrilix.jxjb.databinding.FragmentAnalyseTypeBindingImpl;
import com.garrilix.jxjb.databinding.FragmentToolSportNewBindingImpl;
import com.garrilix.jxjb.databinding.ToolFragmentSoundTypeBindingImpl;
import com.garrilix.jxjb.databinding.ToolFragmentSoundTypeListBindingImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as a layout that is not in this table.
   */
  private static final int LAYOUT_FRAGMENTANALYSE = 1;

  private static final int LAYOUT_FRAGMENTANALYSETYPE = 2;

  private static final int LAYOUT_FRAGMENTTOOLSPORTNEW = 3;

  private static final int LAYOUT_TOOLFRAGMENTSOUNDTYPE = 4;

  private static final int LAYOUT_TOOLFRAGMENTSOUNDTYPELIST = 5;

  /**
   * Capacity 5 fits the five layouts. A new layout needs a constant above, an entry here, a case
   * in getDataBinder and its tag in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_analyse, LAYOUT_FRAGMENTANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_analyse_type, LAYOUT_FRAGMENTANALYSETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_sport_new, LAYOUT_FRAGMENTTOOLSPORTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_sound_type, LAYOUT_TOOLFRAGMENTSOUNDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_sound_type_list, LAYOUT_TOOLFRAGMENTSOUNDTYPELIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a resource id from another module is absent, so it yields 0, skips the switch and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root from one of these layouts carries the tag compared in its case below. A null tag
      // fails here with RuntimeException, and a different tag fails in the case with
      // IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTANALYSE: {
          if ("layout/fragment_analyse_0".equals(tag)) {
            return new FragmentAnalyseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_analyse is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANALYSETYPE: {
          if ("layout/fragment_analyse_type_0".equals(tag)) {
            return new FragmentAnalyseTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_analyse_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLSPORTNEW: {
          if ("layout/fragment_tool_sport_new_0".equals(tag)) {
            return new FragmentToolSportNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_sport_new is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTSOUNDTYPE: {
          if ("layout/tool_fragment_sound_type_0".equals(tag)) {
            return new ToolFragmentSoundTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_sound_type is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTSOUNDTYPELIST: {
          if ("layout/tool_fragment_sound_type_list_0".equals(tag)) {
            return new ToolFragmentSoundTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_sound_type_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always returns null; this mapper builds none of its bindings from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This is the reverse of the tag check. A known tag such as layout/fragment_analyse_0 gives
    // R.layout.fragment_analyse; a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids missing from InnerBrLookup, such as 4, come back as null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Makes the library_mvvm mapper a dependency, so that module's bindings, such as
    // TitleBarWhiteBinding, can be resolved too.
    return Collections.<DataBinderMapper>singletonList(new com.example.library_mvvm.DataBinderMapperImpl());
  }

  /**
   * Nested holder classes are initialised on first use, so these tables are only built when a
   * lookup needs them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.ALL, "ALL");
      sKeys.put(BR.CLICK, "CLICK");
      sKeys.put(BR.all, "all");
      sKeys.put(BR.callback, "callback");
      sKeys.put(BR.click, "click");
      sKeys.put(BR.resource, "resource");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * These strings must stay identical to the ones compared in getDataBinder, or getLayoutId and
     * getDataBinder will disagree about a layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_analyse_0", R.layout.fragment_analyse);
      sKeys.put("layout/fragment_analyse_type_0", R.layout.fragment_analyse_type);
      sKeys.put("layout/fragment_tool_sport_new_0", R.layout.fragment_tool_sport_new);
      sKeys.put("layout/tool_fragment_sound_type_0", R.layout.tool_fragment_sound_type);
      sKeys.put("layout/tool_fragment_sound_type_list_0", R.layout.tool_fragment_sound_type_list);
    }
  }
}
