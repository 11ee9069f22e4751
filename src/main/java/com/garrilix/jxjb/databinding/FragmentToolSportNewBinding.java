/*
 * Declares the typed binding for fragment_tool_sport_new, exposing its buttons, icons, text views,
 * containers and stat layouts as final fields, plus two bindable values: a
 * ToolSportFragmentNew.ProxyClick and a ToolSportViewModel. The constructor receives the mapped
 * views from the binding machinery and stores its references once, so the set of views is fixed
 * for the life of the binding. The static inflate and bind overloads all reach ViewDataBinding
 * with R.layout.fragment_tool_sport_new. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.garrilix.jxjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.jxjb.R;
import com.garrilix.jxjb.sport.fragment.ToolSportFragmentNew;
import com.garrilix.jxjb.sport.viewmodel.ToolSportViewModel;

public abstract class FragmentToolSportNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * The vip, start, help and setting icons are typed AppCompatImageView and the other icons plain
   * ImageView. Field types follow the view classes in the layout, so changing a view's class there
   * changes the field type callers see here.
   */
  @NonNull
  public final AppCompatImageView vipIcon;

  @NonNull
  public final AppCompatImageView startIcon;

  /**
   * Typed as ShapeTextView, as are the stop, pause and resume buttons, so callers reach that
   * class's own methods without a cast.
   */
  @NonNull
  public final ShapeTextView startButton;

  @NonNull
  public final ShapeTextView stopButton;

  @NonNull
  public final ImageView pauseIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView helpIcon;

  @NonNull
  public final AppCompatImageView settingIcon;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final ImageView musicIcon;

  @NonNull
  public final ImageView mapIcon;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView caloriesText;

  @NonNull
  public final TextView stepsText;

  @NonNull
  public final TextView speedText;

  /**
   * Typed as ShapeConstraintLayout rather than ConstraintLayout, again following the view class
   * used in the layout.
   */
  @NonNull
  public final ShapeConstraintLayout statsLayout;

  @NonNull
  public final TextView heartRateText;

  @NonNull
  public final ShapeTextView pauseButton;

  @NonNull
  public final ShapeTextView resumeButton;

  @NonNull
  public final TextView paceText;

  @NonNull
  public final ImageView gpsIcon;

  @NonNull
  public final TextView altitudeText;

  @NonNull
  public final FrameLayout animationLay;

  @NonNull
  public final ImageView readyImage;

  @Bindable
  protected ToolSportFragmentNew.ProxyClick proxyClick;

  /**
   * Follows the same pattern as proxyClick; getViewModel returns whatever was last set, or null if
   * nothing has been set.
   */
  @Bindable
  protected ToolSportViewModel viewModel;

  /**
   * The parameters follow the order in which the subclass passes its mapped views, so any change
   * to the layout's views means this parameter list and that call must change together.
   */
  protected FragmentToolSportNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView shareIcon, FrameLayout adContainer,
      AppCompatImageView vipIcon, AppCompatImageView startIcon, ShapeTextView startButton,
      ShapeTextView stopButton, ImageView pauseIcon, ConstraintLayout rootLayout,
      TextView altitudeLabel, AppCompatImageView helpIcon, AppCompatImageView settingIcon,
      FrameLayout mapContainer, ImageView headerIcon, ImageView bannerIcon,
      ImageView musicIcon, ImageView mapIcon, ImageView weatherIcon, ShapeConstraintLayout statsCard,
      TextView titleText, TextView subtitleText, TextView heartRateLabel, TextView timeText,
      ImageView playButton, TextView distanceText, TextView caloriesText, TextView distanceLabel,
      TextView stepsText, TextView speedText, ShapeConstraintLayout statsLayout, TextView heartRateText,
      ShapeTextView pauseButton, ShapeTextView resumeButton, TextView speedLabel,
      TextView paceText, FrameLayout gpsContainer, ImageView gpsIcon, TextView altitudeText,
      FrameLayout animationLay, ImageView readyImage) {
    // The superclass stores the binding component, the root and the local field count before any
    // view reference is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.shareIcon = shareIcon;
    this.adContainer = adContainer;
    this.vipIcon = vipIcon;
    this.startIcon = startIcon;
    this.startButton = startButton;
    this.stopButton = stopButton;
    this.pauseIcon = pauseIcon;
    this.rootLayout = rootLayout;
    this.helpIcon = helpIcon;
    this.settingIcon = settingIcon;
    this.headerIcon = headerIcon;
    this.bannerIcon = bannerIcon;
    this.musicIcon = musicIcon;
    this.mapIcon = mapIcon;
    this.weatherIcon = weatherIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.distanceText = distanceText;
    this.caloriesText = caloriesText;
    this.stepsText = stepsText;
    this.speedText = speedText;
    this.statsLayout = statsLayout;
    this.heartRateText = heartRateText;
    this.pauseButton = pauseButton;
    this.resumeButton = resumeButton;
    this.paceText = paceText;
    this.gpsIcon = gpsIcon;
    this.altitudeText = altitudeText;
    this.animationLay = animationLay;
    this.readyImage = readyImage;
  }

  @Nullable
  public ToolSportFragmentNew.ProxyClick getProxyClick() {
    return proxyClick;
  }

  /**
   * Abstract, so the concrete class decides how setting the value records dirty state and
   * schedules a rebind.
   */
  public abstract void setProxyClick(@Nullable ToolSportFragmentNew.ProxyClick proxyClick);

  @Nullable
  public ToolSportViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable ToolSportViewModel viewModel);

  @NonNull
  public static FragmentToolSportNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component; the root joins parent only when attachToParent is
    // true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolSportNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back detached, and the inflater applies no parent-derived
    // layout params to it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolSportNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolSportNewBinding>inflateInternal(inflater, R.layout.fragment_tool_sport_new, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentToolSportNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolSportNewBinding>inflateInternal(inflater, R.layout.fragment_tool_sport_new, null, false, component);
  }

  public static FragmentToolSportNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolSportNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes that view came from
    // fragment_tool_sport_new.
    return (FragmentToolSportNewBinding)bind(component, view, R.layout.fragment_tool_sport_new);
  }
}
