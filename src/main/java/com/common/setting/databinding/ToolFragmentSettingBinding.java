/*
 * Declares the views of tool_fragment_setting that other code reaches directly, plus the bindable
 * BackHandler proxy. The generated Impl fills these fields from its bindings array and implements
 * setProxy.
 */
package com.common.setting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.setting.ui.fragment.ToolSettingFragment;

/**
 * Binding for tool_fragment_setting: the back button and the settings list.
 */
public abstract class ToolFragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read through getProxy and written by the subclass's setProxy. The Impl reads it at click time,
   * so a proxy set later still takes effect.
   */
  @Bindable
  protected ToolSettingFragment.BackHandler mProxy;

  protected ToolFragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView settingBack, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingBack = settingBack;
    this.recyclerView = recyclerView;
  }

  @Nullable
  public ToolSettingFragment.BackHandler getProxy() {
    return mProxy;
  }

  public abstract void setProxy(@Nullable ToolSettingFragment.BackHandler proxy);
}
