/*
 * Declares the default page's two views and its two bindable variables. The implementing class
 * decides how pageState drives the views and how a tap reaches dataState. Callers set pageState to
 * change what shows and dataState to receive retry taps.
 */
package com.garrilix.common.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.network.DataState;
import com.garrilix.common.network.PageState;

/**
 * Binding for layout_default_page: the page's loading, empty or failed state over its content,
 * hidden once the data has loaded; a tap on a failed page asks dataState to load again.
 */
public abstract class LayoutDefaultPageBinding extends ViewDataBinding {
  /**
   * Visible only while the state is LOADING.
   */
  @NonNull
  public final ProgressBar loadingView;

  /**
   * Visible only for an ERROR state, showing the message and the tip on two lines.
   */
  @NonNull
  public final TextView messageText;

  @Bindable
  protected PageState mPageState;

  @Bindable
  protected DataState mDataState;

  protected LayoutDefaultPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingView, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.messageText = messageText;
  }

  /**
   * Sets the state the views follow. A null state counts as success and hides the whole page.
   */
  public abstract void setPageState(@Nullable PageState pageState);

  public abstract void setDataState(@Nullable DataState dataState);
}
