/*
 * Declares the binding type for the dialog_sign_reward layout: one bindable variable, a
 * SignRewardDialog.ClickHandler, plus final references to the views callers use. The concrete
 * subclass implements setClickHandler and fills the view fields. The static inflate and bind
 * methods resolve that subclass through ViewDataBinding with this layout's id. They use
 * DataBindingUtil's default component unless a component is passed to a deprecated overload.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.dialog.SignRewardDialog;

public abstract class DialogSignRewardBinding extends ViewDataBinding {

    /**
     * The subclass writes this field in setClickHandler and reads it when a click arrives, not
     * while binding.
     */
    @Bindable
    protected SignRewardDialog.ClickHandler mClickHandler;

    @NonNull
    public final FrameLayout flAdContainer;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivAdTip;

    @NonNull
    public final AppCompatTextView stvAdTip;

    @NonNull
    public final ShapeTextView tvTip;

    @NonNull
    public final ShapeTextView tvWithdraw;

    /**
     * Stores only the views that have a field here. The argument order must match the order in the
     * subclass's super call.
     */
    protected DialogSignRewardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clMain, FrameLayout flAdContainer, AppCompatImageView ivClose
        , AppCompatImageView ivAdTip, AppCompatImageView ivOpenCurve, AppCompatImageView ivTitle
        , AppCompatImageView ivTop, AppCompatTextView stvAdTip, ShapeTextView tvTip
        , ShapeTextView tvWithdraw) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAdContainer = flAdContainer;
        this.ivClose = ivClose;
        this.ivAdTip = ivAdTip;
        this.stvAdTip = stvAdTip;
        this.tvTip = tvTip;
        this.tvWithdraw = tvWithdraw;
    }

    /**
     * Setting the handler through this method, rather than the field, is what sets the dirty bit
     * and fires the property notification.
     */
    public abstract void setClickHandler(@Nullable SignRewardDialog.ClickHandler ClickHandler);

    @NonNull
    public static DialogSignRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSignRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSignRewardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSignRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated root is added to root. In either case, the
        // cast relies on the runtime returning this layout's binding class.
        return (com.garrilix.walk.databinding.DialogSignRewardBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.garrilix.walk.R.layout.dialog_sign_reward, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static DialogSignRewardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogSignRewardBinding)bind(bindingComponent, view, com.garrilix.walk.R.layout.dialog_sign_reward);
    }

    @NonNull
    @Deprecated
    public static DialogSignRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogSignRewardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.garrilix.walk.R.layout.dialog_sign_reward, null, false, bindingComponent);
    }
}
