/*
 * Declares the binding type for the dialog_random_gold_result layout: final references to the
 * views callers need, plus static inflate and bind entry points. Each entry point ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id. The instance returned is whatever
 * the data binding runtime creates for that layout, cast to this type. The undeprecated overloads
 * pass DataBindingUtil.getDefaultComponent(); the deprecated ones take the component explicitly.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.widget.bar.StripeProgressBar;

public abstract class DialogRandomGoldResultBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final TextView doubleBtnTv;

    @NonNull
    public final LinearLayout doubleBtnLayout;

    @NonNull
    public final TextView goldTv;

    /**
     * This is the binding of the included finger-guide layout, not a View. The subclass links it
     * as a contained binding so it rebinds along with this one.
     */
    @NonNull
    public final LayerGuideFingerAnswerBinding layerGuide;

    @NonNull
    public final ImageView ivDouble;

    @NonNull
    public final StripeProgressBar progress;

    @NonNull
    public final View progressIndexView;

    @NonNull
    public final FrameLayout tagLayout;

    @NonNull
    public final TextView tagTv;

    @NonNull
    public final TextView userMoneyTv;

    /**
     * Stores only the views that have a field here. The subclass decides which bindings slot each
     * argument comes from, so the argument order must match its call.
     */
    protected DialogRandomGoldResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView closeCountDownTv, ImageView closeIv, ConstraintLayout clMain, TextView doubleBtnTv
        , LinearLayout doubleBtnLayout, View doubleBtnIvRandomGoldIcon, TextView goldTv
        , LayerGuideFingerAnswerBinding layerGuide, ImageView ivDouble, ImageView popLightIv
        , StripeProgressBar progress, View progressIndexView, FrameLayout tagLayout, TextView tagTv
        , ImageView titleIv, ImageView topGoldIv, FrameLayout ttExpressContainer, TextView userMoneyTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIv = closeIv;
        this.clMain = clMain;
        this.doubleBtnTv = doubleBtnTv;
        this.doubleBtnLayout = doubleBtnLayout;
        this.goldTv = goldTv;
        this.layerGuide = layerGuide;
        this.ivDouble = ivDouble;
        this.progress = progress;
        this.progressIndexView = progressIndexView;
        this.tagLayout = tagLayout;
        this.tagTv = tagTv;
        this.userMoneyTv = userMoneyTv;
    }

    @NonNull
    public static DialogRandomGoldResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the inflated root is not added to root, though root can still
        // supply layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRandomGoldResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root receives no layout parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogRandomGoldResultBinding bind(@NonNull View view) {
        // Wraps a view already inflated from dialog_random_gold_result instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRandomGoldResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (com.garrilix.walk.databinding.DialogRandomGoldResultBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.garrilix.walk.R.layout.dialog_random_gold_result, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static DialogRandomGoldResultBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogRandomGoldResultBinding)bind(bindingComponent, view, com.garrilix.walk.R.layout.dialog_random_gold_result);
    }

    @NonNull
    @Deprecated
    public static DialogRandomGoldResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogRandomGoldResultBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.garrilix.walk.R.layout.dialog_random_gold_result, null, false, bindingComponent);
    }
}
