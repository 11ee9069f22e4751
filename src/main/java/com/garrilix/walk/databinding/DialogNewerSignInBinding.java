/*
 * Declares the views and two bindable variables, a click handler and a sign day, for the
 * dialog_newer_sign_in layout. It also provides static factories that inflate or bind that layout.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_newer_sign_in, using DataBindingUtil's default component unless a caller passes
 * one. A subclass passes the views to the constructor and supplies the two abstract setters.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.common.widget.SmallTrackSwitch;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.NewerSignInDialog;

public abstract class DialogNewerSignInBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSignTitle;

  @NonNull
  public final ConstraintLayout clSignTop;

  @NonNull
  public final FrameLayout flSignContainer;

  @NonNull
  public final AppCompatImageView ivSignIcon;

  @NonNull
  public final RecyclerView rvSignList;

  @NonNull
  public final SmallTrackSwitch switchTrack;

  @NonNull
  public final AppCompatTextView tvSignA;

  @NonNull
  public final AppCompatTextView tvSignB;

  @NonNull
  public final AppCompatTextView tvSignC;

  @NonNull
  public final AppCompatTextView tvSignD;

  @Bindable
  protected NewerSignInDialog.ClickHandler dialog;

  /**
   * A boxed Integer, so null is possible alongside any day number.
   */
  @Bindable
  protected Integer signDay;

  protected DialogNewerSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSignTitle, ConstraintLayout clSignTop, ConstraintLayout clSignBottom,
      LottieAnimationView lottieSign, FrameLayout flSignContainer, AppCompatImageView ivSignIcon,
      RelativeLayout rlSign, RecyclerView rvSignList, SmallTrackSwitch switchTrack,
      AppCompatTextView tvSignA, AppCompatTextView tvSignAExtra, AppCompatTextView tvSignB,
      AppCompatTextView tvSignBExtra, AppCompatTextView tvSignC, AppCompatTextView tvSignD,
      View vSignLineA, View vSignLineB) {
    // Seventeen views arrive and ten are kept. clSignBottom, lottieSign, rlSign, tvSignAExtra,
    // tvSignBExtra, vSignLineA and vSignLineB are not stored in any field.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSignTitle = tvSignTitle;
    this.clSignTop = clSignTop;
    this.flSignContainer = flSignContainer;
    this.ivSignIcon = ivSignIcon;
    this.rvSignList = rvSignList;
    this.switchTrack = switchTrack;
    this.tvSignA = tvSignA;
    this.tvSignB = tvSignB;
    this.tvSignC = tvSignC;
    this.tvSignD = tvSignD;
  }

  /**
   * Abstract, so the concrete binding decides how storing the handler schedules a rebind.
   */
  public abstract void setDialog(@Nullable NewerSignInDialog.ClickHandler dialog);

  /**
   * Abstract as well; the concrete binding decides which views react to a new sign day.
   */
  public abstract void setSignDay(@Nullable Integer signDay);

  @NonNull
  public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewerSignInBinding>inflateInternal(inflater, R.layout.dialog_newer_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned unattached and without
    // layout params from a parent.
    return ViewDataBinding.<DialogNewerSignInBinding>inflateInternal(inflater, R.layout.dialog_newer_sign_in, null, false, component);
  }

  public static DialogNewerSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewerSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding returned for this layout id to this type.
    return (DialogNewerSignInBinding)bind(component, view, R.layout.dialog_newer_sign_in);
  }
}
