/*
 * Declares the six views of one sign-in day item as final fields and gives a typed bind entry
 * point. The fields are set once by the subclass constructor.
 */
package com.garrilix.walk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/** Binding for item_newer_sign_in: one day of the 7-day sign-in grid. */
public abstract class ItemNewerSignInBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivOutDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSubscript;

  @NonNull
  public final TextView tvSuperscript;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The view arguments are
   * stored as given, in the order of the layout's views.
   */
  protected ItemNewerSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivOutDate, TextView tvDay, TextView tvMoney, TextView tvSubscript,
      TextView tvSuperscript) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivOutDate = ivOutDate;
    this.tvDay = tvDay;
    this.tvMoney = tvMoney;
    this.tvSubscript = tvSubscript;
    this.tvSuperscript = tvSuperscript;
  }

  /**
   * The view must be the root of an item_newer_sign_in layout carrying that layout's tag.
   * Otherwise DataBinderMapperImpl throws, or returns null for a layout it does not map.
   */
  public static ItemNewerSignInBinding bind(@NonNull View view) {
    return (ItemNewerSignInBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_newer_sign_in);
  }
}
