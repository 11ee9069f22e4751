package com.garrilix.jxjb;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.jxjb.databinding.FragmentAnalyseBindingImpl;
import com.garrilix.jxjb.databinding.FragmentAnalyseTypeBindingImpl;
import com.garrilix.jxjb.databinding.FragmentToolSportNewBindingImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps this module's binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final Map<String, Integer> LAYOUTS = new HashMap<>();

  static {
    LAYOUTS.put("layout/fragment_analyse_0", R.layout.fragment_analyse);
    LAYOUTS.put("layout/fragment_analyse_type_0", R.layout.fragment_analyse_type);
    LAYOUTS.put("layout/fragment_tool_sport_new_0", R.layout.fragment_tool_sport_new);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.fragment_analyse && "layout/fragment_analyse_0".equals(tag)) {
      return new FragmentAnalyseBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_analyse_type && "layout/fragment_analyse_type_0".equals(tag)) {
      return new FragmentAnalyseTypeBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_tool_sport_new && "layout/fragment_tool_sport_new_0".equals(tag)) {
      return new FragmentToolSportNewBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer layoutId = LAYOUTS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
