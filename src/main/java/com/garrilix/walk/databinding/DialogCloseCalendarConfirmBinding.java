/*
 * Typed binding for the dialog_close_calendar_confirm layout that exposes the close image, the
 * confirm image and the message text. It also holds the ButtonHandler that the subclass's click
 * routing calls. Static factories inflate or bind that layout through the data-binding library,
 * and the shorter forms use the default component. setListener is left to the subclass, which
 * stores the handler and schedules a rebind.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.CloseCalendarConfirmDialog;

public abstract class DialogCloseCalendarConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView confirmImage;

  @NonNull
  public final AppCompatTextView messageText;

  @Bindable
  protected CloseCalendarConfirmDialog.ButtonHandler mListener;

  /**
   * The title view is received but not kept, so only three of the four views become fields.
   */
  protected DialogCloseCalendarConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivClose, AppCompatImageView ivConfirm,
      AppCompatTextView tvMessage, StrokeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = ivClose;
    this.confirmImage = ivConfirm;
    this.messageText = tvMessage;
  }

  public static DialogCloseCalendarConfirmBinding bind(@NonNull View view) {
    // Expects a view that was already inflated from dialog_close_calendar_confirm.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCloseCalendarConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCloseCalendarConfirmBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root.
    return ViewDataBinding.<DialogCloseCalendarConfirmBinding>inflateInternal(inflater, R.layout.dialog_close_calendar_confirm, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogCloseCalendarConfirmBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (DialogCloseCalendarConfirmBinding)bind(component, view, R.layout.dialog_close_calendar_confirm);
  }

  @Deprecated
  @NonNull
  public static DialogCloseCalendarConfirmBinding inflateNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false return the inflated tree unattached.
    return ViewDataBinding.<DialogCloseCalendarConfirmBinding>inflateInternal(inflater, R.layout.dialog_close_calendar_confirm, null, false, component);
  }

  @NonNull
  public static DialogCloseCalendarConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null handler is accepted, and clicks then do nothing.
   */
  public abstract void setListener(@Nullable CloseCalendarConfirmDialog.ButtonHandler listener);
}
