/*
 * Abstract binding for switch_manage_layout_entry, a layout with no variables and no view fields.
 * The static inflate overloads without a component use DataBindingUtil.getDefaultComponent() and
 * end in inflateInternal against R.layout.switch_manage_layout_entry. bind does the same through
 * the base bind, which looks the view up by that layout id.
 */
package com.garrilix.switch_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.switch_manage.R;

public abstract class SwitchManageLayoutEntryBinding extends ViewDataBinding {
  protected SwitchManageLayoutEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SwitchManageLayoutEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SwitchManageLayoutEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwitchManageLayoutEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SwitchManageLayoutEntryBinding>inflateInternal(inflater, R.layout.switch_manage_layout_entry, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SwitchManageLayoutEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root is inflated without layout
    // parameters from any parent.
    return ViewDataBinding.<SwitchManageLayoutEntryBinding>inflateInternal(inflater, R.layout.switch_manage_layout_entry, null, false, component);
  }

  public static SwitchManageLayoutEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwitchManageLayoutEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the mapper builds SwitchManageLayoutEntryBindingImpl for this layout,
    // which DataBinderMapperImpl does only if the view's tag matches.
    return (SwitchManageLayoutEntryBinding)bind(component, view, R.layout.switch_manage_layout_entry);
  }
}
