/*
 * Holds typed references to the views of the feed home layout and declares four bindable
 * variables: a view model, a loading state, a click proxy and a page state. A concrete subclass
 * implements the setters and pushes these values into the views. Callers get an instance from the
 * static inflate or bind factories, which all end in the library's inflateInternal or bind with
 * the fragment_feed_home layout. Callers then assign the variables through the setters. Only the
 * views kept as public fields are reachable from outside. layoutDefaultPage is a nested binding
 * for an included layout, not a plain view.
 */
package com.garrilix.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.DataState;
import com.garrilix.common.network.PageState;
import com.garrilix.group.R;
import com.garrilix.group.ui.fragment.FeedHomeFragment;
import com.garrilix.group.viewmodel.FeedHomeViewModel;

public abstract class FragmentFeedHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final Group gpMain;

  /**
   * Nested binding for the included default page; the subclass forwards the loading state and page
   * state into it.
   */
  @NonNull
  public final LayoutDefaultPageBinding layoutDefaultPage;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivMainBg;

  @NonNull
  public final RecyclerView rvRedPaper;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvAction;

  /**
   * The subclass reads these protected fields when it rebinds. Writing them directly skips the
   * dirty marking the setters do, so assign them through the setters.
   */
  @Bindable
  protected FeedHomeViewModel viewModel;

  @Bindable
  protected DataState loadingState;

  @Bindable
  protected FeedHomeFragment.ProxyClick proxyClick;

  @Bindable
  protected PageState pageInfo;

  /**
   * Only stores the views the subclass hands in. _localFieldCount tells the base class how many
   * observable slots to reserve for change tracking.
   */
  protected FragmentFeedHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, FrameLayout flAd, FrameLayout flTranslucent, Group gpMain,
      LayoutDefaultPageBinding layoutDefaultPage, AppCompatImageView ivHead,
      AppCompatImageView ivExtra, AppCompatImageView ivMainBg, LinearLayoutCompat linearLayout,
      RecyclerView rvRedPaper, ShapeFrameLayout sflMain, ShapeFrameLayout shapeFrameLayout,
      TextView tvMine, TextView tvSubtitle, TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.flAd = flAd;
    this.flTranslucent = flTranslucent;
    this.gpMain = gpMain;
    this.layoutDefaultPage = layoutDefaultPage;
    this.ivHead = ivHead;
    this.ivMainBg = ivMainBg;
    this.rvRedPaper = rvRedPaper;
    this.tvMine = tvMine;
    this.tvSubtitle = tvSubtitle;
    this.tvAction = tvAction;
  }

  public abstract void setViewModel(@Nullable FeedHomeViewModel viewModel);

  public abstract void setLoadingState(@Nullable DataState loadingState);

  public abstract void setProxyClick(@Nullable FeedHomeFragment.ProxyClick proxyClick);

  public abstract void setPageInfo(@Nullable PageState pageInfo);

  /**
   * Convenience overload that supplies the default binding component registered with
   * DataBindingUtil. attachToRoot follows LayoutInflater semantics: when true, the inflated root
   * is added to root.
   */
  @NonNull
  public static FragmentFeedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding associated with it. The type
    // argument fixes the result type, so the layout must map to this binding class.
    return ViewDataBinding.<FragmentFeedHomeBinding>inflateInternal(inflater, R.layout.fragment_feed_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFeedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved against a container and the
    // view is returned detached.
    return ViewDataBinding.<FragmentFeedHomeBinding>inflateInternal(inflater, R.layout.fragment_feed_home, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must be the root of a fragment_feed_home
   * layout for the cast below to hold.
   */
  public static FragmentFeedHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFeedHomeBinding)bind(component, view, R.layout.fragment_feed_home);
  }
}
