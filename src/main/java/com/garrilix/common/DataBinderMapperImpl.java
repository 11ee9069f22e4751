/*
 * Data binding's lookup table for this module, which knows only layout_default_page and matches it
 * by the tag on its root view.
 */
package com.garrilix.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.databinding.LayoutDefaultPageBindingImpl;

/**
 * Maps this module's binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.layout_default_page) {
      // A view for this layout id whose root tag differs is rejected with an exception rather than
      // bound.
      if ("layout/layout_default_page_0".equals(view.getTag())) {
        return new LayoutDefaultPageBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_default_page is invalid. Received: " + view.getTag());
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds several root views, so this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // E.g. "layout/layout_default_page_0" gives R.layout.layout_default_page; any other tag, null
    // included, gives 0.
    return "layout/layout_default_page_0".equals(tag) ? R.layout.layout_default_page : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
