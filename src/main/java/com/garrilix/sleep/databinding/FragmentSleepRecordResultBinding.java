/*
 * Declares the typed handle to the sleep record result layout. Public final fields expose its
 * views, and the included white title bar is exposed as its own binding. Each inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_sleep_record_result, and the default component is supplied where none is
 * passed. FragmentSleepRecordResultBindingImpl fills the fields through the protected constructor
 * and supplies the two setters.
 */
package com.garrilix.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.garrilix.sleep.ui.fragment.SleepRecordResultFragment;
import com.garrilix.sleep.viewmodel.RecordViewModel;

public abstract class FragmentSleepRecordResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  /**
   * The included title bar is held as its own binding, so its views are reached through this
   * object and not as fields here.
   */
  @NonNull
  public final TitleBarWhiteBinding titleBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView resultHintText;

  /**
   * Holds the view with id resultRv, and topList below holds topRv, so field names differ from
   * layout ids.
   */
  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final RecyclerView topList;

  /**
   * Holds the view with id tt_express_container.
   */
  @NonNull
  public final FrameLayout expressContainer;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 1, for
   * the title bar.
   */
  protected FragmentSleepRecordResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout emptyLayout, ImageView emptyImage, TextView emptyText,
      TitleBarWhiteBinding titleBar, ConstraintLayout rootLayout, TextView resultHintText,
      RecyclerView resultList, FrameLayout statusBar, RecyclerView topList,
      FrameLayout expressContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.titleBar = titleBar;
    this.rootLayout = rootLayout;
    this.resultHintText = resultHintText;
    this.resultList = resultList;
    this.statusBar = statusBar;
    this.topList = topList;
    this.expressContainer = expressContainer;
  }

  public abstract void setViewModel(@Nullable RecordViewModel viewModel);

  public abstract void setProxy(@Nullable SleepRecordResultFragment.ProxyClick proxy);

  @NonNull
  public static FragmentSleepRecordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false gives the view root's layout params without adding it
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepRecordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding mapped to it, cast to this type.
    return ViewDataBinding.<FragmentSleepRecordResultBinding>inflateInternal(inflater, com.garrilix.sleep.R.layout.fragment_sleep_record_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSleepRecordResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets default layout params and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepRecordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSleepRecordResultBinding>inflateInternal(inflater, com.garrilix.sleep.R.layout.fragment_sleep_record_result, null, false, component);
  }

  public static FragmentSleepRecordResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepRecordResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already shows this layout, and the result is cast to this type.
    return (FragmentSleepRecordResultBinding)bind(component, view, com.garrilix.sleep.R.layout.fragment_sleep_record_result);
  }
}
