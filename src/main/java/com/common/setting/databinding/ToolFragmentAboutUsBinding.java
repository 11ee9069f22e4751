/*
 * Abstract binding for the tool_fragment_about_us layout. It exposes the about-us text views, a
 * cancel image, a ShapeRecyclerView and a record-number text view, plus a bindable back-click
 * handler. Static bind and inflate overloads fill in DataBindingUtil's default component and pass
 * the layout id to ViewDataBinding, which returns the concrete binding. The concrete class calls
 * the handler set through setClickHandler when the cancel image is tapped.
 */
package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.setting.R;
import com.common.setting.ui.fragment.AboutUsFragment;
import com.hjq.shape.layout.ShapeRecyclerView;

public abstract class ToolFragmentAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutusNoStr;

  @NonNull
  public final TextView aboutusVersion;

  /**
   * Held until a tap occurs; while it is null, tapping the cancel image has no effect.
   */
  @Bindable
  protected AboutUsFragment.BackClick mClickHandler;

  @NonNull
  public final ShapeRecyclerView rclData;

  @NonNull
  public final ImageView settingCancle;

  @NonNull
  public final AppCompatTextView tvRecordNumber;

  /**
   * Views come pre-cast from the subclass's slot array in this parameter order, so reordering the
   * parameters means reordering the subclass's casts too.
   */
  protected ToolFragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aboutusNo, TextView aboutusNoStr, TextView aboutusVersion, ImageView settingCancle,
      ShapeRecyclerView rclData, RelativeLayout settingTopbar, AppCompatTextView tvRecordNumber,
      AppCompatTextView usersettingTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutusNoStr = aboutusNoStr;
    this.aboutusVersion = aboutusVersion;
    this.settingCancle = settingCancle;
    this.rclData = rclData;
    this.tvRecordNumber = tvRecordNumber;
  }

  public static ToolFragmentAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated; the layout id selects the matching concrete class.
    return ViewDataBinding.<ToolFragmentAboutUsBinding>bind(component, view, R.layout.tool_fragment_about_us);
  }

  @NonNull
  public static ToolFragmentAboutUsBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentAboutUsBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    // Inflates with no parent (null, false), so no container layout params are applied.
    return ViewDataBinding.<ToolFragmentAboutUsBinding>inflateInternal(layoutInflater, R.layout.tool_fragment_about_us, null, false, component);
  }

  @NonNull
  public static ToolFragmentAboutUsBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(layoutInflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentAboutUsBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentAboutUsBinding>inflateInternal(layoutInflater, R.layout.tool_fragment_about_us, container, attachToParent, component);
  }

  /**
   * The concrete class stores the handler, sets its dirty bit and notifies BR.clickHandler.
   */
  public abstract void setClickHandler(@Nullable AboutUsFragment.BackClick clickHandler);
}
