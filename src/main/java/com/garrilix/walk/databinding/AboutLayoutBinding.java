/*
 * Binds the about_layout layout to a typed object that exposes only its version-name text view.
 * Each static factory ends in the data-binding library's inflateInternal or bind with that layout
 * id, and the shorter forms supply the default binding component.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public abstract class AboutLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView versionNameText;

  /**
   * Receives nine views in layout slot order but keeps only versionNameText, so the others cannot
   * be reached through this type.
   */
  protected AboutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aboutBack, RelativeLayout aboutHead, ImageView aboutIcon, TextView versionNameText,
      TextView companyName, TextView copyright, Button destroyAccountBtn, TextView softVersionName,
      AppCompatTextView tvRecordNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.versionNameText = versionNameText;
  }

  public static AboutLayoutBinding bind(@NonNull View view) {
    // Expects a view that was already inflated from about_layout.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, as it does with
    // LayoutInflater.inflate.
    return ViewDataBinding.<AboutLayoutBinding>inflateInternal(inflater, R.layout.about_layout, root, attachToRoot, component);
  }

  @Deprecated
  public static AboutLayoutBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    return (AboutLayoutBinding)bind(component, view, R.layout.about_layout);
  }

  @Deprecated
  @NonNull
  public static AboutLayoutBinding inflateNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree comes back unattached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<AboutLayoutBinding>inflateInternal(inflater, R.layout.about_layout, null, false, component);
  }

  @NonNull
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
