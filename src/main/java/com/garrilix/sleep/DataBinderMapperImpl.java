/*
 * Turns a layout resource id plus the root view's tag into the matching binding object for this
 * module's six layouts. getDataBinder first maps the resource id to a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the tag on the layout's root before constructing the
 * binding. getLayoutId goes the other way, from tag to resource id, and convertBrIdToString names
 * a variable id. The mapper returned by collectDependencies handles the library module's layouts.
 */
package com.garrilix.sleep;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.sleep.databinding.DialogSleepRecordBindingImpl;
import com.garrilix.sleep.databinding.DialogSleepRecordResultAdBindingImpl;
import com.garrilix.sleep.databinding.FragmentSleepRecordBindingImpl;
import com.garrilix.sleep.databinding.FragmentSleepRecordReadyBindingImpl;
import com.garrilix.sleep.databinding.FragmentSleepRecordResultBindingImpl;
import com.garrilix.sleep.databinding.FragmentSleepRecordingBindingImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean a layout not handled here.
   */
  private static final int LAYOUT_DIALOGSLEEPRECORD = 1;

  private static final int LAYOUT_DIALOGSLEEPRECORDRESULTAD = 2;

  private static final int LAYOUT_FRAGMENTSLEEPRECORD = 3;

  private static final int LAYOUT_FRAGMENTSLEEPRECORDREADY = 4;

  private static final int LAYOUT_FRAGMENTSLEEPRECORDRESULT = 5;

  private static final int LAYOUT_FRAGMENTSLEEPRECORDING = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sleep_record, LAYOUT_DIALOGSLEEPRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sleep_record_result_ad, LAYOUT_DIALOGSLEEPRECORDRESULTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_record, LAYOUT_FRAGMENTSLEEPRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_record_ready, LAYOUT_FRAGMENTSLEEPRECORDREADY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_record_result, LAYOUT_FRAGMENTSLEEPRECORDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_recording, LAYOUT_FRAGMENTSLEEPRECORDING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_sleep_record gives 3, while a layout id from another module gives
    // 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Once the layout id is claimed here, a null tag fails at once instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGSLEEPRECORD: {
          // An exact match is required; any other tag for this layout throws
          // IllegalArgumentException below.
          if ("layout/dialog_sleep_record_0".equals(tag)) {
            return new DialogSleepRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sleep_record is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSLEEPRECORDRESULTAD: {
          if ("layout/dialog_sleep_record_result_ad_0".equals(tag)) {
            return new DialogSleepRecordResultAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sleep_record_result_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPRECORD: {
          if ("layout/fragment_sleep_record_0".equals(tag)) {
            return new FragmentSleepRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPRECORDREADY: {
          if ("layout/fragment_sleep_record_ready_0".equals(tag)) {
            return new FragmentSleepRecordReadyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_record_ready is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPRECORDRESULT: {
          if ("layout/fragment_sleep_record_result_0".equals(tag)) {
            return new FragmentSleepRecordResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_record_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPRECORDING: {
          if ("layout/fragment_sleep_recording_0".equals(tag)) {
            return new FragmentSleepRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_recording is invalid. Received: " + tag);
        }
      }
    }
    // null means the layout id is not one of these six.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always returns null, so binding several root views never yields a binding from this mapper.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same as an unknown one.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Guards the unboxing: a missing key returns 0 instead of throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not registered in InnerBrLookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the library module's mapper, so its layouts resolve too, such as title_bar_white
    // included by fragment_sleep_record_ready.
    return Collections.<DataBinderMapper>singletonList(new com.example.library_mvvm.DataBinderMapperImpl());
  }

  private static class InnerBrLookup {
    /**
     * Holds only the three variables of BR; ids between them have no name here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.proxyClick, "proxyClick");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag checks in getDataBinder; the keys must match those strings exactly.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/dialog_sleep_record_0", R.layout.dialog_sleep_record);
      sKeys.put("layout/dialog_sleep_record_result_ad_0", R.layout.dialog_sleep_record_result_ad);
      sKeys.put("layout/fragment_sleep_record_0", R.layout.fragment_sleep_record);
      sKeys.put("layout/fragment_sleep_record_ready_0", R.layout.fragment_sleep_record_ready);
      sKeys.put("layout/fragment_sleep_record_result_0", R.layout.fragment_sleep_record_result);
      sKeys.put("layout/fragment_sleep_recording_0", R.layout.fragment_sleep_recording);
    }
  }
}
